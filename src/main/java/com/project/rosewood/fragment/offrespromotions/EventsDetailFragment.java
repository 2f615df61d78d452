/*
 * Shows one Event that the caller passes in through setEvent, redrawing it on every onResume.
 * onCreateView only looks up the views. The drawviews task, posted to the UI thread from onResume,
 * calls drawslider for the logo and then fills the title, description and the optional hours,
 * location and price rows. Any exception in either draw step is printed and the rest of that step
 * is skipped. setUserVisibleHint starts or stops the slider's auto-cycling, but only once the
 * fragment is visible.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Event;
import com.project.rosewood.fragment.BaseFragment;

public class EventsDetailFragment extends BaseFragment {


    private TextView tvDescription, tvTitle, tv_hours,tv_price,tv_location;
    private View layout_hours,layout_price,layout_location;
    /**
     * Set through setEvent before the fragment resumes; while it is null the views keep their
     * layout defaults.
     */
    private Event event;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;

    /**
     * Returns a fresh fragment with no arguments, so the event must be supplied afterwards through
     * setEvent.
     */
    public static EventsDetailFragment newInstance() {
        EventsDetailFragment fragment = new EventsDetailFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_event, container, false);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tv_hours = (TextView) view.findViewById(R.id.tv_hours);
        layout_hours=view.findViewById(R.id.layout_hours);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        layout_price=view.findViewById(R.id.layout_price);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        layout_location=view.findViewById(R.id.layout_location);

        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        return view;
    }


    private void drawslider() {
        // Cleared first because this runs on every resume; without it each resume would add
        // another copy of the logo slide.
        sliderLayout.removeAllSliders();
        try {
            if (event != null) {
                // Only a non-null, non-empty logo makes a slide; otherwise the slider stays empty.
                if (event.getLogo()!=null && !event.getLogo().isEmpty()) {
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());

                    textSliderView.image(event.getLogo())
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    sliderLayout.addSlider(textSliderView);
                    sliderLayout.setCustomIndicator(custom_indicator);
                    // There is at most one slide here, so the indicator is hidden both in the
                    // slider and on the custom view, and auto-cycling is stopped.
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    custom_indicator.setVisibility(View.INVISIBLE);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawviews() {
        drawslider();
        try {
            if (event != null) {
                tvDescription.setText(event.getDescription());
                // The title goes through Util.getUnicode, while the description is set as stored.
                tvTitle.setText(Util.getUnicode(event.getTitle()));
                // Each optional row is shown only when Util.isEmptyString reports its value as
                // non-empty. Otherwise it is set to GONE so it takes no space in the layout.
                if (!Util.isEmptyString(event.getHours())) {
                    tv_hours.setText(Util.getUnicode(event.getHours()));
                    layout_hours.setVisibility(View.VISIBLE);
                }
                else {
                    layout_hours.setVisibility(View.GONE);
                }

                if (!Util.isEmptyString(event.getLocation())) {
                    tv_location.setText(Util.getUnicode(event.getLocation()));
                    layout_location.setVisibility(View.VISIBLE);
                }
                else {
                    layout_location.setVisibility(View.GONE);
                }
                if (!Util.isEmptyString(Util.getUnicode(event.getPrice()))) {
                    tv_price.setText(event.getPrice());
                    layout_price.setVisibility(View.VISIBLE);
                }
                else {
                    layout_price.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted through runOnUiThread so the drawing happens on the main thread, after resume,
        // with the views from onCreateView already in place.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drawviews();
            }
        });
    }

    /**
     * Setter only; the views pick up the new event on the next onResume.
     */
    public void setEvent(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and its view attached, so the slider is
        // not touched when this hint arrives before onCreateView.
        if (isVisible()) {
            // we check that the fragment is becoming visible
            if (!isVisibleToUser) {
                sliderLayout.stopAutoCycle();
            }
            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            }
        }
    }
}
