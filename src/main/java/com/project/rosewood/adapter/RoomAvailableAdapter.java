/*
 * Lists available room types, one row per key of the grouped room map in DataHelper. Each row
 * shows the first rate of its group with a per-night price, the currency and a thumbnail loaded by
 * Picasso. Tapping the image fills the shared RoomsBookingDetailFragment with that group and asks
 * the hosting ContainerActivity to show it. The info icon passes the room through DataHelper to
 * InfoActivitydesc. The context passed in must be a ContainerActivity for the image tap to work.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.InfoActivitydesc;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.fragment.booking_hotel.BookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomsBookingDetailFragment;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class RoomAvailableAdapter extends RecyclerView.Adapter<RoomAvailableAdapter.CustomViewHolder> {
    /**
     * Keys into DataHelper's grouped room map; the list order is the row order.
     */
    private final List<String> key_roomModels;
    private final Context mContext;

    public RoomAvailableAdapter(Context mContext, List<String> key_roomModels) {
        this.mContext = mContext;
        this.key_roomModels = key_roomModels;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_item, null);

        return new RoomAvailableAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Any failure while binding, such as a key missing from the grouped map or an amount that
        // cannot be parsed, is caught and printed, and the remaining steps for that row are
        // skipped.
        try {
            final String key_roomModel = key_roomModels.get(position);
            // Only the first model of the group fills the row; the whole group goes to the detail
            // screen on tap.
            final RoomModel roomModel = DataHelper.getInstance().getRoomModelsGrouped().get(key_roomModel).get(0);

            holder.name.setText(roomModel.getRoomDescription().getName());
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            // Price per night: the total is spread over the number of selected nights
            Float amount = Float.parseFloat(roomModel.getAmountBeforeTax().replace(".00", ""))/(BookingFragment.selectedDates.size()-1);

            // Example: "3750.00" with four selected dates gives 3750 / 3 = 1250. This is formatted
            // as "1,250" and shown as "1250". A trailing ".0" or ".00" would also be cut.
            holder.amount.setText(df.format(amount).replace(",", "").replaceAll("\\.00?$", ""));
            holder.currency.setText(roomModel.getCurrencyCode());
            // Concatenating with an empty string keeps url non-null so isEmpty below can be
            // called. Spaces are then percent-encoded so the text forms a usable URL.
            String url = roomModel.getRoomDescription().getURL() + "";
            url = url.replace(" ", "%20");
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The detail fragment is a shared instance, so it is filled before
                    // gotoRoomsBookingDetail shows it.
                    RoomsBookingDetailFragment f = RoomsBookingDetailFragment.getInstance();
                    f.setRoomModel(roomModel);
                    f.setKey_roomModel(key_roomModel);
                    f.setRoomModels(DataHelper.getInstance().getRoomModelsGrouped().get(key_roomModel));
                    ((ContainerActivity)mContext).gotoRoomsBookingDetail();
                }
            });

            holder.info_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen room reaches InfoActivitydesc through the DataHelper singleton,
                    // not through the Intent.
                    DataHelper.getInstance().setRoomModel(roomModel);
                    Intent intent = new Intent(mContext, InfoActivitydesc.class);
                    mContext.startActivity(intent);
                }
            });

            Log.d("devlog","url: "+url);
            if(!url.isEmpty()) {
                // The same drawable is shown while the image loads and when loading fails.
                Picasso.with(mContext).load(url).error(R.drawable.abu_dhabi_gallery_img).placeholder(R.drawable.abu_dhabi_gallery_img).into(holder.imageView);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (key_roomModels != null) ? key_roomModels.size() : 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;
        private final TextView name;
        private final TextView start_text;
        private final TextView amount;
        private final TextView currency;
        private final ImageView info_icon;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.thumbnail);
            name = (TextView) itemView.findViewById(R.id.name);
            amount = (TextView) itemView.findViewById(R.id.amount);
            start_text = (TextView) itemView.findViewById(R.id.start_text);
            currency = (TextView) itemView.findViewById(R.id.currency);
            info_icon = (ImageView) itemView.findViewById(R.id.info_icon);
        }
    }
}
