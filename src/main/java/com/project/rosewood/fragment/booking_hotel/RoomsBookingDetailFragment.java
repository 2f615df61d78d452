/*
 * Shows a hotel room's booking details: an image slider built from the selected room's images, a
 * title taken from a caller-supplied key, and a sorted list of room models bound to an adapter.
 * Callers pass the room model, the list and the key through setters on the shared instance.
 * onCreateView binds the views, and each onResume redraws all three parts from that stored state.
 * The list must be set before the fragment resumes, because drawview iterates and sorts it
 * directly.
 */
package com.project.rosewood.fragment.booking_hotel;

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
import com.project.rosewood.R;
import com.project.rosewood.adapter.RoomsAvailableAdapter;
import com.project.rosewood.bean.NightlyRate;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomsBookingDetailFragment extends BaseFragment {


    private RoomModel roomModel;
    private List<NightlyRate> nightlyRates;

    private List<RoomModel> roomModels;
    /**
     * Created once when the class loads and returned by getInstance, so state set through the
     * setters persists across every display of this fragment.
     */
    private static RoomsBookingDetailFragment ourInstance = new RoomsBookingDetailFragment();

    public static RoomsBookingDetailFragment getInstance() {
        return ourInstance;
    }

    private RecyclerView mRecyclerView;
    private RoomsAvailableAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /***************slider************/

    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;

    private TextView tv_title;

    private String key_roomModel;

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


        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        custom_indicator = view.findViewById(R.id.custom_indicator);


        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that content changes don't alter its own size, so it can skip
        // extra layout passes.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        return view;
    }


    /**
     * Clears any slides from an earlier draw, then adds one slide per image URL of the room's
     * description. With no room model the list stays empty and no slides are added.
     */
    private void drawslider() {
        sliderLayout.removeAllSliders();
        List<String> list = new ArrayList<>();
        if (roomModel != null) {
            list = roomModel.getRoomDescription().getImages();
        }


        if (list != null && list.size() > 0) {

            for (String url : list) {

                // An exception while building one slide is printed, and the loop moves on to the
                // next URL.
                try {
                    // encode spaces so the image URL can be loaded
                    url = url.replace(" ", "%20");


                    DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());

                    // A URL that is empty or lacks "http" still gets a slide added, but no image
                    // is set on it.
                    if (!url.isEmpty() && url.contains("http")) {
                        defaultSliderView.image(url + "")
                                .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    }

                    sliderLayout.addSlider(defaultSliderView);
                    sliderLayout.setCustomIndicator(custom_indicator);
                    // With exactly one image there is nothing to page through, so the indicator is
                    // hidden and auto-cycling stops.
                    if (list.size() == 1) {
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderLayout.stopAutoCycle();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    public void setRoomModel(RoomModel roomModel) {
        this.roomModel = roomModel;

    }

    public RoomModel getRoomModel() {
        return roomModel;
    }

    private void drawview() {

        drawslider();

        tv_title.setText(key_roomModel);

        for (int i = 0; i < roomModels.size(); i++) {
            Log.d("devlog", roomModels.get(i).getRatePlanName());

        }


        // Relies on RoomModel's natural ordering. Because the setter stores the caller's
        // reference, this sorts the caller's list in place.
        Collections.sort(roomModels);

        mAdapter = new RoomsAvailableAdapter(mActivity, roomModels);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing on every resume means values set through the setters while the fragment was
        // hidden show up when it returns.
        drawview();
    }

    public void setRoomModels(List<RoomModel> roomModels) {
        this.roomModels = roomModels;
    }


    public List<RoomModel> getRoomModels() {
        return roomModels;
    }

    public void setKey_roomModel(String key_roomModel) {
        this.key_roomModel = key_roomModel;
    }
}
