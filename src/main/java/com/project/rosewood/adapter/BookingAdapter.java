/*
 * Shows the user's hotel bookings in a RecyclerView, each row with stay dates, confirmation number
 * and Cancel/Update buttons, or a cancellation number when the booking is already cancelled.
 * Cancel opens a yes/no dialog whose yes sends a JSON cancellation request through Retrofit and,
 * on success, refreshes the list through MyBookingFragment. Update opens a similar dialog whose
 * yes hands the booking to DataHelper and switches ContainerActivity to the booking screen. The
 * Context passed in is cast to ContainerActivity for navigation and result dialogs, so it has to
 * be that activity.
 */
package com.project.rosewood.adapter;

import android.app.Dialog;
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
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.booking_hotel.BookingFragment;
import com.project.rosewood.fragment.booking_hotel.MyBookingFragment;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApiCancelBookingInterfaceAWS;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.CustomViewHolder> {
    /**
     * Used for resources and dialogs, and cast to ContainerActivity for navigation and result
     * messages.
     */
    private final Context mContext;
    private final List<Booking_hotel> bookings;

    public BookingAdapter(Context context, List<Booking_hotel> bookings) {
        this.mContext = context;
        this.bookings=bookings;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_item, null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Final so the click listeners below can capture it.
        final Booking_hotel book = bookings.get(position);
        try {
            holder.outdate.setText("To   :"+book.getOutdate());
            holder.indate.setText("From :" + book.getIndate());
            holder.confirmationNumber.setText(book.getConfirmationNumber());

            // Concatenating with "" turns a null cancellation number into the text "null", which
            // replace then strips: null gives "" (active booking), while "ABC123 " gives "ABC123"
            // (cancelled).
            String cancelNumber = (book.getCancellationNumber()+"").replace("null","").trim();
            Log.d("call2call2call2","::"+cancelNumber);
            // A non-empty cancellation number marks the booking as cancelled; each branch sets
            // every row property because a recycled holder keeps whatever the previous row set.
            if (cancelNumber!=null && !cancelNumber.isEmpty()) {
                holder.cancel.setText("Canceled");
                holder.cancel.setBackgroundResource(R.color.caldroid_white);
                holder.cancel.setTextColor(mContext.getResources().getColor(R.color.red_booking));
                holder.update.setVisibility(View.GONE);
                holder.cancel.setClickable(false);
                // Clicks are switched off because listeners set by an earlier binding of this
                // recycled holder are not removed.
                holder.itemView.setClickable(false);
                holder.cancelationNumber.setVisibility(View.VISIBLE);
                holder.cancelationNumber.setText(cancelNumber);
            }
            else {
                holder.update.setVisibility(View.VISIBLE);
                holder.cancel.setText("Cancel");
                holder.cancel.setBackgroundResource(R.color.red_booking);
                holder.cancel.setTextColor(mContext.getResources().getColor(R.color.caldroid_white));
                holder.cancelationNumber.setVisibility(View.GONE);
                // Re-enabled since a previous binding of this holder may have turned clicks off.
                holder.cancel.setClickable(true);
                holder.itemView.setClickable(true);
                holder.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelDialog(book);
                    }
                });

                holder.update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUpdateDialog(book);
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while binding is only printed, leaving the row partly filled.
            e.printStackTrace();
        }
    }

    private void showUpdateDialog(final Booking_hotel book) {
        // Both dialogs reuse the custom_red_dialog layout, showing its button row with Yes on the
        // left and No on the right.
        final Dialog dialog = new Dialog(mContext, R.style.FullHeightDialog);

        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);

        dialog.getWindow().getAttributes();
        TextView messagetextView = (TextView) dialog.findViewById(R.id.messagetextView);

        messagetextView.setText(R.string.update_booking_message);

        LinearLayout linearLayout = dialog.findViewById(R.id.buttonsContainer);
        linearLayout.setVisibility(View.VISIBLE);

        TextView left_btn = dialog.findViewById(R.id.button_left);
        left_btn.setText(R.string.yes_dialog_text);
        TextView right_btn = dialog.findViewById(R.id.button_right);
        right_btn.setText(R.string.no_dialog_text);

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking is handed over through the DataHelper singleton and the static
                // BookingFragment.previous_screen, both set before gotoBooking switches screens.
                DataHelper.getInstance().setBookingtobeUpdated(book);
                BookingFragment.previous_screen = "mybooking";
                ((ContainerActivity)mContext).gotoBooking();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    private void showCancelDialog(Booking_hotel book) {
        final Dialog dialog = new Dialog(mContext, R.style.FullHeightDialog);

        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);

        dialog.getWindow().getAttributes();
        TextView messagetextView = (TextView) dialog.findViewById(R.id.messagetextView);

        messagetextView.setText(R.string.cancel_message);

        LinearLayout linearLayout = dialog.findViewById(R.id.buttonsContainer);
        linearLayout.setVisibility(View.VISIBLE);

        TextView left_btn = dialog.findViewById(R.id.button_left);
        left_btn.setText(R.string.yes_dialog_text);
        TextView right_btn = dialog.findViewById(R.id.button_right);
        right_btn.setText(R.string.no_dialog_text);

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request starts before this dialog closes; its outcome is shown later in a
                // separate dialog from the callback.
                callCancelReservationAWS(book);
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    private void callCancelReservationAWS(final Booking_hotel book) {
        // The body holds fixed hotel and chain codes plus the booking's confirmation number and
        // the logged-in user's id; a failing put is only printed, so the request may go out with
        // fewer fields.
        JSONObject Json = new JSONObject();
        try {
            Json.put("hotelCode", "57071");
            Json.put("chainCode", "5159");
            Json.put("confirmationNumber", book.getConfirmationNumber());
            Json.put("userId", DataHelper.getInstance().getUser().getId_guest());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent with a Bearer token from Util.getNCSToken and "rosewood" as the interface's third
        // argument.
        Call<Map> call = ApiRetrofitSynxis.getRetrofitAWS().create(ApiCancelBookingInterfaceAWS.class).getCalcelledbookingsformations(
                RequestBody.create(MediaType.parse("application/json"), Json.toString()),
                "Bearer " + Util.getNCSToken(mContext),
                "rosewood");

        // The call is built regardless but only enqueued when connected; offline, nothing is sent
        // and no message appears.
        if (Util.isConnected(mContext)) {
            call.enqueue(new Callback<Map>() {
                @Override
                public void onResponse(Call<Map> call, Response<Map> response) {
                    JSONObject obj;

                    Map responseJson = response.body();

                    try {
                        // The response map is wrapped in a JSONObject so its success flag and
                        // errors array can be read with org.json getters; a missing success key
                        // throws and lands in the catch below.
                        obj = new JSONObject(response.body());
                        if (responseJson != null) {
                            if (obj.getBoolean("success")) {
                                ((ContainerActivity) mContext).showdialog(CustomDialogFragment.BOOKING_CALCELLED);
                                // On success the list is refetched through MyBookingFragment's
                                // shared instance, so the cancelled state comes from the server
                                // rather than from this adapter's list.
                                MyBookingFragment.getInstance().call_mybooking_hotelAWS();
                                Util.sendEventFirebaseAnalytics((ContainerActivity) mContext, "booking_event", "cancel_room_booking");

                            } else {
                                // The first error's userMessage is shown when present; an empty or
                                // missing errors array falls back to the generic cancel error.
                                JSONArray errors = obj.optJSONArray("errors");
                                if (errors != null && errors.length() != 0 && errors.optJSONObject(0) != null)  {
                                    ((ContainerActivity) mContext).showdialog(CustomDialogFragment.CUSTOM_MESSAGE_ARGS,errors.optJSONObject(0).optString("userMessage"));
                                } else {
                                    ((ContainerActivity) mContext).showdialog(CustomDialogFragment.CANCEL_ERROR_ERROR_DIALOG);
                                }
                            }
                        } else {
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.CANCEL_ERROR_ERROR_DIALOG);
                        }
                    } catch (Exception e) {
                        ((ContainerActivity) mContext).showdialog(CustomDialogFragment.CANCEL_ERROR_ERROR_DIALOG);
                        e.printStackTrace();
                    }

                }

                // Transport failures, where no HTTP response arrives, show the internal error
                // dialog instead of the cancel error.
                @Override
                public void onFailure(Call<Map> call, Throwable t) {
                    /** handler Error retrofit message */

                    Log.d("booking_cancel", "2: " + t.getMessage());
                    ((ContainerActivity) mContext).showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != bookings ? bookings.size() : 0);
    }

    /**
     * Row views are looked up once per holder, so binding does not search the layout again.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView confirmationNumber;
        private final TextView cancelationNumber;
        private final TextView indate;
        private final TextView outdate;
        private final TextView cancel;
        private final TextView update;
        public CustomViewHolder(View view) {
            super(view);
            this.confirmationNumber = (TextView) view.findViewById(R.id.confirmationNumber);
            this.cancelationNumber = (TextView) view.findViewById(R.id.cancelationNumber);
            this.indate = (TextView) view.findViewById(R.id.indate);
            this.outdate = (TextView) view.findViewById(R.id.outdate);
            this.cancel = (TextView) view.findViewById(R.id.cancel);
            this.update = (TextView) view.findViewById(R.id.update);
        }
    }
}
