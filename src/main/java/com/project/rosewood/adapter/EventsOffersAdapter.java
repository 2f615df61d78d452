/*
 * Shows the events-and-offers menu as tappable rows and routes each tap by the row's exact text to
 * a ContainerActivity screen. Offers open only when DataHelper has offers loaded; otherwise a
 * no-data dialog is shown. Experiences and food-and-beverage events open without a check. Matching
 * is exact and case-sensitive, so a name that differs from the compared strings does nothing when
 * tapped. The Context must be a ContainerActivity.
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
import com.project.rosewood.dialog.CustomDialogFragment;

import java.util.ArrayList;

public class EventsOffersAdapter extends RecyclerView.Adapter<EventsOffersAdapter.CustomViewHolder> {


    private final LayoutInflater mInflater;
    private final Context context;

    private int current_position;
    private final ArrayList<String> sortedNames;



    public EventsOffersAdapter(Context fragmentContext, ArrayList<String> sortedNames) {
        this.context = fragmentContext;
        mInflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        ;
        this.sortedNames = sortedNames;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return sortedNames!=null&&sortedNames.size()>0?sortedNames.size():0;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // With a null parent, the root's layout_ attributes are not applied against the
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_treatement_item,
                        null);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Each bind replaces the listener, so a recycled holder checks the name at its current
        // position.
        holder.name.setText(sortedNames.get(position));
        Log.i("sortedNames", sortedNames.get(position));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comparison uses equals, so the same words in a different case would not
                // match.
                if(sortedNames.get(position).equals("OFFERS & Promotions")){
                    // Only null counts as no data here, so an empty but non-null offers list still
                    // opens the offers screen.
                    if (DataHelper.getInstance().getOffresPromotionses() != null) {

                        ((ContainerActivity) context).gotoOffresPromotions();

                    } else {
                        ((ContainerActivity) context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                    }
                }else if(sortedNames.get(position).equals("Rosewood Experiences")){
                    ((ContainerActivity) context).gotoFacebookEvents();
                }else if(sortedNames.get(position).equals("F&B EVENTS")){
                    ((ContainerActivity) context).gotoDayEvents();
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
            name = (TextView) view.findViewById(R.id.title);
        }
    }
}
