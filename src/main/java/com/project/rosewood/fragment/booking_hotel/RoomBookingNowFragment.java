/*
 * Collects guest, card and special-request details for one chosen room and posts them as a JSON
 * body to a reservation service, either creating a new booking or modifying the one DataHelper
 * holds for update. The view is filled in two posted passes: the first wires listeners, the second
 * fills the spinners, copies the signed-in profile, picks create or update mode and shows the
 * room, dates and price. Stay dates come from BookingFragment.selectedDates, guest and room counts
 * from DataHelper, and the room from the RoomModel given to setRoomModel, which has to be set
 * before the view is built. The book button runs the chosen path, which sends the body with a
 * bearer token, renews the token once on an auth error and ends in a result dialog; a success
 * stores the reservation ids and returns home. The card expiry is picked in a custom date dialog
 * that reports each change through onDateChanged into datePickerValue.
 */
package com.project.rosewood.fragment.booking_hotel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.DataParser;
import com.project.rosewood.Utils.MyDateUtils;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Booking_hotel;
import com.project.rosewood.bean.Country;
import com.project.rosewood.bean.Reservation;
import com.project.rosewood.bean.ReservationId;
import com.project.rosewood.bean.ResultReservationAWS;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.bean.User;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApiCreateReservationInterfaceAWS;
import com.project.rosewood.retrofit.booking_hotel.ApiUpdateReservationInterfaceAWS;
import com.project.rosewood.retrofit.ncs.NCSTokenCallback;
import com.project.rosewood.widget.CustomDatePicker;
import com.squareup.picasso.Picasso;
import com.ixrerix.widget.MultiSpinner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the book button and as the DateWatcher of the custom expiry picker,
 * so both routes end in methods of this class.
 */
public class RoomBookingNowFragment extends BaseFragment implements View.OnClickListener, CustomDatePicker.DateWatcher {

    /**
     * Shared instance handed out by getInstance; its fields, including roomModel and tokenRenewed,
     * live on across each time its view is rebuilt.
     */
    private static RoomBookingNowFragment instance;
    /**
     * Salutation labels from the salut_array resource, kept so a stored salutation can be turned
     * back into a spinner position.
     */
    private List<String> salut_arrays;
    /**
     * Card codes from card_type_code, matched by index to the labels shown in spinnerCard; the two
     * arrays must have the same order and length.
     */
    private List<String> cardTypeCodes;
    private RoomModel roomModel;
    private Spinner spinner_salut;
    private Spinner spinner_country;
    private ImageView imgArrow1;
    private ImageView imgArrow2;
    private ImageView imgArrow3;
    private RelativeLayout header1;
    private RelativeLayout header2;
    private RelativeLayout header3;
    private LinearLayout body1;
    private LinearLayout body2;
    private LinearLayout body3;
    private ScrollView scroolview;
    private CardView headRoom;
    /**
     * country_names, country_codes and country_phonecodes are parallel lists filled in one loop,
     * so one index names the same country in all three and in both country spinners.
     */
    private ArrayList<String> country_codes;
    private ArrayList<String> country_phonecodes;
    private ArrayList<String> country_names;
    private Spinner spin_number;
    private EditText city_edit_text;

    private Button btnBookNow;
    private EditText nameEditText;
    private EditText lastnameEditText;
    private EditText etEmailText;
    private EditText et_phone_text;
    private EditText et_phone_text_prefix;
    private EditText cardOwnerEditText;
    private EditText cardnumberEditText;
    private TextView dateExpiryEditText;
    private Spinner spinnerCard;
    private MultiSpinner spinnerRequest;
    private TextView tvTitle;
    private TextView checkInDayweek;
    private TextView checkInMonth;
    private TextView checkInDay;
    private TextView nights;
    private TextView checkOutDayweek;
    private TextView checkOutDay;
    private TextView checkOutMonth;
    private TextView tvAdults;
    private TextView tvChildren;
    private TextView tvAmount;
    private TextView tvCurrency;
    private TextView tvRate;
    private ImageView thumbnail;
    private ProgressDialog mProgressDialog;
    /**
     * One map per chosen special request, each with requestCode and description; cleared and
     * refilled on every selection change and sent as specialRequests.
     */
    private ArrayList<Object> listSpecialRequest;
    private User mUser;
    /**
     * Card code sent in paymentCardDetails; replaced by the code at the spinner position each time
     * spinnerCard reports a selection.
     */
    private String cardCode = "VI";
    private TextView note_edit_text;
    /**
     * Chooses the path in gotobookingProcess: true sends an update of the stored booking, false
     * creates a new one.
     */
    private boolean inUpdatingprocess;
    /**
     * expiryFormat builds the MMyy value sent as expireDate, expiryLabelFormat the MM/yyyy text
     * shown in the field; month 3 of a year ending in 27 gives 0327 and 03/2027 (with the full
     * year).
     */
    private SimpleDateFormat expiryFormat;
    private SimpleDateFormat expiryLabelFormat;
    /**
     * Expiry the card details are built from; set to now by drawview, moved by onDateChanged while
     * the picker turns, and restored by the picker's Cancel.
     */
    private Date datePickerValue;
    /** True once this booking request has renewed its token; another auth error ends in its dialog. */
    private boolean tokenRenewed;


    public RoomBookingNowFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment on first use and returns the same object on every later call.
     */
    public static RoomBookingNowFragment getInstance() {
        if (instance == null)
            instance = new RoomBookingNowFragment();
        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_room_booking_now, container, false);
        // Formats are built here rather than at declaration, so they exist before drawview formats
        // datePickerValue.
        expiryFormat = new SimpleDateFormat("MMyy");
        expiryLabelFormat = new SimpleDateFormat("MM/yyyy");

        spinner_salut = v.findViewById(R.id.spinner_salut);
        spinner_country = v.findViewById(R.id.spinner_country);
        spin_number = v.findViewById(R.id.spinner_number);
        btnBookNow = v.findViewById(R.id.btn_book_now);
        nameEditText = v.findViewById(R.id.name_edit_text);
        lastnameEditText = v.findViewById(R.id.lastname_edit_text);
        etEmailText = v.findViewById(R.id.email_edit_text);
        cardOwnerEditText = v.findViewById(R.id.card_owner_edit_text);
        cardnumberEditText = v.findViewById(R.id.cardnumber_edit_text);
        dateExpiryEditText = v.findViewById(R.id.date_expiry_edit_text);
        tvAmount = v.findViewById(R.id.amount);
        tvCurrency = v.findViewById(R.id.currency);
        thumbnail = v.findViewById(R.id.thumbnail);
        tvAdults = v.findViewById(R.id.tv_adults);
        tvChildren = v.findViewById(R.id.tv_children);
        tvRate = v.findViewById(R.id.tv_rate);
        checkInDayweek = v.findViewById(R.id.check_in_dayweek);
        checkInMonth = v.findViewById(R.id.check_in_month);
        checkInDay = v.findViewById(R.id.check_in_day);
        nights = v.findViewById(R.id.nights);
        checkOutDay = v.findViewById(R.id.check_out_day);
        checkOutDayweek = v.findViewById(R.id.check_out_dayweek);
        checkOutMonth = v.findViewById(R.id.check_out_month);
        tvTitle = v.findViewById(R.id.tv_title);
        note_edit_text = v.findViewById(R.id.note_edit_text);
        et_phone_text = v.findViewById(R.id.phone_edit_text);
        et_phone_text_prefix = v.findViewById(R.id.phone_edit_text_prefix);

        spinnerCard = v.findViewById(R.id.spinner_card);
        spinnerRequest = v.findViewById(R.id.spinnerMulti);

        imgArrow1 = v.findViewById(R.id.img_arrow1);
        imgArrow2 = v.findViewById(R.id.img_arrow2);
        imgArrow3 = v.findViewById(R.id.img_arrow3);
        city_edit_text = v.findViewById(R.id.city_edit_text);

        headRoom = v.findViewById(R.id.head_room);
        header1 = v.findViewById(R.id.header1);
        header2 = v.findViewById(R.id.header2);
        header3 = v.findViewById(R.id.header3);
        body1 = v.findViewById(R.id.body1);
        body2 = v.findViewById(R.id.body2);
        body3 = v.findViewById(R.id.body3);
        scroolview = v.findViewById(R.id.scrollview);

        listSpecialRequest = new ArrayList<>();

        // Both runnables go on the main looper's queue and run in posting order after onCreateView
        // has returned the inflated view.
        Handler handler = new Handler(mActivity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                organize_view();
            }
        });


        // The order inside matters: organiserSpinner fills salut_arrays and the country lists that
        // loadProfileInformationss indexes into, and drawview afterwards writes name, last name
        // and email again from DataHelper's user.
        handler.post(new Runnable() {
            @Override
            public void run() {
                organiserSpinner();
                loadProfileInformationss();
                loadBookingtobeUpdated();
                drawview();
                loadTumbnail();
            }
        });
        return v;
    }

    /**
     * Wires every listener of the form; it holds no data, so it can run before the spinners get
     * their adapters.
     */
    private void organize_view() {
        spin_number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Uses the same index in country_phonecodes as the chosen country name, so a phone
                // code of 33 shows as +33 in the prefix field.
                et_phone_text_prefix.setText("+" + country_phonecodes.get(i));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnBookNow.setOnClickListener(this);

        dateExpiryEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });

        header1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each header toggles its body between GONE and VISIBLE and swaps the arrow
                // drawable to match the new state.
                if (body1.getVisibility() == View.GONE) {
                    body1.setVisibility(View.VISIBLE);
                    imgArrow1.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body1.setVisibility(View.GONE);
                    imgArrow1.setImageResource(R.drawable.arrow_bottom_gray);
                }

                // The scroll is posted so it runs after the visibility change has been laid out;
                // it scrolls to the first header's bottom and then by the room card's height.
                scroolview.post(new Runnable() {
                    public void run() {
                        scroolview.smoothScrollTo(0, header1.getBottom());
                        scroolview.scrollBy(0, headRoom.getHeight());

                    }
                });


            }
        });

        header2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (body2.getVisibility() == View.GONE) {
                    body2.setVisibility(View.VISIBLE);
                    imgArrow2.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body2.setVisibility(View.GONE);
                    imgArrow2.setImageResource(R.drawable.arrow_bottom_gray);
                }


                // Sections two and three scroll toward the scroll view's bottom edge once the new
                // layout is in place.
                scroolview.post(new Runnable() {
                    public void run() {
                        scroolview.smoothScrollTo(0, scroolview.getBottom());


                    }
                });

            }
        });

        header3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (body3.getVisibility() == View.GONE) {
                    body3.setVisibility(View.VISIBLE);
                    imgArrow3.setImageResource(R.drawable.arrow_top_gray);
                } else {
                    body3.setVisibility(View.GONE);
                    imgArrow3.setImageResource(R.drawable.arrow_bottom_gray);
                }


                scroolview.post(new Runnable() {
                    public void run() {
                        scroolview.smoothScrollTo(0, scroolview.getBottom());


                    }
                });

            }
        });
    }

    //if there is a booking information to be changed
    private void loadBookingtobeUpdated() {
        // A non-null booking from DataHelper turns on update mode and relabels the button;
        // otherwise the fragment creates a new booking.
        Booking_hotel booking_hotelToUpdate = DataHelper.getInstance().getBookingtobeUpdated();
        if (booking_hotelToUpdate != null) {
            inUpdatingprocess = true;
            Log.d("booooooooking", booking_hotelToUpdate.toString());
            btnBookNow.setText("Modify booking");
        } else {
            inUpdatingprocess = false;
        }
    }

    /**
     * Copies the signed-in user into the form; any exception on the way is printed and ends the
     * method, leaving later fields as they were.
     */
    private void loadProfileInformationss() {
        try {
            if (DataHelper.getInstance().isSignedIn()) {

                mUser = DataHelper.getInstance().getUser();
                Log.d("mUser", mUser.getId_guest());

                nameEditText.setText(mUser.getFirstName());
                lastnameEditText.setText(mUser.getLastName());
                city_edit_text.setText(mUser.getCity());
                etEmailText.setText(mUser.getEmail());

                // The user's country name picks the same position in both country spinners; a name
                // not in the list gives -1, so country_phonecodes.get throws and the handler below
                // stops the rest.
                int country_positionfiltre = country_names.indexOf(mUser.getCountry());
                spinner_country.setSelection(country_positionfiltre);
                spin_number.setSelection(country_positionfiltre);

                String phone_number = mUser.getPhone();
                // Removes the stored prefix from the phone number, so +33612 with phone code 33
                // shows as 612 next to the +33 prefix.
                et_phone_text.setText(phone_number.replace("+" + country_phonecodes.get(country_positionfiltre), ""));


                int Salutposi = salut_arrays.indexOf(mUser.getSalut());
                spinner_salut.setSelection(Salutposi);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the adapters of all four spinners from string resources and the country list, and
     * keeps the code lists that selections are later mapped through.
     */
    private void organiserSpinner() {

        salut_arrays = Arrays.asList(getResources().getStringArray(R.array.salut_array));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, salut_arrays);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_drop);
        spinner_salut.setAdapter(dataAdapter);

        // Fills DataHelper's country list first, so getmListOfCountries below returns the entries
        // read for this activity.
        DataParser.fillCountriesList(getActivity());
        List<Country> list_contries = DataHelper.getInstance().getmListOfCountries();

        country_names = new ArrayList<>();
        country_codes = new ArrayList<>();
        country_phonecodes = new ArrayList<>();

        for (int i = 0; i < list_contries.size(); i++) {
            country_names.add(list_contries.get(i).getCountryName());
            country_codes.add(list_contries.get(i).getCountryCode());
            country_phonecodes.add(list_contries.get(i).getCountryPhoneCode());

        }

        ArrayAdapter<String> dataAdapterCountry = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, country_names);
        dataAdapterCountry.setDropDownViewResource(R.layout.spinner_item_drop);
        // spin_number and spinner_country share one adapter, so their positions mean the same
        // country.
        spin_number.setAdapter(dataAdapterCountry);
        spinner_country.setAdapter(dataAdapterCountry);


        List<String> cardType = Arrays.asList(getResources().getStringArray(R.array.card_type));
        cardTypeCodes = Arrays.asList(getResources().getStringArray(R.array.card_type_code));
        ArrayAdapter<String> dataAdapterCard = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, cardType);
        dataAdapterCard.setDropDownViewResource(R.layout.spinner_item_drop);
        spinnerCard.setAdapter(dataAdapterCard);
        spinnerCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cardCode = cardTypeCodes.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // special_request and special_request_code are parallel resource arrays; position i of the
        // selection reads both at index i.
        List<String> specialRequest = Arrays.asList(getResources().getStringArray(R.array.special_request));
        List<String> specialRequestCode = Arrays.asList(getResources().getStringArray(R.array.special_request_code));
        ArrayAdapter<String> dataAdapterspecialRequest = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, specialRequest);
        dataAdapterspecialRequest.setDropDownViewResource(R.layout.spinner_item_drop);
        spinnerRequest.setAdapter(dataAdapterspecialRequest, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {

                // rebuild the request list from the current selection
                listSpecialRequest.clear();
                // selected has one flag per adapter item; each true index adds one request map, so
                // choosing items 0 and 2 yields two maps in that order.
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {

                        Map<String, Object> roomRequest = new HashMap<>();
                        roomRequest.put("requestCode", specialRequestCode.get(i));
                        roomRequest.put("description", specialRequest.get(i));
                        listSpecialRequest.add(roomRequest);

                        // Rewrites the spinner text to one request per line and strips every
                        // space, including those inside a label, so "A b, C" shows as "Ab" and "C"
                        // on separate lines.
                        String selecteditems = (String) spinnerRequest.getText();
                        String strNew = selecteditems.replace(",", "\n").replace(" ", "");
                        spinnerRequest.setText(strNew);


                        // The light Helvetica font is applied after setText so the rewritten text
                        // keeps it.
                        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/helvetica-neue-light.ttf");
                        spinnerRequest.setTypeface(font);

                    }
                }
            }

        });


        // Preselects the item at index 1; the special_request array needs at least two entries or
        // this line throws.
        boolean[] selected = new boolean[dataAdapterspecialRequest.getCount()];
        selected[1] = true;
        spinnerRequest.setSelected(selected);


    }


    @Override
    public void onClick(View view) {
        // Each press of the book button clears tokenRenewed, so every new request may renew the
        // token once.
        switch (view.getId()) {
            case R.id.btn_book_now:
                tokenRenewed = false;
                gotobookingProcess();
                break;
            case R.id.btn_apply:
                Log.d("Log", "donothing");
                break;

        }
    }

    /**
     * Sends either the update or the create request, then hides the keyboard; the request runs
     * asynchronously, so the keyboard closes before any result arrives.
     */
    private void gotobookingProcess() {

        if (inUpdatingprocess) {
            updateReservationAWS();
        } else {
            Log.d("roomroomroom", roomModel.toString());

            createReservationAWS();
        }

        // Only a view that holds focus carries the window token needed to close the soft keyboard.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the update request from the form and the stored booking and sends it; guest details
     * go into a HashMap that is turned into a nested JSON object at the end.
     */
    private void updateReservationAWS() {
        // The phone number is the shown prefix followed by the typed number, for example +33 and
        // 612 give +33612, and is sent as both mobile and tel.
        String phoneNumber = et_phone_text_prefix.getText().toString() + et_phone_text.getText().toString();
        Map<String, Object> bookingDetails = new HashMap<>();

        // Two guest count entries are always sent, adults with code 10 and children with code 8,
        // even when a count is zero; the key names come from string resources and the counts stay
        // integers.
        List<Map<String, Object>> guestCountsDetails = new ArrayList<>();
        Map<String, Object> roomAdult = new HashMap<>();
        roomAdult.put(getString(R.string.ageQualifyingCode), "10");
        roomAdult.put(getString(R.string.count), DataHelper.getInstance().getAdults());
        Map<String, Object> roomChildren = new HashMap<>();
        roomChildren.put(getString(R.string.ageQualifyingCode), "8");
        roomChildren.put(getString(R.string.count), DataHelper.getInstance().getChildren());
        guestCountsDetails.add(roomAdult);
        guestCountsDetails.add(roomChildren);
        bookingDetails.put("guestCountsDetails", guestCountsDetails);

        // The comments array is added only when the note field has text; an empty note leaves the
        // key out.
        String comment = note_edit_text.getText().toString();
        if (!comment.isEmpty()) {
            List<Map<String, Object>> comments = new ArrayList<>();

            Map<String, Object> commentText = new HashMap<>();
            commentText.put("text", comment);
            comments.add(commentText);
            bookingDetails.put("comments", comments);
        }

        Map<String, Object> paymentCardDetails = new HashMap<>();
        paymentCardDetails.put("cardCode", cardCode);
        paymentCardDetails.put("cardNumber", cardnumberEditText.getText().toString());
        // The expiry is the MMyy form of datePickerValue; drawview sets it before any click, so it
        // is set whenever this runs.
        paymentCardDetails.put("expireDate", expiryFormat.format(datePickerValue) + "");
        paymentCardDetails.put("seriesCode", "");
        paymentCardDetails.put("cardHolderName", cardOwnerEditText.getText().toString());
        bookingDetails.put("paymentCardDetails", paymentCardDetails);
        bookingDetails.put("firstname", nameEditText.getText().toString() + "");
        bookingDetails.put("lastname", lastnameEditText.getText().toString() + "");
        bookingDetails.put("email", etEmailText.getText().toString() + "");
        bookingDetails.put("roomTypeCode", roomModel.getRoomTypeCode() + "");
        bookingDetails.put("numberOfUnits", DataHelper.getInstance().getRooms());
        bookingDetails.put("ratePlanCode", roomModel.getRatePlanCode() + "");
        bookingDetails.put("amountAfterTax", roomModel.getAmountAfterTax() + "");
        // Unlike the create path, title comes from the salutation spinner and country from
        // spin_number's selection.
        bookingDetails.put("title", spinner_salut.getSelectedItem().toString() + "");
        bookingDetails.put("mobile", phoneNumber + "");
        bookingDetails.put("tel", phoneNumber + "");
        bookingDetails.put("country", spin_number.getSelectedItem().toString() + "");
        bookingDetails.put("city", city_edit_text.getText().toString() + "");

        // The list of maps goes into the HashMap and becomes a JSON array of objects when
        // bookingDetails is wrapped below.
        bookingDetails.put("specialRequests", listSpecialRequest);

        // Start and end are the first and last dates of BookingFragment.selectedDates; an empty
        // list throws inside the try, which is printed, and the body goes out without the keys
        // after that point.
        final SimpleDateFormat commonDate = new SimpleDateFormat("yyyy-MM-dd");

        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("hotelCode", "57071");
            requestJson.put("startDate", commonDate.format(BookingFragment.selectedDates.get(0)));
            requestJson.put("endDate", commonDate.format(BookingFragment.selectedDates.get(BookingFragment.selectedDates.size() - 1)));
            // The confirmation number of the booking held in DataHelper ties this request to the
            // reservation being changed.
            requestJson.put("confirmationNumber", DataHelper.getInstance().getBookingtobeUpdated().getConfirmationNumber());
            requestJson.put("quantity", DataHelper.getInstance().getRooms());
            requestJson.put("chainCode", "5159");
            requestJson.put("userId", DataHelper.getInstance().getUser().getId_guest());
            // Here bookingDetails is nested as a JSON object, whereas the create path sends its
            // details as a string.
            requestJson.put("bookingDetails", new JSONObject(bookingDetails));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final ApiUpdateReservationInterfaceAWS apiUpdateReservation = ApiRetrofitSynxis.getRetrofitAWS().create(ApiUpdateReservationInterfaceAWS.class);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                requestJson.toString()
        );
        // The token is read when the call is built. On a first auth error the callback below
        // refreshes it and calls this method again, which rebuilds the whole body and reads the
        // token anew; the token handed to the callback is not used.
        final Call<ResultReservationAWS> callReservation = apiUpdateReservation.getUpdateReservationInformations(requestBody, "Bearer " + Util.getNCSToken(mActivity), "rosewood");
        // The call is built first but only enqueued when a connection is reported; otherwise only
        // the no-connection toast appears.
        if (Util.isConnected(mActivity)) {

            // An indeterminate progress dialog covers the wait; both callbacks dismiss it before
            // acting on the result.
            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);
            callReservation.enqueue(new Callback<ResultReservationAWS>() {
                @Override
                public void onResponse(Call<ResultReservationAWS> call, Response<ResultReservationAWS> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        try {
                            ResultReservationAWS result = response.body();
                            // Success needs both the success flag and a data part; a success flag
                            // without data falls into the error branch below.
                            if (result.getSuccess() && result.getData() != null) {
                                List<Reservation> reservations = response.body().getData().getReservations();
                                saveReservation(reservations);

                                //Firebase events
                                Util.sendEventFirebaseAnalytics(BaseFragment.mActivity, "booking_event",
                                        "edit_room_booking");
                            } else {
                                if (Util.isAuthError(result.getStatusCode(), result.getErrors()) && !tokenRenewed) {
                                    // The first auth error starts one refresh-and-resend. Any
                                    // other unsuccessful result on the update path shows UPDATE_BOOKING_FAILED.
                                    tokenRenewed = true;
                                    Util.generateNCSToken(BaseFragment.mActivity, "rosewood", new NCSTokenCallback() {
                                        @Override
                                        public void callback(String token) {
                                            updateReservationAWS();
                                        }
                                    });
                                } else {
                                    mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_FAILED);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_FAILED);
                        }
                    } else {
                        mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_FAILED);
                    }
                }

                @Override
                public void onFailure(Call<ResultReservationAWS> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // A network failure on the update path shows the no-connection toast rather
                    // than a dialog.
                    Log.d("callcall", t.getMessage());
                    Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks only the first reservation: errors on it show INVALID_CARD, otherwise its ids are
     * stored, the booking-to-update is cleared and the app returns home; a null or empty list
     * shows nothing.
     */
    private void saveReservation(List<Reservation> reservations) {
        if (reservations != null && !reservations.isEmpty()) {
            Reservation reservation = reservations.get(0);
            if (reservation.getErrors() != null) {
                mActivity.showdialog(CustomDialogFragment.INVALID_CARD);
            } else {
                List<ReservationId> reservationIds = reservation.getReservationId();
                DataHelper.getInstance().setReservationIds(reservationIds);
                DataHelper.getInstance().setBookingtobeUpdated(null);
                mActivity.showdialog(CustomDialogFragment.UPDATE_BOOKING_SUCCESS);
                mActivity.goToHome();
            }
        }
    }

    /**
     * Builds the create request with org.json objects directly and sends it; a failure while
     * building the details shows BOOKING_FAILED and sends nothing.
     */
    private void createReservationAWS() {

        String phoneNumber = et_phone_text_prefix.getText().toString() + et_phone_text.getText().toString();

        JSONObject bookingDetails2 = new JSONObject();
        try {
            JSONArray guestCountsDetails = new JSONArray();
            JSONObject roomAdult = new JSONObject();
            roomAdult.put("ageQualifyingCode", "10");
            // Counts are sent as strings here, where the update path sends integers.
            roomAdult.put("count", String.valueOf(DataHelper.getInstance().getAdults()));
            JSONObject roomChildren = new JSONObject();
            roomChildren.put("ageQualifyingCode", "8");
            roomChildren.put("count", String.valueOf(DataHelper.getInstance().getChildren()));
            guestCountsDetails.put(roomAdult);
            guestCountsDetails.put(roomChildren);
            bookingDetails2.put("guestCountsDetails", guestCountsDetails);

            JSONObject paymentCardDetails = new JSONObject();
            paymentCardDetails.put("cardCode", cardCode);
            paymentCardDetails.put("cardNumber", cardnumberEditText.getText().toString());
            paymentCardDetails.put("expireDate", expiryFormat.format(datePickerValue) + "");
            paymentCardDetails.put("seriesCode", "");
            paymentCardDetails.put("cardHolderName", cardOwnerEditText.getText().toString());
            bookingDetails2.put("paymentCardDetails", paymentCardDetails);

            String comment = note_edit_text.getText().toString();
            if (!comment.isEmpty()) {
                JSONArray comments = new JSONArray();

                JSONObject commentText = new JSONObject();
                commentText.put("text", comment);
                comments.put(commentText);
                bookingDetails2.put("comments", comments);
            }


            bookingDetails2.put("firstname", nameEditText.getText().toString() + "");
            bookingDetails2.put("lastname", lastnameEditText.getText().toString() + "");
            bookingDetails2.put("email", etEmailText.getText().toString() + "");
            bookingDetails2.put("roomTypeCode", roomModel.getRoomTypeCode() + "");
            bookingDetails2.put("numberOfUnits", DataHelper.getInstance().getRooms());
            bookingDetails2.put("ratePlanCode", roomModel.getRatePlanCode() + "");
            bookingDetails2.put("amountAfterTax", roomModel.getAmountAfterTax() + "");
            // Title comes from the stored user's salutation rather than the spinner, and country
            // from spinner_country.
            bookingDetails2.put("title", DataHelper.getInstance().getUser().getSalut() + "");
            bookingDetails2.put("mobile", phoneNumber + "");
            bookingDetails2.put("tel", phoneNumber + "");
            bookingDetails2.put("country", spinner_country.getSelectedItem().toString() + "");
            bookingDetails2.put("city", city_edit_text.getText().toString() + "");
            bookingDetails2.put("promotionCode", "");
            // The request maps are turned into a JSON array of objects; promotionCode above is
            // always sent empty.
            bookingDetails2.put("specialRequests", new JSONArray(listSpecialRequest));
        } catch (Exception e) {
            e.printStackTrace();
            mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
            return;
        }
        final SimpleDateFormat commonDate = new SimpleDateFormat("yyyy-MM-dd");

        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("hotelCode", "57071");
            requestJson.put("startDate", commonDate.format(BookingFragment.selectedDates.get(0)));
            requestJson.put("endDate", commonDate.format(BookingFragment.selectedDates.get(BookingFragment.selectedDates.size() - 1)));
            requestJson.put("chainCode", "5159");
            requestJson.put("userId", DataHelper.getInstance().getUser().getId_guest());
            // bookingDetails is stored as its string form, so the service receives it as a JSON
            // string inside the outer object.
            requestJson.put("bookingDetails", bookingDetails2.toString());

            // only the keys are logged, the body carries card data
            Log.d("quinby", "body keys: " + requestJson.names());

        } catch (Exception e) {
            e.printStackTrace();
        }

        final ApiCreateReservationInterfaceAWS apiCreateReservation = ApiRetrofitSynxis.getRetrofitAWS().create(ApiCreateReservationInterfaceAWS.class);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"),
                requestJson.toString()
        );

        // The bearer token is read here, when the call is built; a renewed token reaches the
        // service only through the fresh call that createReservationAWS builds on retry.
        final Call<ResultReservationAWS> callReservation = apiCreateReservation.getCreateReservationInformations(requestBody, "Bearer " + Util.getNCSToken(mActivity), "rosewood");
        if (Util.isConnected(mActivity)) {

            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);
            callReservation.enqueue(new Callback<ResultReservationAWS>() {
                @Override
                public void onResponse(Call<ResultReservationAWS> call, Response<ResultReservationAWS> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (response.body() != null) {
                        try {
                            ResultReservationAWS result = response.body();
                            if (result.getSuccess() && result.getData() != null) {
                                List<Reservation> reservations = response.body().getData().getReservations();
                                // saveLastReservation decides between INVALID_CARD and
                                // BOOKING_SUCCESS; the analytics events below are sent once
                                // success is set, whichever of the two it shows.
                                saveLastReservation(reservations);

                                // The Google Analytics event carries the room type code and rate
                                // plan name of the booked room.
                                Util.sendEventGoogleAnalytics(BaseFragment.mActivity, getResources().getString(R.string.room_booking), roomModel.getRoomTypeCode(), roomModel.getRatePlanName());

                                //Firebase events
                                Util.sendEventFirebaseAnalytics(BaseFragment.mActivity, "booking_event", "book_room");
                            } else {

                                // Same refresh-and-resend as the update path; any other
                                // unsuccessful result shows BOOKING_FAILED.
                                if (Util.isAuthError(result.getStatusCode(), result.getErrors()) && !tokenRenewed) {
                                    tokenRenewed = true;
                                    Util.generateNCSToken(BaseFragment.mActivity, "rosewood", new NCSTokenCallback() {
                                        @Override
                                        public void callback(String token) {
                                            createReservationAWS();
                                        }
                                    });
                                } else {
                                    // Every failure on the create path ends in BOOKING_FAILED: a
                                    // non-auth error, an exception while reading the result, a
                                    // null body or a network failure.
                                    mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                                }

                            }
                        } catch (Exception e) {
                            mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                            e.printStackTrace();
                        }

                    } else {
                        mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                    }
                }

                @Override
                public void onFailure(Call<ResultReservationAWS> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // Unlike the update path, a network failure here shows a dialog, not a toast.
                    mActivity.showdialog(CustomDialogFragment.BOOKING_FAILED);
                }
            });
        } else {
            // With no connection the request is never enqueued and no progress dialog appears.
            Toast.makeText(getActivity().getApplicationContext(), R.string.no_connection_text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same checks as saveReservation, with BOOKING_SUCCESS on success.
     */
    private void saveLastReservation(List<Reservation> reservations) {
        // Unlike saveReservation, this leaves the booking-to-update in DataHelper as it was.
        if (reservations != null && !reservations.isEmpty()) {
            Reservation reservation = reservations.get(0);
            if (reservation.getErrors() != null) {
                mActivity.showdialog(CustomDialogFragment.INVALID_CARD);
            } else {
                List<ReservationId> reservationIds = reservation.getReservationId();
                DataHelper.getInstance().setReservationIds(reservationIds);

                mActivity.showdialog(CustomDialogFragment.BOOKING_SUCCESS);
                mActivity.goToHome();
            }
        }
    }

    /**
     * Shows check-in and check-out from the first and last selected dates as weekday, day and
     * month-year; with a null or empty list the labels stay as inflated.
     */
    private void updateDate() {
        SimpleDateFormat day = new SimpleDateFormat("E");
        SimpleDateFormat monthYear = new SimpleDateFormat("MMM yy");
        SimpleDateFormat checkdateDay = new SimpleDateFormat("dd");

        if (BookingFragment.selectedDates != null && !BookingFragment.selectedDates.isEmpty()) {
            Date start = BookingFragment.selectedDates.get(0);
            Date end = BookingFragment.selectedDates.get(BookingFragment.selectedDates.size() - 1);

            checkInDayweek.setText(day.format(start) + "");
            checkOutDayweek.setText(day.format(end) + "");

            checkInDay.setText(checkdateDay.format(start) + "");
            checkOutDay.setText(checkdateDay.format(end) + "");

            checkInMonth.setText(monthYear.format(start) + "");
            checkOutMonth.setText(monthYear.format(end) + "");

            // Nights are counted as selected dates minus one, so four dates from arrival to
            // departure show "3 Nights stay".
            nights.setText(BookingFragment.selectedDates.size() - 1 + " Nights stay");
        }
    }

    /**
     * Must be called before the view's second posted pass runs, because drawview and loadTumbnail
     * read this model.
     */
    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;
    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    /**
     * Fills the room card from roomModel and DataHelper and sets the expiry to now; a null room or
     * description makes the rethrowing handlers pass the exception on.
     */
    private void drawview() {
        updateDate();
        try {
            tvTitle.setText(roomModel.getRoomDescription().getName());
            tvRate.setText(roomModel.getRatePlanName());
        } catch (Exception e) {
            throw e;
        }

        try {
            // Swaps commas for dots and then drops a trailing ".00" or ".0", so "250,00" shows as
            // "250", "99.0" as "99" and "189.05" as is.
            tvAmount.setText(roomModel.getAmountBeforeTax().replace(",", ".").replaceAll("\\.00?$", ""));
            tvCurrency.setText(roomModel.getCurrencyCode());
        } catch (Exception e) {
            throw e;
        }
        // Adult and child counts shown here are the same values the requests send in
        // guestCountsDetails.
        tvAdults.setText(Integer.toString(DataHelper.getInstance().getAdults()));
        tvChildren.setText(Integer.toString(DataHelper.getInstance().getChildren()));

        // These overwrite any profile values loadProfileInformationss put in the name, last name
        // and email fields.
        nameEditText.setText(DataHelper.getInstance().getUser().getFirstName());
        lastnameEditText.setText(DataHelper.getInstance().getUser().getLastName());
        etEmailText.setText(DataHelper.getInstance().getUser().getEmail());

        // Starting the expiry at the current date means a user who never opens the picker sends
        // this month as expireDate.
        datePickerValue = new Date();
        dateExpiryEditText.setText("" + expiryLabelFormat.format(datePickerValue));


    }


    /**
     * Loads the room image into the thumbnail with Picasso when the description holds a URL
     * containing http.
     */
    private void loadTumbnail() {
        try {
            // Concatenating with "" turns a null URL into the text null, which lacks http and so
            // is skipped; spaces are encoded as %20.
            String url = "" + roomModel.getRoomDescription().getURL();
            url = url.replace(" ", "%20");
            if (!url.isEmpty() && url.contains("http")) {
                Picasso.with(mActivity).load(url).into(thumbnail);
            }

        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * The picker always opens on the current date, not on the expiry already chosen.
     */
    private void selectDate() {
        showDatePickerDialog(new Date());
    }

    /**
     * Shows the custom picker in a full-height dialog; moving it updates datePickerValue through
     * onDateChanged, and the two buttons either keep that value or undo it.
     */
    public void showDatePickerDialog(Date beginDate) {

        Calendar today = MyDateUtils.toCalendar(beginDate);
        // The expiry the field shows, kept by Cancel.
        final Date shown = datePickerValue;
        Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_datepicker_dialog);

        CustomDatePicker datePicker = (CustomDatePicker) dialog.findViewById(R.id.datePicker1);
        // This fragment listens before the picker is set to its start date.
        datePicker.setDateChangedListener(this);
        datePicker.initWithUserData(today);
        LinearLayout buttonContainer = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        buttonContainer.setVisibility(View.VISIBLE);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.button_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.button_right);
        // Confirm writes the label from the value onDateChanged last set; the value itself is
        // already in datePickerValue.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                if (datePickerValue != null) {
                    dateExpiryEditText.setText("" + expiryLabelFormat.format(datePickerValue));
                }
                Log.d("quinby", "null 1");
                dialog.dismiss();

            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerValue = shown;

                Log.d("quinby", "null 2");
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Expects a 1-based month and writes it as two digits followed by the last two year digits, so
     * 2027 and month 3 give 0327.
     */
    public void populateSetDate(int year, int month, int day) {
        Log.d("date", year + ":" + month + ":" + day);

        dateExpiryEditText.setText(String.format("%02d", month) + (year % 100));
    }

    @Override
    public void onDateChanged(Calendar cal) {
        Log.d("quinby", "date changed: " + cal.getTime());
        datePickerValue = cal.getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Platform month-and-year picker that passes its choice to populateSetDate.
     */
    class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Starts the dialog on today's year, month and day; Calendar.MONTH is zero-based, as
            // DatePickerDialog expects.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);

            DatePickerDialog datePicker = new DatePickerDialog(getActivity(), this, year, month, day);
            // hide the day spinner so only month and year can be picked
            try {
                // Looks up the dialog's internal date picker and hides its day spinner by field
                // name through reflection; when the fields are absent or access fails, the
                // exception is ignored and the dialog shows with its day spinner.
                for (Field pickerField : datePicker.getClass().getDeclaredFields()) {
                    if (pickerField.getName().equals("mDatePicker")) {
                        pickerField.setAccessible(true);
                        DatePicker innerPicker = (DatePicker) pickerField.get(datePicker);
                        for (Field field : pickerField.getType().getDeclaredFields()) {
                            Log.i("test", field.getName());
                            if ("mDaySpinner".equals(field.getName())) {
                                field.setAccessible(true);
                                ((View) field.get(innerPicker)).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
            return datePicker;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog gives a zero-based month, so one is added before populateSetDate
            // formats it.
            populateSetDate(year, month + 1, day);
        }
    }

}
