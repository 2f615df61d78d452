/*
 * Shows one ServiceDirectory entry: its title, its description, a single-image slider, and contact
 * buttons that start external intents. The entry must be set through setServiceDirectory before
 * onCreateView, because drawviews runs only there. With no entry, the buttons and text stay at
 * their layout defaults and the slider is left empty. Each button click lands in onClick, which
 * picks an action by view id and builds the matching intent from the entry's fields. Any exception
 * in drawing or clicking is caught and printed, so the screen stays up.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.ServiceDirectory;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.MapsFragment;

public class ServiceDirectoryDetailFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_description;
    private TextView tv_title;

    /**
     * The entry on display. Changing it after the view exists does not redraw anything.
     */
    private ServiceDirectory serviceDirectory;

    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;

    private ImageView btn_map;
    private ImageView btn_facebook;
    private ImageView btn_phone;
    private ImageView btn_youtube;
    private ImageView btn_mail;
    private ImageView btn_web;
    /**
     * Starts hidden in drawviews and is shown only when an entry is present.
     */
    private RelativeLayout buttons_container;

    /***
     * VideoView
     */
    private VideoView mVideoView;

    /**
     * Returns a new fragment on every call, unlike the shared getInstance pattern in the sibling
     * screens.
     */
    public static ServiceDirectoryDetailFragment newInstance() {
        return new ServiceDirectoryDetailFragment();
    }

    /**
     * Fragments need a public no-argument constructor.
     */
    public ServiceDirectoryDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_details_attractions, container, false);

        tv_description = (TextView) v.findViewById(R.id.tv_description);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) v.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) v.findViewById(R.id.custom_indicator);

        btn_map = (ImageView) v.findViewById(R.id.btn_map);
        btn_facebook = (ImageView) v.findViewById(R.id.btn_facebook);

        btn_mail = (ImageView) v.findViewById(R.id.btn_mail);
        btn_phone = (ImageView) v.findViewById(R.id.btn_phone);
        btn_youtube = (ImageView) v.findViewById(R.id.btn_youtube);
        btn_web = (ImageView) v.findViewById(R.id.btn_web);
        buttons_container = (RelativeLayout) v.findViewById(R.id.buttons_container);

        // All six buttons share this fragment as their listener; onClick tells them apart by id.
        btn_map.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);

        btn_mail.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_web.setOnClickListener(this);
        btn_youtube.setOnClickListener(this);

        // The map button starts hidden, and nothing in drawviews shows it again.
        btn_map.setVisibility(View.GONE);

        /***
         * VideoView
         */
        mVideoView = (VideoView) v.findViewById(R.id.videoView);

        // Runs last, so every field it touches has already been found.
        drawviews();

        return v;
    }

    /**
     * Shows the slider and hides the video view. It then adds the entry's images string as one
     * slide and turns off the indicator, auto-cycling and page animation. Each onCreateView
     * inflates a fresh SliderLayout, so slides do not pile up across view recreations.
     */
    private void drawslider() {

        if (serviceDirectory != null) {

            sliderLayout.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.INVISIBLE);

            // getImages is treated as one image URL rather than a list.
            if (serviceDirectory.getImages() != null) {

                String img = serviceDirectory.getImages();
                TextSliderView sliderView = new TextSliderView(getActivity());

                sliderView.image(img)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                sliderLayout.addSlider(sliderView);

                sliderLayout.setCustomIndicator(custom_indicator);
                sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                sliderLayout.stopAutoCycle();

                // A single image: no page transition animation
                BaseTransformer myTransformer = new BaseTransformer() {
                    @Override
                    protected void onTransform(View view, float position) {
                    }
                };

                sliderLayout.setPagerTransformer(false, myTransformer);

                custom_indicator.setVisibility(View.INVISIBLE);


            }
        }
    }

    private void drawviews() {

        // Hidden first, so a null entry leaves no buttons on screen.
        buttons_container.setVisibility(View.GONE);

        try {

            if (serviceDirectory != null) {
                buttons_container.setVisibility(View.VISIBLE);

                // Each button is hidden when its field is empty. Nothing re-shows them here, which
                // is fine because the view is re-inflated each time.
                if (Util.isEmptyString(serviceDirectory.getFacebook())) btn_facebook.setVisibility(View.GONE);
                if(Util.isEmptyString(serviceDirectory.getEmail())) btn_mail.setVisibility(View.GONE);
                if(Util.isEmptyString(serviceDirectory.getWebsite())) btn_web.setVisibility(View.GONE);
                if(Util.isEmptyString(serviceDirectory.getYoutube())) btn_youtube.setVisibility(View.GONE);
                if(Util.isEmptyString(serviceDirectory.getTelephone())) btn_phone.setVisibility(View.GONE);

                tv_description.setText(serviceDirectory.getAttraction_desc());
                tv_title.setText(serviceDirectory.getAttraction_title());

            }


            // Called inside the try, so slider errors are caught along with the rest.
            drawslider();

        } catch (ArrayIndexOutOfBoundsException aioobe) {
            System.out.println("Sorry either the colmn number you inputted or the row number is not in the table."
                    + "please reenter a correct input");
        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {


        // One ACTION_VIEW intent shared by the Facebook, web and YouTube cases; each case sets its
        // own data URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {

            switch (v.getId()) {
                case R.id.btn_map:


                    // Only when the geolocalistation setting equals "ON" are coordinates passed
                    // on; otherwise a toast is shown and settings are opened. The analytics event
                    // below fires in both branches.
                    if (Util.getParam(mActivity, "geolocalistation").equals("ON")) {

                        // MapsFragment's shared instance gets longitude, latitude and title before
                        // gotoMap, so the map has them when it opens.
                        MapsFragment.getInstance().setLongitude(serviceDirectory.getLongitude());
                        MapsFragment.getInstance().setLatitude(serviceDirectory.getLatitude());
                        MapsFragment.getInstance().setTitle(serviceDirectory.getAttraction_title());
                        mActivity.gotoMap();

                    } else {

                        Toast.makeText(mActivity, "Location Disabled", Toast.LENGTH_LONG).show();
                        mActivity.gotoSettings();
                    }

                    Util.sendEventFirebaseAnalytics(mActivity, "general_event", "click_map");
                    break;
                case R.id.btn_facebook:
                    if (!Util.isEmptyString(serviceDirectory.getFacebook())) {
                        intent.setData(Uri.parse(serviceDirectory.getFacebook()));
                        // Started through the activity, so the result with code 1000 goes to the
                        // activity. The web and YouTube cases use the fragment's own
                        // startActivityForResult instead.
                        mActivity.startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_phone:

                    if (!Util.isEmptyString(serviceDirectory.getTelephone())) {
                        // Trimmed so stray spaces around the stored number do not end up in the
                        // URI; for example " 0123 " becomes tel:0123.
                        String uri = "tel:" + serviceDirectory.getTelephone().trim();

                        // ACTION_CALL places the call directly, which Android only allows with the
                        // call-phone permission. A SecurityException lands in the outer catch.
                        Intent phoneintent = new Intent(Intent.ACTION_CALL);
                        phoneintent.setData(Uri.parse(uri));
                        startActivityForResult(phoneintent, 1000);

                        Util.sendEventFirebaseAnalytics(mActivity, "general_event", "call_telephone");
                    }
                    break;

                case R.id.btn_mail:
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to mail apps. EXTRA_EMAIL
                    // expects a String array, hence the one-element array.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{serviceDirectory.getEmail()});

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_web:
                    if (!Util.isEmptyString(serviceDirectory.getWebsite())) {
                        intent.setData(Uri.parse(serviceDirectory.getWebsite()));
                        startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_youtube:

                    if (!Util.isEmptyString(serviceDirectory.getYoutube())) {
                        intent.setData(Uri.parse(serviceDirectory.getYoutube()));
                        startActivityForResult(intent, 1000);
                    }
                    break;
            }
        } catch (Exception e) {
            // A null entry, a bad URI or a missing handler ends up here and is only printed.
            e.printStackTrace();
        }

    }


    /**
     * Must be called before onCreateView for the entry to be drawn.
     */
    public void setServiceDirectory(ServiceDirectory serviceDirectory) {
        this.serviceDirectory = serviceDirectory;
    }

    public ServiceDirectory getServiceDirectory() {
        return serviceDirectory;
    }
}
