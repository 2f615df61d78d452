/*
 * Drives a screen that serves both as a sign-up form and as the signed-in user's profile editor,
 * and also handles account deletion. onCreateView finds the views and posts organize_view, which
 * wires the spinners, the sections that fold open and shut, and the preference pickers, then fills
 * or clears the form depending on DataHelper's signed-in flag. That flag also sets the main
 * button's label, and the label decides whether a click sends a create request or an update
 * request through Retrofit. A successful update replaces the user and preference rows held by
 * DataHelper's repositories. Deletion runs in two steps: a request that leads the server to issue
 * a code, then a dialog where the user enters that code to confirm.
 */
package com.project.rosewood.fragment.myprofile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.project.rosewood.dialog.CustomDialogFragment;
import com.sellevia.bluecrunchverification.VerificationView;
import com.google.gson.JsonObject;
import com.project.rosewood.Constants;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.DataParser;
import com.project.rosewood.Utils.MyDateUtils;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.PrefExpandableListAdapter;
import com.project.rosewood.bean.Country;
import com.project.rosewood.bean.HotelInfo;
import com.project.rosewood.bean.JsonMap;
import com.project.rosewood.bean.Preference;
import com.project.rosewood.bean.Preferencebd;
import com.project.rosewood.bean.ResultUser;
import com.project.rosewood.bean.User;
import com.project.rosewood.bean.Userbd;
import com.project.rosewood.bean.ValPreference;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.create_profile.ApiCreateProfileInterface;
import com.project.rosewood.retrofit.update_profile.ApiUpdateProfileInterface;
import com.project.rosewood.widget.CustomDYMPicker;
import com.project.rosewood.widget.CustomDatePicker;
import com.ixrerix.widget.MultiSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the focus listener for the form's text fields and receives date changes from the custom
 * pickers through onDateChanged.
 */
public class Profile extends BaseFragment
        implements View.OnFocusChangeListener, CustomDatePicker.DateWatcher, CustomDYMPicker.DateWatcher {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Lazily created shared instance returned by getInstance; newInstance always builds a separate
     * fragment, so the two never share state.
     */
    private static Profile instance = null;
    private String mParam1;
    private String mParam2;
    private TextView title_view_text_view;
    private Button btn_sign_up;
    private Button delete_profile_button;
    private EditText name_edit_text;
    private EditText lastname_edit_text;
    private EditText et_email_text;
    private EditText username_edit_text;
    private EditText password_edit_text;
    private EditText confirm_password_edit_text;
    private EditText adresse_edit_text;
    private EditText zipcode_edit_text;
    private EditText city_edit_text;
    private EditText country_edit_text;
    private EditText et_nationality_text;
    private EditText et_company_text;
    private EditText salut_edit_text;
    private TextView et_phone_text_prefix;
    private EditText et_phone_text;
    private TextView et_birthdate_text;
    private ImageView img_arrow1;
    private ImageView img_arrow2;
    private ImageView img_arrow3;
    private RelativeLayout header1;
    private RelativeLayout header2;
    private RelativeLayout header3;

    private LinearLayout body1;

    private LinearLayout body2;

    private LinearLayout body3;

    private RelativeLayout password_layout;
    private RelativeLayout confirm_password_layout;


    private List<String> gender_arrays;
    private List<String> salut_arrays;
    private ArrayList<String> country_names;
    private ArrayList<String> country_codes;
    private ArrayList<String> country_phonecodes;
    private Spinner spinner_country;
    private Spinner spinner_nationnality;
    private Spinner spinner_gender;
    private Spinner spinner_salut;
    private Spinner spin_number;
    private Spinner spinner_cuisine;
    private Spinner spinner_sport;


    /**
     * Holds the signed-in user while the profile is shown, or null in sign-up mode;
     * call_Update_profile reads id_guest from it.
     */
    private User mUser;
    private ProgressDialog mProgressDialog;

    /**
     * The last date reported by the picker; set to now in organize_view, and set back to null
     * whenever the date dialog closes.
     */
    private Date datePickerValue;
    private ExpandableListView expandableListView;
    private PrefExpandableListAdapter listAdapter;
    /**
     * The birthdate in the form sent to the server, month-day-year; the displayed text in
     * et_birthdate_text is kept separately in "dd MMMM yyyy" form.
     */
    private String date_birthdate = "";
    /**
     * Preference choices keyed by preference type id; each new selection for a type replaces that
     * type's entry, and the values are appended to the preferences list of both requests.
     */
    private Map<String, JsonMap> picks = new HashMap<>();

    /**
     * True while a resend countdown is ticking, so that reopening the code dialog does not start a
     * second timer.
     */
    private boolean isCounterRunning = false;
    private TextView resendTxt;
    private TextView remainingTimeTxt;

    public Profile() {
        // Required empty public constructor
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards; this is not
     * synchronized, so it assumes calls come from the main thread.
     */
    public static Profile getInstance() {
        if (instance == null) {
            instance = new Profile();
        }
        return instance;
    }

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back into mParam1 and
     * mParam2, including after the fragment is recreated.
     */
    public static Profile newInstance(String param1, String param2) {
        Profile fragment = new Profile();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        title_view_text_view = view.findViewById(R.id.title_view_text_view);
        expandableListView = view.findViewById(R.id.expandableListView);

        btn_sign_up = view.findViewById(R.id.sign_up_button);
        delete_profile_button = view.findViewById(R.id.delete_profile_button);

        // One button serves both modes. loadProfileInformationss sets its label, and this handler
        // branches on that label in lower case.
        btn_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the soft keyboard from whichever view has focus before validating, so
                // Toast messages and dialogs are not covered by it.
                View view = mActivity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) mActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Only a label that lowercases to exactly "sign up" or "update" starts a request;
                // any other label makes the click do nothing, so the string resources for the
                // label must match these literals.
                switch (btn_sign_up.getText().toString().toLowerCase()) {
                    case "sign up":
                        call_newprofile();
                        break;
                    case "update":
                        call_Update_profile();
                        break;
                }
            }
        });

        // Deletion always goes through a yes/no confirmation first; only the yes button calls
        // deleteProfile.
        delete_profile_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog(getString(R.string.are_you_sure_delete_profile));
            }
        });


        //Form


        spin_number = view.findViewById(R.id.spinner_number);
        spinner_nationnality = view.findViewById(R.id.spinner_nationnality);
        spinner_country = view.findViewById(R.id.spinner_country);
        spinner_gender = view.findViewById(R.id.spinner_gender);
        spinner_salut = view.findViewById(R.id.spinner_salut);


        name_edit_text = view.findViewById(R.id.name_edit_text);
        lastname_edit_text = view.findViewById(R.id.lastname_edit_text);
        et_email_text = view.findViewById(R.id.email_edit_text);
        username_edit_text = view.findViewById(R.id.username_edit_text);
        password_edit_text = view.findViewById(R.id.password_edit_text);
        confirm_password_edit_text = view.findViewById(R.id.confirm_password_edit_text);
        adresse_edit_text = view.findViewById(R.id.adresse_edit_text);
        zipcode_edit_text = view.findViewById(R.id.zipcode_edit_text);
        city_edit_text = view.findViewById(R.id.city_edit_text);
        country_edit_text = view.findViewById(R.id.country_edit_text);
        et_phone_text = view.findViewById(R.id.phone_edit_text);
        et_phone_text_prefix = view.findViewById(R.id.phone_edit_text_prefix);
        et_birthdate_text = view.findViewById(R.id.birthdate_edit_text);

        et_nationality_text = view.findViewById(R.id.nationality_edit_text);
        et_company_text = view.findViewById(R.id.company_edit_text);
        salut_edit_text = view.findViewById(R.id.salut_edit_text);

        img_arrow1 = view.findViewById(R.id.img_arrow1);
        img_arrow2 = view.findViewById(R.id.img_arrow2);
        img_arrow3 = view.findViewById(R.id.img_arrow3);

        header1 = view.findViewById(R.id.header1);
        header2 = view.findViewById(R.id.header2);
        header3 = view.findViewById(R.id.header3);

        body1 = view.findViewById(R.id.body1);
        body2 = view.findViewById(R.id.body2);
        body3 = view.findViewById(R.id.body3);

        password_layout = view.findViewById(R.id.password_layout);
        confirm_password_layout = view.findViewById(R.id.confirm_password_layout);

        // Runs organize_view as a later message on the main looper rather than inline, so the
        // adapters, listeners and form values are applied after onCreateView has returned the
        // inflated view.
        Handler refresh = new Handler(mActivity.getMainLooper());
        refresh.post(new Runnable() {
            public void run() {
                organize_view();
            }
        });

        return view;
    }

    /**
     * Sets up the whole form in a fixed order. Listeners and folding sections come first, then the
     * spinner adapters, then the preference pickers, and last loadProfileInformationss. Loading
     * must come last because it looks up positions in country_names, gender_arrays and
     * salut_arrays, which are built here.
     */
    private void organize_view() {

        // Gives the picker a starting value of now, so the first confirm in the date dialog writes
        // a date even if the wheels were never moved.
        datePickerValue = new Date();
        name_edit_text.setOnFocusChangeListener(this);
        lastname_edit_text.setOnFocusChangeListener(this);
        et_email_text.setOnFocusChangeListener(this);
        username_edit_text.setOnFocusChangeListener(this);
        password_edit_text.setOnFocusChangeListener(this);
        confirm_password_edit_text.setOnFocusChangeListener(this);
        adresse_edit_text.setOnFocusChangeListener(this);
        zipcode_edit_text.setOnFocusChangeListener(this);
        city_edit_text.setOnFocusChangeListener(this);
        country_edit_text.setOnFocusChangeListener(this);
        et_phone_text.setOnFocusChangeListener(this);
        et_phone_text_prefix.setOnFocusChangeListener(this);
        et_birthdate_text.setOnFocusChangeListener(this);
        et_nationality_text.setOnFocusChangeListener(this);
        et_company_text.setOnFocusChangeListener(this);
        salut_edit_text.setOnFocusChangeListener(this);

        filtreEditTexts();


        // Each header toggles its body between GONE and VISIBLE and swaps its arrow: up while
        // open, down while closed. The three sections do not depend on each other.
        header1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body1.getVisibility() == View.GONE) {
                    body1.setVisibility(View.VISIBLE);
                    img_arrow1.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body1.setVisibility(View.GONE);
                    img_arrow1.setImageResource(R.drawable.arrow_bottom_gray);
                }

            }
        });
        header2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body2.getVisibility() == View.GONE) {
                    body2.setVisibility(View.VISIBLE);
                    img_arrow2.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body2.setVisibility(View.GONE);
                    img_arrow2.setImageResource(R.drawable.arrow_bottom_gray);
                }

            }
        });
        header3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (body3.getVisibility() == View.GONE) {
                    body3.setVisibility(View.VISIBLE);
                    img_arrow3.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body3.setVisibility(View.GONE);
                    img_arrow3.setImageResource(R.drawable.arrow_bottom_gray);
                }

            }
        });

        gender_arrays = Arrays.asList(getResources().getStringArray(R.array.gender_array));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, gender_arrays);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner_gender.setAdapter(spinnerArrayAdapter);

        salut_arrays = Arrays.asList(getResources().getStringArray(R.array.salut_array));
        ArrayAdapter<String> salut_arrays_adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, salut_arrays);
        salut_arrays_adapter.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner_salut.setAdapter(salut_arrays_adapter);

        // Fills DataHelper's country list from the data parser, then splits it into three parallel
        // lists. The same index in country_names, country_codes and country_phonecodes always
        // refers to the same country, and the spinner handlers below rely on this.
        DataParser.fillCountriesList(getActivity());
        List<Country> list = DataHelper.getInstance().getmListOfCountries();
        country_names = new ArrayList<>();
        country_codes = new ArrayList<>();
        country_phonecodes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            country_names.add(list.get(i).getCountryName());
            country_codes.add(list.get(i).getCountryCode());
            country_phonecodes.add(list.get(i).getCountryPhoneCode());
        }

        // A single adapter backs the phone-code, nationality and country spinners, so a position
        // means the same country in all three.
        ArrayAdapter<String> adp = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, country_names);
        adp.setDropDownViewResource(R.layout.spinner_item_drop);

        spin_number.setAdapter(adp);
        spinner_nationnality.setAdapter(adp);
        spinner_country.setAdapter(adp);


        // Copies the chosen country name into the nationality text field, which is the value
        // actually sent to the server.
        spinner_nationnality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                et_nationality_text.setText(country_names.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Copies the chosen salutation into salut_edit_text, which is what both requests read for
        // "salut".
        spinner_salut.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                salut_edit_text.setText(salut_arrays.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The country spinner and the phone-code spinner mirror each other's position, so picking
        // a country also moves the phone prefix, and the reverse.
        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                country_edit_text.setText(country_names.get(position));
                spin_number.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spin_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Builds the prefix shown before the number from the parallel phone-code list; for
                // example, a code of "33" gives "+33", and the requests later join it with the
                // typed number.
                et_phone_text_prefix.setText("+" + country_phonecodes.get(position));
                spinner_country.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        et_birthdate_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });

        organize_preferneces();
        loadProfileInformationss();


    }

    /**
     * Appends an AllCaps filter after any filters the field already has, such as a length limit.
     * The array is copied because setFilters replaces the whole set; passing only the new filter
     * would drop the existing ones.
     */
    private void filtreEditText(EditText editText) {
        InputFilter[] editFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[editFilters.length + 1];
        System.arraycopy(editFilters, 0, newFilters, 0, editFilters.length);
        newFilters[editFilters.length] = new InputFilter.AllCaps();

        editText.setFilters(newFilters);
    }


    /**
     * Builds one multi-select row in body3 for each preference type of the first HotelInfo. Each
     * selection callback records that type's chosen codes in picks. Clearing picks first means a
     * rebuild never keeps choices from rows that no longer exist. If there is no hotel info, or no
     * preferences, no rows are added.
     */
    private void organize_preferneces() {
        picks.clear();
        List<HotelInfo> hotelinfos = DataHelper.getInstance().getHotelinfos();

        if (hotelinfos == null || hotelinfos.size() <= 0) {
            return;
        }

        HotelInfo hotelInfo = hotelinfos.get(0);
        if (hotelInfo == null) {
            return;
        }
        List<Preference> preferences = hotelInfo.getPreferences();

        if (preferences == null || preferences.size() <= 0) {
            return;
        }

        for (Preference item : preferences
        ) {

            LayoutInflater inflater = mActivity.getLayoutInflater();

            View view = inflater.inflate(R.layout.pref_item, null);

            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("" + item.getPreference_type_code());

            MultiSpinner spinner = view.findViewById(R.id.spinnerMulti);
            List<ValPreference> preference_values = item.getPreference_values();

            // Codes and descriptions are built in the same loop, so index i refers to the same
            // value in both lists. The spinner shows descriptions, and the callback turns selected
            // indexes back into codes.
            final List<String> code = new ArrayList<>();
            final List<String> description = new ArrayList<>();

            for (ValPreference pref : preference_values
            ) {
                code.add(pref.getCode());
                description.add(pref.getDescription());
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, description);

            spinner.setAdapter(spinnerArrayAdapter, false,  new MultiSpinner.MultiSpinnerListener() {
                // Rebuilds the whole value list from the selection flags on every change. For
                // example, with descriptions [A, B, C] and flags [true, false, true],
                // preferenceValues becomes the codes of A and C. An empty selection still stores
                // an entry, with an empty list.
                @Override
                public void onItemsSelected(boolean[] selected) {
                    List<String> values = new ArrayList<>();
                    for (int i = 0; i < selected.length; i++) {
                        if (selected[i]) {
                            values.add(code.get(i));
                        }
                    }
                    JsonMap pick = new JsonMap();
                    pick.put("preferenceTypeId", item.getPreference_type_id());
                    pick.put("preferenceTypeName", item.getPreference_type_code());
                    pick.put("preferenceValues", values);
                    picks.put(item.getPreference_type_id(), pick);
                }
            });

            body3.addView(view);
        }


    }

    /**
     * Fills the form from the stored user when signed in, or resets it to a blank sign-up form
     * when not. The fill is wrapped in a try, so any exception stops filling at that field, but
     * the preference list below is still built whenever mUser was assigned.
     */
    private void loadProfileInformationss() {
        try {
            if (DataHelper.getInstance().isSignedIn()) {
                mUser = DataHelper.getInstance().getUser();

                Log.d("mUser",mUser.getId_guest());
                btn_sign_up.setText(R.string.update_title);
                title_view_text_view.setText(R.string.myprofile);

                name_edit_text.setText(mUser.getFirstName());
                lastname_edit_text.setText(mUser.getLastName());
                username_edit_text.setText(mUser.getMemberLogin());
                // The password field is filled from a value saved through Util.getParam, not from
                // the User object; the password rows are then hidden, yet the update request still
                // sends this value.
                password_edit_text.setText(Util.getParam(mActivity, "password"));
                adresse_edit_text.setText(mUser.getAddress());
                zipcode_edit_text.setText(mUser.getZip_code());
                city_edit_text.setText(mUser.getCity());
                country_edit_text.setText(mUser.getCountry());
                et_birthdate_text.setText(formaterDate(mUser.getBirthDay()));
                date_birthdate = mUser.getBirthDay();

                et_email_text.setText(mUser.getEmail());
                et_nationality_text.setText(mUser.getNationality());
                et_company_text.setText(mUser.getCompanyName());


                password_layout.setVisibility(View.GONE);
                confirm_password_layout.setVisibility(View.GONE);

                // Uses the stored country name to find the shared index, then strips the matching
                // "+code" prefix from the stored phone number. For example, "+33612345678" with
                // code "33" leaves "612345678" in the field while the prefix view shows "+33".
                int position = country_names.indexOf(mUser.getCountry());
                spinner_country.setSelection(position);
                spin_number.setSelection(position);
                et_phone_text.setText(mUser.getPhone().replace("+" + country_phonecodes.get(position), ""));

                int position_nationnality = country_names.indexOf(mUser.getNationality());
                spinner_nationnality.setSelection(position_nationnality);

                int position_gender = gender_arrays.indexOf(mUser.getGender());
                spinner_gender.setSelection(position_gender);

                int position_salut = salut_arrays.indexOf(mUser.getSalut());
                spinner_salut.setSelection(position_salut);

            } else {
                // Sign-up mode: clears every field and the wire birthdate, shows the password and
                // confirmation rows, hides the delete button, and moves the spinners back to their
                // first item.
                mUser = null;
                btn_sign_up.setText(R.string.sign_up_title);
                title_view_text_view.setText(R.string.sign_up_title);
                delete_profile_button.setVisibility(View.GONE);
                name_edit_text.setText("");
                lastname_edit_text.setText("");
                username_edit_text.setText("");
                password_edit_text.setText("");
                confirm_password_edit_text.setText("");
                adresse_edit_text.setText("");
                zipcode_edit_text.setText("");
                city_edit_text.setText("");
                country_edit_text.setText("");
                date_birthdate = "";
                et_birthdate_text.setText("");
                et_email_text.setText("");
                et_nationality_text.setText("");
                et_company_text.setText("");
                et_phone_text.setText("");
                password_layout.setVisibility(View.VISIBLE);
                confirm_password_layout.setVisibility(View.VISIBLE);
                spin_number.setSelection(0);
                spinner_nationnality.setSelection(0);
                spinner_gender.setSelection(0);
                spinner_salut.setSelection(0);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mUser != null) {
            List<Preference> list = mUser.getPreferences();

            // Shows the user's saved preferences as an expandable list and recomputes the list's
            // height after every expand or collapse, so the view's size follows the rows that are
            // visible.
            listAdapter = new PrefExpandableListAdapter(getContext(), list);
            expandableListView.setAdapter(listAdapter);

            Util.setExpListViewHeightBasedOnChildren(expandableListView);

            expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    Util.setExpListViewHeightBasedOnChildren(expandableListView);
                }
            });

            expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    Util.setExpListViewHeightBasedOnChildren(expandableListView);
                }
            });
        }

    }

    /**
     * Converts the server's month-day-year birthdate into the display form; for example,
     * "03-07-1990" becomes "07 March 1990", with English month names because of Locale.US. If
     * parsing fails, it returns an empty string, so the field is left blank.
     */
    private String formaterDate(String birthDay) {
        Log.d("formaterDate", ":::" + birthDay);

        SimpleDateFormat oldDateformat = new SimpleDateFormat("MM-dd-yyyy");
        SimpleDateFormat newDateformat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);

        Date date = null;
        String str = "";
        try {
            date = oldDateformat.parse(birthDay);
            str = newDateformat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d("formaterDate", ":::" + str);

        return str;
    }


    /**
     * Validates the form, builds the update payload, and sends it. On success it replaces every
     * locally stored user and preference row with the server's answer. It returns silently when
     * the user has no id_guest. Unlike sign-up, it requires a birthdate, meaning date_birthdate
     * must have been set by loading or by the picker.
     */
    private void call_Update_profile() {

        String email_edit_text = et_email_text.getText().toString();
        String name_edit_textt = name_edit_text.getText().toString();
        String lastname_edit_textt = lastname_edit_text.getText().toString();
        String email_edit_textt = et_email_text.getText().toString();
        String password_edit_textt = password_edit_text.getText().toString();
        // The phone number sent is the visible prefix followed by the typed digits; for example,
        // "+33" and "612345678" give "+33612345678".
        String phone_edit_text = et_phone_text_prefix.getText().toString() + et_phone_text.getText().toString();
        String birthdate_edit_textt = date_birthdate;
        String adresse_edit_textt = adresse_edit_text.getText().toString();
        String zipcode_edit_textt = zipcode_edit_text.getText().toString();
        String city_edit_textt = city_edit_text.getText().toString();
        String country_edit_textt = country_edit_text.getText().toString();
        // The gender comes straight from the spinner's selected item, not from a text field.
        String gender_edit_textt = spinner_gender.getSelectedItem().toString();
        String nationality_edit_textt = et_nationality_text.getText().toString();
        String company_edit_textt = et_company_text.getText().toString();
        String salut_edit_textt = salut_edit_text.getText().toString();


        String id_guest = mUser.getId_guest();
        if (Util.isEmptyString(id_guest)) {
            return;
        }


        // Checks run in a fixed order: required fields first, then email format. Each failure
        // shows its own Toast and stops before any request is built.
        if (Util.isEmptyString(
                email_edit_text) || Util.isEmptyString(name_edit_textt) || Util.isEmptyString(
                lastname_edit_textt) || Util.isEmptyString(
                gender_edit_textt) || Util.isEmptyString(birthdate_edit_textt) || Util.isEmptyString(
                email_edit_textt)
        ) {

            Toast.makeText(getActivity().getApplicationContext(), R.string.empty_fields_text, Toast.LENGTH_LONG).show();
            return;
        }

        if (!Util.isValidEmail(email_edit_textt)) {

            Toast.makeText(getActivity().getApplicationContext(), R.string.email_invalid, Toast.LENGTH_LONG).show();
            return;
        }


        // The raw HashMap is sent as the single element of a list, which is the shape the update
        // endpoint call takes here. The memberlogin key is filled from the email field.
        HashMap hashMap = new HashMap();

        hashMap.put("id_guest", id_guest);

        hashMap.put("memberlogin", email_edit_text);

        hashMap.put("email", email_edit_textt);

        hashMap.put("firstname", name_edit_textt);

        hashMap.put("lastname", lastname_edit_textt);

        hashMap.put("phone", phone_edit_text);

        hashMap.put("password", password_edit_textt);

        hashMap.put("city", city_edit_textt);

        hashMap.put("country", country_edit_textt);

        hashMap.put("zip_code", zipcode_edit_textt);

        hashMap.put("address", adresse_edit_textt);

        hashMap.put("gender", gender_edit_textt);

        hashMap.put("companyname", company_edit_textt);

        hashMap.put("birthday", birthdate_edit_textt);

        hashMap.put("nationality", nationality_edit_textt);

        hashMap.put("booking_Type", "All inclusive");

        hashMap.put("salut", salut_edit_textt);

        hashMap.put("is_connected", "YES");

        hashMap.put("guesttype", "");


        // The preferences list always starts with the two fixed entries, type ids "1" and "2",
        // followed by whatever the user picked in organize_preferneces. picks.values() come from a
        // HashMap, so their order is not fixed.
        List preferences = new ArrayList<>();
        HashMap hashMap_preference1 = new HashMap();
        HashMap hashMap_preference2 = new HashMap();

        hashMap_preference1.put("preferenceTypeId", "1");
        hashMap_preference1.put("preferenceTypeName", "CUISINE");
        hashMap_preference2.put("preferenceTypeId", "2");
        hashMap_preference2.put("preferenceTypeName", "BATH");
        preferences.add(hashMap_preference1);
        preferences.add(hashMap_preference2);
        preferences.addAll(picks.values());
        hashMap.put("preferences", preferences);


        List json_data_user = new ArrayList<>();

        json_data_user.add(hashMap);

        String rsformat = "2";
        int rqtype = 2651;
        int mailing = 0;


        // The call is built before the connectivity check, but it is only sent if the device is
        // connected; when offline, a Toast is shown and nothing is enqueued.
        Call<HashMap> call_getUpdateProfileInformations = ApiRetrofit.getRetrofit().create(ApiUpdateProfileInterface.class).getUpdateProfileInformations(rsformat, rqtype, mailing, json_data_user);

        if (!Util.isConnected(mActivity)) {


            Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
            return;
        }

        // An indeterminate progress dialog blocks the screen until onResponse or onFailure
        // dismisses it.
        mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);


        call_getUpdateProfileInformations.enqueue(new Callback<HashMap>() {
            @Override
            public void onResponse(Call<HashMap> call, Response<HashMap> response) {

                try {
                    if (null != mProgressDialog)
                        mProgressDialog.dismiss();
                    if (response.body() != null) {

                        Log.d("responseresponse", String.valueOf(response.body()));
                        Log.d("responseresponse", String.valueOf(response.errorBody()));
                        Log.d("responseresponse", String.valueOf(response.message()));

                        HashMap json = response.body();

                        Log.d("responseresponse", json.toString());

                        // ResultUser parses the raw map. A non-null user means success; otherwise
                        // its message chooses which error dialog to show.
                        ResultUser resultUser = new ResultUser(json);

                        User user_ = resultUser.getUser();
                        if (user_ != null) {
                            Userbd userbd = new Userbd(user_);
                            DataHelper.getInstance().setUser(user_);
                            DataHelper.getInstance().setSignedIn(true);

                            // All three repositories are cleared before anything is recreated, so
                            // after a successful update they hold only this response's user,
                            // preferences and values.
                            DataHelper.getInstance().getuRepo().clearAll();
                            DataHelper.getInstance().getpRepo().clearAll();
                            DataHelper.getInstance().getvRepo().clearAll();
                            DataHelper.getInstance().getuRepo().create(userbd);

                            // Each child gets its parent link set before it is created, so every
                            // stored Preferencebd points to the new Userbd, and every
                            // ValPreference points to its Preferencebd.
                            for (Preferencebd preferencebd : userbd.getCol_preferences()
                            ) {
                                preferencebd.setUserbd(userbd);
                                DataHelper.getInstance().getpRepo().create(preferencebd);

                                for (ValPreference valPreference : preferencebd.getPreference_values()
                                ) {
                                    valPreference.setPreferencebd(preferencebd);
                                    DataHelper.getInstance().getvRepo().create(valPreference);
                                }

                            }

                            List<Userbd> userbds = DataHelper.getInstance().getuRepo().findAll();
                            Log.d("responseresponse", "" + userbds.size());

                            // After the store is rewritten, the activity reloads the saved user,
                            // refreshes its navigation, shows the success dialog, logs an
                            // analytics event, and returns home, in that order.
                            mActivity.getSavedUser();
                            mActivity.refreshNavigationView();
                            mActivity.showdialog(CustomDialogFragment.EDIT_SUCCESS_DIALOG);

                            Util.sendEventFirebaseAnalytics(mActivity, "profile_event", "update");
                            mActivity.goToHome();

                        } else {
                            // Two server messages have their own dialogs; any other message shows
                            // INVALID_LOGIN. If the message is null, equals throws, and the catch
                            // below shows INTERNAL_ERROR_DIALOG.
                            if (resultUser.getMessage().equals("FAIL_PASSWORD")) {
                                mActivity.showdialog(CustomDialogFragment.FAIL_PASSWORD);
                            } else if (resultUser.getMessage().equals("MEMBER_NOT_CONFIRMED")) {
                                mActivity.showdialog(CustomDialogFragment.MEMBER_NOT_CONFIRMED);
                            } else
                                mActivity.showdialog(CustomDialogFragment.INVALID_LOGIN);
                        }

                    } else {
                        mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                } catch (Exception e) {
                    Log.d("responseresponse", "" + e.getMessage());
                    e.printStackTrace();
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }

            }


            @Override
            public void onFailure(Call<HashMap> call, Throwable t) {
                if (null != mProgressDialog)
                    mProgressDialog.dismiss();

                Toast.makeText(getActivity().getApplicationContext(), R.string.internal_error_sigin_text, Toast.LENGTH_LONG).show();
                Log.d("responseresponse", t.getMessage());
            }


        });

    }


    /**
     * Validates the sign-up form and sends a create request. Registration does not sign the user
     * in or store anything locally here; on success it only navigates home and shows a dialog.
     * Unlike update, it requires the password and its confirmation, but not a birthdate.
     */
    private void call_newprofile() {

        String email_edit_text = et_email_text.getText().toString();
        String name_edit_textt = name_edit_text.getText().toString();
        String lastname_edit_textt = lastname_edit_text.getText().toString();
        String password_edit_textt = password_edit_text.getText().toString();
        String confirm_password_edit_textt = confirm_password_edit_text.getText().toString();
        String email_edit_textt = et_email_text.getText().toString();
        String phone_edit_text = et_phone_text_prefix.getText().toString() + et_phone_text.getText().toString();
        String birthdate_edit_textt = date_birthdate;
        String adresse_edit_textt = adresse_edit_text.getText().toString();
        String zipcode_edit_textt = zipcode_edit_text.getText().toString();
        String city_edit_textt = city_edit_text.getText().toString();
        String country_edit_textt = country_edit_text.getText().toString();
        String gender_edit_textt = spinner_gender.getSelectedItem().toString();
        String nationality_edit_textt = et_nationality_text.getText().toString();
        String company_edit_textt = et_company_text.getText().toString();
        String salut_edit_textt = salut_edit_text.getText().toString();


        if (Util.isEmptyString(
                email_edit_text) || Util.isEmptyString(name_edit_textt) || Util.isEmptyString(
                lastname_edit_textt) || Util.isEmptyString(
                password_edit_textt) || Util.isEmptyString(confirm_password_edit_textt) || Util.isEmptyString(
                email_edit_textt)
        ) {

            Toast.makeText(getActivity().getApplicationContext(), R.string.empty_fields_text, Toast.LENGTH_LONG).show();
            return;
        }

        if (!Util.isValidEmail(email_edit_textt)) {

            Toast.makeText(getActivity().getApplicationContext(), R.string.email_invalid, Toast.LENGTH_LONG).show();
            return;
        }

        // The password must equal its confirmation exactly, case included, before anything is
        // sent.
        if (!password_edit_textt.equals(confirm_password_edit_textt)) {

            Toast.makeText(getActivity().getApplicationContext(), R.string.confirm_password_invalid, Toast.LENGTH_LONG).show();
            return;
        }


        JsonMap json_data_user = new JsonMap();
        json_data_user.put("memberlogin", email_edit_text);

        json_data_user.put("email", email_edit_textt);

        json_data_user.put("password", password_edit_textt);

        json_data_user.put("city", city_edit_textt);

        json_data_user.put("country", country_edit_textt);

        json_data_user.put("phone", phone_edit_text);

        json_data_user.put("booking_Type", "All inclusive");

        json_data_user.put("zip_code", zipcode_edit_textt);

        json_data_user.put("address", adresse_edit_textt);

        json_data_user.put("gender", gender_edit_textt);

        json_data_user.put("companyname", company_edit_textt);

        json_data_user.put("birthday", birthdate_edit_textt);

        json_data_user.put("firstname", name_edit_textt);
        json_data_user.put("guesttype", "");

        json_data_user.put("lastname", lastname_edit_textt);

        json_data_user.put("is_connected", "YES");

        json_data_user.put("salut", salut_edit_textt);

        json_data_user.put("nationality", nationality_edit_textt);

        // The guest id is sent empty because no account exists yet; update sends the real id_guest
        // instead.
        json_data_user.put("id_guest", "");

        List preferences = new ArrayList<>();
        JsonMap hashMap_preference1 = new JsonMap();
        JsonMap hashMap_preference2 = new JsonMap();

        hashMap_preference1.put("preferenceTypeId", "1");
        hashMap_preference1.put("preferenceTypeName", "CUISINE");
        hashMap_preference2.put("preferenceTypeId", "2");
        hashMap_preference2.put("preferenceTypeName", "BATH");
        preferences.add(hashMap_preference1);
        preferences.add(hashMap_preference2);
        preferences.addAll(picks.values());
        json_data_user.put("preferences", preferences);

        List json_data_users = new ArrayList();
        json_data_users.add(json_data_user);


        // The chain_code is passed to the create call but not to the update call.
        String rsformat = "2";
        int rqtype = 2652;
        String chain_code = "RW";

        Call<Map> getCreateProfileInformations = ApiRetrofit.getRetrofit().create(ApiCreateProfileInterface.class).getCreateProfileInformations(rsformat, rqtype, chain_code, json_data_users);
        Log.i("json_data_user", "" + getCreateProfileInformations.request().url().toString());
        if (!Util.isConnected(mActivity)) {


            Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
            return;
        }

        mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);

        getCreateProfileInformations.enqueue(new Callback<Map>() {
            @Override
            public void onResponse(Call<Map> call, Response<Map> response) {
                if (null != mProgressDialog)
                    mProgressDialog.dismiss();
                try {

                    Log.i("json_data_user", response.body().toString());
                    Map json = response.body();
                    if (json != null) {

                        // "result" is either an error code string or a map holding the status
                        Object itemObj = json.get("result");
                        if (itemObj instanceof String) {
                            Log.i("json_data_user", "" + itemObj.toString());
                            if (itemObj.equals("EXIST_MEMBER_LOGIN")) {
                                mActivity.showdialog(CustomDialogFragment.EXIST_MEMBER_LOGIN);
                            }

                            if (itemObj.equals("EMPTY_MEMBER_LOGIN")) {
                                mActivity.showdialog(CustomDialogFragment.EMPTY_MEMBER_LOGIN);
                            }

                            if (itemObj.equals("EMPTY_PASSWORD")) {
                                mActivity.showdialog(CustomDialogFragment.EMPTY_PASSWORD);
                            }


                        } else {
                            // Otherwise "result" is treated as a map, and only a status exactly
                            // equal to "SUCCESS" (case-sensitive) counts as registered. Any other
                            // status shows the internal-error dialog, and a non-map value throws
                            // on the cast and reaches the catch.
                            Map resul = (Map) json.get("result");

                            Log.i("json_data_user", "" + resul.toString());


                            if (((String) resul.get("status")).equals("SUCCESS")) {
                                mActivity.goToHome();
                                mActivity.showdialog(CustomDialogFragment.REGISTRATION_SUCCESS_DIALOG);
                                Util.sendEventFirebaseAnalytics(mActivity, "profile_event", "register");
                            } else {
                                mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                            }
                        }

                    } else {
                        mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }

            }


            @Override
            public void onFailure(Call<Map> call, Throwable t) {
                if (null != mProgressDialog)
                    mProgressDialog.dismiss();

                Toast.makeText(getActivity().getApplicationContext(), R.string.new_request_fail_text, Toast.LENGTH_LONG).show();
            }


        });
    }

    /**
     * Always opens the picker at today's date, whatever birthdate is already shown.
     */
    public void selectDate() {
        Date d = new Date();

        showDatePickerDialog(d);
    }

    /**
     * Opens the day-month-year picker dialog. The picker reports each change to onDateChanged,
     * which stores it in datePickerValue. The left button confirms; the right one cancels.
     */
    public void showDatePickerDialog(final Date datee) {

        Calendar c = MyDateUtils.toCalendar(datee);

        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_dympicker_dialog);
        CustomDYMPicker picker = (CustomDYMPicker) dialog
                .findViewById(R.id.datePicker1);
        picker.setDateChangedListener(this);
        picker.initWithUserData(c);

        LinearLayout buttonsContainer = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);
        TextView button_left = (TextView) dialog.findViewById(R.id.button_left);
        TextView button_right = (TextView) dialog.findViewById(R.id.button_right);
        // Confirm writes both forms of the date from the same value. For example, 7 March 1990
        // shows as "07 March 1990", and date_birthdate becomes "03-07-1990". If the picker was not
        // moved since the last dialog, datePickerValue is null and nothing changes.
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                if (datePickerValue != null) {
                    et_birthdate_text.setText("" + dateFormat.format(datePickerValue));
                    date_birthdate = new SimpleDateFormat("MM-dd-yyyy").format(datePickerValue);
                }

                // Both buttons null the value, so a later dialog confirmed without touching the
                // wheels never reapplies an older choice.
                datePickerValue = null;
                dialog.dismiss();

            }
        });
        button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerValue = null;
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Takes a month from 1 to 12 and writes the display text and the wire date. For example,
     * (1990, 3, 7) shows "7 March 1990" and sets date_birthdate to "3-7-1990", with no zero
     * padding. A month outside 1 to 12 leaves the text unchanged but still sets date_birthdate.
     */
    public void populateSetDate(int year, int month, int day) {

        switch (month) {
            case 1:
                et_birthdate_text.setText(day + " January " + year);
                break;
            case 2:
                et_birthdate_text.setText(day + " February " + year);
                break;
            case 3:
                et_birthdate_text.setText(day + " March " + year);
                break;
            case 4:
                et_birthdate_text.setText(day + " April " + year);
                break;
            case 5:
                et_birthdate_text.setText(day + " May " + year);
                break;
            case 6:
                et_birthdate_text.setText(day + " June " + year);
                break;
            case 7:
                et_birthdate_text.setText(day + " July " + year);
                break;
            case 8:
                et_birthdate_text.setText(day + " August " + year);
                break;
            case 9:
                et_birthdate_text.setText(day + " September " + year);
                break;
            case 10:
                et_birthdate_text.setText(day + " October " + year);
                break;
            case 11:
                et_birthdate_text.setText(day + " November " + year);
                break;
            case 12:
                et_birthdate_text.setText(day + " December " + year);
                break;
        }
        date_birthdate = month + "-" + day + "-" + year;

    }

    /**
     * Clears a field's hint while it has focus and restores the label when it loses focus. Only
     * the ten ids listed have a case; the other registered fields, such as phone, nationality and
     * salutation, keep their hints unchanged.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.adresse_edit_text:
                if (hasFocus) {
                    adresse_edit_text.setHint("");
                } else {
                    adresse_edit_text.setHint(R.string.label_address);
                }
                break;
            case R.id.birthdate_edit_text:
                if (hasFocus) {
                    et_birthdate_text.setHint("");
                } else {
                    et_birthdate_text.setHint(R.string.label_birthdate);
                }
                break;

            case R.id.city_edit_text:
                if (hasFocus) {
                    city_edit_text.setHint("");
                } else {
                    city_edit_text.setHint(R.string.label_city);
                }
                break;
            case R.id.company_edit_text:
                if (hasFocus) {
                    et_company_text.setHint("");
                } else {
                    et_company_text.setHint(R.string.label_company);
                }
                break;
            case R.id.confirm_password_edit_text:
                if (hasFocus) {
                    confirm_password_edit_text.setHint("");
                } else {
                    confirm_password_edit_text.setHint(R.string.confirmation_password_hint);
                }
                break;
            case R.id.email_edit_text:
                if (hasFocus) {
                    et_email_text.setHint("");
                } else {
                    et_email_text.setHint(R.string.label_email);
                }
                break;
            case R.id.lastname_edit_text:
                if (hasFocus) {
                    lastname_edit_text.setHint("");
                } else {
                    lastname_edit_text.setHint(R.string.label_lastname);
                }
                break;
            case R.id.name_edit_text:
                if (hasFocus) {
                    name_edit_text.setHint("");
                } else {
                    name_edit_text.setHint(R.string.label_name);
                }
                break;
            case R.id.password_edit_text:
                if (hasFocus) {
                    password_edit_text.setHint("");
                } else {
                    password_edit_text.setHint(R.string.password_hint);
                }
                break;
            case R.id.zipcode_edit_text:
                if (hasFocus) {
                    zipcode_edit_text.setHint("");
                } else {
                    zipcode_edit_text.setHint(R.string.label_zipcode);
                }
                break;
        }
    }


    /**
     * Stores every wheel movement of the picker; the value is used only when the dialog's confirm
     * button is pressed.
     */
    @Override
    public void onDateChanged(Calendar calendar) {
        datePickerValue = calendar.getTime();
    }

    /**
     * Shows a confirmation dialog with yes on the left and no on the right; yes closes it before
     * starting deletion, so the progress dialog is not stacked on top of it.
     */
    private void showAlertDialog(String message) {
        final Dialog dialog = new Dialog(mActivity, R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);

        ((TextView) dialog.findViewById(R.id.messagetextView)).setText(message);


        LinearLayout buttonsContainer = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);
        TextView button_left = (TextView) dialog.findViewById(R.id.button_left);
        button_left.setText(R.string.yes_dialog_text);
        TextView button_right = (TextView) dialog.findViewById(R.id.button_right);
        button_right.setText(R.string.no_dialog_text);
        button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteProfile();
            }
        });
        dialog.show();


    }

    /**
     * First step of deletion: sends the stored user's email and, on a success status (matched
     * without regard to case), opens the code-entry dialog. A non-null body without success, or a
     * network failure, only closes the progress dialog, with no message.
     */
    private void deleteProfile() {

        String rsformat = "2";
        int rqtype = 2662;


        // Reads the email from DataHelper's user rather than from the form, so the account deleted
        // is the stored one even if the email field was edited.
        Call<JsonObject> call = ApiRetrofit.getRetrofit().create(ApiCreateProfileInterface.class).deleteProfile(rsformat, rqtype, DataHelper.getInstance().getUser().getEmail());

        Log.d("delete_profile", "" + call.request().toString());

        if (!Util.isConnected(mActivity)) {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
            return;
        }


        mProgressDialog = ProgressDialog.show(mActivity, null,
                mActivity.getString(R.string.progress_dialog_text), true);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null)
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                else if (response.body().has("result") && response.body().getAsJsonObject("result").has("status"))
                    if (response.body().getAsJsonObject("result").get("status").getAsString().equalsIgnoreCase("success")) {

                        prepareDialog(getContext(), R.layout.passcode_verification_dialog, Gravity.CENTER);
                    }

                // The progress dialog is dismissed after the code dialog may already have been
                // opened, so the code dialog stays on screen when the progress dialog goes away.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        });


    }

    /**
     * Second step of deletion: sends the entered code together with the stored email. Success
     * signs the user out locally; any other answer keeps the dialog open and marks the digits as
     * invalid so the user can try again.
     */
    private void verifyProfileDeletion(String code, VerificationView verificationView, Dialog dialog) {


        String rsformat = "2";
        int rqtype = 2663;

        Call<JsonObject> call = ApiRetrofit.getRetrofit().create(ApiCreateProfileInterface.class).verifyDeleteProfile(rsformat, rqtype, code, DataHelper.getInstance().getUser().getEmail());

        Log.d("delete_profile", "" + call.request().toString());

        if (!Util.isConnected(mActivity)) {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
            return;
        }


        mProgressDialog = ProgressDialog.show(mActivity, null,
                mActivity.getString(R.string.progress_dialog_text), true);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() == null) {
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                } else if (response.body().has("result") && response.body().getAsJsonObject("result").has("status")
                        && response.body().getAsJsonObject("result").get("status").getAsString().equalsIgnoreCase("success")) {

                    // Local sign-out mirrors the update path: the flag is set, the three
                    // repositories are cleared, and the user is set to null before the navigation
                    // is refreshed and the app returns home.
                    DataHelper.getInstance().setSignedIn(false);
                    DataHelper.getInstance().getuRepo().clearAll();
                    DataHelper.getInstance().getpRepo().clearAll();
                    DataHelper.getInstance().getvRepo().clearAll();
                    DataHelper.getInstance().setUser(null);
                    mActivity.refreshNavigationView();
                    mActivity.goToHome();
                    dialog.dismiss();

                } else {
                    verificationView.invalidateDigits();
                }

                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        });


    }

    @Override
    public void onResume() {
        Log.d("currentfragment", "Profile");
        super.onResume();
    }

    /**
     * Builds the code-entry dialog without a title and with a transparent background. It keeps the
     * resend and timer views in fields so countDownTimer can update them. It can be dismissed by
     * tapping outside or pressing back.
     */
    private void prepareDialog(Context context, int layout, int gravity) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        resendTxt = dialog.findViewById(R.id.resendTxt);
        remainingTimeTxt = dialog.findViewById(R.id.remainingTimeTxt);

        VerificationView verificationView = dialog.findViewById(R.id.verification_layout);
        TextView btn = dialog.findViewById(R.id.tvVerify);


        // The stored value is a time in milliseconds, and zero means no cooldown is active. For
        // example, if it was saved 10,000 ms ago, the elapsed time is 10 s, which is under 30, so
        // resend stays disabled and greyed out. At 30 s or more, it is blue and clickable again.
        if (Util.getLong(mActivity, Constants.SP_DATE_TIME_DELETE_PROFILE) > 0) {

            long timeDByInSeconds = Calendar.getInstance().getTimeInMillis() - Util.getLong(mActivity, Constants.SP_DATE_TIME_DELETE_PROFILE);
            timeDByInSeconds = timeDByInSeconds / 1000;

            if (timeDByInSeconds < 30) {
                if (!isCounterRunning) {

                    countDownTimer(timeDByInSeconds * 1000);

                }
                remainingTimeTxt.setVisibility(View.VISIBLE);
                resendTxt.setClickable(false);
                resendTxt.setTextColor(getResources().getColor(R.color.black70));


            } else {

                remainingTimeTxt.setVisibility(View.GONE);
                resendTxt.setClickable(true);
                resendTxt.setTextColor(getResources().getColor(R.color.colorBlue));
            }
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = verificationView.getVerificationCodeText();
                // Verification is only sent for a non-null, non-empty code; tapping verify with
                // nothing entered does nothing.
                if (code != null && !code.isEmpty()) {
                    verifyProfileDeletion(code, verificationView, dialog);
                }

            }
        });


        // Resend closes this dialog and repeats the first deletion step, which opens a fresh code
        // dialog if the server reports success again.
        resendTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteProfile();
            }
        });

        dialog.getWindow().setGravity(gravity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    private void filtreEditTexts() {


    }

    /**
     * Counts down in one-second ticks and shows the remaining whole seconds; for example, 25,400
     * ms left shows "00:25", and 9,000 ms shows "00:9". Each tick saves the current time as the
     * cooldown timestamp. When the count ends, the timestamp is reset to 0 and resend is enabled
     * again.
     */
    private void countDownTimer(long millisInFuture) {

        new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                // The flag is set on each tick rather than at start, and cleared in onFinish;
                // prepareDialog checks it to avoid starting a second timer.
                isCounterRunning = true;
                if (remainingTimeTxt != null
                )

                    remainingTimeTxt.setVisibility(View.VISIBLE);
                remainingTimeTxt.setText("00" + ":" + millisUntilFinished / 1000);

                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                Util.saveLong(mActivity, Constants.SP_DATE_TIME_DELETE_PROFILE, timeInMillis);
            }

            public void onFinish() {
                isCounterRunning = false;
                remainingTimeTxt.setVisibility(View.GONE);
                resendTxt.setClickable(true);
                resendTxt.setTextColor(getResources().getColor(R.color.colorBlue));

                Util.saveLong(mActivity, Constants.SP_DATE_TIME_DELETE_PROFILE, 0);

            }
        }.start();
    }


    /**
     * A standard date-picker dialog that opens at today's date and passes the chosen date to
     * populateSetDate.
     */
    class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports months from 0 to 11, so 1 is added to match
            // populateSetDate's range of 1 to 12; for example, March arrives as 2 and is passed on
            // as 3.
            populateSetDate(year, month + 1, day);


        }


    }
}
