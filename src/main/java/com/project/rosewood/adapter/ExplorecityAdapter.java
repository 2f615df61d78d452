/*
 * Shows the explore-the-city categories as tappable rows. A tap stores the row's name in
 * AttractionsFragment's static category field and opens the attractions screen through the
 * ContainerActivity. The "Sense of" row opens attractions only when DataHelper's sense-of list has
 * entries, and shows a no-data dialog when that list is empty. The category is written before any
 * navigation, including when the dialog is shown instead.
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
import com.project.rosewood.fragment.explore_city.AttractionsFragment;

import java.util.ArrayList;

public class ExplorecityAdapter extends RecyclerView.Adapter<ExplorecityAdapter.CustomViewHolder> {

    private final ArrayList<String> sortedNames;
    private final LayoutInflater mInflater;
    private final Context context;

    private int current_position;



    public ExplorecityAdapter(Context fragmentContext, ArrayList<String> sortedNames) {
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
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_treatement_item,
                        null);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        // Each bind replaces the listener, so the click reads the name at the holder's current
        // position.
        holder.name.setText(sortedNames.get(position));
        Log.d("sortedNames",sortedNames.get(position));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is static, so the last tapped category holds for every reader until
                // the next tap.
                AttractionsFragment.category = sortedNames.get(position);
                // The three checks exclude each other. Any other name goes straight to
                // attractions, while "Sense of" (in any case) goes there only when the list is
                // non-empty: a size of 2 opens it and a size of 0 shows the dialog.
                if(!sortedNames.get(position).equalsIgnoreCase("Sense of")){
                    ((ContainerActivity)context).gotoAttractions();
                }
                // The size check needs getSenseOf() to return a list rather than null.
                if(sortedNames.get(position).equalsIgnoreCase("Sense of")&&DataHelper.getInstance().getSenseOf().size()>0){
                    ((ContainerActivity)context).gotoAttractions();
                }
                if(sortedNames.get(position).equalsIgnoreCase("Sense of")&&DataHelper.getInstance().getSenseOf().size()<=0){
                    ((ContainerActivity)context).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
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
            // The title view is looked up once per holder rather than on every bind.
            name = (TextView) view.findViewById(R.id.title);
        }
    }
}
