/*
 * Shows one Wellness item: its title, its description, optional hours, and details rendered as an
 * HTML page in a WebView, with phone numbers and e-mail addresses turned into links. A gallery
 * slider sits above the text. The item must be set before onCreateView, which logs it, and drawing
 * happens in onResume, so every resume redraws from the current item. setUserVisibleHint starts
 * and stops slider auto-cycling as the page is shown or hidden. Both an eager shared instance and
 * newInstance are offered.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Wellness;
import com.project.rosewood.fragment.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WellnessDetailFragment extends BaseFragment {

    /** instance: Singleton. Returns WellnessDetailFragment single instance */
    private static WellnessDetailFragment ourInstance = new WellnessDetailFragment();

    /**
     * Must be non-null before onCreateView, which calls toString on it.
     */
    private Wellness wellness;

    private TextView tv_description;
    private TextView tv_title;
    private TextView tv_hours;
    private TextView tv_details;
    private WebView wv_details;

    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;

    private View layout_chef;
    private View layout_hours;
    private View layout_details;
    private View layout_menu;

    /**
     * Returns the one instance created when the class loads; newInstance below makes a separate
     * one each call.
     */
    public static WellnessDetailFragment getInstance() {
        return ourInstance;
    }

    public static WellnessDetailFragment newInstance() {
        return new WellnessDetailFragment();
    }

    /** Fragments need a public no-argument constructor. */
    public WellnessDetailFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Reuses the restaurant details layout; the chef and menu sections are looked up but not
        // changed here.
        View v = inflater.inflate(R.layout.fragment_details_restaurants, container, false);

        tv_description = (TextView) v.findViewById(R.id.tv_description);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_hours = (TextView) v.findViewById(R.id.tv_hours);
        tv_details = (TextView) v.findViewById(R.id.tv_details);
        wv_details = (WebView) v.findViewById(R.id.wv_details);

        sliderLayout = (SliderLayout) v.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) v.findViewById(R.id.custom_indicator);

        layout_chef = v.findViewById(R.id.layout_chef);
        layout_hours = v.findViewById(R.id.layout_hours);
        layout_details = v.findViewById(R.id.layout_details);
        layout_menu = v.findViewById(R.id.layout_menu);


        // A null item makes this throw out of onCreateView, since nothing catches it.
        Log.d("restaurantrestaurant",wellness.toString());

        return v;
    }

    private void drawslider() {
        // Cleared first, because drawviews runs on every onResume and would otherwise add the
        // gallery again each time.
        sliderLayout.removeAllSliders();

        if (wellness.getGallery()!=null && wellness.getGallery().size() > 0){


            for (String img : wellness.getGallery()) {
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());

                // A blank entry still adds a slide, just with no image set.
                if (!img.trim().isEmpty()) {
                    sliderView.image(img)
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop);
                }

                sliderLayout.addSlider(sliderView);
            }

            sliderLayout.setCustomIndicator(custom_indicator);

            // Example: a gallery of 3 keeps the indicator and the library's default cycling, while
            // a gallery of 1 hides the indicator, stops cycling and removes the page animation.
            if (wellness.getGallery().size()== 1){

                // A single image: no indicator, no auto cycling, no transition animation
                sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                sliderLayout.stopAutoCycle();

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

        // Runs outside the try, so gallery errors are not caught here and surface from onResume.
        drawslider();

        try {

            // The description is set as-is, while title, hours and details pass through
            // Util.getUnicode.
            tv_description.setText(wellness.getDescription());
            tv_title.setText(Util.getUnicode(wellness.getTitle()));

            if (!Util.isEmptyString(wellness.getHours())) {
                tv_hours.setText(Util.getUnicode(wellness.getHours()));
                layout_hours.setVisibility(View.VISIBLE);
            } else {
                layout_hours.setVisibility(View.GONE);
            }

            if (!Util.isEmptyString(wellness.getDetails())) {
                layout_details.setVisibility(View.VISIBLE);
                tv_details.setText(Util.getUnicode(wellness.getDetails()));
                // The plain text view is filled but hidden; the WebView shows the details instead.
                tv_details.setVisibility(View.GONE);

              // Strips "(0)" and the space after "+". For example, "+ 12 (0)345" becomes "+12
              // 345".
              String html = Util.getUnicode(wellness.getDetails()).replace("(0)","").replace("+ ","+");
              Log.d("detailsdetails",html);

                // Turn phone numbers into tel: links
                Matcher m = Pattern.compile("\\+\\d{1,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}").matcher(html);
                while (m.find()) {
                String s = m.group();

                // Each match is wrapped as a tel link. Example: "+12 345 678 901" fits the pattern
                // (+ then 1 to 4 digits, then three more separator-and-digit groups) and becomes a
                // link. The matcher keeps scanning the text as it was before any replacement.
                html = html.replace(s, "<a href=\"tel:"+s+"\">"+s+"</a>");
            }

                // Turn e-mail addresses into mailto: links
                Matcher m2 = Pattern.compile("\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b").matcher(html);
                while (m2.find()) {
                    String s = m2.group();

                    html = html.replace(s, "<a href=\"mailto:"+s+"\">"+s+"</a>");
                }


              // Wraps the text in a full page with a font loaded from the app assets. Newlines
              // become <br> so line breaks survive in HTML.
              html = "<html><head><style>@font-face {" +
                      "font-family: framd;" +
                      "src: url('" +  "file:///android_asset/fonts/helvetica-neue-light.ttf');}" +

                      ".container_style {" +
                      "margin: 0; " +
                      "padding: 10px 5px 10px 5px;" +
                      "color: #aaa9a7;" +
                      "font-size: 14px;" +
                      "font-weight:"+ "normal;" +
                      "font-family: "+ "'framd';" +
                      "}"+
                      ".detail_style {" +
                      "color: #3d3c3c;" +
                      "font-size: 14px;" +
                      "font-weight:"+ "normal;" +

                      "}" +
                      "</style>" +
                      "</head>" +
                      "<body class=\"container_style\">" +
                      "<div class=\"detail_style\" >" + html.replace("\n", "<br>") + "</div>" +
                      "</body></html>";

                wv_details.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            }
else
            {
                layout_details.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fragmentfragment","onResume RestaurandDetailFragment");
        // Redraws on every resume, so a setWellness call shows up the next time the page resumes.
        drawviews();
    }


    public Wellness getWellness() {
        return wellness;
    }

    public void setWellness(Wellness wellness) {
        this.wellness = wellness;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible guards against calls that arrive before onCreateView, when sliderLayout is
        // still null.
        if (this.isVisible()) {
            // auto cycling only while the page is shown to the user
            if (!isVisibleToUser) {
                sliderLayout.stopAutoCycle();
            }
            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            }
        }

    }
}
