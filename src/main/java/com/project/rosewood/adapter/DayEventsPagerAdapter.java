/*
 * Shows a list of names as tappable rows in a RecyclerView. On a tap, it takes the day's events at
 * the same index from the DataHelper singleton, stores them as the current events and asks the
 * hosting ContainerActivity to show them. A row's position indexes both the name list and
 * DataHelper's day-events list, so the two lists must share order and length. The Context passed
 * in must be a ContainerActivity, because the click handler casts it.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;

import java.util.ArrayList;

public class DayEventsPagerAdapter extends RecyclerView.Adapter<DayEventsPagerAdapter.CustomViewHolder> {

    private final ArrayList<String> sortedNames;
    private final LayoutInflater mInflater;
    private final Context context;

    private int current_position;



    public DayEventsPagerAdapter(Context fragmentContext, ArrayList<String> sortedNames) {
        this.context = fragmentContext;
        mInflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        ;
        this.sortedNames=sortedNames;

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows; any other list gives its own size, so
        // three names give three rows.
        return sortedNames!=null&&sortedNames.size()>0?sortedNames.size():0;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // turned into layout params for the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_treatement_item,
                        null);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Each bind sets the text and replaces the click listener, so a recycled holder acts on
        // its new position and not on the row it showed before.
        holder.name.setText(sortedNames.get(position));
        Log.d("sortedNames",sortedNames.get(position));
        // The listener is set on the title view only, so taps elsewhere in the row do nothing.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index is the one captured when this row was bound.
                DataHelper.getInstance().setEvents(DataHelper.getInstance().getDayEvents().get(position));
                ((ContainerActivity)context).gotoEvents();

            }
        });

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        public CustomViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder, so binds don't search the view tree.
            name = (TextView) view.findViewById(R.id.title);
        }
    }
}
