/*
 * Hosts a pager of offers and promotions, using one shared instance returned by getInstance. The
 * pager, its adapter and the circle indicator live in static fields that each onCreateView
 * replaces. Back presses step the pager left before leaving. Each resume jumps to the page index
 * that RestaurantsFragment stores in DataHelper when it stops.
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
import com.project.rosewood.adapter.OffrePromotionPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class OffresPromotionsFragment extends BaseFragment {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static OffresPromotionsFragment instance;
	private int position;

	private static OffrePromotionPagerAdapter offrePromotionPagerAdapter;
	private static CustomViewPager viewPager;
	private static CirclePageIndicator mPageIndicator;

	/**
	 * @return a new instance of {@link OffresPromotionsFragment}.
	 */

	public static OffresPromotionsFragment getInstance() {
		if (instance == null)
			instance = new OffresPromotionsFragment();
		return instance;
	}

	public OffresPromotionsFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_offrepromotions,
				null, null);

	}

	@Override
	public void onBackPressed() {
		Log.d("onBackPressed", "Home");
		try {
			// On the first page, or on any exception such as the pager not yet existing, the back
			// press goes to BaseFragment. Otherwise it moves one page left, for example from page
			// 2 to page 1.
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
		offrePromotionPagerAdapter = new OffrePromotionPagerAdapter(
				getChildFragmentManager());
		viewPager.setAdapter(offrePromotionPagerAdapter);
		mPageIndicator.setViewPager(viewPager);
		// With zero or one page the dots are hidden but still take up space.
		if (offrePromotionPagerAdapter.getCount() < 2)
			mPageIndicator.setVisibility(View.INVISIBLE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Overwrites any value set through setPosition with the index stored in DataHelper.
		position=DataHelper.getInstance().getCurrentRestaurantPosition();
		viewPager.setCurrentItem(position);

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
