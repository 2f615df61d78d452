/*
 * Binds a list of CurtainModelAdapter items to switch rows in a RecyclerView and turns taps into
 * open or close commands for a CurtainClickListener. onCreateViewHolder inflates a row,
 * MyViewHolder caches its views, and onBindViewHolder fills the title, decides from the item's
 * config flag whether the row is usable, and wires three tap targets. Each tap hands the listener
 * the holder, its current adapter position and the command string "open" or "close", and the
 * adapter itself writes nothing back to the items.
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
import com.project.rosewood.models.CurtainModelAdapter;

import java.util.List;

public class ControlCurtainOptionsRecyclerViewAdapter extends RecyclerView.Adapter<ControlCurtainOptionsRecyclerViewAdapter.MyViewHolder> {

    Context context;

    CurtainClickListener clickListener;
    private LayoutInflater mInflater;
    /**
     * Read on every bind and count; through getItemCount a null list gives an empty RecyclerView
     * rather than an error.
     */
    private List<CurtainModelAdapter> optionItems;


    public ControlCurtainOptionsRecyclerViewAdapter(Context context, List<CurtainModelAdapter> optionItems, CurtainClickListener clickListener) {
        this.context = context;
        this.optionItems = optionItems;
        this.clickListener = clickListener;

        mInflater = (LayoutInflater) FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_curtain_control_option_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CurtainModelAdapter data = optionItems.get(position);


        // Prefers the curtain's description; a null or empty one falls back to the curtain name.
        if (data.getCurtainNumber().getCurtainNumberDescription() != null && !data.getCurtainNumber().getCurtainNumberDescription().isEmpty()) {
            holder.tvTitleControl.setText(data.getCurtainNumber().getCurtainNumberDescription());
        } else {
            holder.tvTitleControl.setText(data.getCurtainName());

        }

        // Only configured curtains get an enabled switch, a hidden overlay and click handlers;
        // otherwise the overlay view is shown over the row and the switch is disabled.
        if (data.getCurtainNumber().getCurtainNumberconfig() != false) {
            holder.sbOptions.setEnabled(true);
            holder.bg_view.setVisibility(View.GONE);

            // setChecked fires no OnClickListener, so restoring the stored status here sends no
            // command to the listener.
            holder.sbOptions.setChecked(data.getCurtainNumber().getCurtainNumberstatus() != false);

            holder.sbOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // command is decided from the switch state the tap has just set
                    final String      finalCommand= holder.sbOptions.isChecked() ? "open" : "close";
                    // getAdapterPosition gives the holder's position at tap time, not the one it
                    // was bound with, and may be RecyclerView.NO_POSITION (-1) while the list is
                    // being updated.
                    final int adapterPosition = holder.getAdapterPosition();
                    clickListener.onSwitch(holder, adapterPosition,finalCommand);
                }
            });

            // The open and close labels send a fixed command whatever the switch shows; for
            // example, tapping the close label while the switch is off still sends "close".
            holder.openTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = holder.getAdapterPosition();
                    clickListener.onSwitch(holder, adapterPosition,"open");
                }
            });

            holder.closeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int adapterPosition = holder.getAdapterPosition();
                    clickListener.onSwitch(holder, adapterPosition,"close");
                }
            });

        } else {
            holder.sbOptions.setEnabled(false);
            holder.bg_view.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int getItemCount() {
        if (optionItems != null)
            return optionItems.size();
        else
            return 0;
    }

    /**
     * One callback serves every tap target; finalcommand is "open" or "close", and position comes
     * from getAdapterPosition.
     */
    public interface CurtainClickListener {
        void onSwitch(RecyclerView.ViewHolder holder, int position, String finalcommand);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitleControl, openTxt, closeTxt;
        Switch sbOptions;
        View bg_view;

        public MyViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row, so each rebind only sets values.
            tvTitleControl = (TextView) view.findViewById(R.id.tvTitleControl);
            sbOptions = (Switch) view.findViewById(R.id.sbOptions);
            bg_view = view.findViewById(R.id.bg_view);
            openTxt = (TextView) view.findViewById(R.id.openTxt);
            closeTxt = (TextView) view.findViewById(R.id.closeTxt);

        }
    }

}
