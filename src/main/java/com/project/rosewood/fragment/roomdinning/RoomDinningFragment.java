/*
 * Hosts the room dining pages in a swipeable pager with a circle indicator, reusing one shared
 * instance from getInstance. onCreateView builds the pager adapter on the child fragment manager
 * and hides the indicator when there are fewer than two pages. onBackPressed steps back one page
 * before letting the base class handle back. The pager, indicator and adapter are static, so they
 * hold the views from the most recent onCreateView.
 */
package com.project.rosewood.fragment.roomdinning;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.RoomdinningPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class RoomDinningFragment extends BaseFragment {

    private static CustomViewPager viewPager;
    private static CirclePageIndicator mPageIndicator;
    private static RoomdinningPagerAdapter roomdinningPagerAdapter;
    private static RoomDinningFragment instance;

    /**
     * Lazily creates the single shared fragment on the first call and returns that same object on
     * later calls.
     */
    public static RoomDinningFragment getInstance(){
        if(instance == null){
            instance = new RoomDinningFragment();

        }
        return instance;
    }

    public RoomDinningFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the room dining screen to analytics each time the fragment is created.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_roomdinning, null, null);

    }
    @Override
    public void onBackPressed() {
        Log.d("onBackPressed","Home");
        try{
            // On page 0, back leaves the screen; on page 2 it moves to page 1. Any exception, for
            // example viewPager still being null because no view was created, falls back to the
            // base back handling.
            if(viewPager.getCurrentItem() <= 0){
                super.onBackPressed();
            }else{
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        } catch (Exception e){
            e.printStackTrace(); super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurants, container, false);
        viewPager = (CustomViewPager) view.findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator)view.findViewById(R.id.circle_page_indicator);
        roomdinningPagerAdapter = new RoomdinningPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(roomdinningPagerAdapter);
        mPageIndicator.setViewPager(viewPager);

        // With one page or none, the dots have nothing to switch between, so the indicator is made
        // invisible while still keeping its space.
        if (roomdinningPagerAdapter.getCount() < 2){
            mPageIndicator.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
