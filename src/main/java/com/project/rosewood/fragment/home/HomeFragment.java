/*
 * Shows the home screen as a paged view whose adapter is rebuilt on every create and resume,
 * unless a pending "alerts" redirect is waiting. The redirect flag, the last page shown and the
 * sign-in state all live in the DataHelper singleton. onStop saves the current page there and
 * refreshViewPager restores it, so the user comes back to the page they left. The back key first
 * returns the pager to page 0 and only then hands control to the base fragment.
 */
package com.project.rosewood.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.HomePagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment extends BaseFragment {

    /**
     * Static, so onBackPressed and onStop read whichever pager the most recent onCreateView found.
     */
    private static CustomViewPager viewPager;
    private CirclePageIndicator mPageIndicator;
    private static HomePagerAdapter homePagerAdapter;

    /**
     * The id and feed parameters are not stored, so the fragment always gets an empty argument
     * bundle.
     */
    public static HomeFragment newInstance(String id, String feed) {
        HomeFragment fragmentFirst = new HomeFragment();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), "Home Page", null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.circle_page_indicator);
        Log.d("responseresponse", DataHelper.getInstance().getuRepo().findAll().size() + "");

        // A pending "alerts" value is reset to "home" before navigating, so the redirect fires
        // only once; on that path the pager gets no adapter.
        String nextScreen = DataHelper.getInstance().getNextScreen();

        if (nextScreen != null && !nextScreen.isEmpty() && nextScreen.equals("alerts")) {
            DataHelper.getInstance().setNextScreen("home");
            mActivity.gotoAlerts();
        } else {
            refreshViewPager();
        }


        return rootView;
    }

    private void refreshViewPager() {
        Log.d("currentfragment", "Home");
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(homePagerAdapter);
        // Restores the page index that onStop saved, so leaving on page 2 and coming back reopens
        // page 2.
        viewPager.setCurrentItem(DataHelper.getInstance().getCurrentHomePosition());
        mPageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onResume() {

        // Repeats the onCreateView check, so a fresh HomePagerAdapter is created and set on every
        // resume, including the first one right after onCreateView.
        String nextScreen = DataHelper.getInstance().getNextScreen();

        if (nextScreen != null && !nextScreen.isEmpty() && nextScreen.equals("alerts")) {
            DataHelper.getInstance().setNextScreen("home");
            mActivity.gotoAlerts();
        } else {
            refreshViewPager();
        }

        // The user button is visible only while signed out; onStop hides it again when the screen
        // goes away.
        if (!DataHelper.getInstance().isSignedIn()) {
            mActivity.getButtonUser().setVisibility(View.VISIBLE);
        } else {
            mActivity.getButtonUser().setVisibility(View.INVISIBLE);
        }
        mActivity.refreshNavigationView();
        super.onResume();
    }


    @Override
    public void onBackPressed() {
        Log.d("onBackPressed", "Home");
        try {
            // Example: on page 2 the first back press jumps to page 0, and a second press reaches
            // the base fragment. If reading the pager throws, back is still passed on.
            int currentPosition = viewPager.getCurrentItem();
            if (currentPosition == 0) {
                super.onBackPressed();
            } else {
                viewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("fragmentfragment", "onStop RestaurantsFragment" + viewPager.getCurrentItem());
        // Saved here and read by refreshViewPager on the next create or resume.
        DataHelper.getInstance().setCurrentHomePosition(viewPager.getCurrentItem());
        mActivity.getButtonUser().setVisibility(View.INVISIBLE);
    }

}
