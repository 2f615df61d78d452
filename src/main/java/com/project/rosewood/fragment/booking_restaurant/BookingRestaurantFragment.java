/*
 * A restaurant booking screen: the user picks a party size from eight tabs and a date from a
 * dialog, asks an availability service for that date's slots, and sees each open slot as a time
 * tab. The button label decides what a tap does: it checks availability until a response adds an
 * open slot, after which it reads "Continue" and hands people, time, meal type and date to the
 * shared RestaurantBookingNowFragment before navigating there. Picking a new date clears the time
 * tabs and resets the button. The static date fields outlive the view, and update_date() restores
 * the selections from them on every resume.
 */
package com.project.rosewood.fragment.booking_restaurant;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.project.rosewood.CalendarActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.MyDateUtils;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.AvailabilitySlot;
import com.project.rosewood.bean.AvailableSlot;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.bean.Restaurant;
import com.project.rosewood.bean.ResultAvailabilitySlot;
import com.project.rosewood.bean.Slot;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.booking_restaurant.ApiCheck_availabilityInterface;
import com.project.rosewood.widget.CustomDYMPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for its own button clicks and for CustomDYMPicker date changes, which land in
 * datePickerValue until the dialog is confirmed or cancelled.
 */
public class BookingRestaurantFragment extends BaseFragment implements View.OnClickListener, CustomDYMPicker.DateWatcher {

    /**
     * Static, so the date label is written through whichever view was created last; the date
     * dialog, populateSetDate() and update_date() all set it.
     */
    private static TextView date_in_text;
    private TextView title_view_text_view;
    private TabLayout tabLayout, tablayout_time;
    private RelativeLayout date_in_btn;
    private LinearLayout linear_time;
    /**
     * Public and static, so a date chosen earlier survives fragment recreation and onCreateView()
     * falls back to today only when none exists yet.
     */
    public static Date check_in_date;
    /**
     * Date string in the MM-dd-yyyy pattern that is sent as the date of the availability request
     * and passed on as the booking day; update_date() also fills it from a stored booking date
     * with "/" swapped for "-".
     */
    private static String date_booking;
    private Button check_availability_button;
    private Restaurant restaurant;
    private SimpleDateFormat bookingDateFormat;
    private SimpleDateFormat labelDateFormat;
    //for Custom Picker
    private Date datePickerValue;
    private ProgressDialog mProgressDialog;
    /**
     * Created eagerly, so getInstance() always returns this one object and its fields carry over
     * between visits to the screen.
     */
    private static BookingRestaurantFragment instance = new BookingRestaurantFragment();
    private Spinner spinner_codes;

    private static final String TAG = "BookingRestaurantFragme";

    /**
     * Meal label set by extraxtTypeReservation() from an hour; it is "" when the hour falls
     * outside every meal range.
     */
    private String checkinType;
    public static String previous_screen;

    public static Fragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_restaurant_booking, container, false);
        date_in_text = (TextView) v.findViewById(R.id.date_in_text);
        title_view_text_view = (TextView) v.findViewById(R.id.title_view_text_view);
        spinner_codes = (Spinner) v.findViewById(R.id.spinner_codes);
        date_in_btn = (RelativeLayout) v.findViewById(R.id.date_in_btn);
       linear_time = (LinearLayout) v.findViewById(R.id.linear_time);
         // Hidden until an availability response adds at least one open time tab.
         linear_time.setVisibility(View.GONE);
        date_in_btn.setOnClickListener(this);
        check_availability_button = (Button) v.findViewById(R.id.check_availability_button);
        check_availability_button.setOnClickListener(this);
        // Used both to build request dates and to parse stored day strings, so both sides must
        // keep the same pattern; it has no explicit locale, unlike labelDateFormat.
        bookingDateFormat = new SimpleDateFormat("MM-dd-yyyy");
        labelDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        if(check_in_date==null)
            check_in_date = new Date();
        tabLayout = (TabLayout) v.findViewById(R.id.tablayout);
        tablayout_time = (TabLayout) v.findViewById(R.id.tablayout_time);
        datePickerValue = new Date();
        // Must come after both TabLayouts are looked up, since it adds tabs and a listener to
        // them.
        organizeTab();
        return v;
    }

    /**
     * Sets the title from DataHelper's current restaurant; if there is none, the exception is
     * caught and the title stays as it was.
     */
    private void drawViews() {
        try{
            restaurant = DataHelper.getInstance().getRestaurant();
            title_view_text_view.setText(restaurant.getTitle());
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the eight party-size tabs and resolves the restaurant, falling back to the one named
     * by the booking being updated. The labels carry padding spaces, so every reader trims them or
     * matches with contains().
     */
    private void organizeTab() {
        restaurant = DataHelper.getInstance().getRestaurant();
        tabLayout.addTab(tabLayout.newTab().setText("  1  "));
        tabLayout.addTab(tabLayout.newTab().setText("  2  "));
        tabLayout.addTab(tabLayout.newTab().setText("  3  "));
        tabLayout.addTab(tabLayout.newTab().setText("  4  "));
        tabLayout.addTab(tabLayout.newTab().setText("  5  "));
        tabLayout.addTab(tabLayout.newTab().setText("  6  "));
        tabLayout.addTab(tabLayout.newTab().setText("  7  "));
        tabLayout.addTab(tabLayout.newTab().setText("  8  "));

        if(restaurant ==null){
            restaurant = getRestaurant(DataHelper.getInstance().getBookingRestobeUpdated());
        }
        if(restaurant !=null)
            restaurant.getWorking_hours().keySet();

        List<String> list_time =Arrays.asList(getResources().getStringArray(R.array.time_array));

        tablayout_time.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selected_people = tablayout_time.getSelectedTabPosition();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Linear search over DataHelper's restaurants for the first one whose trimmed key equals the
     * booking's restaurant id; returns null when none matches. An entry whose key throws is
     * skipped. The booking passed in must not be null, since its id is read outside the try.
     */
    private Restaurant getRestaurant(Booking_restaurant booking_restaurant) {
        String id_booking_resto = booking_restaurant.getRestaurantId();
        List<Restaurant> restos = DataHelper.getInstance().getRestaurants();
        for (Restaurant one_resto : restos) {
            try{
                if(one_resto.getKey().trim().equals(id_booking_resto)){
                    return one_resto;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_in_btn:

                selectDate();
                break;
            case R.id.date_out_btn:
                startActivity(new Intent(mActivity,CalendarActivity.class));
                break;

            case R.id.check_availability_button:
                // The literal "Continue" is set only after an open slot was found, and the date
                // dialog puts back the check_availability string, so that resource must not read
                // "Continue".
                if(check_availability_button.getText().toString().equals("Continue")){
                    continueBooking();
                }else{
                    checkAvailability();
                }

                break;

        }

    }

    /**
     * Turns a 12-hour label into 24-hour form, e.g. "7:30 PM" loses "PM", its hour "7" is replaced
     * by "19", and "19:30" remains; labels that already carry 24-hour times pass through
     * unchanged.
     */
    private void continueBooking() {
        try {
            // Relies on a tab being selected in each layout; TabLayout selects the first tab added
            // to an empty layout.
            String people = (String)tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText();
           String timeBooking =  tablayout_time.getTabAt(tablayout_time.getSelectedTabPosition()).getText().toString();

            Log.i("peoplepeople",timeBooking);

            String timeConverted = timeBooking.replace("AM", "");
            if (timeConverted.contains("PM")) {
                timeConverted = timeConverted.replace("PM", "");
                String hours = timeConverted.substring(0, timeConverted.indexOf(":"));
                timeConverted = timeConverted.replace(hours, "" + (Integer.parseInt(hours) + 12));
            }
            // extraxtTypeReservation() must run before setCheckinType() so the meal type matches
            // this time rather than the fixed "00:00" used by the availability check.
            RestaurantBookingNowFragment.getInstance().setPeople(people.trim());
            RestaurantBookingNowFragment.getInstance().setTime(timeConverted.trim());
            extraxtTypeReservation(timeConverted.trim());
            RestaurantBookingNowFragment.getInstance().setCheckinType(checkinType);
            RestaurantBookingNowFragment.getInstance().setDay(date_booking);
            mActivity.gotoRestaurantBookingNowFragment();
        }catch (NumberFormatException numberFormatExccepion){
            numberFormatExccepion.printStackTrace();
        }
    }

    /**
     * Always opens the picker at today, not at the date already chosen.
     */
    public void selectDate() {
        showDatePickerDialog(new Date());
    }

    /**
     * Shows a full-height dialog around a CustomDYMPicker; the picker reports each change through
     * onDateChanged() into datePickerValue, the left button confirms and the right one cancels.
     */
    public void showDatePickerDialog(Date rangeStartDate) {

        Calendar rangeStartCal = MyDateUtils.toCalendar(rangeStartDate);
        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_dympicker_dialog);

        CustomDYMPicker datePicker = (CustomDYMPicker) dialog.findViewById(R.id.datePicker1);
        datePicker.setDateChangedListener(this);
        datePicker.initWithUserData(rangeStartCal);
        // Seeded with the start date so confirming without touching the picker still confirms that
        // date.
        datePickerValue = rangeStartDate;

        LinearLayout buttonsContainer = dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);

        TextView left = dialog.findViewById(R.id.button_left);
        TextView right = dialog.findViewById(R.id.button_right);


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the default locale, so month names can differ from labelDateFormat, which
                // is fixed to Locale.US.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
                if(datePickerValue != null) {
                    date_in_text.setText("" + sdf.format(datePickerValue));
                    date_booking = bookingDateFormat.format(datePickerValue);
                    // Slots found for the previous date no longer hold, so they are checked again.
                    check_availability_button.setText(R.string.check_availability);
                    tablayout_time.removeAllTabs();
                    linear_time.setVisibility(View.GONE);
                }

                // Cleared so the next dialog confirms only the date it opens on or one picked in it.
                datePickerValue = null;

                dialog.dismiss();

            }
        });


        // Cancel leaves the label, date_booking and the time tabs as they were.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                datePickerValue = null;
                dialog.dismiss();
            }
        });

        dialog.show();


    }


    /**
     * month is 1-based here. The label set by the switch is always replaced by the labelDateFormat
     * text at the end, once parsing succeeds.
     */
    public  void populateSetDate(int year, int month, int day) {
        switch (month) {
            case 1:
                date_in_text.setText(day + " " + "January" + " " + year);
                break;
            case 2:
                date_in_text.setText(day + " " + "February" + " " + year);
                break;
            case 3:
                date_in_text.setText(day + " " + "March" + " " + year);
                break;
            case 4:
                date_in_text.setText(day + " " + "April" + " " + year);
                break;
            case 5:
                date_in_text.setText(day + " " + "May" + " " + year);
                break;
            case 6:
                date_in_text.setText(day + " " + "June" + " " + year);
                break;
            case 7:
                date_in_text.setText(day + " " + "July" + " " + year);
                break;
            case 8:
                date_in_text.setText(day + " " + "August" + " " + year);
                break;
            case 9:
                date_in_text.setText(day + " " + "September" + " " + year);
                break;
            case 10:
                date_in_text.setText(day + " " + "October" + " " + year);
                break;
            case 11:
                date_in_text.setText(day + " " + "November" + " " + year);
                break;
            case 12:
                date_in_text.setText(day + " " + "December" + " " + year);
                break;
        }

        // Month and day are not zero-padded, e.g. (y, 3, 7) gives "3-7-y"; the numeric parse still
        // accepts this, but date_booking keeps the unpadded form. If parsing fails, check_in_date
        // keeps its previous value and the label shows that date.
        date_booking = month + "-" + day + "-" + year;
        try {
            check_in_date = bookingDateFormat.parse(date_booking);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        date_in_text.setText(labelDateFormat.format(check_in_date));
    }

    /**
     * Alternative picker built on the platform DatePickerDialog; it opens at today and routes the
     * chosen date through populateSetDate().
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

        /**
         * The platform picker gives a 0-based month, hence the +1 for populateSetDate()'s 1-based
         * switch.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            populateSetDate(year, month + 1, day);
        }

    }

    /**
     * Resolves the restaurant id, builds the request from the selected party size and
     * date_booking, and on success adds one time tab per open slot; every outcome without an open
     * slot ends in a dialog.
     */
    private void checkAvailability() {

        String hotelId = null;
        Booking_restaurant booking_restaurant = DataHelper.getInstance().getBookingRestobeUpdated();
        try {
            // A booking being updated takes precedence over the current restaurant; if both are
            // missing, the exception is caught and a null id is sent.
            hotelId = booking_restaurant != null ? booking_restaurant.getRestaurantId() : (restaurant.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String responseFormat = "2";
        int requestType = 5008;
        // The party-size label is trimmed before sending, e.g. "  4  " becomes "4".
        String no_of_people = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText();
        Log.i("peoplepeople", no_of_people);

        // The time sent is fixed at "00:00". extraxtTypeReservation() therefore sees hour 0,
        // matches no case, and checkinType stays "" until continueBooking() reads the chosen slot.
        String timeBooking = "00:00";
        Log.i("peoplepeople", timeBooking);

        extraxtTypeReservation(timeBooking);

        String timeConverted = timeBooking.replace("PM","").replace("AM","").trim();
        // Built before the connectivity check so its URL can be logged either way.
        Call<ResultAvailabilitySlot> availabilityCall = ApiRetrofit.getRetrofit().create(ApiCheck_availabilityInterface.class).getCheck_availabilityInformations(responseFormat, requestType, hotelId, date_booking, no_of_people.trim(), timeConverted);
        Log.i("restourl", availabilityCall.request().url().toString());
        // Offline, no request is made and no progress dialog appears.
        if (Util.isConnected(mActivity)) {

            // Dismissed in both callbacks, so the screen is unblocked whatever the outcome.
            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);

            availabilityCall.enqueue(new Callback<ResultAvailabilitySlot>() {
                @Override
                public void onResponse(Call<ResultAvailabilitySlot> call, Response<ResultAvailabilitySlot> response) {
                    if (null != mProgressDialog) {
                        mProgressDialog.dismiss();
                    }

                    Log.d(TAG, "onResponse: URLL check : "+(response.raw().request().url()));

                    Log.d("tamsin", "url "+(response.raw().request().url()));

                    try {
                        // A null body throws here, before the null check below. That case is
                        // reported through the catch as INTERNAL_ERROR_DIALOG.
                        Log.i("restourl", response.body().toString());
                        ResultAvailabilitySlot resultAvailabilitySlot = response.body();
                        // Starts as "full"; any slot with status "1" or "0" clears it, so only an
                        // empty or missing slot list keeps it true.
                        boolean isfull = true;
                        boolean isNAvailable = false;

                        if (resultAvailabilitySlot != null) {
                            List<AvailabilitySlot> availabilitySlots = resultAvailabilitySlot.getAvailabilitySlots();
                            if (availabilitySlots != null) {
                                // Only the first availability slot and its first availability are
                                // read. An empty list throws here and also ends in INTERNAL_ERROR_DIALOG.
                                AvailableSlot availableSlot = availabilitySlots.get(0).getAvailabilities().get(0);
                                if (availableSlot != null) {
                                    List<Slot> slots = availableSlot.getSlots();
                                    if(slots != null && slots.size()> 0) {
                                        for (Slot slot : slots) {
                                            Log.i("slotslot", ":"+slot.toString());
                                            // A slot whose time is null throws outside the inner
                                            // try and ends the whole response in
                                            // INTERNAL_ERROR_DIALOG.
                                            String time = slot.getTime24().trim();
                                            try {
                                                // Each open slot becomes one time tab holding its
                                                // 24-hour time, added in the order the response
                                                // lists them.
                                                if (slot.getStatus().toString().equals("1")) {
                                                    tablayout_time.addTab(tablayout_time.newTab().setText(time));
                                                    // Flipping the label is what makes the next tap call
                                                    // continueBooking() instead of checking again.
                                                    check_availability_button.setText("Continue");
                                                    isfull = false;
                                                    linear_time.setVisibility(View.VISIBLE);
                                                }
                                                // Only the first closed slot is recorded; later ones
                                                // change nothing.
                                                if (!isNAvailable && slot.getStatus().toString().equals("0")) {
                                                    isfull = false;
                                                    isNAvailable = true;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                            }
                        } else {
                            isfull = true;
                        }

                       // Once any open slot was added, no dialog is shown. Otherwise, no slots or
                       // a null result gives CLOSED, and only closed slots gives NOT_AVAILABLE.
                       if(check_availability_button.getText().toString().equals("Continue")){

                       }else {
                           if (isfull) {
                               mActivity.showdialog(CustomDialogFragment.CLOSED);
                           } else if (isNAvailable) {
                               mActivity.showdialog(CustomDialogFragment.NOT_AVAILABLE);
                               Log.d("tamsin", "n a ");

                           }
                       }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parsing failure, including a null body or an empty list, ends here.
                        mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);

                        Log.d("tamsin", "i e d");
                        Log.d("tamsin", ":"+e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResultAvailabilitySlot> call, Throwable t) {
                    if (null != mProgressDialog) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);

                    Log.d("tamsin", "internal error ");
                    Log.d("tamsin", "error :"+t.getMessage());

                }
            });
        } else {
            // No request is enqueued when offline.
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Reads the 24-hour hour before the first colon and maps it to a meal: 5–11 Breakfast, 12–15
     * Lunch, 17–23 Dinner, and 0–4 or 16 leave "". For example "19:30" gives 19 and "Dinner",
     * while "16:00" gives "". A non-numeric hour throws NumberFormatException and a string without
     * a colon throws StringIndexOutOfBoundsException.
     */
    private void extraxtTypeReservation(String timeBooking) {
        String hours = timeBooking.substring(0,timeBooking.indexOf(":")).trim();
        checkinType = "";
        switch (Integer.parseInt(hours)){
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                checkinType = "Breakfast";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
               checkinType= "Lunch";
                break;
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                checkinType= "Dinner";
                break;
        }

    }

    /**
     * Restores the screen on resume: first from the values last handed to
     * RestaurantBookingNowFragment, then label and date_booking from check_in_date, and finally,
     * if a booking is being updated, its name, date, party size and time override them.
     */
    private void update_date() {
        String selectedDay = RestaurantBookingNowFragment.getInstance().getDay();
        String peopleInTab = RestaurantBookingNowFragment.getInstance().getPeople();
        String timeInTab = RestaurantBookingNowFragment.getInstance().getTime();


        // A day string that does not parse leaves check_in_date unchanged.
        if(selectedDay!=null){
            try {
                check_in_date = bookingDateFormat.parse(selectedDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(peopleInTab!=null){
            // Matches with contains() because tab labels are padded; each matching tab is selected
            // in turn, so the last match wins.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt.getText().toString().contains(peopleInTab)) {
                    tabAt.select();

                }
            }
        }

        // Time tabs exist only after an availability response, so on a fresh view or after a date
        // change nothing is selected here.
        if(timeInTab!=null){
            for (int i = 0; i < tablayout_time.getTabCount(); i++) {
                TabLayout.Tab tabAt = tablayout_time.getTabAt(i);
                if (tabAt.getText().toString().contains(timeInTab)) {
                    tabAt.select();

                }
            }
        }
        // Label and request date are both rebuilt from check_in_date so they agree before any
        // override below.
        date_in_text.setText(labelDateFormat.format(check_in_date));
        date_booking = bookingDateFormat.format(check_in_date);

        Booking_restaurant booking_restaurant = DataHelper.getInstance().getBookingRestobeUpdated();

        if(booking_restaurant != null){
            title_view_text_view.setText(booking_restaurant.getRestaurantName());
           // The stored booking date is shown and sent as it is, with only "/" turned into "-",
           // replacing the values set above.
           date_in_text.setText(booking_restaurant.getDate().replace("/","-"));
           date_booking = booking_restaurant.getDate().replace("/","-");

            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt.getText().toString().contains(booking_restaurant.getPartySize())) {
                    tabAt.select();

                }
            }
            // Compares the booking time with each tab by hour and minute. For example "7:30 PM"
            // gives 7 and 30, a tab "19:30" gives 19 and 30, and 7 plus 12 equals 19, so that tab
            // is selected and the loop stops. For a time without "PM", the tab values stay 0 while
            // the hour becomes 12, so no tab matches.
            for (int i = 0; i < tablayout_time.getTabCount(); i++) {
                TabLayout.Tab tabAt = tablayout_time.getTabAt(i);
                String reservedTime = booking_restaurant.getTime().replace("AM","");
                String hours = "";
                String minutes = "";
                String tabItemHours = "";
                String tabItemMinutes = "";
                int hoursInt = 0;
                int minutesInt = 0;
                int tabItemHoursInt = 0;
                int tabItemMinutesInt = 0;
                if(reservedTime.contains("PM")){
                    reservedTime = reservedTime.replace("PM","");
                    hours = reservedTime.substring(0, reservedTime.indexOf(":")).trim();
                    hoursInt = Integer.parseInt(hours);
                    minutes = reservedTime.substring(reservedTime.indexOf(":")+1).trim();
                    minutesInt = Integer.parseInt(minutes);

                    tabItemHours = tabAt.getText().toString().substring(0, tabAt.getText().toString().indexOf(":")).trim();
                    tabItemHoursInt = Integer.parseInt(tabItemHours);
                    tabItemMinutes = tabAt.getText().toString().substring(tabAt.getText().toString().indexOf(":")+1).trim();
                    tabItemMinutesInt = Integer.parseInt(tabItemMinutes);

                    reservedTime = reservedTime.replace(hours, ""+(Integer.parseInt(hours)+12));

                }
                // Tabs hold 24h times, the reserved time is in 12h format
                hoursInt+=12;
                if(hoursInt == tabItemHoursInt && minutesInt == tabItemMinutesInt){
                    tablayout_time.getTabAt(i).select();
                    break;
                }

            }

        }else {
            // With no booking being updated, the title comes from DataHelper's current restaurant.
            drawViews();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        update_date();
    }

    @Override
    public void onDateChanged(Calendar cal) {
        datePickerValue = cal.getTime();

    }
}
