package com.ixrerix.widget;

public final class R {

  private R() {}

  public static final class attr {
    public static final int dropDownSpinnerStyle = 0x7f040110;
    public static final int spinnerStyle = 0x7f0402c4;

    private attr() {}
  }

  public static final class drawable {
    public static final int list_focused_holo = 0x7f08017a;
    public static final int list_longpressed_holo = 0x7f08017b;
    public static final int list_pressed_holo_dark = 0x7f08017c;
    public static final int list_pressed_holo_light = 0x7f08017d;
    public static final int list_selector_background = 0x7f08017e;
    public static final int list_selector_background_disabled = 0x7f08017f;
    public static final int list_selector_background_disabled_light = 0x7f080180;
    public static final int list_selector_background_focus = 0x7f080181;
    public static final int list_selector_background_focused_light = 0x7f080182;
    public static final int list_selector_background_light = 0x7f080183;
    public static final int list_selector_background_longpress = 0x7f080184;
    public static final int list_selector_background_longpress_light = 0x7f080185;
    public static final int list_selector_background_pressed = 0x7f080186;
    public static final int list_selector_background_pressed_light = 0x7f080187;
    public static final int list_selector_background_transition = 0x7f080188;
    public static final int list_selector_background_transition_holo_dark = 0x7f080189;
    public static final int list_selector_background_transition_holo_light = 0x7f08018a;
    public static final int list_selector_background_transition_light = 0x7f08018b;
    public static final int list_selector_disabled_holo_dark = 0x7f08018c;
    public static final int list_selector_disabled_holo_light = 0x7f08018d;
    public static final int list_selector_holo_dark = 0x7f08018e;
    public static final int list_selector_holo_light = 0x7f08018f;
    public static final int spinner_ab_default_holo_dark = 0x7f08023d;
    public static final int spinner_ab_default_holo_light = 0x7f08023e;
    public static final int spinner_ab_disabled_holo_dark = 0x7f08023f;
    public static final int spinner_ab_disabled_holo_light = 0x7f080240;
    public static final int spinner_ab_focused_holo_dark = 0x7f080241;
    public static final int spinner_ab_focused_holo_light = 0x7f080242;
    public static final int spinner_ab_holo_dark = 0x7f080243;
    public static final int spinner_ab_holo_light = 0x7f080244;
    public static final int spinner_ab_pressed_holo_dark = 0x7f080245;
    public static final int spinner_ab_pressed_holo_light = 0x7f080246;
    public static final int spinner_background = 0x7f080247;
    public static final int spinner_background_holo_dark = 0x7f080248;
    public static final int spinner_background_holo_light = 0x7f080249;
    public static final int spinner_default_holo_dark = 0x7f08024a;
    public static final int spinner_default_holo_light = 0x7f08024b;
    public static final int spinner_disabled_holo_dark = 0x7f08024c;
    public static final int spinner_disabled_holo_light = 0x7f08024d;
    public static final int spinner_dropdown_background = 0x7f08024e;
    public static final int spinner_dropdown_background_down = 0x7f08024f;
    public static final int spinner_dropdown_background_up = 0x7f080250;
    public static final int spinner_focused_holo_dark = 0x7f080251;
    public static final int spinner_focused_holo_light = 0x7f080252;
    public static final int spinner_normal = 0x7f080253;
    public static final int spinner_press = 0x7f080254;
    public static final int spinner_pressed_holo_dark = 0x7f080255;
    public static final int spinner_pressed_holo_light = 0x7f080256;
    public static final int spinner_select = 0x7f080257;

    private drawable() {}
  }

  public static final class style {
    public static final int Theme = 0x7f120172;
    public static final int Theme_Holo = 0x7f120190;
    public static final int Theme_Holo_Light = 0x7f120191;
    public static final int Widget = 0x7f1201c0;
    public static final int Widget_Holo_Light_Spinner = 0x7f120216;
    public static final int Widget_Holo_Light_Spinner_DropDown = 0x7f120217;
    public static final int Widget_Holo_Spinner = 0x7f120218;
    public static final int Widget_Holo_Spinner_DropDown = 0x7f120219;
    public static final int Widget_Spinner = 0x7f120247;
    public static final int Widget_Spinner_DropDown = 0x7f120248;

    private style() {}
  }

  public static final class styleable {
    public static final int Theme_dropDownSpinnerStyle = 0;
    public static final int Theme_spinnerStyle = 1;

    public static final int[] Theme = {
      0x7f040110, 0x7f0402c4
    };

    private styleable() {}
  }
}
