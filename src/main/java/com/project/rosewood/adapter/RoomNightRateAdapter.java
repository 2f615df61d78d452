/*
 * Shows the nightly rate breakdown of a room booking, one row per NightlyRate with its date,
 * price, taxes, fee and total. The rate strings are shown as given, except the price, which loses
 * its ".00".
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.bean.NightlyRate;

import java.util.List;

public class RoomNightRateAdapter extends RecyclerView.Adapter<RoomNightRateAdapter.CustomViewHolder> {
    /**
     * Row source; a null list yields no rows.
     */
    private final List<NightlyRate> nightlyRates;
    private final Context mContext;

    public RoomNightRateAdapter(Context mContext, List<NightlyRate> nightlyRates) {
        this.mContext = mContext;
        this.nightlyRates = nightlyRates;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_night_item, null);

        return new RoomNightRateAdapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        final NightlyRate nightlyRate = nightlyRates.get(position);
        // replace removes every ".00" in the text, so "250.00" shows as "250" while "250.50" stays
        // unchanged.
        holder.tv_price.setText(nightlyRate.getPrice().replace(".00",""));
        holder.tv_taxes.setText(nightlyRate.getTax());
        holder.date.setText(nightlyRate.getDate());
        holder.tv_fee.setText(nightlyRate.getFee());
        // The total comes ready-made from the model; nothing is added up here.
        holder.tv_price_tot.setText(nightlyRate.getPriceWithTaxAndFee());

    }

    @Override
    public int getItemCount() {
        return (nightlyRates != null) ? nightlyRates.size() : 0;
    }

    /**
     * Holds the row's text views so each bind avoids repeated findViewById lookups.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_price;
        private final TextView date;
        private final TextView tv_taxes;
        private final TextView tv_fee;
        private final TextView tv_price_tot;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_taxes = (TextView) itemView.findViewById(R.id.tv_taxes);
            tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
            tv_price_tot = (TextView) itemView.findViewById(R.id.tv_price_tot);
        }
    }
}
