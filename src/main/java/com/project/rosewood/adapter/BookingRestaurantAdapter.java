/*
 * Shows a user's restaurant bookings in a RecyclerView. Each row gets a date line, party size,
 * time, restaurant name and service type, plus confirm, update and cancel controls whose state
 * follows the booking's flags. Every control opens the same yes/no dialog, and the dialog's
 * message text picks the action. Confirm and cancel send a Retrofit request and keep a progress
 * dialog in the shared mProgressDialog field until the callback arrives; they then report the
 * outcome through the activity's dialogs and reload the restaurant list via the MyBookingFragment
 * singleton. Update instead stores the booking in the DataHelper singleton and opens the booking
 * screen, and hotel-booking counterparts of the update prompt and of cancellation sit alongside.
 */
package com.project.rosewood.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Booking_hotel;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.booking_hotel.MyBookingFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApiCancelBookingInterface;
import com.project.rosewood.retrofit.booking_restaurant.ApiCancelBookingRestaurantInterface;
import com.project.rosewood.retrofit.booking_restaurant.ApiConfirmBookingRestaurantInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingRestaurantAdapter extends RecyclerView.Adapter<BookingRestaurantAdapter.CustomViewHolder> {

    /**
     * Shared by confirm and cancel: each request overwrites it before enqueueing, and the
     * callbacks dismiss whatever it holds at that moment.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Held by reference, not copied, so changes to the caller's list show up after a notify call.
     */
    private final List<Booking_restaurant> bookings;
    private final Context mContext;

    public BookingRestaurantAdapter(Context context, List<Booking_restaurant> bookings) {
        this.mContext = context;
        this.bookings = bookings;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the item root's layout_ attributes are not applied and
        // RecyclerView supplies its default layout params.
        View v = layoutInflater.inflate(R.layout.booking_res_item, null);

        // create ViewHolder
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final Booking_restaurant booking = bookings.get(position);

        // Any exception here is only printed. The row then keeps whatever the recycled holder
        // showed before.
        try {

            // The formatted date already ends in " ," with no trailing space, so the party size
            // follows the comma directly.
            String indate = formatBookingDate(booking.getDate());
            holder.indate.setText(indate + booking.getPartySize() + " guests, " +booking.getTime());
            // Null names and service types become empty text rather than throwing, so a recycled
            // row does not keep the previous booking's values.
            holder.restaurantName.setText(booking.getRestaurantName() == null ? "" : booking.getRestaurantName().toUpperCase());
            holder.serviceType.setText(booking.getServiceType() == null ? "" : booking.getServiceType().toLowerCase());

            // Update is offered unless canUserModify is the string "false" in any case or the
            // booking is cancelled; a null flag counts as modifiable, because
            // equalsIgnoreCase(null) returns false.
            if (!"false".equalsIgnoreCase(booking.getCanUserModify()) && !booking.getIsCanceled())
            {
                holder.update.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.update.setVisibility(View.GONE);
            }

            // Confirm stays enabled until isConfirmed reads "true" in any case or the booking is
            // cancelled; a null flag leaves it enabled.
            if (!"true".equalsIgnoreCase(booking.getIsConfirmed()) && !booking.getIsCanceled())
            {
                holder.confirm.setEnabled(true);
            }
            else
            {
                holder.confirm.setEnabled(false);
            }

            // A cancelled booking relabels and disables its cancel control. The else branch
            // restores the label and enabled state, which a recycled holder needs.
            if (booking.getIsCanceled())
            {
                holder.cancel.setText("Cancelled");
                holder.cancel.setEnabled(false);
                holder.update.setVisibility(View.GONE);
            }
            else
            {
                holder.cancel.setText("Cancel");
                holder.cancel.setEnabled(true);
            }

            // Listeners are reassigned on every bind so they capture this position's booking, not
            // the one the recycled holder last showed. The message string passed in later decides
            // the action.
            holder.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(booking,BaseFragment.mActivity.getString(R.string.confirm_message));
                }
            });

            holder.update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(booking,BaseFragment.mActivity.getString(R.string.update_message));
                }
            });


            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(booking,BaseFragment.mActivity.getString(R.string.cancel_message));
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Builds a yes/no dialog on BaseFragment.mActivity. No only closes it; Yes closes it and then
     * runs the action matched by the message text.
     */
    private void showAlertDialog(Booking_restaurant booking, String message) {

        final Dialog dialog = new Dialog(BaseFragment.mActivity, R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);
        dialog.getWindow().getAttributes();

        TextView messagetext = (TextView) dialog.findViewById(R.id.messagetextView);
        messagetext.setText(message);

        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        container.setVisibility(View.VISIBLE);
        TextView yesButton = (TextView) dialog.findViewById(R.id.button_left);
        yesButton.setText(R.string.yes_dialog_text);

        TextView noButton = (TextView) dialog.findViewById(R.id.button_right);
        noButton.setText(R.string.no_dialog_text);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The action is chosen by comparing the message with these literal strings, so the
                // confirm, update and cancel string resources must read exactly like them. Any
                // other text just dismisses the dialog.
                switch (message) {
                    case "Are you sure you want to cancel your booking?":
                        cancelReservation(booking);
                        break;

                    case "Are you sure you want to update your booking?":
                        updateReservation(booking);
                        break;

                    case "Are you sure you want to confirm your booking?":
                        confirmReservation(booking);
                        break;

                }
            }
        });

        dialog.show();

    }


    /**
     * Parses "MM/dd/yyyy" in the default locale and returns the weekday abbreviation, a space, the
     * date as "dd MMMM yyyy" with an English month name, and then " ,". Any parse failure,
     * including null input, is printed and null is returned.
     */
    private String formatBookingDate(String indate) {
        String result = null;
        try {
            SimpleDateFormat dateformat = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat format2 = new SimpleDateFormat("dd MMM");
            SimpleDateFormat format1 = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            Date date = dateformat.parse(indate);
            // The weekday is read in the default zone, the one the date was parsed in.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            String dayname = "";
            // Weekday names come from this fixed table, so they stay English whatever the device
            // locale; the month is English because format1 uses Locale.US.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    dayname = "Sun";
                    break;
                case Calendar.MONDAY:
                    dayname = "Mon";
                    break;
                case Calendar.TUESDAY:
                    dayname = "Tue";
                    break;
                case Calendar.WEDNESDAY:
                    dayname = "Wed";
                    break;
                case Calendar.THURSDAY:
                    dayname = "Thu";
                    break;
                case Calendar.FRIDAY:
                    dayname = "Fri";
                    break;
                case Calendar.SATURDAY:
                    dayname = "Sat";
                    break;
            }
            result = dayname + " " + format1.format(date) + " ,";
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;

    }



    /**
     * Stores the booking to edit and clears any selected restaurant in the shared DataHelper
     * before opening the restaurant booking screen.
     */
    private void updateReservation(Booking_restaurant booking_restaurant) {
        DataHelper.getInstance().setBookingRestobeUpdated(booking_restaurant);
        DataHelper.getInstance().setRestaurant(null);
        BaseFragment.mActivity.gotoBookingRestaurant();
    }


    /**
     * The call is built before the connectivity check but enqueued only when Util reports a
     * connection; offline, only the no-connection dialog appears.
     */
    private void confirmReservation(Booking_restaurant booking_restaurant) {

        Call<Map> confirmeddbookingsformations = ApiRetrofit.getRetrofit().create(ApiConfirmBookingRestaurantInterface.class).getConfirmeddbookingsformations("2", 5002,
                booking_restaurant.getKey(), booking_restaurant.getRestaurantId());
        if (Util.isConnected(mContext)) {
            // Indeterminate progress dialog kept in the field so either callback can dismiss it.
            mProgressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.progress_dialog_text), true);
            confirmeddbookingsformations.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    // Dismissed first so the progress dialog closes whatever the response holds.
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    try {
                        // If the body is null this call throws; the catch below then dismisses the
                        // progress dialog again and shows the internal-error dialog.
                        Log.d("peoplepeople", response.body().toString());
                        Map result = response.body();
                        if (result != null) {
                            String res = (String) result.get("result");
                            // Only the exact, case-sensitive "SUCCESS" counts. A missing or
                            // different value shows the failure dialog, and a non-String value
                            // throws ClassCastException into the catch.
                            if (res != null && res.equals("SUCCESS")) {

                                BaseFragment.mActivity.showdialog(CustomDialogFragment.CONFIRM_BOOKING_SUCCESS);
                                // The restaurant list is reloaded through the MyBookingFragment
                                // singleton after the success dialog is requested.
                                MyBookingFragment.getInstance().call_mybooking_restaurant();

                            } else {
                                BaseFragment.mActivity.showdialog(CustomDialogFragment.CONFIRM_BOOKING_FAILED);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                        BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                }

                // Network or conversion failures end in the same internal-error dialog as an
                // exception inside onResponse.
                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else
            BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
    }




    /**
     * Same request and response flow as confirmReservation, with 5004 in place of 5002 and the
     * cancel-specific dialogs.
     */
    private void cancelReservation(Booking_restaurant booking_restaurant) {

        Call<Map> calcelledbookingsformations = ApiRetrofit.getRetrofit().create(ApiCancelBookingRestaurantInterface.class).getCalcelledbookingsformations("2", 5004,
                booking_restaurant.getKey(), booking_restaurant.getRestaurantId());
        if (Util.isConnected(mContext)) {
            mProgressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.progress_dialog_text), true);
            calcelledbookingsformations.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    try {
                        Log.d("peoplepeople", response.body().toString());
                        Map result = response.body();
                        if (result != null) {
                            String res = (String) result.get("result");
                            if (res != null && res.equals("SUCCESS")) {

                                BaseFragment.mActivity.showdialog(CustomDialogFragment.BOOKING_CALCELLED);
                                MyBookingFragment.getInstance().call_mybooking_restaurant();

                                // The analytics event is sent only on SUCCESS, after the list
                                // reload has been requested.
                                Util.sendEventFirebaseAnalytics(BaseFragment.mActivity, "booking_event", "cancel_table_booking");
                            } else {
                                BaseFragment.mActivity.showdialog(CustomDialogFragment.CANCEL_ERROR_ERROR_DIALOG);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                        BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else
            BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
    }





    /**
     * Hotel variant of the prompt. It builds on mContext rather than BaseFragment.mActivity, and
     * Yes stores the hotel booking in DataHelper and calls gotoBooking. That cast requires
     * mContext to be a ContainerActivity.
     */
    private void showAlertDialog(Booking_hotel booking) {

        final Dialog dialog = new Dialog(mContext, R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);
        dialog.getWindow().getAttributes();

        TextView messagetext = (TextView) dialog.findViewById(R.id.messagetextView);
        messagetext.setText(R.string.update_booking_message);

        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.buttonsContainer);
        container.setVisibility(View.VISIBLE);
        TextView yesButton = (TextView) dialog.findViewById(R.id.button_left);
        yesButton.setText(R.string.yes_dialog_text);

        TextView noButton = (TextView) dialog.findViewById(R.id.button_right);
        noButton.setText(R.string.no_dialog_text);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataHelper.getInstance().setBookingtobeUpdated(booking);
                ((ContainerActivity) mContext).gotoBooking();
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    /**
     * Sends a hotel cancellation through ApiRetrofitSynxis with the logged-in guest id from
     * DataHelper and the booking's confirmation number. No progress dialog is shown, and offline
     * nothing is enqueued and no dialog appears.
     */
    private void callCancelReservation(Booking_hotel booking) {

        Call<Map> call = ApiRetrofitSynxis.getRetrofit().create(ApiCancelBookingInterface.class).
                getCalcelledbookingsformations("2", 2570, "57071",
                        DataHelper.getInstance().getUser().getId_guest(), "5159", booking.getConfirmationNumber());

        if (Util.isConnected(mContext)) {

            call.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    Map result = response.body();
                    if (result != null) {
                        Object answere = result.get("result");
                        // The "result" field is either a status string or an error object. A
                        // string succeeds only if it equals "cancelled" ignoring case, which
                        // triggers a hotel-list reload; any other string shows the internal-error
                        // dialog.
                        if (answere instanceof String) {
                            if (((String) answere).equalsIgnoreCase("cancelled")) {
                                ((ContainerActivity) mContext).showdialog(CustomDialogFragment.BOOKING_CALCELLED);
                                MyBookingFragment.getInstance().call_mybooking_hotelAWS();
                            } else
                                ((ContainerActivity) mContext).showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                        } else if (answere instanceof Map) {
                            // An error object is read as a list of maps, and only the first
                            // entry's shortText is checked. When it equals "reservation cannot be
                            // cancelled." ignoring case, the cancel-error dialog appears; other
                            // errors and a null body show nothing.
                            ArrayList<Map<String, String>> errors = (ArrayList<Map<String, String>>) ((Map) answere).get("errors");
                            String error = errors.get(0).get("shortText");
                            if (error.equalsIgnoreCase("reservation cannot be cancelled.")) {
                                ((ContainerActivity) mContext).showdialog(CustomDialogFragment.CANCEL_ERROR_ERROR_DIALOG);
                            }
                        }


                    }


                }

                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    ((ContainerActivity) mContext).showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });

        }


    }


    /**
     * A null bookings list yields an empty adapter.
     */
    @Override
    public int getItemCount() {
        if (bookings != null)
            return bookings.size();
        else
            return 0;
    }

    /**
     * Caches each row's views once at creation so that binding does not repeat findViewById.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private final TextView restaurantName;
        private final TextView serviceType;
        private final TextView indate;
        private final TextView outdate;
        private final TextView cancel;
        private final TextView update;
        private final TextView confirm;

        public CustomViewHolder(View view) {

            super(view);

            this.restaurantName = (TextView) view.findViewById(R.id.restaurantName);
            this.serviceType = (TextView) view.findViewById(R.id.serviceType);
            this.indate = (TextView) view.findViewById(R.id.indate);
            this.outdate = (TextView) view.findViewById(R.id.outdate);
            this.cancel = (TextView) view.findViewById(R.id.cancel);
            this.update = (TextView) view.findViewById(R.id.update);
            this.confirm = (TextView) view.findViewById(R.id.confirm);


        }
    }



}
