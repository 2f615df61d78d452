/*
 * Builds the events-and-offers menu screen: a slider of images from day events and offer
 * galleries, above a list of three fixed section titles. onCreateView inflates the same layout the
 * day-events screen uses, resets sortedNames and calls drawview. drawview fills the slider first
 * and then the list through an EventsOffersAdapter. onClick maps section views to navigation calls
 * on mActivity. getInstance keeps one shared fragment, and every view creation rebuilds the slider
 * and list from DataHelper.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Build;
import android.os.Bundle;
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
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.adapter.EventsOffersAdapter;
import com.project.rosewood.bean.DayEvents;
import com.project.rosewood.bean.OffresPromotions;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventsOffersFragment extends BaseFragment implements View.OnClickListener {
    private EventsOffersAdapter mAdapter;
    private static EventsOffersFragment instance;
    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private LinearLayoutManager mLayoutManager;
    /**
     * Recreated in onCreateView, so the three titles are not appended twice when the view is
     * rebuilt.
     */
    private List<String> sortedNames;


    /**
     * Creates the shared fragment on the first call and returns it on every later call.
     */
    public static EventsOffersFragment getInstance() {
        if (instance == null) {
            instance = new EventsOffersFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_detail_room, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);

        sortedNames=new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        drawview();
        return view;
    }


    /**
     * Image order is all day-event URLs first, then each offer's gallery URLs in list order;
     * offers with a null or empty gallery are skipped. For example, two day events plus one offer
     * with three gallery images give five slides.
     */
    private void drawsliderAndMenu() {
        List<String> images=new ArrayList<>();
        List<DayEvents> dayEvents=DataHelper.getInstance().getDayEvents();
        if (dayEvents!=null)
        {
            for (DayEvents dayevents:dayEvents
                 ) {
                images.add(dayevents.getDay_of_week_url());
            }
        }
        List<OffresPromotions> offresPromotionses=DataHelper.getInstance().getOffresPromotionses();
        if (offresPromotionses!=null&& offresPromotionses.size()>0)
        {
            for (OffresPromotions offresPromotions:offresPromotionses
                 ) {
                if (offresPromotions.getGallery()!=null&&offresPromotions.getGallery().size()>0)
                {
                    for (String url:offresPromotions.getGallery()
                         ) {
                        images.add(url);
                    }
                }
            }
        }
        if (images.size() > 0) {
            for (String url : images) {
                //create your slider and setup with url
                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                // A blank URL still gets a slide, without an image, rather than being dropped.
                if (!url.trim().isEmpty()) {
                    textSliderView.image(url)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                }
                // Only when the combined count is exactly one are the indicator and auto-cycling
                // switched off.
                if (images.size() == 1) {
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Lollipop specific call here...
                        sliderLayout.stopNestedScroll();
                    }

                }
                sliderLayout.addSlider(textSliderView);
                sliderLayout.setCustomIndicator(custom_indicator);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // For data-backed sections, navigation happens only when DataHelper holds that data;
        // otherwise showdialog(CustomDialogFragment.NO_DATA_DIALOG) is shown. Our story opens with no data check.
        switch (v.getId()) {

            // Each data-backed case checks its DataHelper getter for null only, so an empty but
            // non-null value still navigates.
            case R.id.monar_club:
                if (DataHelper.getInstance().getMonarClub() != null) {
                    mActivity.gotoMonarClub();
                } else mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.occasions:
                if (DataHelper.getInstance().getOccasions() != null) {
                    mActivity.gottOccasions();
                } else mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.ourstory:
                    mActivity.gottOurStory();
                break;
            case R.id.service_directory:
                if (DataHelper.getInstance().getServiceDirectories() != null) {
                    mActivity.gotoServiceDirectories();
                } else mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.wellness:
                if (DataHelper.getInstance().getWellness() != null) {
                    mActivity.gotoWellness();
                } else mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;


        }

    }

    /**
     * Must run after onCreateView has created sortedNames; the slider is drawn before the title
     * and the list.
     */
    private void drawview() {
        drawsliderAndMenu();
        tv_title.setText("F&B EVENTS & OFFERS");
        // These adds set the list order. The set below only drops entries that are exactly
        // equal.
        sortedNames.add(getString(R.string.rosewood_experience));
        sortedNames.add("OFFERS & Promotions");
        sortedNames.add("F&B EVENTS");

        Set<String> hs = new LinkedHashSet<>(sortedNames);
        mAdapter = new EventsOffersAdapter(mActivity,new ArrayList<String>(hs));

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
