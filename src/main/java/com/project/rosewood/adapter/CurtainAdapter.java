/*
 * Lists curtains in a ListView, each row showing a curtain's description beside a SwitchButton set
 * from its status. Rows reuse their views through a tag-held ViewHolder, and getItem returns the
 * CurtainNumber at that position.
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
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;
import com.suke.widget.SwitchButton;

import java.util.List;

public class CurtainAdapter extends BaseAdapter {

    private static final String TAG = "CurtainAdapter";
    Context context;
    /**
     * Held by reference, and getCount reads its size directly, so it must not be null.
     */
    private List<CurtainNumber> curtainList;
    private LayoutInflater mInflater;

    public CurtainAdapter(Context context, List<CurtainNumber> curtains) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.curtainList = curtains;

    }

    @Override
    public int getCount() {
        return curtainList.size();
    }

    @Override
    public Object getItem(int i) {
        return curtainList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CurtainAdapter.ViewHolder holder;
        // A fresh row stores its views in the tag, and a recycled row reads them back.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_dialog_room_layout, viewGroup, false);
            holder = new ViewHolder();
            holder.tvrow = (TextView) view.findViewById(R.id.tv_row1);
            holder.switchButton = (SwitchButton) view.findViewById(R.id.switch_button);
            view.setTag(holder);
        } else {
            holder = (CurtainAdapter.ViewHolder) view.getTag();
        }


        // Text and switch state are both set on every bind, so a recycled row does not keep the
        // previous curtain's state.
        holder.tvrow.setText(curtainList.get(position).getCurtainNumberDescription());
        holder.switchButton.setChecked(curtainList.get(position).getCurtainNumberstatus());
        Log.d(TAG, "getView: ");

        return view;
    }

    private class ViewHolder {
        private TextView tvrow;
        private SwitchButton switchButton;

    }

}
