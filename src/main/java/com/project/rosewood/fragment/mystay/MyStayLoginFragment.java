/*
 * Login screen for a guest stay: it collects a last name, a room number and a departure date and
 * sends them to the login endpoint through Retrofit. The date starts as today and can be changed
 * in a custom day-month-year picker dialog. The picker reports changes through onDateChanged, and
 * the dialog's left button commits them. On success, the user goes into the DataHelper singleton,
 * the activity moves to the stay screen, and the inputs plus the returned id are saved to
 * preferences, where MyStayFragment reads them to re-validate later. A network failure shows the
 * internal error dialog and clears the saved guest number.
 */
package com.project.rosewood.fragment.mystay;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.MyDateUtils;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.MystayUser;
import com.project.rosewood.bean.ResultMystayUser;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.mystay.ApiMystayLoginInterface;
import com.project.rosewood.widget.CustomDYMPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyStayLoginFragment extends BaseFragment implements CustomDYMPicker.DateWatcher {

    private String lastname;
    private String roomnumber;
    /**
     * Always kept in yyyy-MM-dd form for the request: set to today on view creation, then replaced
     * by a confirmed picker date or by populateSetDate.
     */
    private String outDate;
    private EditText lastname_edit_text;
    private EditText roomnumber_edit_text;
    private TextView date_edit_text;
    private static MyStayLoginFragment ourInstance;
    /**
     * yyyy-MM-dd formatter created in onCreateView; the picker's confirm button uses it, so the
     * view must exist before the dialog opens.
     */
    private SimpleDateFormat dt1;

    private ProgressDialog mProgressDialog;
    /**
     * Latest date reported by the picker but not yet confirmed; both dialog buttons reset it to
     * null.
     */
    private Date datePickerValue;

    public static MyStayLoginFragment getInstance() {
        if (ourInstance != null)
            return ourInstance;
        else
            return new MyStayLoginFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mystaylogin, container, false);
        lastname_edit_text = (EditText) view.findViewById(R.id.id_number_edit_text1);
        roomnumber_edit_text = (EditText) view.findViewById(R.id.id_number_edit_text);
        date_edit_text = (TextView) view.findViewById(R.id.date_edit_text);

        Button sign_in_button = (Button) view.findViewById(R.id.sign_in_button);
        sign_in_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_login();
            }
        });

        date_edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        // Seeding outDate with today lets a login that never opens the picker still send a date.
        datePickerValue = new Date();
        dt1 = new SimpleDateFormat("yyyy-MM-dd");
        outDate = dt1.format(datePickerValue);
        return view;
    }

    public void selectDate() {
        // The picker always opens at today, not at the date chosen before.
        Date datevalue = new Date();
        showDatePickerDialog(datevalue);
    }



    public void showDatePickerDialog(Date currentDate) {
        // Converted to a Calendar because the custom picker is initialised from one.
        Calendar myCalendar = MyDateUtils.toCalendar(currentDate); //used for custom picker

        final Dialog dialog = new Dialog(getActivity(), R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_dympicker_dialog);
        CustomDYMPicker datePicker = (CustomDYMPicker) dialog.findViewById(R.id.datePicker1);
        datePicker.setDateChangedListener(this);
        datePicker.initWithUserData(myCalendar);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        layout.setVisibility(View.VISIBLE);
        TextView buttonLeft = (TextView) dialog.findViewById(R.id.button_left);
        TextView buttonRight = (TextView) dialog.findViewById(R.id.button_right);
        buttonLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The label shows the date as day, full month name and year, while outDate keeps
                // the yyyy-MM-dd form of the same date.
                try {
                    SimpleDateFormat dt = new SimpleDateFormat("dd MMMM yyyy");
                    if (datePickerValue != null) {
                        date_edit_text.setText("" + dt.format(datePickerValue));
                    }
                    outDate = dt1.format(datePickerValue);
                    // Clearing it means a later confirm has a value only if the picker reports a
                    // change first.
                    datePickerValue = null;
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        buttonRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel discards the pending date and leaves outDate and the label unchanged.
                datePickerValue = null;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Expects a 1-based month and zero-pads month and day to two digits; for example, month 7 and
     * day 4 become 07 and 04 in both the label and outDate.
     */
    public void populateSetDate(int year, int month, int day) {
        date_edit_text.setText(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        outDate = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
    }

    /**
     * Platform date dialog opening at today; Calendar months count from 0, so onDateSet adds one
     * before calling populateSetDate.
     */
    @SuppressLint("ValidFragment")
    class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            populateSetDate(year, month + 1, day);
        }
    }

    @Override
    public void onDateChanged(Calendar newDate) {
        // Only records the picked date; it reaches outDate when the confirm button is pressed.
        datePickerValue = newDate.getTime();
    }


    /**
     * Hides the keyboard, reads both text fields and sends the login request with the current
     * outDate; the fields are not checked for emptiness here.
     */
    public void call_login() {
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        lastname = lastname_edit_text.getText().toString();
        roomnumber = roomnumber_edit_text.getText().toString();
        // strip leading zeros from the room number
        roomnumber = roomnumber.replaceFirst("^0+(?!$)", "");

        Call<ResultMystayUser> ResultMystayUser = ApiRetrofit.getRetrofit().create(ApiMystayLoginInterface.class).getMystayUser("2", 307, "RWABU", lastname.trim(), roomnumber.trim(), outDate.trim());
        Log.i("mystaylogin", ResultMystayUser.request().url().toString());
        // When offline, nothing happens: no spinner, no request and no message.
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progress_dialog_text), true);
            ResultMystayUser.enqueue(new Callback<ResultMystayUser>() {
                @Override
                public void onResponse(Call<ResultMystayUser> call, Response<ResultMystayUser> response) {
                    try {
                        ResultMystayUser rms = response.body();
                        if (rms != null) {
                            MystayUser mystayUser = rms.getMystayUser();
                            if (mystayUser != null) {
                                // A null error means success; a user with an error, a null user or
                                // a null body only dismisses the spinner and leaves the screen as
                                // it is.
                                if (mystayUser.getError() == null) {
                                    DataHelper.getInstance().setMyStaySignedIn(true);
                                    mystayUser.setRoomNumber(roomnumber);
                                    DataHelper.getInstance().setMyStayUser(mystayUser);
                                    // Navigation runs before the credentials and guest id are
                                    // written to preferences below, in the same callback.
                                    mActivity.gotoMyStay();
                                    DataHelper.getInstance().setMyStayCaller("login");
                                    ///Save param
                                    Util.saveParam(mActivity, getString(R.string.mystay_lastname), lastname);
                                    Util.saveParam(mActivity, getString(R.string.mystay_roomnumber), roomnumber);
                                    Util.saveParam(mActivity, getString(R.string.mystay_outDate), outDate);
                                    // The returned id becomes the guest number that MyStayFragment
                                    // sends with its bill and message requests.
                                    Util.saveParam(mActivity, getString(R.string.mystay_guest_number), mystayUser.getId());
                                }
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while handling the response blanks the saved guest number;
                        // the spinner is still dismissed after this block.
                        e.printStackTrace();
                        Util.saveParam(mActivity, getString(R.string.mystay_guest_number), "");
                    }
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResultMystayUser> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // A network failure shows the internal error dialog and does not touch the
                    // saved credentials.
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    Util.saveParam(mActivity, getString(R.string.mystay_guest_number), "");
                }
            });
        }
    }

}
