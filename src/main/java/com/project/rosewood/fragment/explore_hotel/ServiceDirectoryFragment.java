/*
 * Pages through the service directory entries with a dot indicator. The page count comes from
 * DataHelper's list size and is pushed onto the adapter class before the adapter is attached. Back
 * presses step one page back until the first page, then fall through to BaseFragment. viewPager is
 * public and static, so it is shared across instances and reachable from other classes.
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
import com.project.rosewood.adapter.ServiceDirectoryPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * ServiceDirectoryFragment
 */
public class ServiceDirectoryFragment extends BaseFragment {

    /** ViewPager */
    public static CustomViewPager viewPager;
    private CirclePageIndicator mPageIndicator;
    private static ServiceDirectoryPagerAdapter serviceDirectoryPagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics screen view with the service directory label per creation.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_servicedirectory, null,null);
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed","MonarClubFragment");

        try {

            // Example: on page 3 back goes to page 2, and on page 0 it defers to the default. An
            // exception also falls back to the default.
            if(viewPager.getCurrentItem()<=0){
                super.onBackPressed();

            }else{
                viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
            }
        }
        catch(Exception e){
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    /** Fragments need a public no-argument constructor. */
    public ServiceDirectoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_restaurants, container, false);

        viewPager = (CustomViewPager) v.findViewById(R.id.vpPager);

        mPageIndicator = (CirclePageIndicator) v.findViewById(R.id.circle_page_indicator);

        serviceDirectoryPagerAdapter = new ServiceDirectoryPagerAdapter(getChildFragmentManager());

        // A static count on the adapter class, set before setAdapter so the pager reads the right
        // number of pages. Example: 5 entries give 5 pages.
        ServiceDirectoryPagerAdapter.setNumItems(DataHelper.getInstance().getServiceDirectories().size());

        viewPager.setAdapter(serviceDirectoryPagerAdapter);

        mPageIndicator.setViewPager(viewPager);

        // Dots are hidden for 0 or 1 entries.
        if (serviceDirectoryPagerAdapter.getCount() < 2) {
            mPageIndicator.setVisibility(View.INVISIBLE);
        }

        return v;
    }
}
