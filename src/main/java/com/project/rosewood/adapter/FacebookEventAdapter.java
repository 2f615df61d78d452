/*
 * Fills RecyclerView rows with events: each row shows the start and end dates, name, description,
 * place, two attendance counters and a cover image scaled to the screen width. onCreateViewHolder
 * inflates the row and CustomViewHolder looks up its views once; onBindViewHolder clears the row,
 * fills it, then attaches handlers that open the event page, show the place on the map or expand
 * the description. The context is cast to ContainerActivity for navigation, so the adapter must be
 * built with that activity. showAlertDialog asks for confirmation and, on yes,
 * callReadNotification sends a read-status request behind a progress dialog.
 */
package com.project.rosewood.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.FacebookEvent;
import com.project.rosewood.bean.FacebookEventLocation;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.fragment.MapsFragment;
import com.project.rosewood.fragment.home.AlertsFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.notification.ApiReadNotificationInterface;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookEventAdapter extends RecyclerView.Adapter<FacebookEventAdapter.CustomViewHolder> {
    private final List<FacebookEvent> facebookEvents;
    /**
     * Static, so all instances share it: building any adapter replaces the context used by every
     * instance's click handlers, dialogs and requests.
     */
    private static Context mContext;
    private ProgressDialog mProgressDialog;

    public FacebookEventAdapter(Context context, List<FacebookEvent> facebookEvents) {
        this.mContext = context;
        this.facebookEvents = facebookEvents;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied to
        // the inflated view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.facebook_events_item, null);
        return new CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int position) {
        final FacebookEvent facebookEvent = facebookEvents.get(position);

        // Any exception in the steps below, such as a date that fails to parse or a missing place
        // or cover, is caught and printed, and the fields after the failing step stay as the reset
        // left them.
        try {
            // A recycled row starts blank, as a new one does, so a step skipped below shows
            // nothing of the event the row held before.
            for (TextView t : new TextView[]{customViewHolder.start_date, customViewHolder.end_date, customViewHolder.content, customViewHolder.subject,
                    customViewHolder.address, customViewHolder.citycountry, customViewHolder.attending_count, customViewHolder.maybe_count}) {
                t.setText("");
            }
            // Cancels any load still pending for this ImageView, so an image for the row's
            // previous event cannot arrive if this bind stops before starting the new load.
            Picasso.with(mContext).cancelRequest(customViewHolder.img_cover);
            customViewHolder.img_cover.setImageDrawable(null);
            customViewHolder.btn_going.setOnClickListener(null);
            customViewHolder.img_marker.setOnClickListener(null);

            // Parsing uses the default locale and time zone, and parse(String) reads only the
            // leading date and time, so any text after the seconds, such as a zone offset, is
            // ignored. Output uses the US locale, so the month is a full English name between a
            // two-digit day and a four-digit year.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd'T'hh:mm:ss");
            final SimpleDateFormat dateformatfinal = new SimpleDateFormat("dd MMMM yyyy",Locale.US);

            // The ""+ turns a null time into the text "null", which fails to parse and ends the
            // bind through the catch.
            Date startDate = sdf.parse(""+facebookEvent.getStart_time());
            Date endDate = sdf.parse(""+facebookEvent.getEnd_time());
            customViewHolder.start_date.setText("FROM: "+dateformatfinal.format(startDate));
            customViewHolder.end_date.setText("TO: "+dateformatfinal.format(endDate));

            // Concatenation turns a null value into "null", which replace then removes, so a
            // missing field shows as empty.
            customViewHolder.content.setText((facebookEvent.getDescription()+"").replace("null", ""));
            customViewHolder.subject.setText((facebookEvent.getName()+"").replace("null", ""));

            // If either getPlace() or getLocation() returns null this throws, leaving the address,
            // counters, image and click handlers unset for this row.
            final FacebookEventLocation facebookEventLocation = facebookEvent.getPlace().getLocation();

            // Any null part is dropped but the spaces between parts remain; a null street with a
            // city and a country gives a leading space before the city.
            customViewHolder.address.setText((facebookEventLocation.getStreet()+" "+facebookEventLocation.getCity()+" "+facebookEventLocation.getCountry()).replace("null",""));
            customViewHolder.citycountry.setText((facebookEvent.getPlace().getName()+"").replace("null", ""));

            customViewHolder.attending_count.setText((facebookEvent.getAttending_count()+"").replace("null",""));
            customViewHolder.maybe_count.setText(((facebookEvent.getMaybe_count()+facebookEvent.getAttending_count()+facebookEvent.getDeclined_count())+"").replace("null",""));

            customViewHolder.subject.setText((facebookEvent.getName()+"").replace("null",""));

            // The cover's "source" entry is used as the image URL.
            String imgUrl =   (String) facebookEvent.getCover().get("source");

            // The display width is read through the activity's window manager; a context of
            // another type throws here and the bind stops.
            Display display = ((ContainerActivity) mContext).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            // The image is sized to the full screen width by two thirds of it, e.g. width 1080
            // gives 1080 × 720 (1080 × 2 = 2160, then ÷ 3), and centre-cropped to fit; if loading
            // fails, the fallback drawable is shown.
            Picasso.with(mContext).load(imgUrl).resize(width, width * 2/3).centerCrop().error(R.drawable.abu_dhabi_gallery_img).into(customViewHolder.img_cover);

            customViewHolder.btn_going.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goToUrl = new Intent(Intent.ACTION_VIEW);

                    // With no event id the tap does nothing; otherwise the event page opens
                    // through an ACTION_VIEW intent started for result with request code 1000.
                    if (!Util.isEmptyString(facebookEvent.getId())) {
                        goToUrl.setData(Uri.parse("https://www.facebook.com/events/"+facebookEvent.getId()));
                        ((ContainerActivity)mContext).startActivityForResult(goToUrl,1000);
                    }
                }
            });

            customViewHolder.img_marker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map opens only when the stored setting is exactly "ON"; coordinates go
                    // to the shared MapsFragment as strings before navigating. Any other value
                    // shows a message and opens settings.
                    if (Util.getParam(mContext,"geolocalistation").equals("ON")) {
                        MapsFragment.getInstance().setLongitude(facebookEventLocation.getLongitude()+"");
                        MapsFragment.getInstance().setLatitude(facebookEventLocation.getLatitude()+"");
                        MapsFragment.getInstance().setTitle("Harbour Hotel");
                        ((ContainerActivity)mContext).gotoMap();
                    } else {
                        Toast.makeText(mContext,"Location Disabled",Toast.LENGTH_LONG).show();
                        ((ContainerActivity)mContext).gotoSettings();
                    }

                }
            });

            // Tapping the description lifts its line limit; the reset at the top of this method
            // does not restore it, so a recycled row keeps the expanded limit.
            customViewHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customViewHolder.content.setMaxLines(Integer.MAX_VALUE);
                }
            });

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return null != facebookEvents ? facebookEvents.size() : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private final TextView subject;
        private final TextView content,attending_count,maybe_count,start_date,end_date,btn_going;
        private final TextView address,citycountry;
        private final LinearLayout  linear1,linear2;
        private final ImageView btn_delete,img_cover,img_marker;

        public CustomViewHolder(View view) {
            super(view);

            this.subject = (TextView) view.findViewById(R.id.subject);
            this.content = (TextView) view.findViewById(R.id.content);

            this.attending_count = (TextView) view.findViewById(R.id.tv_attending_count);
            this.maybe_count = (TextView) view.findViewById(R.id.tv_maybe_count);
            this.start_date = (TextView) view.findViewById(R.id.start_date);
            this.end_date = (TextView) view.findViewById(R.id.end_date);
            this.btn_going = (TextView) view.findViewById(R.id.btn_going);
            this.address = (TextView) view.findViewById(R.id.address);
            this.citycountry = (TextView) view.findViewById(R.id.citycountry);


            this.linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            this.linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            this.btn_delete= (ImageView) view.findViewById(R.id.delete);

            this.img_cover = (ImageView) view.findViewById(R.id.img_cover);
            this.img_marker = (ImageView) view.findViewById(R.id.img_marker);
        }
    }

    /**
     * Sends the notification's offer id and the given status together with the device's Firebase
     * token. A reply whose "result" is "SUCCESS" makes AlertsFragment reload its alerts; any other
     * result leaves them as they are. The progress dialog is dismissed on both reply and failure.
     */
    private void callReadNotification(Notif notification,int status){

        String token = FirebaseInstanceId.getInstance().getToken();

        ApiReadNotificationInterface apiReadNotificationInterface = ApiRetrofit.getRetrofit().create(ApiReadNotificationInterface.class);
        Call<HashMap> call = apiReadNotificationInterface.getReadNotification("2",2670,token,notification.getOffer_id(),status+"");
        // Shown before enqueueing and kept in the field so either callback can dismiss it; a
        // second call replaces the stored reference.
        mProgressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.progress_dialog_text), true);

        call.enqueue(new Callback<HashMap>() {
            @Override
            public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                HashMap stringhashmap = response.body();
                Log.d("datadata register", stringhashmap.toString());
                if ( stringhashmap.get("result").equals("SUCCESS") ){
                    AlertsFragment.getInstance().callAlerts();
                }

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HashMap> call, Throwable t) {

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Builds a full-height confirmation dialog from the custom layout. The left button is "yes":
     * it sends status 2 for this notification and closes the dialog. The right button is "no" and
     * only closes it.
     */
    private void showAlertDialog(final Notif notification) {

        final Dialog dialog = new Dialog(mContext,com.project.rosewood.R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);

        dialog.setContentView(R.layout.custom_red_dialog);


        dialog.getWindow().getAttributes();
        TextView message = (TextView) dialog.findViewById(R.id.messagetextView);

        message.setText(R.string.delete_alert_message);

        LinearLayout buttonsContainer = dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);


        TextView leftbtn = dialog.findViewById(R.id.button_left);
        leftbtn.setText(R.string.yes_dialog_text);
        TextView rightbtn = dialog.findViewById(R.id.button_right);
        rightbtn.setText(R.string.no_dialog_text);

        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        leftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callReadNotification(notification,2);
                dialog.dismiss();

            }
        });

        dialog.show();

    }





}
