/*
 * Hosts the spa pages in a swipeable pager with a circle indicator, using one shared instance
 * handed out by getInstance. onCreateView wires a SpaPagerAdapter, built on the child fragment
 * manager, into the pager and indicator, and hides the indicator when there are fewer than two
 * pages. onBackPressed moves one page back before falling through to the base class. The static
 * fields hold the views from the latest onCreateView.
 */
package com.project.rosewood.fragment.spa;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.SpaPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class SpaFragment extends BaseFragment {

    private static CustomViewPager viewPager;
    private static CirclePageIndicator mPageIndicator;
    private static SpaPagerAdapter spaPagerAdapter;
    private static SpaFragment instance;

    /**
     * Creates the shared fragment on the first call only and returns the same object afterwards.
     */
    public static SpaFragment getInstance() {
        if (instance == null) {
            instance = new SpaFragment();

        }
        return instance;
    }

    public SpaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the spa screen to analytics whenever the fragment is created.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_spa, null, null);

    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "Home");
        try {
            // From the first page, back is handed to the base class; otherwise the pager steps
            // back one page, for example from page 1 to page 0. If anything throws, such as
            // viewPager not yet being set, back still reaches the base class.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurants, container, false);
        viewPager = (CustomViewPager) view.findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator) view.findViewById(R.id.circle_page_indicator);
        spaPagerAdapter = new SpaPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(spaPagerAdapter);
        mPageIndicator.setViewPager(viewPager);

        // Fewer than two pages leaves nothing to switch between, so the dots are made invisible
        // while keeping their space.
        if (spaPagerAdapter.getCount() < 2){
            mPageIndicator.setVisibility(View.INVISIBLE);
        }

        return view;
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
