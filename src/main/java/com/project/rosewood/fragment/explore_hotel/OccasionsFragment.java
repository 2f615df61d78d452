/*
 * Shows occasion pages in a swipeable pager with a dot indicator, built fresh in each onCreateView
 * from an OccasionsPagerAdapter. getInstance hands out one shared fragment, and the pager,
 * indicator and adapter are static, so every instance shares them. Back presses step one page back
 * until the first page, and only then fall through to BaseFragment. onStop saves the current page
 * index into DataHelper.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.OccasionsPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * OccasionsFragment
 */
public class OccasionsFragment extends BaseFragment {

    /**
     * instance: Singleton. Returns OccasionsFragment single instance
     */
    private static OccasionsFragment instance;

    /**
     * instance: Singleton. Returns OccasionsFragment single instance
     */
    public static OccasionsFragment getInstance() {

        // Created lazily on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new OccasionsFragment();
        }

        return instance;

    }

    /***
     * ViewPager
     */
    private static CustomViewPager viewPager;
    private static CirclePageIndicator mPageIndicator;
    private static OccasionsPagerAdapter occasionsPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics screen view with the occasions label each time the fragment is
        // created.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_occasion, null, null);
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "MonarClubFragment");
        try {
            // Example: on page 2 back moves to page 1, and on page 0 it falls through to the
            // default handling. Any exception, such as viewPager not yet being set, also falls
            // back to the default.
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

    public OccasionsFragment() {
        // Fragments need a public no-argument constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Reuses the restaurants layout, which must contain vpPager and circle_page_indicator.
        View v = inflater.inflate(R.layout.fragment_restaurants, container, false);

        viewPager = (CustomViewPager) v.findViewById(R.id.vpPager);

        mPageIndicator = (CirclePageIndicator) v.findViewById(R.id.circle_page_indicator);

        // The child fragment manager keeps the page fragments nested inside this fragment.
        occasionsPagerAdapter = new OccasionsPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(occasionsPagerAdapter);

        mPageIndicator.setViewPager(viewPager);

        // With 0 or 1 pages the dots are hidden; INVISIBLE still keeps their space in the layout.
        if (occasionsPagerAdapter.getCount() < 2) {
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
        Log.d("fragmentfragment", "onStop RestaurantsFragment" + viewPager.getCurrentItem());
        // Writes into DataHelper's restaurant position slot. viewPager must already have been set
        // by onCreateView, or this throws.
        DataHelper.getInstance().setCurrentRestaurantPosition(viewPager.getCurrentItem());
    }
}
