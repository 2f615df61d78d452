/*
 * Shows bill items in a RecyclerView, each row holding the item's date, description and value.
 * onCreateViewHolder inflates the row, CustomViewHolder looks up its views once and
 * onBindViewHolder parses the time and sets the texts. Each successful bind also records the
 * item's currency in the currecy field, which callers read through getCurrecy.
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
import com.project.rosewood.bean.BillItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GuestViewBillAdapter extends RecyclerView.Adapter<GuestViewBillAdapter.CustomViewHolder> {
    private final List<BillItem> items;
    /**
     * Static, so building a new adapter replaces the context for every instance.
     */
    private static Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Empty until a bind gets past the time parsing. Because rows bind as they scroll into view,
     * it holds the currency of whichever item was bound last.
     */
    private String currecy = "";

    public GuestViewBillAdapter(Context context, List<BillItem> items) {
        this.mContext = context;
        this.items = items;



    }

    public String getCurrecy() {
        return currecy;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied to
        // the inflated view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.guestbill_item, null);
        return new CustomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int position) {
        final BillItem item = items.get(position);

        try {


            // Reads the time without a zone or fraction, in the default time zone; text after the
            // seconds is ignored, and only the date part is shown.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            final SimpleDateFormat dateformatfinal = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat dateformatfinaltime = new SimpleDateFormat("HH:mm");


            // A time that fails to parse skips the text and currency updates, so a recycled row
            // keeps its previous texts.
            Date date = sdf.parse(item.getTime());

            customViewHolder.date.setText(dateformatfinal.format(date));
            customViewHolder.subject.setText(""+item.getDesc());
            // The value is shown as given; a null value shows as "null".
            customViewHolder.cost.setText(""+item.getValue());

            currecy = item.getCurr();


        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return null != items ? items.size() : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private final TextView subject;
        private final TextView cost,date;
        private final LinearLayout  linear1,linear2;
        private final ImageView btn_delete;
        private final FrameLayout frame_delete;

        public CustomViewHolder(View view) {
            super(view);

            this.subject = (TextView) view.findViewById(R.id.subject);
            this.cost = (TextView) view.findViewById(R.id.cost);
            this.date = (TextView) view.findViewById(R.id.date);
            this.linear1 = (LinearLayout) view.findViewById(R.id.linear1);
            this.linear2 = (LinearLayout) view.findViewById(R.id.linear2);
            this.btn_delete= (ImageView) view.findViewById(R.id.delete);
            this.frame_delete= (FrameLayout) view.findViewById(R.id.frame_delete);

        }
    }





}
