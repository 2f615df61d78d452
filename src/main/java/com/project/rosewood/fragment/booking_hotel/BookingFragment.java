/*
 * Runs the hotel booking search form, which keeps the stay dates and per-room adult and child
 * counters in views and static fields and sends them as an availability query. The stay lives in
 * the static selectedDates list, and update_date turns its first and last entries into
 * check_in_date and check_out_date. onResume first lets getdate reload the dates of a booking
 * being edited, then redraws them. onClick steps the room, adult and child counters within the
 * MIN_ and MAX_ constants. The search button totals guests over the visible room rows, stores them
 * in DataHelper and posts a JSON body with a bearer token; on an auth error it renews the token
 * and retries once.
 */
package com.project.rosewood.fragment.booking_hotel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.project.rosewood.CalendarActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Booking_hotel;
import com.project.rosewood.bean.JsonMap;
import com.project.rosewood.bean.ResultAWS;
import com.project.rosewood.bean.ResultAvailability;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApiCheck_availabilityInterface;
import com.project.rosewood.retrofit.booking_hotel.ApiCheck_availabilityInterfaceAWS;
import com.project.rosewood.retrofit.ncs.NCSTokenCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created once when the class loads, and getInstance returns this same object on every call,
     * so the view fields assigned in onCreateView belong to its most recent inflation.
     */
    private static BookingFragment instance = new BookingFragment();

    /**
     * Set in onCreateView with the yyyy-MM-dd pattern and used both to parse stored booking dates
     * in getdate and to format dates for the labels and the request body, so it is null before the
     * view exists.
     */
    private SimpleDateFormat dateFormat;


    /**
     * getdate acts only when this equals "mybooking" and resets it to an empty string after one
     * load, so the edited booking's dates are pulled in once rather than on every resume.
     */
    public static String previous_screen;
    /**
     * Ordered days of the stay, check-in first and check-out last, so the nights shown are size
     * minus one; for example, three entries mean two nights. It is public and static, so code
     * outside this class can also change it, and onCreateView resets it to today and the next day.
     */
    public static List<Date> selectedDates;
    public static Date check_in_date;
    public static Date check_out_date;
    private RelativeLayout date_in_btn, date_out_btn;
    private LinearLayout date_btn;
    private TextView date_in_text, date_out_text;
    private ImageView plus_night, minus_night;
    private ImageView plus_room, minus_room;
    private EditText et_promocode;
    private ImageView plus_aduts, minus_aduts;
    private ImageView plus_children, minus_children;
    private ImageView plus_aduts1, minus_aduts1;
    private ImageView plus_children1, minus_children1;
    private ImageView plus_aduts2, minus_aduts2;
    private ImageView plus_children2, minus_children2;
    /**
     * These labels double as the counter state: onClick and both search methods parse their text
     * on every use, and no separate int fields hold the counts.
     */
    private TextView number_nights, number_rooms;
    private TextView number_adults, number_children;
    private TextView number_adults1, number_children1;
    private TextView number_adults2, number_children2;
    /**
     * Bounds checked by the room, adult and child steppers in onClick; the adult and child bounds
     * apply to each room row separately, not to the guest total.
     */
    public static final int MAX_ROOM = 3;
    public static final int MIN_ROOM = 1;
    public static final int MAX_ADULTS = 2;
    public static final int MIN_ADULTS = 1;
    public static final int MAX_CHILDREN = 2;
    public static final int MIN_CHILDREN = 0;

    private Button check_availability_button;
    /**
     * Rows for the second and third rooms. Their VISIBLE state, not the room count, decides
     * whether their counters join the guest totals.
     */
    private LinearLayout linear1, linear2;

    private Spinner spinner_codes;

    /**
     * Returns the single eagerly created instance above, never a new fragment.
     */
    public static Fragment getInstance() {
        return instance;
    }

    /**
     * Shared by both search methods and their callbacks; a retry replaces it with a new dialog,
     * and callbacks dismiss whichever dialog was shown last.
     */
    private ProgressDialog mProgressDialog;
    /** True once this check has renewed its token; another auth error then ends in NO_ROOM_AVAILABLE. */
    private boolean tokenRenewed;

    /**
     * Binds every counter label and stepper view, sends all their clicks to onClick, fills
     * spinner_codes from the codes_array string array and seeds a one-night stay starting today.
     * The counters' starting text comes from the layout, and onClick parses it as an integer, so
     * every label must hold digits.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_booking, container,
                false);

        date_in_text = (TextView) rootView.findViewById(R.id.date_in_text);
        date_out_text = (TextView) rootView.findViewById(R.id.date_out_text);
        spinner_codes = (Spinner) rootView.findViewById(R.id.spinner_codes);

        number_nights = (TextView) rootView.findViewById(R.id.number_nights);
        number_rooms = (TextView) rootView.findViewById(R.id.number_rooms);
        number_adults = (TextView) rootView.findViewById(R.id.number_adults);
        number_children = (TextView) rootView
                .findViewById(R.id.number_children);
        number_adults1 = (TextView) rootView.findViewById(R.id.number_adults1);
        number_children1 = (TextView) rootView
                .findViewById(R.id.number_children1);
        number_adults2 = (TextView) rootView.findViewById(R.id.number_adults2);
        number_children2 = (TextView) rootView
                .findViewById(R.id.number_children2);
        et_promocode = (EditText) rootView.findViewById(R.id.et_promocode);

        plus_night = (ImageView) rootView.findViewById(R.id.plus_night);
        plus_night.setOnClickListener(this);
        minus_night = (ImageView) rootView.findViewById(R.id.minus_night);
        minus_night.setOnClickListener(this);
        plus_room = (ImageView) rootView.findViewById(R.id.plus_room);
        plus_room.setOnClickListener(this);
        minus_room = (ImageView) rootView.findViewById(R.id.minus_room);
        minus_room.setOnClickListener(this);

        plus_aduts = (ImageView) rootView.findViewById(R.id.plus_aduts);
        plus_aduts.setOnClickListener(this);
        minus_aduts = (ImageView) rootView.findViewById(R.id.minus_aduts);
        minus_aduts.setOnClickListener(this);

        linear1 = (LinearLayout) rootView.findViewById(R.id.linear1);
        plus_aduts1 = (ImageView) rootView.findViewById(R.id.plus_aduts1);
        plus_aduts1.setOnClickListener(this);
        minus_aduts1 = (ImageView) rootView.findViewById(R.id.minus_aduts1);
        minus_aduts1.setOnClickListener(this);

        plus_aduts2 = (ImageView) rootView.findViewById(R.id.plus_aduts2);
        plus_aduts2.setOnClickListener(this);
        minus_aduts2 = (ImageView) rootView.findViewById(R.id.minus_aduts2);
        minus_aduts2.setOnClickListener(this);


        plus_children = (ImageView) rootView.findViewById(R.id.plus_children);
        plus_children.setOnClickListener(this);
        minus_children = (ImageView) rootView.findViewById(R.id.minus_children);
        minus_children.setOnClickListener(this);

        linear2 = (LinearLayout) rootView.findViewById(R.id.linear2);
        plus_children1 = (ImageView) rootView
                .findViewById(R.id.plus_children1);
        plus_children1.setOnClickListener(this);
        minus_children1 = (ImageView) rootView
                .findViewById(R.id.minus_children1);
        minus_children1.setOnClickListener(this);

        plus_children2 = (ImageView) rootView
                .findViewById(R.id.plus_children2);
        plus_children2.setOnClickListener(this);
        minus_children2 = (ImageView) rootView
                .findViewById(R.id.minus_children2);
        minus_children2.setOnClickListener(this);


        date_btn = (LinearLayout) rootView.findViewById(R.id.date_btn);
        date_in_btn = (RelativeLayout) rootView.findViewById(R.id.date_in_btn);
        date_out_btn = (RelativeLayout) rootView.findViewById(R.id.date_out_btn);

        date_in_btn.setOnClickListener(this);
        date_out_btn.setOnClickListener(this);

        check_availability_button = (Button) rootView
                .findViewById(R.id.check_availability_button);
        check_availability_button.setOnClickListener(this);

        List<String> codeTypes = Arrays.asList(getResources()
                .getStringArray(R.array.codes_array));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.spinner_item, codeTypes);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner_codes.setAdapter(dataAdapter);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // Default stay is today to the next day, so selectedDates starts with two entries and
        // update_date shows one night. This runs on each view creation and overwrites whatever the
        // static date fields held before; onResume runs afterwards and can still replace it with
        // an edited booking.
        check_in_date = new Date();
        check_out_date = Util.next_Day(check_in_date);
        selectedDates = new ArrayList<Date>();
        selectedDates.add(check_in_date);
        selectedDates.add(check_out_date);

        return rootView;
    }

    /**
     * All eight counters are parsed before the switch, whatever view was clicked, so a label
     * without a number throws NumberFormatException before any case runs. Each stepper computes
     * its new value from these snapshots, writes it back as text and swaps arrow drawables, with
     * gray marking a bound reached and black a step still possible.
     */
    @Override
    public void onClick(View v) {
        int nights = Integer.parseInt(number_nights.getText().toString());
        int rooms = Integer.parseInt(number_rooms.getText().toString());
        int aduts = Integer.parseInt(number_adults.getText().toString());
        int children = Integer.parseInt(number_children.getText().toString());

        int aduts1 = Integer.parseInt(number_adults1.getText().toString());
        int children1 = Integer.parseInt(number_children1.getText().toString());

        int aduts2 = Integer.parseInt(number_adults2.getText().toString());
        int children2 = Integer.parseInt(number_children2.getText().toString());

        switch (v.getId()) {
            // Both date buttons open the same CalendarActivity and read nothing back here; when
            // this screen returns, onResume redraws the dates from the static fields.
            case R.id.date_in_btn:
                Intent goto_calendar = new Intent(mActivity,
                        CalendarActivity.class);
                startActivity(goto_calendar);
                break;
            case R.id.date_out_btn:
                Intent goto_calendar2 = new Intent(mActivity,
                        CalendarActivity.class);
                startActivity(goto_calendar2);
                break;
            // Appends the day after the current check-out, so update_date moves check_out_date to
            // it; for example, [D, D+1] becomes [D, D+1, D+2] and shows two nights. No upper bound
            // applies to nights.
            case R.id.plus_night:
                // update_date overwrites this text from the list size straight after, so the list,
                // not this arithmetic, decides the count shown.
                number_nights.setText("" + (nights + 1));
                selectedDates.add(next_Day());
                update_date();


                minus_night.setImageResource(R.drawable.arrow_down_black);

                break;
            // Acts only above one night. It drops the last date so check-out moves back a day, and
            // the size check keeps index 0 present for update_date. The gray arrow is set after
            // update_date, which would otherwise turn it black again.
            case R.id.minus_night:
                if (nights > 1) {
                    number_nights.setText("" + (nights - 1));
                    minus_night
                            .setImageResource(R.drawable.arrow_down_black);
                    if (selectedDates.size() > 1) {
                        selectedDates.remove(selectedDates.size() - 1);
                    }
                    update_date();

                    if (nights - 1 == 1) {
                        minus_night
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_night
                                .setImageResource(R.drawable.arrow_down_black);
                    }
                }
                break;
            // Caps at MAX_ROOM. Two rooms show linear1 only, three show both rows, and one room
            // hides both. Hidden rows keep their counter values, but the search ignores them, so
            // the guest totals follow row visibility.
            case R.id.plus_room:
                minus_room.setImageResource(R.drawable.arrow_down_black);
                plus_room.setImageResource(R.drawable.arrow_top_black);
                int new_rooms = rooms;
                if (rooms < MAX_ROOM) {
                    new_rooms = rooms + 1;
                }

                if (new_rooms == 2) {
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.GONE);
                } else if (new_rooms == 3) {
                    plus_room.setImageResource(R.drawable.arrow_top_gray1);
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                } else {
                    linear1.setVisibility(View.GONE);
                    linear2.setVisibility(View.GONE);
                }
                number_rooms.setText("" + new_rooms);
                break;
            // Floors at MIN_ROOM. The row visibility below is recomputed from the new count even
            // when nothing changed; for example, going from 3 to 2 hides linear2 while linear1
            // stays visible.
            case R.id.minus_room:
                plus_room.setImageResource(R.drawable.arrow_top_black);
                int new_rooms1 = rooms;
                if (rooms > MIN_ROOM) {
                    new_rooms1 = rooms - 1;
                    number_rooms.setText("" + new_rooms1);
                    minus_room.setImageResource(R.drawable.arrow_down_black);
                    if (new_rooms1 == 1) {
                        minus_room.setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_room.setImageResource(R.drawable.arrow_down_black);
                    }

                }

                if (new_rooms1 == 2) {
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.GONE);
                } else if (new_rooms1 == 3) {
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                } else {
                    linear1.setVisibility(View.GONE);
                    linear2.setVisibility(View.GONE);
                }
                break;
            // The gray plus icon test compares with the literal 2, which equals MAX_ADULTS, so the
            // constant and this test must change together; the same holds for the other adult and
            // child plus cases.
            case R.id.plus_aduts:
                int new_aduts = aduts;
                if (aduts < MAX_ADULTS) {
                    new_aduts = aduts + 1;
                }
                if (new_aduts == 2) {
                    plus_aduts.setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_aduts.setImageResource(R.drawable.arrow_top_black);
                }
                number_adults.setText("" + new_aduts);

                minus_aduts.setImageResource(R.drawable.arrow_down_black);
                break;
            // At MIN_ADULTS only the plus icon changes, so each room row always keeps at least one
            // adult.
            case R.id.minus_aduts:
                plus_aduts
                        .setImageResource(R.drawable.arrow_top_black);
                int new_aduts1 = aduts;
                if (aduts > MIN_ADULTS) {
                    new_aduts1 = aduts - 1;
                    number_adults.setText("" + new_aduts1);
                    if (new_aduts1 == 1) {
                        minus_aduts
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_aduts
                                .setImageResource(R.drawable.arrow_down_black);
                    }
                }

                break;
            // Same stepper logic for the second room row, which lives inside linear1.
            case R.id.plus_aduts1:
                int new_aduts3 = aduts1;
                if (aduts1 < MAX_ADULTS) {
                    new_aduts3 = aduts1 + 1;
                }
                if (new_aduts3 == 2) {
                    plus_aduts1
                            .setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_aduts
                            .setImageResource(R.drawable.arrow_top_black);
                }
                number_adults1.setText("" + new_aduts3);
                minus_aduts1
                        .setImageResource(R.drawable.arrow_down_black);
                break;
            // Lowers the second row's adults down to MIN_ADULTS and grays the minus arrow on
            // reaching 1.
            case R.id.minus_aduts1:
                plus_aduts1
                        .setImageResource(R.drawable.arrow_top_black);
                int new_aduts2 = aduts1;
                if (aduts1 > MIN_ADULTS) {
                    new_aduts2 = aduts1 - 1;
                    number_adults1.setText("" + new_aduts2);
                    if (new_aduts2 == 1) {
                        minus_aduts1
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_aduts1
                                .setImageResource(R.drawable.arrow_down_black);
                    }

                }

                break;
            // Same stepper logic for the third room row inside linear2.
            case R.id.plus_aduts2:
                int new_aduts5 = aduts2;
                if (aduts2 < MAX_ADULTS) {
                    new_aduts5 = aduts2 + 1;
                }
                if (new_aduts5 == 2) {
                    plus_aduts2.setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_aduts
                            .setImageResource(R.drawable.arrow_top_black);
                }
                number_adults2.setText("" + new_aduts5);
                minus_aduts2
                        .setImageResource(R.drawable.arrow_down_black);
                break;
            // Lowers the third row's adults down to MIN_ADULTS, mirroring the other minus cases.
            case R.id.minus_aduts2:
                plus_aduts2
                        .setImageResource(R.drawable.arrow_top_black);
                int new_aduts6 = aduts2;
                if (aduts2 > MIN_ADULTS) {
                    new_aduts6 = aduts2 - 1;
                    number_adults2.setText("" + new_aduts6);
                    if (new_aduts6 == 1) {
                        minus_aduts2
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_aduts2
                                .setImageResource(R.drawable.arrow_down_black);
                    }

                }

                break;
            // Children per row run from MIN_CHILDREN (0) to MAX_CHILDREN (2). The label is written
            // before the icon is chosen, so the text and the gray state always match the capped
            // value.
            case R.id.plus_children:
                int new_children = children;
                if (children < MAX_CHILDREN) {
                    new_children = children + 1;
                }
                number_children.setText("" + new_children);

                if (new_children == 2) {
                    plus_children
                            .setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_children
                            .setImageResource(R.drawable.arrow_top_black);
                }

                minus_children
                        .setImageResource(R.drawable.arrow_down_black);
                break;
            // The minus arrow turns gray only when the count reaches 0, the literal that matches
            // MIN_CHILDREN.
            case R.id.minus_children:
                plus_children
                        .setImageResource(R.drawable.arrow_top_black);
                int new_children1 = children;
                if (children > MIN_CHILDREN) {
                    new_children1 = children - 1;
                    number_children.setText("" + new_children1);
                    if (new_children1 == 0) {
                        minus_children
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_children
                                .setImageResource(R.drawable.arrow_down_black);
                    }

                }

                break;
            // Second-row children stepper, with the same bounds and icon rules as the first row.
            case R.id.plus_children1:
                int new_children2 = children1;
                if (children1 < MAX_CHILDREN) {
                    new_children2 = children1 + 1;
                }
                number_children1.setText("" + new_children2);

                if (new_children2 == 2) {
                    plus_children1
                            .setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_children1
                            .setImageResource(R.drawable.arrow_top_black);
                }

                minus_children1
                        .setImageResource(R.drawable.arrow_down_black);
                break;
            case R.id.minus_children1:
                plus_children1
                        .setImageResource(R.drawable.arrow_top_black);
                int new_children3 = children1;
                if (children1 > MIN_CHILDREN) {
                    new_children3 = children1 - 1;
                    number_children1.setText("" + new_children3);

                    if (new_children3 == 0) {
                        minus_children1
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_children1
                                .setImageResource(R.drawable.arrow_down_black);
                    }

                }

                break;
            // Third-row children stepper, counted only while linear2 is visible.
            case R.id.plus_children2:
                int new_children4 = children2;
                if (children2 < MAX_CHILDREN) {
                    new_children4 = children2 + 1;
                }
                number_children2.setText("" + new_children4);

                if (new_children4 == 2) {
                    plus_children2
                            .setImageResource(R.drawable.arrow_top_gray1);
                } else {
                    plus_children2
                            .setImageResource(R.drawable.arrow_top_black);
                }

                minus_children2
                        .setImageResource(R.drawable.arrow_down_black);
                break;
            case R.id.minus_children2:
                plus_children2
                        .setImageResource(R.drawable.arrow_top_black);
                int new_children5 = children2;
                if (children2 > MIN_CHILDREN) {
                    new_children5 = children2 - 1;
                    number_children2.setText("" + new_children5);

                    if (new_children5 == 0) {
                        minus_children2
                                .setImageResource(R.drawable.arrow_down_gray);
                    } else {
                        minus_children2
                                .setImageResource(R.drawable.arrow_down_black);
                    }

                }

                break;
            // Clears the retry flag, so each press of the button may renew the token at most once;
            // only this handler resets it.
            case R.id.check_availability_button:
                tokenRenewed = false;
                check_availabilityAWS();
                break;

            default:
                break;
        }
    }

    /**
     * Returns the day after the current static check_out_date. Calendar.DATE arithmetic rolls over
     * month and year ends; for example, a check-out on the last day of a month yields the first of
     * the next.
     */
    private Date next_Day() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(check_out_date);
        cal.add(Calendar.DATE, 1);

        return cal.getTime();
    }

    /**
     * Loads the stay of the booking that DataHelper holds for update when previous_screen is
     * "mybooking". A ParseException is thrown before the list is cleared, so the old list survives
     * and the following update_date call restores the dates from it.
     */
    private void getdate() {
        if (previous_screen != null && previous_screen.equals("mybooking")) {
            Booking_hotel mybooking = DataHelper.getInstance().getBookingtobeUpdated();
            if (mybooking != null) {
                try {
                    check_in_date = dateFormat.parse(mybooking.getIndate());
                    check_out_date = dateFormat.parse(mybooking.getOutdate());
                    selectedDates.clear();
                    selectedDates.add(check_in_date);

                    // fill every day from check-in up to check-out
                    Date date = check_in_date;
                    // Date.equals compares exact milliseconds, so the loop ends only when a date
                    // returned by Util.next_Day equals the parsed check-out. For check-in D and
                    // check-out D+2, it adds D+1 and D+2, and update_date then shows two nights.
                    while (!check_out_date.equals(date)) {
                        date = Util.next_Day(date);
                        selectedDates.add(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reset after one attempt, so a later return to this screen does not reload the
                // booking over dates the user has changed since.
                previous_screen = "";

            }
        }
    }

    /**
     * Takes check-in and check-out from the first and last list entries and sets the nights label
     * to size minus one; a single entry gives equal dates and 0 nights. A null or empty list falls
     * back to today and the next day and leaves the nights label unchanged.
     */
    private void update_date() {
        if (selectedDates != null && selectedDates.size() > 0) {
            check_in_date = selectedDates.get(0);
            check_out_date = selectedDates.get(selectedDates.size() - 1);
            number_nights.setText("" + (selectedDates.size() - 1));
            minus_night
                    .setImageResource(R.drawable.arrow_down_black);
        } else {
            minus_night.setImageResource(R.drawable.arrow_down_gray);
            check_in_date = new Date();
            check_out_date = Util.next_Day(check_in_date);
        }
        date_in_text.setText(dateFormat.format(check_in_date));
        date_out_text.setText(dateFormat.format(check_out_date));
    }

    /**
     * Builds the same guest totals as check_availabilityAWS, but passes dates, promo code, room
     * count and JsonMap guest counts as arguments to ApiCheck_availabilityInterface, with no
     * bearer token and no retry.
     */
    private void check_availability(){
        int aduts = Integer.parseInt(number_adults.getText().toString());
        int children = Integer.parseInt(number_children.getText().toString());

        // Rows two and three count only while visible. For example, with two rooms holding 2
        // adults and 1 child, and 1 adult and 0 children, the totals are 3 adults and 1 child.
        if (linear1.getVisibility() == View.VISIBLE) {
            children += Integer.parseInt(number_children1.getText().toString());
            aduts += Integer.parseInt(number_adults1.getText().toString());
        }

        if (linear2.getVisibility() == View.VISIBLE) {
            children += Integer.parseInt(number_children2.getText().toString());
            aduts += Integer.parseInt(number_adults2.getText().toString());
        }

        List<JsonMap> guestCounts = new ArrayList<JsonMap>();

        // Totals and room count go to DataHelper before any request is made, so they are stored
        // even when the search fails or the device is offline.
        DataHelper.getInstance().setChildren(children);
        DataHelper.getInstance().setAdults(aduts);
        DataHelper.getInstance().setRooms(Integer.parseInt(number_rooms.getText().toString()));

        JsonMap adultCount = new JsonMap();
        adultCount.put("ageQualifyingCode", "10");
        adultCount.put("count", aduts);
        JsonMap childCount = new JsonMap();
        childCount.put("ageQualifyingCode", "8");
        childCount.put("count", children);
        guestCounts.add(adultCount);
        guestCounts.add(childCount);


        ApiCheck_availabilityInterface apiService =
                ApiRetrofitSynxis.getRetrofit().create(ApiCheck_availabilityInterface.class);
        Call<ResultAvailability> call = apiService.getCheck_availabilityInformations("2", 2508,
                "57071", dateFormat.format(check_in_date), dateFormat.format(check_out_date), et_promocode.getText()
                        .toString(), Integer.parseInt(number_rooms.getText().toString()), false, false,
                guestCounts);
        // Retrofit's request() builds the HTTP request without sending it, so the URL can be
        // logged before enqueue.
        Log.i("bookingbooking", call.request().url().toString());
        Log.i("bookingbooking", guestCounts.toString());

        // Connectivity is checked only after the call is built. When offline, the call is never
        // enqueued and only a toast appears, with no progress dialog.
        if (Util.isConnected(mActivity)){
            mProgressDialog = ProgressDialog.show(getActivity(), null,
                    getString(R.string.progress_dialog_text), true);
            call.enqueue(new Callback<ResultAvailability>() {
                @Override
                public void onResponse(Call<ResultAvailability> call, Response<ResultAvailability> response) {
                    Log.i("bookingbooking", response.toString());
                    try {
                        // A null body or an empty hotel list throws inside this chain and lands in
                        // the catch, which only prints the trace. The progress dialog is then
                        // dismissed with no message shown.
                        List<RoomModel> roomModelsObjs = response.body().getResultHodelModel()
                                .getHotelModels().get(0).getRoomModels();
                        if (roomModelsObjs.size() > 0){
                            DataHelper.getInstance().setRoomModels(roomModelsObjs);
                            mActivity.gotoRoomBooking();
                        }else {
                            mActivity.showdialog(CustomDialogFragment.NO_ROOM_AVAILABLE);
                        }
                    }catch (Exception e ){e.printStackTrace();}
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResultAvailability> call, Throwable t) {
                    // Network failures show INTERNAL_ERROR_DIALOG. Empty or unreadable results use NO_ROOM_AVAILABLE.
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        }else {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.no_connection_text, Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Totals guests over the visible room rows, records them in DataHelper and posts a JSON search
     * body through the AWS retrofit client, with a bearer token from Util.getNCSToken. The
     * callback ends in one of four ways: a non-empty room list opens gotoRoomBooking, a first auth
     * error renews the token and reruns this method, a transport failure shows
     * INTERNAL_ERROR_DIALOG, and every other case shows NO_ROOM_AVAILABLE.
     */
    private void check_availabilityAWS(){
        int children = Integer.parseInt(number_children.getText().toString());
        int aduts = Integer.parseInt(number_adults.getText().toString());


        // Hidden rows add nothing, even if their labels still hold counts from before the room
        // count was lowered.
        if (linear1.getVisibility() == View.VISIBLE) {
            children += Integer.parseInt(number_children1.getText().toString());
            aduts += Integer.parseInt(number_adults1.getText().toString());
        }

        if (linear2.getVisibility() == View.VISIBLE) {
            children += Integer.parseInt(number_children2.getText().toString());
            aduts += Integer.parseInt(number_adults2.getText().toString());
        }


        List<JsonMap> guestCounts = new ArrayList<JsonMap>();

        DataHelper.getInstance().setChildren(children);
        DataHelper.getInstance().setAdults(aduts);
        DataHelper.getInstance().setRooms(Integer.parseInt(number_rooms.getText().toString()));

        JsonMap adultCount = new JsonMap();
        adultCount.put("ageQualifyingCode", "10");
        adultCount.put("count", aduts);
        JsonMap childCount = new JsonMap();
        childCount.put("ageQualifyingCode", "8");
        childCount.put("count", children);
        guestCounts.add(adultCount);
        guestCounts.add(childCount);

        // Each count is sent as a string, unlike the int in the JsonMap copy above. For example, 3
        // adults becomes {"ageQualifyingCode":"10","count":"3"}. Each object is built in its own
        // try, so a failure in one still lets the other through.
        JSONArray arr = new JSONArray();
        try {
            JSONObject objaduts = new JSONObject();
            objaduts.put("ageQualifyingCode", "10");
            objaduts.put("count", String.valueOf(aduts));
            arr.put(objaduts);
        }catch (Exception e){e.printStackTrace();}
        try {
            JSONObject objchildren = new JSONObject();
            objchildren.put("ageQualifyingCode", "8");
            objchildren.put("count", String.valueOf(children));
            arr.put(objchildren);
        }catch (Exception e){e.printStackTrace();}


        // quantity carries the room label's text, and guestCount carries the array serialized as a
        // string, so the body nests a JSON string rather than an array. An exception here leaves
        // the fields already put, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hotelCodeList", "57071");
            jsonObject.put("startDate", dateFormat.format(check_in_date));
            jsonObject.put("endDate", dateFormat.format(check_out_date));
            jsonObject.put("promotionCodeList", et_promocode.getText()
                    .toString());
            jsonObject.put("quantity", number_rooms.getText().toString());
            jsonObject.put("exactMatchOnly", false);
            jsonObject.put("bestOnly", false);
            jsonObject.put("guestCount", arr.toString());
            Log.d("devlog", "JO: " + jsonObject.toString(4));
        }catch (Exception e){e.printStackTrace();}


        ApiCheck_availabilityInterfaceAWS apiService =
                ApiRetrofitSynxis.getRetrofitAWS().create(ApiCheck_availabilityInterfaceAWS.class);
        // The serialized jsonObject becomes the body with content type application/json. The token
        // is read when the call is built, so a rerun after renewal picks up whatever
        // Util.getNCSToken returns at that moment.
        Call<ResultAWS> call = apiService.getCheck_availabilityInformations(RequestBody.create(MediaType
                .parse("application/json"), jsonObject.toString()),"Bearer " + Util.getNCSToken(
                        mActivity),"rosewood");
        Log.i("bookingbooking", call.request().url().toString());
        // guestCounts is built in this method only for this log line. The request body above is built
        // from arr and jsonObject instead.
        Log.i("bookingbooking", guestCounts.toString());

        // When offline, the toast replaces the request. A retry that finds no connection ends the
        // same way.
        if (Util.isConnected(mActivity)){
            mProgressDialog = ProgressDialog.show(getActivity(), null,
                    getString(R.string.progress_dialog_text), true);
            // Retrofit on Android delivers these callbacks on the main thread, so they can touch
            // dialogs and the activity directly.
            call.enqueue(new Callback<ResultAWS>() {
                @Override
                public void onResponse(Call<ResultAWS> call, Response<ResultAWS> response) {
                    // Dismissed before any branch runs, so a retry, which shows its own dialog,
                    // never leaves two dialogs open.
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }

                    // Retrofit leaves body null for non-2xx responses, so HTTP error statuses end
                    // here with NO_ROOM_AVAILABLE and never reach the token renewal below.
                    if (response.body() != null){
                        try {
                            ResultAWS resultAWS = response.body();
                            // A response counts as usable only when success is set and a hotel
                            // model is present. Anything else is either a first auth error,
                            // which triggers a token refresh, or the generic NO_ROOM_AVAILABLE.
                            if (resultAWS.getSuccess() && resultAWS.getResultHodelModel() != null){
                                // get(0) throws on an empty hotel list. The catch below turns that
                                // into NO_ROOM_AVAILABLE, just like an empty room list.
                                List<RoomModel> roomModelsObjs = resultAWS.getResultHodelModel()
                                        .getHotelModels().get(0).getRoomModels();
                                if (roomModelsObjs.size() > 0){
                                    DataHelper.getInstance().setRoomModels(roomModelsObjs);
                                    mActivity.gotoRoomBooking();
                                }else {
                                    mActivity.showdialog(CustomDialogFragment.NO_ROOM_AVAILABLE);
                                }
                            }else {
                                // expired or invalid token: fetch a new one and retry once
                                if (Util.isAuthError(resultAWS.getStatusCode(), resultAWS
                                        .getErrors()) && !tokenRenewed) {
                                    // Set before the asynchronous renewal starts, so any auth
                                    // error in the rerun call falls through to NO_ROOM_AVAILABLE.
                                    tokenRenewed = true;
                                    Util.generateNCSToken(mActivity, "rosewood", new NCSTokenCallback() {
                                        @Override
                                        public void callback(String ncsToken) {
                                            // The retry reruns the whole method. It re-reads
                                            // every counter, rebuilds the body, reads the token
                                            // again through Util.getNCSToken and opens its own
                                            // progress dialog.
                                            check_availabilityAWS();
                                        }
                                    });
                                }else {
                                    // Reached for a failure that is not an auth error, or for an
                                    // auth error after this press has already renewed once.
                                    mActivity.showdialog(CustomDialogFragment.NO_ROOM_AVAILABLE);
                                }
                            }
                        }catch (Exception e){
                            // Covers any runtime error while reading the result, such as a missing
                            // hotel list, and shows the same dialog as an empty search.
                            mActivity.showdialog(CustomDialogFragment.NO_ROOM_AVAILABLE);
                            e.printStackTrace();
                        }
                    }else {
                        // Null body: a non-2xx HTTP status or an empty response.
                        mActivity.showdialog(CustomDialogFragment.NO_ROOM_AVAILABLE);
                    }

                }

                @Override
                public void onFailure(Call<ResultAWS> call, Throwable t) {
                    // Only transport-level failures, such as no network reply or a body that
                    // cannot be converted, arrive here; they get INTERNAL_ERROR_DIALOG rather than
                    // the no-room dialog.
                    Log.d("devlog", "-------" + t.getMessage());
                    Log.d("devlog", "-------" + t.toString());
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        }else {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.no_connection_text, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs after onCreateView and on each return from CalendarActivity. getdate runs first because
     * update_date reads the list that getdate may rebuild; in the other order, an edited booking's
     * dates would show only on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getdate();
        update_date();
    }

}
