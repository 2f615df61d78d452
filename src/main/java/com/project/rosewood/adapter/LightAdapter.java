/*
 * Lists lights for a list view, each row showing a light's description and an on/off switch. The
 * switch states are copied from the models into booleanList once, in the constructor; after that
 * booleanList, not the models, holds the state: taps write to it, and each getView reads from it
 * and passes it to the DataHelper singleton. Because getItemViewType returns the position, a
 * recycled view only comes back for its own row.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists lights, each with an on/off switch.
 */
public class LightAdapter extends BaseAdapter {

    private static final String TAG = "LightAdapter";

    private LayoutInflater mInflater;
    private List<LightsModel> lightList;
    /**
     * Parallel to lightList by index and filled only in the constructor, so both lists must keep
     * the same length; a position past its end makes isChecked throw.
     */
    private List<Boolean> booleanList = new ArrayList<>();

    Context context;


    public LightAdapter(Context c, List<LightsModel> lightList) {

        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = c;
        this.lightList = lightList;

        for (LightsModel light : lightList) {
            booleanList.add(light.getLightStatus());
        }

    }

    @Override
    public int getCount() {
        return lightList.size();
    }

    @Override
    public Object getItem(int position) {
        return lightList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per row, so a recycled view only ever comes back for the same position. An
     * empty list still has the one type a list view needs.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(getCount(), 1);
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder row;

        if (null == view) {

            view = mInflater.inflate(R.layout.item_dialog_room_layout, parent, false);
            row = new ViewHolder();

            row.tvrow = (TextView) view.findViewById(R.id.tv_row1);
            row.switchButton = (SwitchButton) view.findViewById(R.id.switch_button);

            view.setTag(row);

        } else {
            row = (ViewHolder) view.getTag();
        }

        // Guards the description lookup against a position past the end of lightList.
        if (null != lightList && position < lightList.size()) {


            // Set from booleanList, so a row drawn again shows the user's last tap.
            row.switchButton.setChecked(isChecked(position));
            row.tvrow.setText(lightList.get(position).getLightDescription());
            DataHelper.getInstance().setListBooleenStatus(booleanList);
            Log.d(TAG, "getView: Status : " + position + "\n");

        }
        // The switch carries its row position as its tag.
        row.switchButton.setTag(position);

        // The listener is replaced on every draw, so it always writes to the index of the row now
        // shown.
        row.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                booleanList.set(position, isChecked);
            }
        });

        row.switchButton.setChecked(isChecked(position)); // fix checkbox state ( checked or unchecked) while scrolling

        // Passes the state list to DataHelper again after the listener and checked state are set.
        DataHelper.getInstance().setListBooleenStatus(booleanList);


        return view;
    }

    /**
     * Reads the state the user last set, not the model's original status; throws for a position
     * outside booleanList.
     */
    public boolean isChecked(int position) {
        return booleanList.get(position);
    }


    private class ViewHolder {
        private TextView tvrow;
        private SwitchButton switchButton;
    }


}
