/*
 * Fills a grid with one tile per ZoneVDA, choosing the tile's image from the zone name and opening
 * a dialog on tap. The dialog lists the zone's lights, and its neutral button opens a second
 * dialog over the zone's curtains. Both lists are new lists built from the zone maps' values.
 */
package com.project.rosewood.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.bean.other.zones.ZoneVDA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Zone tiles of the older room-control grid. A tap lists the zone's lights (LightAdapter), and
 * from there its curtains (CurtainAdapter).
 */
public class OtherRoomAdapter extends BaseAdapter {

    private final Context context;
    private final List<ZoneVDA> zones;

    public OtherRoomAdapter(Context context, List<ZoneVDA> zones) {
        this.context = context;
        this.zones = zones;
    }

    @Override
    public int getCount() {
        return zones.size();
    }

    @Override
    public Object getItem(int position) {
        return zones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recycler_view_other_layout, parent, false);
        }
        final ZoneVDA zone = zones.get(position);
        // String concatenation turns a null zone name into the text "null", so the checks below
        // never see null and such a zone gets the living-room image.
        String name = "" + zone.getZoneName();
        // Living room is the default. A name equal to bedroom, bathroom or kitchen in any letter
        // case replaces it, so "Kitchen" picks kitchen_img.
        int icon = R.drawable.livingroom_img;
        if (name.equalsIgnoreCase("bedroom")) {
            icon = R.drawable.bedroom_img;
        } else if (name.equalsIgnoreCase("bathroom")) {
            icon = R.drawable.bathroom_img;
        } else if (name.equalsIgnoreCase("kitchen")) {
            icon = R.drawable.kitchen_img;
        }
        ((TextView) view.findViewById(R.id.otherTitle)).setText(name);
        ((ImageView) view.findViewById(R.id.ivOtherBg)).setImageResource(icon);
        // The listener is on the gvOtherItems view inside the tile, so only taps on that view open
        // the dialog.
        view.findViewById(R.id.gvOtherItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle(zone.getZoneName())
                        .setAdapter(new LightAdapter(context, values(zone.getLightMap())), null)
                        .setNeutralButton(R.string.mystay_curtains, (d, w) -> new AlertDialog.Builder(context).setTitle(zone.getZoneName())
                                .setAdapter(new CurtainAdapter(context, values(zone.getCurtainMap())), null)
                                .setPositiveButton(R.string.close, null).show())
                        .setPositiveButton(R.string.close, null).show();
            }
        });
        return view;
    }

    /**
     * Copies the map's values into a new list in the map's iteration order. A null map gives an
     * empty list, so the dialog still opens with no rows.
     */
    private static <T> List<T> values(Map<String, T> map) {
        return map == null ? new ArrayList<T>() : new ArrayList<>(map.values());
    }
}
