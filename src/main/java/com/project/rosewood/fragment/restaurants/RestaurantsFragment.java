/*
 * Hosts the pager of restaurants, using one shared instance returned by getInstance. The pager,
 * adapter and dots are kept in static fields that each onCreateView replaces. Back presses step
 * the pager left before leaving. onStop saves the current page index in DataHelper, where
 * OffresPromotionsFragment reads it on resume.
 */
package com.project.rosewood.fragment.restaurants;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.RestaurantsPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class RestaurantsFragment extends BaseFragment {

	private static RestaurantsFragment instance;

	private static RestaurantsPagerAdapter restaurantsPagerAdapter;
	private static CustomViewPager viewPager;
	private static CirclePageIndicator mPageIndicator;

	/**
	 * @return a new instance of {@link RestaurantsFragment}.
	 */

	public static RestaurantsFragment getInstance() {
		if (instance == null)
			instance = new RestaurantsFragment();
		return instance;
	}

	public RestaurantsFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Calls Util.tracckGoogleAnalytics with the restaurants string once per creation, not on
		// each resume.
		Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_restaurants,
				null, null);

	}

	@Override
	public void onBackPressed() {
		Log.d("onBackPressed", "Home");
		try {
			// At page 0, or if anything throws, such as the pager not yet existing, BaseFragment
			// handles the press. From page 3 it moves to page 2.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		/*
		 * Inflate the layout for this fragment
		 */
		View view = inflater.inflate(R.layout.fragment_restaurants, container,
				false);

		viewPager = (CustomViewPager) view.findViewById(R.id.vpPager);
		mPageIndicator = (CirclePageIndicator) view
				.findViewById(R.id.circle_page_indicator);
		restaurantsPagerAdapter = new RestaurantsPagerAdapter(
				getChildFragmentManager());
		viewPager.setAdapter(restaurantsPagerAdapter);
		mPageIndicator.setViewPager(viewPager);
		// The dots are hidden when the adapter has fewer than two pages.
		if (restaurantsPagerAdapter.getCount() < 2)
			mPageIndicator.setVisibility(View.INVISIBLE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();

		Log.d("fragmentfragment", "onStop RestaurantsFragment"+viewPager.getCurrentItem());
		
		// Stores the page index shared with OffresPromotionsFragment, which jumps to that index in
		// its onResume.
		DataHelper.getInstance().setCurrentRestaurantPosition(viewPager.getCurrentItem());
	}

}
