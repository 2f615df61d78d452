/*
 * Shows each LightModelAdapter as a titled switch row in a RecyclerView and reports switch taps to
 * a LightClickListener. Binding takes the title from the light's description or, when that is null
 * or empty, from its name, enables the switch only for configured lights, and then sets the
 * checked state from the light's status on every row. Unlike the curtain rows, taps carry no
 * command, only the holder and its current adapter position.
 */
package com.project.rosewood.adapter.MyStayAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.project.rosewood.R;
import com.project.rosewood.models.LightModelAdapter;

import java.util.List;

public class ControlOptionsRecyclerViewAdapter extends RecyclerView.Adapter<ControlOptionsRecyclerViewAdapter.MyViewHolder> {

    Context context;

    LightClickListener clickListener;
    private LayoutInflater mInflater;
    private List<LightModelAdapter> optionItems;


    public ControlOptionsRecyclerViewAdapter(Context context, List<LightModelAdapter> optionItems, LightClickListener clickListener) {
        this.context = context;
        this.optionItems = optionItems;
        this.clickListener = clickListener;

        mInflater = (LayoutInflater) FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_control_option_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final LightModelAdapter data = optionItems.get(position);


        if (data.getLightsModel().getLightDescription() != null && !data.getLightsModel().getLightDescription().isEmpty()) {
            holder.tvTitleControl.setText(data.getLightsModel().getLightDescription());
        } else {
            holder.tvTitleControl.setText(data.getLightName());

        }

        // A light whose config flag is false gets a disabled switch, a visible overlay and no new
        // click handler.
        if (data.getLightsModel().getLightConfig() != false) {
            holder.sbOptions.setEnabled(true);
            holder.bg_view.setVisibility(View.GONE);

            holder.sbOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at tap time because the row may have moved since binding;
                    // it can be RecyclerView.NO_POSITION (-1) during updates.
                    final int adapterPosition = holder.getAdapterPosition();
                    clickListener.onSwitch(holder, adapterPosition);
                }
            });
        } else {
            holder.sbOptions.setEnabled(false);
            holder.bg_view.setVisibility(View.VISIBLE);

        }
        // Runs after the config branch for enabled and disabled rows alike, so a disabled row
        // still shows its stored on or off state; setChecked triggers no OnClickListener, so this
        // does not call onSwitch.
        if (data.getLightsModel().getLightStatus() != false) {
            holder.sbOptions.setChecked(true);
        } else {
            holder.sbOptions.setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (optionItems != null)
            return optionItems.size();
        else
            return 0;
    }

    /**
     * Called with the tapped row's holder and its adapter position; the Switch has already toggled
     * when its click listener runs.
     */
    public interface LightClickListener {
        void onSwitch(RecyclerView.ViewHolder holder, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitleControl;
        Switch sbOptions;
        View bg_view;

        public MyViewHolder(View view) {
            super(view);
            tvTitleControl = (TextView) view.findViewById(R.id.tvTitleControl);
            sbOptions = (Switch) view.findViewById(R.id.sbOptions);
            bg_view = view.findViewById(R.id.bg_view);

        }
    }

}
