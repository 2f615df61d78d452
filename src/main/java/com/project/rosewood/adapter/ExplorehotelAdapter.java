/*
 * Shows the explore-the-hotel menu as tappable rows and routes each tap by the row's exact text to
 * a ContainerActivity screen. Before routing, the name is stored in AttractionsFragment's static
 * category field. Our Story needs a network connection, checked with Util.isConnected, and
 * otherwise shows a no-connection dialog. Manor Club, Wellness, Occasions and Service Directory
 * each open only when their DataHelper value is non-null, and otherwise show a no-data dialog;
 * Channel List opens without a check. Names that match no case do nothing beyond setting the
 * category.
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
import com.project.rosewood.Utils.Util;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.explore_city.AttractionsFragment;

import java.util.ArrayList;

public class ExplorehotelAdapter extends RecyclerView.Adapter<ExplorehotelAdapter.CustomViewHolder> {

    private final ArrayList<String> sortedNames;
    private final LayoutInflater mInflater;
    private final Context context;

    private int current_position;



    public ExplorehotelAdapter(Context fragmentContext, ArrayList<String> sortedNames) {
        this.context = fragmentContext;
        mInflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        ;
        this.sortedNames=sortedNames;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return sortedNames!=null&&sortedNames.size()>0?sortedNames.size():0;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // With a null parent, the root's layout_ attributes are not turned into RecyclerView
        // layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_treatement_item,
                        null);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Each bind sets the text and replaces the listener, so a recycled holder routes by its
        // new name.
        holder.name.setText(sortedNames.get(position));
        Log.d("sortedNames",sortedNames.get(position));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is set for every tapped row, including rows that open screens other
                // than attractions.
                AttractionsFragment.category = sortedNames.get(position);
                // The switch on a String is exact and case-sensitive, so "our story" would fall
                // through every case.
                switch (sortedNames.get(position)) {
                    case "Our Story":
                        // The connection is checked at tap time, so the same row can open the
                        // screen or show the dialog as connectivity changes.
                        if(Util.isConnected(context))
                            ((ContainerActivity)context).gottOurStory();
                        else
                            ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
                        break;
                    case "Manor Club":
                        // Only null counts as missing, so any non-null value opens the screen.
                        if(DataHelper.getInstance().getMonarClub() !=null){
                            ((ContainerActivity)context).gotoMonarClub();
                        }else {
                            ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        }

                        break;
                    case "Wellness":
                        // The same null-only check as Manor Club, applied to the wellness data.
                        if(DataHelper.getInstance().getWellness() != null){
                            ((ContainerActivity)context).gotoWellness();
                        }else {
                            ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        }

                        break;
                    case "Occasions":
                        // A null occasions value shows the no-data dialog instead of navigating.
                        if(DataHelper.getInstance().getOccasions() != null){
                            ((ContainerActivity)context).gottOccasions();
                        }else {
                            ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        }
                        break;
                    case "Service Directory":
                        // The service directories are checked for null only; an empty but non-null
                        // value still navigates.
                        if(DataHelper.getInstance().getServiceDirectories() != null){
                            ((ContainerActivity)context).gotoServiceDirectories();
                        }else {
                            ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        }

                        break;
                    // No data or connection check is made before opening the channel list.
                    case "Channel List":
                        ((ContainerActivity)context).gotoChannelList();
                        break;
                }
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
