/*
 * Shows the details of one selected room: an image slider built from the room description's
 * images, the hotel name, and the room's nightly rates as a sorted list. The caller sets the room
 * with setRoomModel before the fragment resumes. onResume then calls drawview, which needs that
 * room to be non-null. The continue button hands off to the activity's room booking screen.
 */
package com.project.rosewood.fragment.booking_hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.project.rosewood.R;
import com.project.rosewood.adapter.RoomNightRateAdapter;
import com.project.rosewood.bean.NightlyRate;
import com.project.rosewood.bean.RoomModel;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomBookingDetailFragment  extends BaseFragment {

    /**
     * Created eagerly when the class loads. getInstance returns this one object, so the room set
     * on it stays between showings.
     */
    private static RoomBookingDetailFragment ourInstance = new RoomBookingDetailFragment();
    private LinearLayoutManager mLayoutManager;
    private Button btn_continue ;
    private TextView tv_title;
    private SliderLayout sliderLayout;
    private RecyclerView mRecyclerView;
    private PagerIndicator custom_indicator;
    private RoomModel roomModel;
    private RoomNightRateAdapter mAdapter;
    private List<RoomModel> roomModels;
    private List<NightlyRate> nightlyRates;

    public RoomBookingDetailFragment() {

    }

    public static RoomBookingDetailFragment getInstance() {
        return ourInstance;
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
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        tv_title =  view.findViewById(R.id.tv_title);

        btn_continue = (Button) view.findViewById(R.id.btn_continue);
        btn_continue.setVisibility(View.VISIBLE);
        // Navigation is left to the hosting activity.
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.gotoRoomBookingNowFragment();
            }
        });

        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView.setLayoutManager(mLayoutManager);

        return view;
    }

    private void drawslider(){
        // Clears the previous slides first, so repeated onResume calls do not stack duplicate
        // images.
        sliderLayout.removeAllSliders();
        List<String> images = new ArrayList<String>();
        if(roomModel!=null){
            images = roomModel.getRoomDescription().getImages();
        }

        if(images!=null&&images.size()>0){
            for (String url_ : images) {
                // Each image has its own try, so a URL that fails skips only that slide.
                try {
                    // Spaces are percent-encoded before loading; for example, "room 1.jpg" becomes
                    // "room%201.jpg". Other characters pass through unchanged.
                    url_ = url_.replace(" ","%20");
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    sliderView
                            .image(""+url_)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                    // With a single image, the indicator is hidden and auto-cycling stops, since
                    // there is nothing to page between.
                    if(images.size()==1){
                        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                        sliderLayout.stopAutoCycle();
                    }



                    sliderLayout.addSlider(sliderView);
                    sliderLayout.setCustomIndicator(custom_indicator);
                }catch (Exception e){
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

    private void drawview(){
        drawslider();
        tv_title.setText(R.string.hotelname);

        // sort the nightly rates
        nightlyRates = roomModel.getNightlyRate();
        // Sorts the room's own nightly-rate list in place by the rates' natural order. This throws
        // if roomModel or its rate list is null.
        Collections.sort(nightlyRates);
        mAdapter = new RoomNightRateAdapter(mActivity, nightlyRates);
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so a room set while the fragment was hidden is shown.
        drawview();
    }

    public void setRoomModels(List<RoomModel> roomModels) {
        this.roomModels = roomModels;
    }

    public List<RoomModel> getRoomModels() {
        return roomModels;
    }
}
