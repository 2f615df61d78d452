/*
 * Renders ValPreference descriptions in a Spinner, using a light font from the app assets for both
 * the closed view and the drop-down rows.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.project.rosewood.bean.ValPreference;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter
{

    private final Context context;
    private final List<ValPreference> itemList;


    /**
     * The superclass is built without items, so the row count comes from ArrayAdapter's own list;
     * itemList is only read for the text at each position, and the two must line up.
     */
    public CustomSpinnerAdapter(Context context, int spinnerItemResID, int textViewID, List<ValPreference> arrayList)
    {

        super(context, spinnerItemResID, textViewID);
        this.context = context;
        itemList = arrayList;

    }

    @Override
    public TextView getView(int pos, View v, ViewGroup par)
    {

        TextView txt = null;

        try {
            txt = (TextView) super.getView(pos, v, par);
            // The font is loaded from assets on each call. A failure here, such as a position past
            // itemList, is printed, and whatever txt holds is returned.
            txt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/helvetica-neue-light.ttf"));
            txt.setText(itemList.get(pos).getDescription());
        }catch (Exception e){
            e.printStackTrace();
        }

        return txt;

    }

    @Override
    public TextView getDropDownView(int pos, View v, ViewGroup par)
    {

        TextView txt = null;

        try {
            // Drop-down rows reuse super.getView, so they share the closed spinner's layout and
            // text view rather than a separate drop-down resource.
            txt = (TextView) super.getView(pos, v, par);
            txt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/helvetica-neue-light.ttf"));
            txt.setText(itemList.get(pos).getDescription());
        }catch (Exception e){
            e.printStackTrace();
        }

        return txt;

    }
}
