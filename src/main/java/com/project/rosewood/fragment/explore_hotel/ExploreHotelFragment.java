/*
 * Builds the hotel exploration screen: an image slider fed by every gallery URL of the wellness,
 * club and occasions entries held by DataHelper, a fixed title, and a vertical list of six section
 * labels. onCreateView binds the views, creates a fresh label list and calls drawview, which draws
 * the slider and gives a copy of the labels to ExplorehotelAdapter. onClick maps section view ids
 * to activity navigation and shows a no-data dialog when DataHelper holds no list for a
 * data-backed section. getInstance serves one cached instance.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.content.res.Resources;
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
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.ExplorehotelAdapter;
import com.project.rosewood.bean.MonarClub;
import com.project.rosewood.bean.Occasions;
import com.project.rosewood.bean.Wellness;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExploreHotelFragment extends BaseFragment implements View.OnClickListener {
    private static ExploreHotelFragment instance;
    private TextView tv_title;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private ExplorehotelAdapter mAdapter;
    /**
     * Section labels in display order, filled by drawview.
     */
    private List<String> sortedNames;



    public static ExploreHotelFragment getInstance() {
        if (instance == null)
            instance = new ExploreHotelFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_explorehotel, null, null);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_detail_room, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);


        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // Replaced on every onCreateView before drawview fills it, so rebuilding the view gives
        // six labels again rather than twelve.
        sortedNames = new ArrayList<String>();


        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Runs after the views and layout manager are bound, because drawview writes to tv_title,
        // sliderLayout and mRecyclerView.
        drawview();
        return view;
    }

    /**
     * Gathers image URLs in a fixed order: all wellness galleries, then club galleries, then
     * occasions galleries. It adds one slide per URL. A null list from DataHelper is skipped.
     * Example: two wellness entries with 3 and 1 images plus one club with 2 images give 6 slides,
     * the four wellness images first.
     */
    private void drawslider() {

        List<String> slider_image = new ArrayList<>();
        List<Wellness> wellness = DataHelper.getInstance().getWellness();
        List<Occasions> occasions = DataHelper.getInstance().getOccasions();
        List<MonarClub> monarClubs = DataHelper.getInstance().getMonarClub();
        if (wellness != null)
            for (Wellness wellness1 : wellness) {
                slider_image.addAll(wellness1.getGallery());
            }
        if (monarClubs != null)
            for (MonarClub monarClub : monarClubs) {
                slider_image.addAll(monarClub.getGallery());
            }
        if (occasions != null)
            for (Occasions occasion : occasions) {
                slider_image.addAll(occasion.getGallery());
            }
        // With no URLs at all, nothing is added and the slider stays empty.
        if (slider_image.size() > 0)
            for (String images : slider_image) {

                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                // A blank URL still adds a slide, only without an image loaded into it.
                if (!images.trim().isEmpty()) {
                    textSliderView.image(images).setScaleType(BaseSliderView.ScaleType.CenterCrop);
                }
                // Exactly one image in total: the indicator is hidden, auto-cycling is stopped and
                // a no-op transformer is set, so the single slide stays still. The check repeats
                // on each pass but only matters in that case.
                if (slider_image.size() == 1) {
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(View view, float v) {

                        }
                    });
                }
                sliderLayout.addSlider(textSliderView);
                // The custom indicator is attached on every pass; attaching it repeatedly has the
                // same end result as attaching it once.
                sliderLayout.setCustomIndicator(custom_indicator);
            }
    }

    private void drawview() {
        // A missing string resource throws Resources.NotFoundException. It is printed, and the
        // adapter is then never set, so the list stays empty. Labels added before the failure
        // remain in sortedNames.
        try {
            drawslider();
            tv_title.setText("Explore Hotel");

            sortedNames.add(getResources().getString(R.string.ourstory));
            sortedNames.add(getResources().getString(R.string.monar_club));
            sortedNames.add(getResources().getString(R.string.wellness));
            sortedNames.add(getResources().getString(R.string.occasions));
            sortedNames.add(getResources().getString(R.string.service_directory));
            sortedNames.add(getResources().getString(R.string.channel_list));

            // The adapter gets its own copy, so later changes to sortedNames do not reach it.
            ArrayList<String> list = new ArrayList<String>(sortedNames);

            mAdapter = new ExplorehotelAdapter(mActivity, list);
            mRecyclerView.setAdapter(mAdapter);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes taps by view id. For data-backed sections, a null list from DataHelper shows
     * showdialog(CustomDialogFragment.NO_DATA_DIALOG) instead of navigating. Ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        // The story section has no data check and always navigates.
        switch (view.getId()) {
            case R.id.ourstory:
                mActivity.gottOurStory();
                break;
            case R.id.monar_club:
                // Only null is checked; an empty but non-null list still navigates.
                if (DataHelper.getInstance().getMonarClub() != null)
                    mActivity.gotoMonarClub();
                else
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.wellness:
                if (DataHelper.getInstance().getWellness() != null)
                    mActivity.gotoWellness();
                else
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.occasions:
                if (DataHelper.getInstance().getOccasions() != null)
                    mActivity.gottOccasions();
                else
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            case R.id.service_directory:
                if (DataHelper.getInstance().getServiceDirectories() != null)
                    mActivity.gotoServiceDirectories();
                else
                    mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
