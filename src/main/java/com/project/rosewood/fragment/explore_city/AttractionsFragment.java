/*
 * Shows, one page each, the attractions whose city code equals the static category, with a circle
 * indicator under the pager. getInstance returns one shared instance, and setCategory must be
 * called before onCreateView, because drawviews filters DataHelper's attraction list by the
 * category when the view is built. For the "Sense Of" category the adapter also gets the SenseOf
 * data. A back press moves to the previous page and leaves the screen only from the first page.
 */
package com.project.rosewood.fragment.explore_city;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.AttractionsPagerAdapter;
import com.project.rosewood.bean.Attraction;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class AttractionsFragment extends BaseFragment {

    /**
     * Static and public, so it always refers to the pager of the most recently built view;
     * onBackPressed pages through it.
     */
    public static CustomViewPager viewPager;
    private static CirclePageIndicator mPageIndicator;
    private ArrayList<Attraction> attractions;
    private static AttractionsPagerAdapter attractionsPagerAdapter;
    private static AttractionsFragment instance;
    /**
     * Static, so setCategory changes it for the whole class; it is compared with each attraction's
     * city code using an exact, case-sensitive equals.
     */
    public static String category = "";

    public static AttractionsFragment getInstance() {
        if (instance == null) instance = new AttractionsFragment();
        return instance;
    }

    public AttractionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_explorecity, null, null);
    }

    @Override
    public void onBackPressed() {
        Log.d("onBackPressed","AttractionsFragment");
        try {
            // On the first page leave the screen, otherwise go to the previous page
            if (viewPager.getCurrentItem() <= 0) {
                super.onBackPressed();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }catch (Exception e){
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurants, container, false);
        viewPager = (CustomViewPager) view.findViewById(R.id.vpPager);
        mPageIndicator = (CirclePageIndicator) view.findViewById(R.id.circle_page_indicator);
        // A new list is made for each view, so rebuilding the view does not repeat attractions;
        // drawviews fills it after it has been handed to the adapter and then calls
        // notifyDataSetChanged.
        attractions = new ArrayList<>();
        attractionsPagerAdapter = new AttractionsPagerAdapter(getChildFragmentManager(), attractions);
        drawviews();
        return view;
    }

    private void drawviews() {
        try {
            List<Attraction> all_attractions = DataHelper.getInstance().getAttractions();
            if (all_attractions != null) {
                for (Attraction x : all_attractions) {
                    // A null city code throws here, and the catch then skips the rest of
                    // drawviews, leaving the pager without an adapter.
                    if (x.getCitycode().equals(category))
                        attractions.add(x);
                }
            }
            if (category.equals("Sense Of")) {
                attractionsPagerAdapter.setSenseof(DataHelper.getInstance().getSenseOf());
                Log.i("sensof", DataHelper.getInstance().getSenseOf() + "");
            }
            attractionsPagerAdapter.notifyDataSetChanged();
            viewPager.setAdapter(attractionsPagerAdapter);
            mPageIndicator.setViewPager(viewPager);
            // With zero or one page there is nothing to page through, so the indicator is hidden.
            if (attractionsPagerAdapter.getCount() < 2) {
                mPageIndicator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCategory(String category) {
        AttractionsFragment.category = category;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
