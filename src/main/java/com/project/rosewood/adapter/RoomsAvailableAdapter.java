/*
 * Lists the rate plans offered for one room type, each row showing the plan name, a per-night
 * price and the currency. A row tap stores the chosen RoomModel in both the RoomBookingNowFragment
 * and RoomBookingDetailFragment singletons. ContainerActivity then switches to the detail screen,
 * so the context given must be a ContainerActivity.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.InfoActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.fragment.booking_hotel.BookingFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingDetailFragment;
import com.project.rosewood.fragment.booking_hotel.RoomBookingNowFragment;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per rate of a room. Tapping the row opens its nightly rates, and the info icon opens
 * InfoActivity.
 */
public class RoomsAvailableAdapter extends RecyclerView.Adapter<RoomsAvailableAdapter.CustomViewHolder> {
    /**
     * Rows follow list order; a null list shows nothing.
     */
    private final List<RoomModel> roomModels;
    private final Context mContext;

    public RoomsAvailableAdapter(Context mContext, List<RoomModel> roomModels) {
        this.mContext = mContext;
        this.roomModels = roomModels;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_rate_item, null);

        return new RoomsAvailableAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final RoomModel roomModel = roomModels.get(position);

        ((ContainerActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                // INVISIBLE hides the label but keeps its space in the layout.
                holder.start_text.setVisibility(View.INVISIBLE);
                holder.name.setText(roomModel.getRatePlanName());
                // Price per night: the total is spread over the number of selected nights
                Float amount = Float.parseFloat(roomModel.getAmountBeforeTax().replace(".00", ""))/(BookingFragment.selectedDates.size()-1);

                // Grouping commas become spaces. Example: "3750.00" across four dates gives 1250,
                // formatted as "1,250" and shown as "1 250". A trailing ".0" or ".00" is stripped.
                holder.amount.setText(df.format(amount).replace(",", " ").replaceAll("\\.00?$", ""));
                holder.currency.setText(roomModel.getCurrencyCode());
            }
        });


        // The whole row is clickable here, not just the image as in RoomAvailableAdapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both singletons receive the model before navigation, so the screens it leads to
                // already hold the selection.
                RoomBookingNowFragment.getInstance().setRoomModel(roomModel);
                RoomBookingDetailFragment.getInstance().setRoomModel(roomModel);

                ((ContainerActivity)mContext).gotoRoomBookingDetail();
            }
        });

        holder.info_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room reaches InfoActivity through DataHelper; the Intent carries no extras.
                DataHelper.getInstance().setRoomModel(roomModel);
                Intent intent = new Intent(mContext, InfoActivity.class);
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return (roomModels != null) ? roomModels.size() : 0;
    }

    /**
     * Caches the looked-up views of one rate row for reuse.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView start_text;
        private final TextView amount;
        private final TextView currency;
        private final ImageView info_icon;
        private final LinearLayout content;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            start_text = (TextView) itemView.findViewById(R.id.start_text);
            amount = (TextView) itemView.findViewById(R.id.amount);
            currency = (TextView) itemView.findViewById(R.id.currency);
            info_icon = (ImageView) itemView.findViewById(R.id.info_icon);
            content = (LinearLayout) itemView.findViewById(R.id.content);
        }
    }
}
