/*
 * Shows the events of DataHelper's current DayEvents as swipeable pages with a circle indicator.
 * runThread builds an EventsPagerAdapter from those events on the child fragment manager and binds
 * the indicator to the pager. It runs both when the view is created and on each resume, so the
 * first display builds the adapter twice. Back presses move one page back before leaving the
 * screen, and onStop writes the current page index to DataHelper.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.EventsPagerAdapter;
import com.project.rosewood.bean.DayEvents;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class EventsFragment extends BaseFragment {

    private static EventsFragment instance;
    private CustomViewPager viewPager;

    private static EventsPagerAdapter eventsPagerAdapter;
    private DayEvents dayEvents;
    private CirclePageIndicator mPageIndicator;

    /**
     * Creates a new fragment on each call; the static instance field is not assigned here.
     */
    public static EventsFragment getInstance() {

        return new EventsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs an analytics screen event once per fragment creation.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_events, null, null);

    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "Home");
        try {
            // On page 0 the press goes to the base class; on any later page it moves one page left
            // instead. If viewPager is still null, the exception path also falls back to the base
            // class.
            if (viewPager.getCurrentItem() <= 0) {
                super.onBackPressed();
            } else
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_restaurants, container, false);
        viewPager = (CustomViewPager) v.findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator) v.findViewById(R.id.circle_page_indicator);
        runThread();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        runThread();

    }

    private void runThread() {
        // Replaces any DayEvents set through setDayEvents with DataHelper's current one.
        dayEvents = DataHelper.getInstance().getEvents();
        Thread r = new Thread(new Runnable() {

            public void run() {
                try {

                    // A null dayEvents throws here, and the catch leaves the pager as it was.
                    eventsPagerAdapter = new EventsPagerAdapter(getChildFragmentManager(), dayEvents.getEvents());
                    viewPager.setAdapter(eventsPagerAdapter);
                    mPageIndicator.setViewPager(viewPager);
                    // With zero or one page there is nothing to swipe between, so the dots are
                    // hidden.
                    if (eventsPagerAdapter.getCount()<2)
                        mPageIndicator.setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        // The Thread serves only as a Runnable: runOnUiThread calls its run method on the main
        // thread and never starts the thread itself, which is what lets run touch the views.
        mActivity.runOnUiThread(r);


    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("fragmentfragment", "onStop RestaurantsFragment" + viewPager.getCurrentItem());
        // Stores the page index as DataHelper's current restaurant position.
        DataHelper.getInstance().setCurrentRestaurantPosition(viewPager.getCurrentItem());
    }

    public void setPosition(int position) {
        this.position = position;


    }

    private int position;

    public void setDayEvents(DayEvents dayEvents) {
        this.dayEvents = dayEvents;
    }

    public DayEvents getDayEvents() {
        return dayEvents;
    }
}
