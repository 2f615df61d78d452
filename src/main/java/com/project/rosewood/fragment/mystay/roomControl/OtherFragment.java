/*
 * Shows a grid of the room's configured zones, read from DataHelper each time the view is created.
 * Zones are looked up by the keys "zone1" up to "zoneN", where N is the size of the map, and only
 * those whose getConfig is true are passed to OtherRoomAdapter in that numeric order.
 */
package com.project.rosewood.fragment.mystay.roomControl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.OtherRoomAdapter;
import com.project.rosewood.bean.other.zones.ZoneVDA;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OtherFragment extends BaseFragment {

    public static final OtherFragment ourInstance = null;
    private static final String TAG = "OtherFragment";
    List<Integer> mIcons;
    OtherRoomAdapter adapter;
    List<ZoneVDA> zoneVDAList = new ArrayList<>();
    Map<String, ZoneVDA> zoneVDAHashMap;
    /**
     * Builds a new instance on every call.
     */
    public static OtherFragment getInstance() {
            return new OtherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_other, container, false);
        GridView gridView = view.findViewById(R.id.gridView);


        zoneVDAHashMap = DataHelper.getInstance().getRoom101().getZoneVDAMap();
        // zoneVDAList is a field that outlives the view, so it is cleared first; otherwise a
        // second onCreateView would add every zone twice.
        zoneVDAList.clear();
        if (zoneVDAHashMap!= null && !zoneVDAHashMap.isEmpty()){
            // The keys must run without gaps from zone1 to zoneN: for a map holding zone1, zone2
            // and zone3 where only zone1 and zone3 have config true, the grid gets [zone1, zone3],
            // while a map holding only zone2 makes the loop ask for zone1, get null and throw.
            for (int i =0;i<zoneVDAHashMap.size();i++){
                String numb= String.valueOf(i+1);
                if (zoneVDAHashMap.get("zone" +numb).getConfig()){
                    zoneVDAList.add(DataHelper.getInstance().getRoom101().getZoneVDAMap().get("zone"+numb));
                }
            }
        }

        adapter = new OtherRoomAdapter(mActivity, zoneVDAList);
        gridView.setAdapter(adapter);
        Log.d(TAG, "onCreateView: number was choosing :"+DataHelper.getInstance().getNumber());

        return view;
    }

    /**
     * Fills mIcons with four drawables in a fixed order; copying into an ArrayList gives a list
     * that can grow, unlike the fixed-size Arrays.asList view.
     */
    public void initIconGrid() {
        Integer[] icons = new Integer[]
                {
                        R.drawable.livingroom_img,
                        R.drawable.bedroom_img,
                        R.drawable.bathroom_img,
                        R.drawable.kitchen_img,
                };
        mIcons = new ArrayList<>(Arrays.asList(icons));
    }

}
