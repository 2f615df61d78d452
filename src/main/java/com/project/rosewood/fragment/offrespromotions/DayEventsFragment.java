/*
 * Shows the day-of-week event list, filling it from DataHelper's day events. onCreateView inflates
 * the layout, resets sortedNames and sets up the list, then calls drawview. drawsliderAndMenu
 * turns each day event's image URL into a slide and records its day name. drawview then drops
 * repeated names and hands the rest to a DayEventsPagerAdapter. getInstance hands out one shared
 * fragment, and the adapter sits in a static field, so the data is reloaded every time the view is
 * created.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.DayEventsPagerAdapter;
import com.project.rosewood.bean.DayEvents;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DayEventsFragment extends BaseFragment {
    /**
     * Static, so it outlives the view; drawview replaces it on every view creation.
     */
    private static DayEventsPagerAdapter mAdapter;
    private static DayEventsFragment instance;
    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private LinearLayoutManager mLayoutManager;

    private List<String> sortedNames;

    /**
     * Creates the fragment on the first call and returns that same object on every later call;
     * nothing here resets it.
     */
    public static DayEventsFragment getInstance() {
        if (instance == null) {
            instance = new DayEventsFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_room, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);

        // Rebuilt on each view creation so names from an earlier view are not carried into the new
        // adapter.
        sortedNames = new ArrayList<String>();
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        drawview();

        return view;
    }

    /**
     * Reads DataHelper's day events in list order, collecting each image URL for the slider and
     * each day name for drawview. A null list leaves both empty, and then no slides are added.
     */
    private void drawsliderAndMenu() {
        List<String> images=new ArrayList<>();
        List<DayEvents> dayEvents=DataHelper.getInstance().getDayEvents();
        if (dayEvents!=null)
        {
            for (DayEvents dayevents:dayEvents
                    ) {
                images.add(dayevents.getDay_of_week_url());
                sortedNames.add(dayevents.getDay_of_week());
            }
        }
        if (images.size() > 0) {
            for (String url : images) {
                //create your slider and setup with url
                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                // A blank URL still adds a slide, just one without an image.
                if (!url.trim().isEmpty()) {
                    textSliderView.image(url)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                }
                // With exactly one image there is nothing to cycle, so the indicator is hidden and
                // auto-cycling is stopped; with two or more the slider keeps its defaults.
                if (images.size() == 1) {
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Lollipop specific call here...
                        sliderLayout.stopNestedScroll();
                    }

                }
                sliderLayout.addSlider(textSliderView);
                sliderLayout.setCustomIndicator(custom_indicator);
            }
        }
    }

    /**
     * Must run after onCreateView has created sortedNames, since drawsliderAndMenu appends to it
     * before the set below is built.
     */
    private void drawview() {
        drawsliderAndMenu();
        tv_title.setText("F&B EVENTS");
        // LinkedHashSet keeps the first occurrence of each name in its original order, so Monday,
        // Friday, Monday becomes Monday, Friday.
        Set<String> hs = new LinkedHashSet<>(sortedNames);
        mAdapter = new DayEventsPagerAdapter(mActivity,new ArrayList<String>(hs));

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
