/*
 * One shared instance stores a title and coordinates through setters, and onCreateView copies
 * whatever was set last into two text views. The setters must run before the fragment's view is
 * created; setting them while it is shown changes nothing on screen until the view is rebuilt.
 */
package com.project.rosewood.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.rosewood.R;

/**
 * Plain stand-in for a map (no map renderer here): shows the point set last, its title and
 * coordinates. One instance is shared by all callers.
 */
public class MapsFragment extends BaseFragment {

    private static MapsFragment instance;
    private String longitude, latitude, title;

    public static MapsFragment getInstance() {
        if (instance == null) instance = new MapsFragment();
        return instance;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Concatenation prints unset values as null: "1.5, 2.5" when both are set, but "null,
        // null" when neither is.
        View v = inflater.inflate(R.layout.fragment_map, container, false);
        ((TextView) v.findViewById(R.id.map_title)).setText(title);
        ((TextView) v.findViewById(R.id.map_point)).setText(latitude + ", " + longitude);
        return v;
    }
}
