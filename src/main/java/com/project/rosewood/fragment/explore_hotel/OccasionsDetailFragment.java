/*
 * Shows one occasions entry, set through setOccasions. The screen has a gallery slider, a title, a
 * description, optional hours and a details block rendered as HTML in a WebView, with phone
 * numbers and e-mail addresses turned into tel: and mailto: links. onCreateView binds views and
 * logs the entry, and onResume draws everything through drawviews. setOccasions must therefore run
 * before the view is created. getInstance returns one instance created when the class loads, while
 * newInstance makes a fresh one on each call. setUserVisibleHint starts or stops slider
 * auto-cycling once the fragment is visible.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Occasions;
import com.project.rosewood.fragment.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OccasionsDetailFragment extends BaseFragment {

    /**
     * getInstance always returns this same object.
     */
    private static OccasionsDetailFragment ourInstance = new OccasionsDetailFragment();
    private TextView tv_description;
    private TextView tv_title;
    private TextView tv_hours;
    private TextView tv_details;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private View layout_chef;
    private View layout_hours;
    private View layout_details;
    private View layout_menu;
    /**
     * Must be non-null before onCreateView, which calls toString on it, and before every onResume.
     */
    private Occasions occasions;
    private ListView listView;



    private WebView wv_details;
    public static OccasionsDetailFragment getInstance() {
        return ourInstance;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment OccasionsDetailFragment.
     */
    public static OccasionsDetailFragment newInstance() {
        OccasionsDetailFragment fragment = new OccasionsDetailFragment();

        return fragment;
    }

    public OccasionsDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_details_restaurants, container, false);

        tv_description = (TextView) v.findViewById(R.id.tv_description);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_hours = (TextView) v.findViewById(R.id.tv_hours);
        tv_details = (TextView) v.findViewById(R.id.tv_details);
        listView = (ListView) v.findViewById(R.id.listView_menu);

        layout_chef = v.findViewById(R.id.layout_chef);
        layout_hours = v.findViewById(R.id.layout_hours);
        layout_details = v.findViewById(R.id.layout_details);
        layout_menu = v.findViewById(R.id.layout_menu);

        sliderLayout = (SliderLayout) v.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) v.findViewById(R.id.custom_indicator);
        wv_details = (WebView) v.findViewById(R.id.wv_details);

        // Throws a NullPointerException if setOccasions was not called first.
        Log.d("restaurantrestaurant", occasions.toString());
        return v;
    }

    /**
     * Removes existing slides first, because drawviews runs on every onResume and would otherwise
     * add the gallery again. A null or empty gallery leaves the slider empty.
     */
    private void drawslider() {
        sliderLayout.removeAllSliders();


        if (occasions.getGallery() != null) {

            if (occasions.getGallery().size() > 0) {

                for (String images : occasions.getGallery()) {
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                    if (!images.trim().isEmpty()) {
                        textSliderView.image(images).setScaleType(BaseSliderView.ScaleType.CenterCrop);
                    }
                    sliderLayout.addSlider(textSliderView);
                }
                // The custom indicator is attached only when there is at least one slide.
                sliderLayout.setCustomIndicator(custom_indicator);
                // With a single image, the indicator is hidden and cycling and transitions are
                // disabled, so the lone slide stays still.
                if (occasions.getGallery().size() == 1) {
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(View view, float v) {

                        }
                    });
                    custom_indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Depends on the views from onCreateView and a set occasions entry. Each optional section is
     * collapsed when its converted text is empty.
     */
    private void drawviews() {
        drawslider();


        tv_description.setText(occasions.getDescription());
        tv_title.setText(Util.getUnicode(occasions.getTitle()));

        // Emptiness is tested after unicode conversion, so a value that converts to an empty
        // string also hides the hours row.
        if (!Util.isEmptyString(Util.getUnicode(occasions.getHours()))) {
            tv_hours.setText(Util.getUnicode(occasions.getHours()));
            layout_hours.setVisibility(View.VISIBLE);
        } else
            layout_hours.setVisibility(View.GONE);
        // When the converted details are empty, the whole details block is set to GONE in the else
        // branch.
        if (!Util.isEmptyString(Util.getUnicode(occasions.getDetails()))) {
            layout_details.setVisibility(View.VISIBLE);
            tv_details.setText(Util.getUnicode(occasions.getDetails()));


            // The plain TextView copy is hidden; only the WebView rendering is shown.
            tv_details.setVisibility(View.GONE);
            String aboutData = occasions.getDetails();
            // Example: "+ 12 (0)34 5678 9012" becomes "+12 34 5678 9012" after both replacements.
            // That matches the phone pattern: "+12", then "34", "5678" and "9012", each after
            // whitespace.
            String details = Util.getUnicode(aboutData).replace("(0)", "").replace("+ ", "+");
            Log.d("detailsdetails", details);

            // wrap phone numbers and e-mail addresses in clickable links
            String phoneRegex = "\\+\\d{1,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}";
            // Because strings are immutable, the matcher keeps walking the pre-replacement text
            // while details is rebuilt around it.
            Matcher p = Pattern.compile(phoneRegex).matcher(details);
            while (p.find()) {
                String ph = p.group();
                // String.replace wraps every occurrence of the found number, not only the one at
                // the match position.
                details = details.replace(ph, "<a href=\"tel:" + ph + "\">" + ph + "</a>");
            }
            // Runs on text that may already contain tel: anchors from the phone step.
            String emailRegex = "\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b";
            Matcher m = Pattern.compile(emailRegex).matcher(details);
            while (m.find()) {
                String em = m.group();
                details = details.replace(em, "<a href=\"mailto:" + em + "\">" + em + "</a>");
            }
            // Done after link wrapping, so newlines can still act as whitespace separators in the
            // phone pattern.
            details = details.replace("\n", "<br>");

            // Puts the details inside a page with an asset font and fixed colours, padding and a
            // 14px size.
            final String base = "<html><head><style>" + "@font-face {font-family: framd;src: url('file:///android_asset/fonts/helvetica-neue-light.ttf');}" + ".container_style {margin: 0; padding: 10px 5px 10px 5px;color: #aaa9a7;" + "font-size: 14px;font-weight:normal;font-family: 'framd';}" + ".detail_style {color: #3d3c3c;font-size: 14px;font-weight:normal;}" + "</style></head><body class=\"container_style\"><div " + "class=\"detail_style\" >" + details + "</div></body></html>";
            // No base or history URL is given; the content is read as UTF-8 HTML.
            wv_details.loadDataWithBaseURL(null, base, "text/html", "utf-8", null);

        }else
            layout_details.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fragmentfragment", "onResume RestaurandDetailFragment");
        // Redrawn on every resume, so an entry changed through setOccasions while paused appears
        // next time.
        drawviews();

    }

    public Occasions getOccasions() {
        return occasions;
    }

    public void setOccasions(Occasions occasions) {
        this.occasions = occasions;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isVisible() guard prevents calls on sliderLayout before it is bound, since the hint
        // can come before onCreateView.
        if (isVisible()) {
            if (!isVisibleToUser)
            {
                sliderLayout.stopAutoCycle();
            }

            if (isVisibleToUser) {
                sliderLayout.startAutoCycle();
            }
        }
    }
    

}
