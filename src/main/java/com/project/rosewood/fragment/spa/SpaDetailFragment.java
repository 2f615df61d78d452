/*
 * Shows one spa's detail page in the same layout the restaurant details use. A caller sets the Spa
 * through setSpa before the view is built. onCreateView looks up the widgets and logs the spa, and
 * each onResume runs drawviews. drawviews rebuilds the image slider and sets the title,
 * description and hours. It renders the details as HTML with phone numbers and email addresses
 * turned into tel: and mailto: links, then fills the treatments list from the spa's menus.
 */
package com.project.rosewood.fragment.spa;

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
import com.project.rosewood.adapter.MenusTreatementAdapter;
import com.project.rosewood.bean.Menu_spa;
import com.project.rosewood.bean.Spa;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpaDetailFragment extends BaseFragment {

    /**
     * Must be set before onCreateView, which calls spa.toString() for its log line, and before
     * onResume draws from it.
     */
    private Spa spa;
    private TextView tv_description, tv_title, tv_chef, tv_chef_description,
            tv_hours, tv_details;
    private WebView wv_details;
    private ListView listView;
    private View layout_chef, layout_hours, layout_details, layout_menu;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private MenusTreatementAdapter menuAdapater;
    private List<Menu_spa> mmenus;

    /**
     * Returns an empty fragment; setSpa has to be called before it is shown.
     */
    public static SpaDetailFragment newInstance() {
        SpaDetailFragment fragment = new SpaDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_details_restaurants, container, false);
        tv_description = (TextView) view.findViewById(R.id.tv_description);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_chef = (TextView) view.findViewById(R.id.tv_chef);
        tv_chef_description = (TextView) view.findViewById(R.id.tv_chef_description);
        tv_hours = (TextView) view.findViewById(R.id.tv_hours);
        tv_details = (TextView) view.findViewById(R.id.tv_details);
        listView = (ListView) view.findViewById(R.id.listView_menu);

        layout_chef = view.findViewById(R.id.layout_chef);
        layout_hours = view.findViewById(R.id.layout_hours);
        layout_details = view.findViewById(R.id.layout_details);
        layout_menu = view.findViewById(R.id.layout_menu);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        mmenus = new ArrayList<>();
        wv_details = (WebView) view.findViewById(R.id.wv_details);

        Log.d("restaurantrestaurant", spa.toString());

        return view;
    }

    /**
     * Rebuilds the slider from the gallery, clearing old pages first because drawviews repeats on
     * every resume. A null or empty gallery leaves it empty, and a blank URL still adds a page
     * without an image.
     */
    private void drawslider() {
        sliderLayout.removeAllSliders();

        if (spa.getGallery() == null || spa.getGallery().size() <= 0) {
            return;
        }
        for (String url : spa.getGallery()) {
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());

            if (!url.trim().isEmpty()) {
                sliderView
                        .image(url)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);
            }
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setCustomIndicator(custom_indicator);

        // For exactly one image, the indicator is hidden, auto-cycling stops, and a transformer
        // whose onTransform does nothing is installed.
        if (spa.getGallery().size() == 1) {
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

    /**
     * The hours, details and menu layouts are each shown or hidden on every call, so sections left
     * over from earlier data disappear.
     */
    private void drawviews() {

        drawslider();

        tv_description.setText(spa.getDescription());
        tv_title.setText(Util.getUnicode(spa.getTitle()));

        if (!Util.isEmptyString(Util.getUnicode(spa.getHours()))) {
            layout_hours.setVisibility(View.VISIBLE);
            tv_hours.setText(Util.getUnicode(spa.getHours()));
        } else {
            layout_hours.setVisibility(View.GONE);
        }

        if (!Util.isEmptyString(Util.getUnicode(spa.getDetails()))) {
            tv_details.setText(Util.getUnicode(spa.getDetails()));
            layout_details.setVisibility(View.VISIBLE);
            // The plain text view is filled but hidden; the WebView below is what shows the
            // details, so that the links work.
            tv_details.setVisibility(View.GONE);
            // Strips "(0)" and joins "+ " to the digits, so "+ 33 (0)1 4200 0000" becomes "+33 1
            // 4200 0000", which the phone pattern then matches whole.
            String detail_value = Util.getUnicode(spa.getDetails()).replace("(0)", "").replace("+ ", "+");
            Log.d("detailsdetails", detail_value);

            // Needs a plus sign, 1 to 4 digits, then three separator-led groups of up to 4 digits;
            // a separator is one or more dashes, dots or whitespace characters.
            Pattern patten = Pattern.compile("\\+\\d{1,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}");
            Matcher matcher = patten.matcher(detail_value);
            // The matcher scans the text it started with, so reassigning detail_value does not
            // disturb it; each found number is wrapped wherever it occurs.
            while (matcher.find()) {
                String phone = matcher.group();
                detail_value = detail_value.replace(phone, "<a href=\"tel:" + phone + "\">" + phone + "</a>");
            }

            // Emails are linked after phones, on the text that already holds the tel anchors.
            Pattern patten_email = Pattern.compile("\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b");
            Matcher matcher_email = patten_email.matcher(detail_value);
            while (matcher_email.find()) {
                String email = matcher_email.group();
                detail_value = detail_value.replace(email, "<a href=\"mailto:" + email + "\">" + email + "</a>");
            }


            // Declares a font family named framd from a font file in the app assets and applies it
            // to the body.
            String header_style = "@font-face {font-family: framd;src: url('file:///android_asset/fonts/helvetica-neue-light.ttf');}"
                    + ".container_style {margin: 0; padding: 10px 5px 10px 5px;"
                    + "color: #aaa9a7;font-size: 14px;font-weight:normal;font-family: 'framd';}"
                    + ".detail_style {color: #3d3c3c;font-size: 14px;font-weight:normal;}";
            // Line breaks become <br> after linking so the HTML keeps them.
            String html_body = "<html><head><style>"
                    + header_style + "</style></head>"
                    + "<body class=\"container_style\">"
                    + "<div class=\"detail_style\" >" + detail_value.replace("\n", "<br>") + "</div>"
                    + "</body></html>";
            wv_details.loadDataWithBaseURL(null, html_body, "text/html", "utf-8", null);
        } else {
            layout_details.setVisibility(View.GONE);
        }

        // Treatments go through MenusTreatementAdapter; the list is sized by the helper after the
        // adapter is set, and then the section is shown.
        if (spa.getMenus().size() > 0) {
            mmenus = spa.getMenus();
            menuAdapater = new MenusTreatementAdapter(getActivity(),mmenus);
            listView.setAdapter(menuAdapater);
            Util.setListViewHeightBasedOnChildren(listView);
            layout_menu.setVisibility(View.VISIBLE);
        } else {
            layout_menu.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fragmentfragment", "onResume RestaurandDetailFragment");
        // Redrawing on every resume shows whatever Spa was last set.
        drawviews();
    }

    public void setSpa(Spa spa) {
        this.spa = spa;
    }

    public Spa getSpa() {
        return spa;
    }
}
