/*
 * Shows a restaurant table booking form and sends it to the reservation service, either as a new
 * booking or as an update of an existing one. The form is prefilled with the chosen day, time and
 * party size and with the signed-in guest's profile. Callers set day, time, people and optionally
 * the check-in type on the shared instance before its view is created. onCreateView posts three
 * setup steps to the main looper: drawing the summary, filling the spinners and loading the
 * profile. The book button goes through booking_process. Both request paths build a timestamp,
 * post the form fields through Retrofit and, on a positive result, leave this screen, show a
 * dialog and call confirmReservation.
 */
package com.project.rosewood.fragment.booking_restaurant;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.DataParser;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.bean.Country;
import com.project.rosewood.bean.Restaurant;
import com.project.rosewood.bean.User;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.booking_hotel.MyBookingFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.booking_restaurant.ApiConfirmBookingRestaurantInterface;
import com.project.rosewood.retrofit.booking_restaurant.ApiCreateReservationInterface;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantBookingNowFragment extends BaseFragment {

    /**
     * Single shared instance handed out by getInstance; values stored through the setters stay on
     * it between displays of the screen.
     */
    private static RestaurantBookingNowFragment instance;
    private ImageView thumbnail;
    private EditText nameEditText, lastnameEditText, note_edit_text, city_edit_text, etEmailText, et_phone_text, et_phone_text_prefix;
    private TextView checkInDay, checkInDayweek, checkInMonth, checkintime, checkin_type, tv_guests, title_view_text_view, date_text_view;
    private Spinner spinner_salut, spinner_country,spin_number, spinnerCard;
    private Button btn_change, btn_book_now;
    private Restaurant restaurant;
    private User mUser;
    private List<String> salut_arrays, cardTypeCodes;
    private ArrayList<String> country_names, country_codes, country_phonecodes;
    private String cardCode;
    private ProgressDialog mProgressDialog;
    /**
     * Set by the caller before the view is drawn. day must match "MM-dd-yyyy" and time "HH:mm",
     * because drawViews, book_now and book_update parse them with those patterns. people is kept
     * as text and sent as-is.
     */
    private String people,time,day ,checkinType;

    /**
     * Lazily creates the instance on the first call and returns that same object on every later
     * call.
     */
    public static RestaurantBookingNowFragment getInstance() {
        if (instance == null)
            instance = new RestaurantBookingNowFragment();
        return instance;
    }

    /**
     * Stores the party size text shown in the guest count and summary line and sent as PartySize.
     */
    public void setPeople(String people) {

        this.people = people;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay(){
        return this.day;
    }

    public String getPeople(){
        return this.people;
    }

    public String getTime(){
        return this.time;
    }

    /**
     * Optional label; drawViews shows it uppercased only when it is non-null.
     */
    public void setCheckinType(String checkinType) {
        this.checkinType = checkinType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_restaurant_booking_now, container, false);

        thumbnail = (ImageView) rootView.findViewById(R.id.thumbnail);
        nameEditText = (EditText) rootView.findViewById(R.id.name_edit_text);
        lastnameEditText = (EditText) rootView.findViewById(R.id.lastname_edit_text);
        note_edit_text = (EditText) rootView.findViewById(R.id.note_edit_text);
        checkInDayweek = (TextView) rootView.findViewById(R.id.check_in_dayweek);
        checkInMonth = (TextView) rootView.findViewById(R.id.check_in_month);
        checkintime = (TextView) rootView.findViewById(R.id.check_in_time);
        checkin_type = (TextView) rootView.findViewById(R.id.type);
        checkInMonth = (TextView) rootView.findViewById(R.id.check_in_month);
        checkInDay = (TextView) rootView.findViewById(R.id.check_in_day);
        city_edit_text = (EditText) rootView.findViewById(R.id.city_edit_text);
        etEmailText = (EditText) rootView.findViewById(R.id.email_edit_text);
        et_phone_text = (EditText) rootView.findViewById(R.id.phone_edit_text);
        et_phone_text_prefix = (EditText) rootView.findViewById(R.id.phone_edit_text_prefix);
        spinner_salut = (Spinner) rootView.findViewById(R.id.spinner_salut);
        spinner_country = (Spinner) rootView.findViewById(R.id.spinner_country);
        spin_number = (Spinner) rootView.findViewById(R.id.spinner_number);
        spinnerCard = (Spinner) rootView.findViewById(R.id.spinner_card);
        title_view_text_view = (TextView) rootView.findViewById(R.id.title_view_text_view);
        date_text_view = (TextView) rootView.findViewById(R.id.date_text_view);
        tv_guests = (TextView) rootView.findViewById(R.id.tv_guests);
        btn_change = (Button) rootView.findViewById(R.id.btn_change);

        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        btn_book_now = (Button) rootView.findViewById(R.id.btn_book_now);

        btn_book_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booking_process();
            }
        });

        // The setup steps are posted rather than run inline, so they run on the main thread after
        // onCreateView has returned. Their order matters: drawViews sets restaurant, which
        // book_now reads, and organiserSpinner builds country_names, country_phonecodes and
        // salut_arrays, which loadProfileInformations indexes into.
        Handler mainHandler = new Handler(mActivity.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                drawViews();
                organiserSpinner();
                loadProfileInformations();

            }
        };
        mainHandler.post(myRunnable);

        return rootView;
    }

    private void booking_process() {
        // An existing booking being edited is updated, otherwise a new one is created
        if (DataHelper.getInstance().getBookingRestobeUpdated() != null){
            book_update();
        }else {
            book_now();
        }

    }

    /**
     * Creates a new reservation from the form. day and time are joined as "MM-dd-yyyy HH:mm" and
     * re-emitted year first with seconds, so a time of "19:30" ends as "...T19:30:00" after the
     * reordered date.
     */
    private void book_now() {
        String strDate = "";
        SimpleDateFormat curFormatter = new SimpleDateFormat("MM-dd-yyyy");

        String dateString = day + " " + time;
        SimpleDateFormat dateStringFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // If parsing fails, strDate stays "" and the request is still sent, with an empty
        // DateAndTime.
        try {
            strDate = outputformat.format(dateStringFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d("timedaytimeda", day + " : " + time);

        HashMap<String, Object> params = new HashMap<>();
        // The restaurant key comes from the restaurant resolved in drawViews, and the remaining
        // fields are read from the form at the moment the button is pressed.
        params.put("RestaurantId", restaurant.getKey());
        params.put("FirstName", nameEditText.getText().toString());
        params.put("LastName", lastnameEditText.getText().toString());
        params.put("Note", note_edit_text.getText().toString());
        params.put("PartySize", people);
        params.put("DateAndTime", strDate);
        params.put("Phone", et_phone_text.getText().toString());
        params.put("PhoneCode", et_phone_text_prefix.getText().toString());
        params.put("Email", etEmailText.getText().toString());
        // Both flags are always sent as false; the form has no input for them.
        params.put("IsBirthday", false);
        params.put("IsAnniversary", false);

        ApiCreateReservationInterface apiCreateReservationInterface = ApiRetrofit.getRetrofit().create(ApiCreateReservationInterface.class);

        // The call is built before the connectivity check but is only enqueued when Util reports a
        // connection; otherwise the no-connection dialog is shown and nothing is sent.
        Call<Map> call = apiCreateReservationInterface.getCreateReservationInformations("2", 5006, params);

        if (Util.isConnected(mActivity)) {

            // Kept in a field so that the response callbacks here and in confirmReservation can
            // dismiss it.
            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);

            call.enqueue(new Callback<Map>() {

                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    try {

                        Log.d("peoplepeople",""+response.body());

                        Map map = response.body();
                        if (map != null) {
                            // The "result" entry is cast to String, so a non-string value throws,
                            // which the catch below only logs. "FAIL" means failure, any other
                            // non-null string is taken as the reservation id, and a missing result
                            // counts as failure.
                            String result = (String) map.get("result");
                            if (result != null && result.equals("FAIL")) {
                                mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                            } else if (result != null) {
                                // The two back presses leave this screen and the one before it
                                // before the success dialog appears.
                                onBackPressed();
                                onBackPressed();

                                mActivity.showdialog(CustomDialogFragment.BOOKING_SUCCESS);
                                // Passes the returned result string as the reservation id for the
                                // follow-up confirmation call.
                                confirmReservation(result);
                                Util.sendEventGoogleAnalytics(mActivity, getResources().getString(R.string.restaurant_booking), day
                                                , DataHelper.getInstance().getRestaurant().getTitle());
                                Util.sendEventFirebaseAnalytics(mActivity, "booking_event", "book_table");

                            } else {
                                mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                            }

                        } else {
                            mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                        }

                    } catch (Exception fe) {
                        // Any exception while handling the body is only printed, so no dialog
                        // tells the user the outcome.
                        fe.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<Map> call, Throwable throwable) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    // Transport-level failures such as no reply or unreadable JSON show the
                    // internal error dialog.
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });

        } else
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
    }

    /**
     * Sends a follow-up request with the reservation id and the restaurant key. It is skipped
     * silently when offline. Its callbacks only dismiss the progress dialog and show the user
     * nothing; the result read from the body is not acted on.
     */
    private void confirmReservation(String reservationId) {
        ApiConfirmBookingRestaurantInterface apiConfirmBookingRestaurantInterface = ApiRetrofit.getRetrofit().create(ApiConfirmBookingRestaurantInterface.class);

        Call<Map> call = apiConfirmBookingRestaurantInterface.getConfirmeddbookingsformations("2", 5002, reservationId, restaurant.getKey());

        if (Util.isConnected(mActivity)) {

            call.enqueue(new Callback<Map>() {

                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    try {

                        // Calling toString on a null body throws here; the catch prints the
                        // exception and dismisses the dialog.
                        Log.d("peoplepeople",""+response.body().toString());

                        Map map = response.body();
                        if (map != null) {
                            String result = (String) map.get("result");


                        }

                    } catch (Exception fe) {
                        fe.printStackTrace();

                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<Map> call, Throwable throwable) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                }
            });

        }
    }

    /**
     * Updates the booking held in DataHelper. It builds the same parameters and timestamp as
     * book_now, but takes RestaurantId and ReservationId from the stored booking and passes 5007
     * instead of 5006 to the same interface method.
     */
    private void book_update() {
        //Booking update
        Booking_restaurant booking_restaurant = DataHelper.getInstance().getBookingRestobeUpdated();

        String strDate = "";
        SimpleDateFormat curFormatter = new SimpleDateFormat("MM-dd-yyyy");

        String dateString = day + " " + time;
        SimpleDateFormat dateStringFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm");
        SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            strDate = outputformat.format(dateStringFormat.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Log.d("timedaytimeda", day + " : " + time);

        HashMap<String, Object> params = new HashMap<>();
        params.put("RestaurantId", booking_restaurant.getRestaurantId());
        params.put("ReservationId", booking_restaurant.getKey());
        params.put("FirstName", nameEditText.getText().toString());
        params.put("LastName", lastnameEditText.getText().toString());
        params.put("Note", note_edit_text.getText().toString());
        params.put("PartySize", people);
        params.put("DateAndTime", strDate);
        params.put("Phone", et_phone_text.getText().toString());
        params.put("PhoneCode", et_phone_text_prefix.getText().toString());
        params.put("Email", etEmailText.getText().toString());
        params.put("IsBirthday", false);
        params.put("IsAnniversary", false);

        ApiCreateReservationInterface apiCreateReservationInterface = ApiRetrofit.getRetrofit().create(ApiCreateReservationInterface.class);

        // Same call shape as the create request; only the numeric argument and the extra
        // ReservationId field differ.
        Call<Map> call = apiCreateReservationInterface.getCreateReservationInformations("2", 5007, params);

        if (Util.isConnected(mActivity)) {

            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);

            call.enqueue(new Callback<Map>() {

                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    try {

                        Log.d("peoplepeople",""+response.body());

                        Map map = response.body();
                        if (map != null) {
                            String result = (String) map.get("result");
                            // Unlike book_now, success here requires the exact string "SUCCESS";
                            // anything else, including a missing result, shows the update-failed
                            // dialog.
                            if (result != null && result.equals("SUCCESS")) {
                                onBackPressed();
                                onBackPressed();

                                mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_SUCCESS);
                                // The confirmation uses the stored booking's key, not a value from
                                // the response.
                                String id_res = booking_restaurant.getKey();
                                confirmReservation(id_res);
                                Util.sendEventFirebaseAnalytics(mActivity, "booking_event", "edit_table_booking");

                            } else {
                                mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_FAILED);

                            }

                        } else {
                            mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_FAILED);
                        }

                    } catch (Exception fe) {
                        fe.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<Map> call, Throwable throwable) {

                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });

        } else
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);

    }

    /**
     * Resolves the restaurant and fills the header and check-in views from day, time, people and
     * checkinType. When DataHelper has no current restaurant, the one being edited is looked up by
     * id and the button text becomes "Update", which is how the update mode shows.
     */
    private void drawViews() {
        restaurant = DataHelper.getInstance().getRestaurant();

        if (restaurant == null){

            restaurant = getRestaurant(DataHelper.getInstance().getBookingRestobeUpdated());

            btn_book_now.setText("Update");
        }

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
            SimpleDateFormat mformat = new SimpleDateFormat("dd MMM");
            Log.d("daydayday", day);
            // If day doesn't parse, the catch at the end skips everything after this line,
            // including the thumbnail, title and check-in views.
            Date DateLine = dateFormat.parse(day);
            String dayOfWeek = "";
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateLine);
            // Builds a three-letter English weekday label that doesn't depend on the device
            // locale, unlike the "E" pattern used further down.
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    dayOfWeek = "Sun";
                    break;
                case Calendar.MONDAY:
                    dayOfWeek = "Mon";
                    break;
                case Calendar.TUESDAY:
                    dayOfWeek = "Tue";
                    break;
                case Calendar.WEDNESDAY:
                    dayOfWeek = "Wed";
                    break;
                case Calendar.THURSDAY:
                    dayOfWeek = "Thu";
                    break;
                case Calendar.FRIDAY:
                    dayOfWeek = "Fri";
                    break;
                case Calendar.SATURDAY:
                    dayOfWeek = "Sat";
                    break;
            }
            loadTumbnail();

            // When no restaurant matched the booking's id, the title falls back to the restaurant
            // name stored on the booking.
            if (restaurant != null) {
                title_view_text_view.setText(restaurant.getTitle());
            } else {
                title_view_text_view.setText(DataHelper.getInstance().getBookingRestobeUpdated().getRestaurantName());
            }
            // Produces, for example, "Sat" plus the "dd MMM" day, then " ,4 Guests, 19:30" for
            // people "4" and time "19:30".
            date_text_view.setText(dayOfWeek + " " + mformat.format(DateLine) + " ," + people + " Guests, " + time);

            SimpleDateFormat dayOfWeckformat = new SimpleDateFormat("E");
            SimpleDateFormat monthformat = new SimpleDateFormat("MMM yy");
            SimpleDateFormat dayformat = new SimpleDateFormat("dd");
            String dayWeek = dayOfWeckformat.format(DateLine);

            // The "E" pattern gives a locale-dependent short weekday, shown uppercased, for
            // example "SAT" in English.
            checkInDayweek.setText(dayWeek.toUpperCase() + "");
            checkInDay.setText(dayformat.format(DateLine) + "");
            checkInMonth.setText(monthformat.format(DateLine) + "");
            checkintime.setText(time + "");
            tv_guests.setText(people + "");
            if (checkinType!=null)
                checkin_type.setText(checkinType.toUpperCase());

        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Linear search of DataHelper's restaurant list for the first item whose trimmed key equals
     * restaurantId, which itself is not trimmed. An item that throws, for example one with a null
     * key, is logged and skipped. Returns null when there is no match.
     */
    private Restaurant getRestaurant(Booking_restaurant booking_restaurant) {
        Restaurant restaurant = null;
        String restaurantId = booking_restaurant.getRestaurantId();
        List<Restaurant> restaurants = DataHelper.getInstance().getRestaurants();

        for (Restaurant item : restaurants){

            try {
                if (item.getKey().trim().equals(restaurantId)){
                    restaurant = item;
                    break;
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        return restaurant;
    }

    /**
     * Loads the first gallery image into the thumbnail. A null restaurant or an empty gallery
     * throws, the exception is caught, and the thumbnail stays as laid out.
     */
    private void loadTumbnail() {

        String url = "";

        try {

            url = restaurant.getGallery().get(0);

            // Appending "" turns a null entry into the text "null", which contains no "http" and
            // so is not loaded.
            url = url + "";
            // Only spaces are percent-encoded; other characters are passed to Picasso unchanged.
            url = url.replace(" ", "%20");

            if (!url.isEmpty()) {
                if (url.contains("http")) {
                    Picasso.with(mActivity).load(url).into(thumbnail);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fills the salutation, country and card-type spinners from string resources and the country
     * list, and wires the listeners that keep the phone prefix and cardCode in step with the
     * selections.
     */
    private void organiserSpinner() {

        salut_arrays = Arrays.asList(getResources().getStringArray(R.array.salut_array));
        //Then we create a new Array Apadapter to show every item in the string array
        ArrayAdapter<String> adapter_salut = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, salut_arrays);

        // Set the created array to a drop down layout
        adapter_salut.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner_salut.setAdapter(adapter_salut);

        //Country list
        DataParser.fillCountriesList(getActivity());
        // fillCountriesList is called just before so that DataHelper's country list is populated
        // when it is read here.
        List<Country> mListOfCountries = DataHelper.getInstance().getmListOfCountries();
        country_names = new ArrayList<>();
        country_codes = new ArrayList<>();
        country_phonecodes = new ArrayList<>();


        // The three lists are filled in parallel, so index i in each refers to the same country,
        // and a spinner position can be used directly as an index into country_phonecodes.
        for (int i = 0; i < mListOfCountries.size(); i++) {
            country_names.add(mListOfCountries.get(i).getCountryName());
            country_codes.add(mListOfCountries.get(i).getCountryCode());
            country_phonecodes.add(mListOfCountries.get(i).getCountryPhoneCode());
        }

        //Then we create a new Array Apadapter to show every item in the string array
        ArrayAdapter<String> adapter_country = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, country_names);
        // Set the created array to a drop down layout
        adapter_country.setDropDownViewResource(R.layout.spinner_item_drop);
        // One adapter serves both spin_number and spinner_country, so their positions map to the
        // same countries.
        spin_number.setAdapter(adapter_country);
        spin_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view,
                                       final int position, long id) {

                // Writes the selected country's phone code with a leading plus into the prefix
                // field, so code "44" becomes "+44"; that field is what gets sent as PhoneCode.
                et_phone_text_prefix.setText("+" + country_phonecodes.get(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_country.setAdapter(adapter_country);

        //Card type
        List<String> cardType = Arrays.asList(getResources().getStringArray(R.array.card_type));
        // The codes array is matched to the card_type labels by position, so the two resource
        // arrays must have the same length and order.
        cardTypeCodes = Arrays.asList(getResources().getStringArray(R.array.card_type_code));
        //Then we create a new Array Apadapter to show every item in the string array
        ArrayAdapter<String> adapter_cardtype = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, cardType);

        // Set the created array to a drop down layout
        adapter_cardtype.setDropDownViewResource(R.layout.spinner_item_drop);
        spinnerCard.setAdapter(adapter_cardtype);

        spinnerCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Updated on every selection.
                cardCode = cardTypeCodes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * Prefills the form when a user is signed in. Any exception, for example a null profile field,
     * ends the prefill at that point, and the fields after it stay empty.
     */
    private void loadProfileInformations() {
        boolean isConnected = false;

        try {
            isConnected = DataHelper.getInstance().isSignedIn();

            if (isConnected) {
                mUser = DataHelper.getInstance().getUser();
                Log.d("mUser", mUser.getId_guest());
                nameEditText.setText(mUser.getFirstName());
                lastnameEditText.setText(mUser.getLastName());
                city_edit_text.setText(mUser.getCity());
                etEmailText.setText(mUser.getEmail());

                // Looks up the profile's country by its display name. If the name is absent,
                // indexOf returns -1 and country_phonecodes.get(-1) below throws, so the phone and
                // salutation fields are not filled.
                int index_cuntry = country_names.indexOf(mUser.getCountry());
                spinner_country.setSelection(index_cuntry);
                // Selecting the country in spin_number triggers its listener, which fills the
                // phone prefix field.
                spin_number.setSelection(index_cuntry);
                // Removes the "+code" prefix from the stored phone so the field holds only the
                // local part; "+44123" with code "44" becomes "123".
                et_phone_text.setText(mUser.getPhone().replace("+" + country_phonecodes.get(index_cuntry), ""));

                // A salutation missing from salut_arrays gives -1.
                int index_select = salut_arrays.indexOf(mUser.getSalut());
                spinner_salut.setSelection(index_select);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a two-button message dialog. The left button marks the bookings screen's caller as
     * "booking_now" before opening it. The right button closes the dialog and pops two back-stack
     * entries, the same exit used after a successful booking.
     */
    private void showAlertDialog(String text_messsge) {

        final Dialog dialog = new Dialog(mActivity, R.style.FullHeightDialog);

        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);
        Window window = dialog.getWindow();
        // wlp is read from the window but not changed, so the window keeps the FullHeightDialog
        // style's layout.
        WindowManager.LayoutParams wlp = window.getAttributes();
        TextView tv_message = (TextView) dialog.findViewById(R.id.messagetextView);
        tv_message.setText(text_messsge);
        LinearLayout buttonsContainer = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);
        TextView button_left = (TextView) dialog.findViewById(R.id.button_left);
        button_left.setText(R.string.mybookings);

        TextView button_right = (TextView) dialog.findViewById(R.id.button_right);
        button_right.setText(R.string.close_dialog_text);
        button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
                onBackPressed();
            }
        });

        button_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBookingFragment.getInstance().setmCaller("booking_now");
                mActivity.gotoMyBooking();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
