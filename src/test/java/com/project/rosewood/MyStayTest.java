/*
 * Robolectric tests for the My Stay area: signing in with a last name, a room and a check-out
 * date; the messages and bill tabs; the light, curtain and air-conditioning controls; and the TV
 * and zone screens. Most tests go through login() and openMyStay(), which start the activity, fill
 * the login form and wait for the My Stay screen. Replies arrive while a progress dialog shows, so
 * settle() polls until none is showing, and dialogWith() settles before it searches. Calling
 * settle() after each tap keeps one command's reply from overlapping the next. Views are found
 * through the activity, so each lookup gets the first match in the current hierarchy.
 */
package com.project.rosewood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.LightAdapter;
import com.project.rosewood.adapter.MyStayAdapters.ControlCurtainOptionsRecyclerViewAdapter;
import com.project.rosewood.bean.BillItem;
import com.project.rosewood.fragment.mystay.MyStayFragment;
import com.project.rosewood.fragment.mystay.MyStayLoginFragment;
import com.project.rosewood.fragment.mystay.newRoomControlMyStay.HvacMasterControlDialogMyStay;
import com.project.rosewood.models.CurtainModelAdapter;
import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomChange;
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;
import com.project.rosewood.retrofit.mystay.NewMyStay.ApiBlazaronair;
import com.project.rosewood.retrofit.mystay.NewMyStay.Location.MasterConfigurationInterface;
import com.project.rosewood.widget.CustomDYMPicker;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyStayTest {

    /**
     * Assigned by login() or TestApp.start() inside each test. There is no setUp, so a test must
     * set it before using any helper.
     */
    private ContainerActivity a;

    private Fragment current() {
        // Unlike the other test classes, this does not idle first; callers wait with
        // TestApp.waitUntil instead.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until no progress dialog shows, so every reply has been handled. */
    private void settle() {
        // Dialogs that were shown and later dismissed stay in getShownDialogs, so only those still
        // showing hold up the wait.
        TestApp.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private Dialog dialogWith(int id) {
        settle();
        // Walks back from the newest shown dialog, so a dialog opened by the latest tap wins over
        // older ones still open. A dialog counts only if it is showing and holds the view id.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        // Reached when no showing dialog holds the id, so the test fails here rather than on a
        // null later.
        throw new AssertionError("no dialog");
    }

    /** From the home screen, the My Stay tile, then the login form with the picked check-out date. */
    private void login(String lastname, String room) {
        a = TestApp.start();
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        String[] titles = a.getResources().getStringArray(R.array.chapter_array);
        for (int i = 0; i < titles.length; i++) {
            // Same tile lookup as in ContentTest: a fresh view for the matching position, clicked
            // on its title.
            if (titles[i].equals("My Stay")) grid.getAdapter().getView(i, null, grid).findViewById(R.id.title).performClick();
        }
        // The login fragment appears only after the tile click is processed, so the test waits for
        // it before filling its fields.
        TestApp.waitUntil(() -> current() instanceof MyStayLoginFragment);
        ((EditText) a.findViewById(R.id.id_number_edit_text1)).setText(lastname);
        ((EditText) a.findViewById(R.id.id_number_edit_text)).setText(room);
        a.findViewById(R.id.date_edit_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        CustomDYMPicker wheels = picker.findViewById(R.id.datePicker1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(18);
        ((NumberPicker) wheels.getChildAt(1)).setValue(11);
        ((NumberPicker) wheels.getChildAt(2)).setValue(2026);
        // NumberPicker.setValue does not call the change listener, so the year change is passed to
        // the date picker by hand, as a scroll would pass it.
        wheels.onValueChange((NumberPicker) wheels.getChildAt(2), 2025, 2026);
        // button_left confirms the date. With the wheels at 18, 11 and 2026, the stored check-out
        // has month 12, as the first test asserts, so the month wheel counts from 0.
        picker.findViewById(R.id.button_left).performClick();
        a.findViewById(R.id.sign_in_button).performClick();
        // Waits out the sign-in reply whether it succeeds or fails, so wrongNameIsRefused can then
        // check that the form is still shown.
        settle();
    }

    /** Signed in with the stay of room 907, My Stay open and its first replies handled. */
    private void openMyStay() {
        login("Lee", "907");
        TestApp.waitUntil(() -> current() instanceof MyStayFragment);
        settle();
    }

    private String guest() {
        // Reads the stored guest-number parameter; it is empty when no sign-in has succeeded.
        return Util.getParam(a, a.getString(R.string.mystay_guest_number));
    }

    @Test
    public void loginWithAStayOpensMyStay() {
        // Room "0907", with a leading zero, is accepted and gives guest G1001.
        login("Lee", "0907");
        TestApp.waitUntil(() -> current() instanceof MyStayFragment);
        assertEquals("G1001", guest());
        assertEquals("2026-12-18", Util.getParam(a, "mystay_outDate"));
    }

    @Test
    public void wrongNameIsRefused() {
        login("Smith", "907");
        assertTrue(current() instanceof MyStayLoginFragment);
        assertEquals("", guest());
    }

    /** The list of the tab whose layout holds the view marker. */
    private RecyclerView list(int marker) {
        // Waits for both the tab's marker view and a filled list, because the tab layout and its
        // rows arrive at different times. The list returned is the first my_recycler_view in the
        // activity.
        TestApp.waitUntil(() -> a.findViewById(marker) != null
                && ((RecyclerView) a.findViewById(R.id.my_recycler_view)).getChildCount() > 0);
        return a.findViewById(R.id.my_recycler_view);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesAndBillTabs() {
        openMyStay();
        ViewGroup tabs = a.findViewById(R.id.mstb_multi_id);
        // Tab children are counted from the left: 2 opens messages and 1 opens the bill, as the
        // markers passed to list() confirm.
        tabs.getChildAt(2).performClick();
        RecyclerView messages = list(R.id.no_message_available);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("Your laundry is ready", text(messages.getChildAt(0), R.id.subject));
        tabs.getChildAt(1).performClick();
        RecyclerView bill = list(R.id.no_bill_available);
        assertEquals(3, bill.getAdapter().getItemCount());
        assertEquals("Room charge", text(bill.getChildAt(0), R.id.subject));
        // The footer total has two decimals, with the currency after the number.
        assertEquals("Total: 1595.50 AED", text(a.findViewById(R.id.footer), R.id.cost));
        // Items of equal value sort as equal
        BillItem x = new BillItem(), y = new BillItem();
        x.setValue("45.00");
        y.setValue("45.00");
        assertEquals(0, x.compareTo(y));
    }

    private View tile() {
        // Settles first, then waits until the zone list shows at least one tile and returns the
        // first.
        settle();
        RecyclerView zones = a.findViewById(R.id.rvOther);
        TestApp.waitUntil(() -> zones.getChildCount() > 0);
        return zones.getChildAt(0);
    }

    private CompoundButton row(Dialog d, int i) {
        RecyclerView rv = d.findViewById(R.id.rvControlOptions);
        // The option row must be laid out before its switch can be read.
        TestApp.waitUntil(() -> rv.getChildCount() > i);
        return rv.getChildAt(i).findViewById(R.id.sbOptions);
    }

    @Test
    public void roomCommandsChangeTheRoomAndReloadShowsThem() {
        openMyStay();
        assertEquals("bedroom", text(tile(), R.id.otherTitle));
        assertEquals("907", text(a.findViewById(R.id.rlMainTitle), R.id.roomValueTxt));
        // Do Not Disturb is toggled, then the room tab is opened again so the screen reloads; the
        // switch still checked afterwards shows the new state survived the reload.
        a.findViewById(R.id.sbDisturbOptions).performClick();
        settle();
        a.findViewById(R.id.tab_room).performClick();
        tile();
        assertTrue(((CompoundButton) a.findViewById(R.id.sbDisturbOptions)).isChecked());

        tile().findViewById(R.id.btnLight).performClick();
        Dialog lights = dialogWith(R.id.rvControlOptions);
        // The old adapter is kept so the test can check that, after the reply, the list holds a
        // new adapter whose row 1 is checked.
        RecyclerView.Adapter before = ((RecyclerView) lights.findViewById(R.id.rvControlOptions)).getAdapter();
        row(lights, 1).performClick();
        settle();
        assertNotSame(before, ((RecyclerView) lights.findViewById(R.id.rvControlOptions)).getAdapter());
        assertTrue(row(lights, 1).isChecked());
        lights.dismiss();

        tile().findViewById(R.id.btnCurtain).performClick();
        Dialog curtains = dialogWith(R.id.rvControlOptions);
        RecyclerView rv = curtains.findViewById(R.id.rvControlOptions);
        TestApp.waitUntil(() -> rv.getChildCount() > 0);
        // Tapping the open text of the first curtain must leave that row's switch checked once the
        // reply is handled.
        rv.getChildAt(0).findViewById(R.id.openTxt).performClick();
        settle();
        assertTrue(row(curtains, 0).isChecked());
        curtains.dismiss();

        tile().findViewById(R.id.btnAC).performClick();
        Dialog ac = dialogWith(R.id.tvChangedTemp);
        assertEquals("22°", text(ac.getWindow().getDecorView(), R.id.tvChangedTemp));
        // Each tap settles before the next, so the temperature, fan and eco replies are handled
        // one at a time. The result is 22 raised one step to 23, fan high and the eco text in
        // colorEcoBlue.
        for (int id : new int[]{R.id.btnTempIncrease, R.id.btnFan, R.id.btnEcoMode}) {
            ac.findViewById(id).performClick();
            settle();
        }
        assertEquals("23°", text(ac.getWindow().getDecorView(), R.id.tvChangedTemp));
        assertEquals("high", text(ac.getWindow().getDecorView(), R.id.fanCoolingTxt));
        assertEquals(a.getColor(R.color.colorEcoBlue), ((TextView) ac.findViewById(R.id.ecoModeTxt)).getCurrentTextColor());
        // Switching off replaces the temperature text with OFF.
        ac.findViewById(R.id.btnOnOff).performClick();
        settle();
        assertEquals("OFF", text(ac.getWindow().getDecorView(), R.id.tvChangedTemp));
    }

    /** A guest of a room with curtain control gets the controls of that room. */
    @Test
    public void roomControlIsTheGuestsOwnRoom() {
        // This guest signs in to room 905 and must see that room's number in the title.
        login("Haddad", "905");
        TestApp.waitUntil(() -> current() instanceof MyStayFragment);
        assertEquals("905", text(a.findViewById(R.id.rlMainTitle), R.id.roomValueTxt));
        tile().findViewById(R.id.gvOtherItems).performClick();
        // The zone tile opens a dialog whose curtains button is visible for this room.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.curtainsBtn).getVisibility());
    }

    /** A curtain switch tapped twice before any reply sends open, then close. */
    @Test
    public void curtainSwitchSendsWhatItNowShows() {
        // The adapter is built directly, with one curtain and a listener that records each command
        // instead of sending it.
        a = TestApp.start();
        List<String> sent = new ArrayList<>();
        ControlCurtainOptionsRecyclerViewAdapter curtains = new ControlCurtainOptionsRecyclerViewAdapter(a,
                Collections.singletonList(new CurtainModelAdapter("curtain1", new CurtainNumber("Sheer", true, false, null))),
                (holder, position, command) -> sent.add(command));
        // A spare FrameLayout serves as the parent; the holder is bound to position 0 and its
        // switch is tapped twice, with no reply in between.
        ControlCurtainOptionsRecyclerViewAdapter.MyViewHolder row = curtains.createViewHolder(new FrameLayout(a), 0);
        curtains.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.sbOptions).performClick();
        row.itemView.findViewById(R.id.sbOptions).performClick();
        // The second command follows the switch state left by the first tap, so the two taps give
        // open, then close.
        assertEquals(Arrays.asList("open", "close"), sent);
    }

    @Test
    public void hvacControlScreenClosesOnCancelAndDone() {
        for (int id : new int[]{R.id.btnCancel, R.id.btnDone}) {
            // A fresh activity is built for each button, because the first click finishes it.
            HvacMasterControlDialogMyStay hvac = Robolectric.buildActivity(HvacMasterControlDialogMyStay.class).setup().get();
            hvac.findViewById(id).performClick();
            assertTrue(hvac.isFinishing());
        }
    }

    /** The device settings' own requests and models, which no screen shows yet. */
    @Test
    public void roomCommandSettingsRequestAndModel() {
        // Call.request() builds the Retrofit request without sending it, so only the HTTP method
        // of getMasterCommandDetails is checked.
        assertEquals("GET", ApiBlazaronair.getBlazaronair().create(MasterConfigurationInterface.class)
                .getMasterCommandDetails().request().method());
        // Gson maps the JSON "description" field onto the value read by getMakeUpRoomdescreption.
        assertEquals("toggle", new Gson().fromJson("{\"description\": \"toggle\"}", MakeUpRoomChange.class)
                .getMakeUpRoomdescreption());
    }

    // TV remotes and the older zone grid
    @Test
    public void tvScreensSwitchTheirPanels() {
        openMyStay();
        // tile() makes sure the room tab's first replies are in before the tabs are switched.
        tile();
        a.findViewById(R.id.tab_tv).performClick();
        TestApp.waitUntil(() -> a.findViewById(R.id.ivNumberPanel) != null);
        a.findViewById(R.id.ivNumberPanel).performClick();
        // The close button sets rlNumberControl to INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlNumberControl).getVisibility());
        a.findViewById(R.id.ivsCloseButton).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlNumberControl).getVisibility());

        a.findViewById(R.id.tab_remote).performClick();
        TestApp.waitUntil(() -> a.findViewById(R.id.img_number) != null);
        a.findViewById(R.id.img_number).performClick();
        // After img_number, rel_comande becomes GONE and container_com holds a layout that
        // contains view5.
        TestApp.waitUntil(() -> a.findViewById(R.id.rel_comande).getVisibility() == View.GONE);
        assertTrue(a.findViewById(R.id.container_com).findViewById(R.id.view5) != null);

        a.findViewById(R.id.tab_zones).performClick();
        // The same id names the home screen's grid, so both the view's type and a filled child
        // list are checked.
        TestApp.waitUntil(() -> a.findViewById(R.id.gridView) instanceof GridView
                && ((GridView) a.findViewById(R.id.gridView)).getChildCount() > 0);
        assertEquals("bedroom", text(((GridView) a.findViewById(R.id.gridView)).getChildAt(0), R.id.otherTitle));
        ((GridView) a.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.gvOtherItems).performClick();
        AlertDialog lights = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = lights.getListView();
        // The bedroom zone's dialog lists four rows.
        assertEquals(4, rows.getAdapter().getCount());
        // A switch drawn again keeps the tap; a zone without lights lists none
        View desk = rows.getAdapter().getView(1, null, rows);
        ((SwitchButton) desk.findViewById(R.id.switch_button)).toggle();
        // Passing desk back as convertView makes the adapter rebind that same view, and the switch
        // must stay as it was toggled.
        rows.getAdapter().getView(1, desk, rows);
        assertTrue(((SwitchButton) desk.findViewById(R.id.switch_button)).isChecked());
        // The adapter must accept an empty light list when set on a list.
        new ListView(a).setAdapter(new LightAdapter(a, new ArrayList<>()));
        lights.dismiss();

        // The grid drawn again shows each zone once
        FragmentManager fm = a.getSupportFragmentManager().findFragmentById(R.id.container_mystay).getChildFragmentManager();
        Fragment zones = fm.findFragmentById(R.id.container_room_control);
        // Detaching and attaching the zones fragment rebuilds its view; a count of two afterwards
        // means the zones were not added a second time.
        fm.beginTransaction().detach(zones).commitNow();
        fm.beginTransaction().attach(zones).commitNow();
        assertEquals(2, ((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
