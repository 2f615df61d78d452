/*
 * Builds the explore-city landing screen: an image slider made from every attraction, and a list
 * of distinct city codes led by a "Sense Of" entry, shown through ExplorecityAdapter. drawview
 * puts "Sense Of" into the name list, then drawsliderAndMenu adds each attraction's city code and
 * collects the slider images. The names are then made unique in the order first seen before they
 * reach the adapter. onClick sends menu ids to the host activity and shows a no-data dialog when
 * DataHelper holds nothing for that section.
 */
package com.project.rosewood.fragment.explore_city;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.ExplorecityAdapter;
import com.project.rosewood.bean.Attraction;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ExploreCityFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_title;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ExplorecityAdapter mAdapter;
    /**
     * Holds city codes in the order met, repeats included; drawview removes the repeats before
     * building the adapter.
     */
    private List<String> sortedNames;
    private static ExploreCityFragment instance;

    /**
     * Always returns the same instance; sortedNames is made anew in each onCreateView, so
     * rebuilding the view does not pile up names.
     */
    public static ExploreCityFragment getInstance() {
        if (instance == null) instance = new ExploreCityFragment();
        return instance;
    }

    public ExploreCityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_explorecity, null, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View myview = inflater.inflate(R.layout.fragment_detail_room, container, false);
        tv_title = (TextView) myview.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) myview.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) myview.findViewById(R.id.custom_indicator);
        mRecyclerView = (RecyclerView) myview.findViewById(R.id.my_recycler_view);
        // Must exist before drawview runs, because drawview and drawsliderAndMenu add to it.
        sortedNames = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        drawview();
        return myview;
    }

    /**
     * An attraction with images adds all of them, and one without images adds its logo instead; A
     * with [a1, a2] and B with only logo bLogo give slides a1, a2, bLogo.
     */
    private void drawsliderAndMenu() {
        try {
            List<String> all_images = new ArrayList<>();
            List<Attraction> all_attractions = DataHelper.getInstance().getAttractions();
            if (all_attractions != null) {
                for (Attraction x : all_attractions) {
                    // Every attraction adds its city code, whatever images it has, so the menu
                    // lists one entry per city code even for attractions without pictures.
                    sortedNames.add(x.getCitycode());
                    List<String> x_images = x.getImages();
                    if (x_images != null && x_images.size() > 0)
                        all_images.addAll(x_images);
                    else
                        all_images.add(x.getLogo());
                }
            }
            if (all_images.size() > 0) {
                for (String url : all_images) {
                    Log.d("AttractionsDetailFragment", "::" + url);
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    // An image error for one URL is only logged, so the remaining slides are still
                    // built.
                    try {
                        if (!url.trim().isEmpty()) {
                            sliderView.image(url)
                                    .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With exactly one image the slider stops paging: the indicator is hidden,
                    // auto-cycling stops and the empty onTransform removes the page animation.
                    if (all_images.size() == 1) {
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderLayout.stopAutoCycle();
                        sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                            @Override
                            protected void onTransform(View view, float position) {

                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            sliderLayout.stopNestedScroll();
                    }
                    sliderLayout.addSlider(sliderView);
                }
                // The custom indicator is attached only after all slides have been added, and only
                // when there was at least one image.
                sliderLayout.setCustomIndicator(custom_indicator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Each section backed by data checks DataHelper for null first and shows the no-data
        // dialog instead of opening an empty screen; "our story" opens without a check.
        switch (v.getId()) {
            case R.id.monar_club:
                if (DataHelper.getInstance().getMonarClub() == null) {
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                } else {
                    mActivity.gotoMonarClub();
                }
                break;
            case R.id.occasions:
                if (DataHelper.getInstance().getOccasions() == null) {
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                } else {
                    mActivity.gottOccasions();
                }
                break;
            case R.id.ourstory:
                mActivity.gottOurStory();
                break;
            case R.id.service_directory:
                if (DataHelper.getInstance().getServiceDirectories() == null) {
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                } else {
                    mActivity.gotoServiceDirectories();
                }
                break;
            case R.id.wellness:
                if (DataHelper.getInstance().getWellness() == null) {
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                } else {
                    mActivity.gotoWellness();
                }
                break;
            default:
                break;
        }
    }

    private void drawview() {
        try {
            // Added first so that "Sense Of" always heads the list; it is the same string
            // AttractionsFragment compares its category with.
            sortedNames.add("Sense Of");
            drawsliderAndMenu();
            tv_title.setText("Explore City");
            // LinkedHashSet drops repeated names and keeps first-seen order; [Sense Of, Paris,
            // Rome, Paris] becomes [Sense Of, Paris, Rome].
            Set<String> mySet = new LinkedHashSet<>(sortedNames);
            mAdapter = new ExplorecityAdapter(mActivity, new ArrayList<>(mySet));
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            // A failure anywhere above is only logged, which can leave the list without an adapter
            // or the title unset.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
