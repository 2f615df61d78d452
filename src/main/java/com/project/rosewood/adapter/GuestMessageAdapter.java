/*
 * Shows guest messages in a RecyclerView, each row holding the message text and its received time
 * rewritten as date and 24-hour time. onCreateViewHolder inflates the row and CustomViewHolder
 * looks up its views once; onBindViewHolder parses and formats the time, then sets the text. A
 * failure in either step is printed and the row's texts are left unchanged.
 */
package com.project.rosewood.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.bean.GuestMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GuestMessageAdapter extends RecyclerView.Adapter<GuestMessageAdapter.CustomViewHolder> {
    private final List<GuestMessage> guestMessages;
    /**
     * Static, so building a new adapter replaces the context for every instance.
     */
    private static Context mContext;
    private ProgressDialog mProgressDialog;

    public GuestMessageAdapter(Context context, List<GuestMessage> guestMessages) {
        this.mContext = context;
        this.guestMessages = guestMessages;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied to
        // the inflated view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.guestmessage_item, null);
        return new CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int position) {
        final GuestMessage message = guestMessages.get(position);

        // If the time fails to parse, neither the date nor the text is set, so a recycled row
        // keeps whatever the previous message put there.
        try {


            // The 'Z' is quoted, so it is matched as a literal letter rather than read as a zone,
            // and the time is taken in the device's default time zone. Milliseconds must be
            // present: a time ending in T14:05:09.123Z shows as its date followed by 14:05.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            final SimpleDateFormat dateformatfinal = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat dateformatfinaltime = new SimpleDateFormat("HH:mm");


            Date date = sdf.parse(message.getReceivedTime());

            customViewHolder.date.setText(dateformatfinal.format(date) + " " + dateformatfinaltime.format(date));
            // A null value shows as the text "null".
            customViewHolder.subject.setText(""+message.getValue());


        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return null != guestMessages ? guestMessages.size() : 0;
    }

    /**
     * onBindViewHolder writes only subject and date; the other views are just looked up here.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        private final TextView subject;
        private final TextView content,date;
        private final LinearLayout  linear1,linear2;
        private final ImageView btn_delete;
        private final FrameLayout frame_delete;

        public CustomViewHolder(View view) {
            super(view);

            this.subject = (TextView) view.findViewById(R.id.subject);
            this.content = (TextView) view.findViewById(R.id.content);
            this.date = (TextView) view.findViewById(R.id.date);
            this.linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            this.linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            this.btn_delete= (ImageView) view.findViewById(R.id.delete);
            this.frame_delete= (FrameLayout) view.findViewById(R.id.frame_delete);

        }
    }





}
