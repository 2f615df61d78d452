/*
 * Shows the detail page for one attraction or, when no attraction is set, for one SenseOf item.
 * onCreateView binds the widgets, makes this fragment the click listener of the six action buttons
 * and calls drawviews. drawviews fills the texts, hides each button whose field is empty and then
 * calls drawslider, which shows an image slider for an attraction or plays the first media file of
 * a SenseOf gallery. onClick turns each button into an intent, a call dialog or a map jump built
 * from the attraction's fields, and setUserVisibleHint starts or stops the slider's auto-cycling
 * as the page is shown or hidden.
 */
package com.project.rosewood.fragment.explore_city;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Attraction;
import com.project.rosewood.bean.SenseOf;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.MapsFragment;

public class AttractionsDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_description, tv_title;
    private ImageView btn_map, btn_facebook, btn_mail, btn_phone, btn_web, btn_youtube;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private RelativeLayout buttons_container;
    /**
     * Set through setAttractions before the view is built; when non-null it wins over senseOf in
     * both drawviews and drawslider.
     */
    private Attraction attractions;
    /**
     * Read only when attractions is null; supplies the description, the hidden title and a gallery
     * whose first media URL is played.
     */
    private SenseOf senseOf;
    private VideoView mVideoView;

    /**
     * Returns a fragment with neither item set, so setAttractions or setSenseOf must be called
     * before onCreateView; otherwise the buttons stay hidden and the texts keep their layout
     * values.
     */
    public static AttractionsDetailFragment newInstance() {
        AttractionsDetailFragment fragment = new AttractionsDetailFragment();
        return fragment;
    }

    public AttractionsDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_details_attractions, container, false);
        tv_description = (TextView) view.findViewById(R.id.tv_description);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        btn_map = (ImageView) view.findViewById(R.id.btn_map);
        btn_facebook = (ImageView) view.findViewById(R.id.btn_facebook);
        btn_mail = (ImageView) view.findViewById(R.id.btn_mail);
        btn_phone = (ImageView) view.findViewById(R.id.btn_phone);
        btn_youtube = (ImageView) view.findViewById(R.id.btn_youtube);
        btn_web = (ImageView) view.findViewById(R.id.btn_web);
        buttons_container = (RelativeLayout) view.findViewById(R.id.buttons_container);
        // All six buttons share this listener, and onClick dispatches on the view id.
        btn_map.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        btn_mail.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
        btn_web.setOnClickListener(this);
        btn_youtube.setOnClickListener(this);
        mVideoView = (VideoView) view.findViewById(R.id.videoView);
        // Runs only after every widget is bound, because drawviews and drawslider touch all of
        // them; it draws whatever item was set at this moment.
        drawviews();
        return view;
    }

    /**
     * Chooses between the image slider and the video view from which item is set; for an
     * attraction with no images the slider is shown but left empty.
     */
    private void drawslider() {
        if (attractions != null) {
            sliderLayout.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.INVISIBLE);

            if (attractions.getImages() != null && attractions.getImages().size() > 0) {
                for (String url : attractions.getImages()) {
                    Log.d("devuser", "attractions image url: " + url);
                    DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                    // Blank or whitespace-only URLs get no slide, so the slider can hold fewer
                    // slides than the list has entries.
                    if (!url.trim().isEmpty()) {
                        sliderView.image(url)
                                .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                        sliderLayout.addSlider(sliderView);
                    }

                }
                sliderLayout.setCustomIndicator(custom_indicator);

                // With exactly one image there is nothing to page through, so both indicators are
                // hidden.
                if (attractions.getImages().size() == 1) {
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    custom_indicator.setVisibility(View.INVISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        sliderLayout.stopNestedScroll();
                }
                // Auto-cycling is stopped and the empty onTransform replaces the slider's page
                // animation; setUserVisibleHint may start cycling again when the page becomes
                // visible.
                sliderLayout.stopAutoCycle();
                sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                    @Override
                    protected void onTransform(View view, float position) {

                    }
                });
            }
        } else if (senseOf != null) {

            // For a SenseOf item the video view is shown even before the gallery is searched, so a
            // gallery with no media file leaves an empty video view.
            sliderLayout.setVisibility(View.INVISIBLE);
            mVideoView.setVisibility(View.VISIBLE);
            if (senseOf.getGallery() != null && senseOf.getGallery().size() > 0) {
                for (String url : senseOf.getGallery()) {
                    // Matches by substring and plays only the first hit, because return ends the
                    // loop; for [a.jpg, b.mp4, c.mp4] only b.mp4 is played.
                    if (url.contains(".mp4") || url.contains(".mp3") || url.contains(".avi")) {
                        sliderLayout.setVisibility(View.GONE);
                        mVideoView.setVisibility(View.VISIBLE);
                        // The MediaController gives the user play, pause and seek controls tied to
                        // this video view.
                        MediaController mediaController = new MediaController(mActivity);
                        mVideoView.setVideoPath(url);
                        mediaController.setMediaPlayer(mVideoView);
                        mVideoView.setMediaController(mediaController);
                        mVideoView.requestFocus();
                        mVideoView.start();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the text and button state for whichever item is set, then draws the slider; a failure
     * at any step is caught here, leaving the screen partly drawn.
     */
    private void drawviews() {
        // Hidden by default and shown only for an attraction, so a SenseOf page never shows action
        // buttons.
        buttons_container.setVisibility(View.GONE);
        try {
            if (attractions != null) {
                buttons_container.setVisibility(View.VISIBLE);
                Log.d("attractionsattractions", attractions.getLatitude() + " : " + attractions.getLongitude());
                if (Util.isEmptyString(attractions.getLatitude()) || Util.isEmptyString(attractions.getLongitude())) {
                    btn_map.setVisibility(View.GONE);

                } else {
                    // Only validates that the coordinates are numeric
                    try {
                        // The parsed values are thrown away: "48.85" keeps the map button, while
                        // "abc" throws and hides it.
                        Float latitude = Float.parseFloat(attractions.getLatitude());
                        Float longitude = Float.parseFloat(attractions.getLongitude());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        btn_map.setVisibility(View.GONE);
                    }


                }
                // Each of the buttons below is hidden when its field is empty, so onClick only
                // fires for fields that had content when the page was drawn.
                if (Util.isEmptyString(attractions.getEmail())) {
                    btn_mail.setVisibility(View.GONE);

                }
                if (Util.isEmptyString(attractions.getFacebook())) {
                    btn_facebook.setVisibility(View.GONE);

                }
                if (Util.isEmptyString(attractions.getWebsite())) {
                    btn_web.setVisibility(View.GONE);

                }
                if (Util.isEmptyString(attractions.getYoutube())) {
                    btn_youtube.setVisibility(View.GONE);

                }
                if (Util.isEmptyString(attractions.getTelephone())) {
                    btn_phone.setVisibility(View.GONE);

                }

                tv_description.setText(attractions.getAttraction_desc());
                tv_title.setText(attractions.getAttraction_title());
            } else if (senseOf != null) {
                tv_description.setText(senseOf.getDescription());
                tv_title.setText(senseOf.getTitle());
                // The SenseOf title text is set but then hidden.
                tv_title.setVisibility(View.INVISIBLE);
            }
            // Called last, so a slider error cannot stop the texts and buttons above from being
            // set.
            drawslider();
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("Sorry either the colmn number you inputted or the row number is not in the table.please reenter a correct input");
        } catch (Exception e) {
            // Any other failure is only logged, and the page keeps whatever was drawn before it.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only read when the view is built; setting it after onCreateView does not redraw the page.
     */
    public void setAttractions(Attraction atr) {
        this.attractions = atr;
    }

    public Attraction getAttractions() {
        return attractions;
    }

    /**
     * Every case reads attractions directly; buttons are only visible for an attraction, and any
     * exception is logged so a failed click does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        try {
            switch (v.getId()) {
                case R.id.btn_facebook:
                    intent = new Intent(Intent.ACTION_VIEW);
                    if (!Util.isEmptyString(attractions.getFacebook())) {
                        intent.setData(Uri.parse(attractions.getFacebook()));
                        // Launched through the host activity with request code 1000, while the
                        // website and YouTube cases launch through the fragment itself.
                        mActivity.startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_mail:
                    // ACTION_SEND with the message/rfc822 type limits the chooser to email-capable
                    // apps, and the address goes in EXTRA_EMAIL as a one-element array.
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{
                            attractions.getEmail()
                    });
                    try {
                        // The chooser throws ActivityNotFoundException when no app can handle the
                        // intent, and that case shows a toast instead.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(mActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_map:
                    // The map opens only when the stored "geolocalistation" parameter equals "ON";
                    // otherwise the user is sent to settings. Coordinates and title are given to
                    // the shared MapsFragment first, so they are in place when gotoMap shows it.
                    if (Util.getParam(mActivity, "geolocalistation").equals("ON")) {
                        MapsFragment.getInstance().setLongitude(attractions.getLongitude());
                        MapsFragment.getInstance().setLatitude(attractions.getLatitude());
                        MapsFragment.getInstance().setTitle(attractions.getAttraction_title());
                        mActivity.gotoMap();
                    } else {
                        Toast.makeText(mActivity, "Location Disabled", Toast.LENGTH_LONG).show();
                        mActivity.gotoSettings();
                    }
                    break;
                case R.id.btn_phone:
                    // Both values are trimmed and joined with no separator, for example "+44 " and
                    // " 2071234567" become "+442071234567". Without a country code the telephone
                    // is called as it is.
                    if (!Util.isEmptyString(attractions.getTelephone())){
                        Util.showDialogCall(mActivity, (Util.isEmptyString(attractions.getCountry_code()) ? "" : attractions.getCountry_code().trim()) + attractions.getTelephone().trim());
                    }
                    break;
                case R.id.btn_web:
                    intent = new Intent(Intent.ACTION_VIEW);
                    if (!Util.isEmptyString(attractions.getWebsite())) {
                        intent.setData(Uri.parse(attractions.getWebsite()));
                        // ACTION_VIEW with no matching app throws, and the outer catch turns that
                        // into a logged, ignored click.
                        startActivityForResult(intent, 1000);
                    }
                    break;
                case R.id.btn_youtube:
                    intent = new Intent(Intent.ACTION_VIEW);
                    if (!Util.isEmptyString(attractions.getYoutube())) {
                        intent.setData(Uri.parse(attractions.getYoutube()));
                        startActivityForResult(intent, 1000);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // Catches failures from every case, such as a bad URI or a missing handler for
            // ACTION_VIEW.
            e.printStackTrace();
        }
    }

    /**
     * Takes effect only when no attraction is set, and like setAttractions it must be called
     * before the view is built.
     */
    public void setSenseOf(SenseOf sense) {
        this.senseOf = sense;
    }

    /**
     * Called as a pager shows or hides this page; the isVisible guard keeps sliderLayout from
     * being used before the view exists, when the field is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            if (!isVisibleToUser) {
                sliderLayout.stopAutoCycle();
            }
            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            }
        }
    }
}
