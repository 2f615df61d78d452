/*
 * Hosts a set of club pages in a CustomViewPager driven by MonarClubPagerAdapter on the child
 * fragment manager. A circle indicator tracks the pages and is hidden when there are fewer than
 * two. Back presses step the pager back one page and leave the fragment only from the first page.
 * The pager, indicator and adapter are static, so every instance shares them and each onCreateView
 * replaces them.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.MonarClubPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class MonarClubFragment extends BaseFragment {
    private static MonarClubFragment instance;
    /**
     * Static, like the pager and adapter below, so it outlives any one view and points at the most
     * recently created layout.
     */
    private static CirclePageIndicator mPageIndicator;
    private static CustomViewPager viewPager;
    private static MonarClubPagerAdapter monarClubPagerAdapter;


    public static MonarClubFragment getInstance() {
        if (instance == null)
            instance = new MonarClubFragment();
        return instance;
    }

    public MonarClubFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_manorclub, null, null);

    }



    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "MonarClubFragment");
        try {
            // on the first page leave the fragment, otherwise go back one page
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
        viewPager = (CustomViewPager)view. findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator)view. findViewById(R.id.circle_page_indicator);

        // The child fragment manager ties the pages' fragments to this fragment's lifecycle.
        monarClubPagerAdapter = new MonarClubPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(monarClubPagerAdapter);
        mPageIndicator.setViewPager(viewPager);
        // With one page or none, the dots are hidden.
        if (monarClubPagerAdapter.getCount() < 2)
            mPageIndicator.setVisibility(View.INVISIBLE);
        return view;
    }
}
