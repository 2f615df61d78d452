/*
 * Shows wellness pages in a swipeable pager with a dot indicator, built fresh in each onCreateView
 * from a WellnessPagerAdapter. getInstance hands out one shared fragment, and the pager, indicator
 * and adapter are static, so every instance shares them. Back presses step one page back until the
 * first page, then fall through to BaseFragment. Unlike the occasions screen, onStop saves no page
 * position.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.WellnessPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * WellnessFragment
 */
public class WellnessFragment extends BaseFragment {

    /**
     * instance: Singleton. Returns WellnessFragment single instance
     */
    private static WellnessFragment instance;

    /**
     * instance: Singleton. Returns WellnessFragment single instance
     */
    public static WellnessFragment getInstance() {

        // Created lazily on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new WellnessFragment();
        }

        return instance;

    }

    /***
     * ViewPager
     */
    private static CustomViewPager viewPager;
    private static CirclePageIndicator mPageIndicator;
    private static WellnessPagerAdapter wellnessPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics screen view with the wellness label per creation.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_wellness, null, null);
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "MonarClubFragment");
        try {
            // Example: on page 1 back goes to page 0, and on page 0 it defers to the default. An
            // exception, such as a pager not yet created, also falls back to the default.
            if (viewPager.getCurrentItem() <= 0) {
                super.onBackPressed();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    public WellnessFragment() {
        // Fragments need a public no-argument constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Reuses the restaurants layout, which must contain vpPager and circle_page_indicator.
        View v = inflater.inflate(R.layout.fragment_restaurants, container, false);

        viewPager = (CustomViewPager) v.findViewById(R.id.vpPager);

        mPageIndicator = (CirclePageIndicator) v.findViewById(R.id.circle_page_indicator);

        // The child fragment manager keeps the wellness pages nested inside this fragment.
        wellnessPagerAdapter = new WellnessPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(wellnessPagerAdapter);

        mPageIndicator.setViewPager(viewPager);

        // Dots are hidden when there are fewer than 2 pages; INVISIBLE keeps their space in the
        // layout.
        if (wellnessPagerAdapter.getCount() < 2) {
            mPageIndicator.setVisibility(View.INVISIBLE);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
