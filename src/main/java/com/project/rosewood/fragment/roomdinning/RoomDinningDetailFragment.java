/*
 * Shows one restaurant's detail page. A caller hands in a Restaurant through setRestuarant,
 * onCreateView looks up the widgets of the details layout, and each onResume calls drawviews to
 * fill them. drawviews first rebuilds the image slider from the gallery, then sets the title and
 * description. It shows or hides the chef, hours, details and menu sections by whether their data
 * is empty, and turns phone numbers and email addresses in the details text into tel: and mailto:
 * links inside an HTML page for the WebView. setUserVisibleHint starts or stops the slider's
 * auto-cycling as a pager shows or hides this page.
 */
package com.project.rosewood.fragment.roomdinning;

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
import com.project.rosewood.adapter.MenusAdapter;
import com.project.rosewood.bean.Restaurant;
import com.project.rosewood.bean.menuRestaurant;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomDinningDetailFragment extends BaseFragment{

    /**
     * Data source for every draw; it must be set before onResume runs drawviews, since nothing
     * here checks it for null.
     */
    private Restaurant restuarant;
    private TextView tv_description,tv_title,tv_chef,tv_chef_description,
            tv_hours, tv_details;
    private WebView wv_details;
    private View layout_chef,layout_hours,layout_details,layout_menu;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;
    private ListView listView;
    private MenusAdapter menuAdapater;
    private List<menuRestaurant> mmenus;

    /**
     * Returns a fresh fragment with no data; the caller must still call setRestuarant before it
     * resumes.
     */
    public static RoomDinningDetailFragment newInstance() {
        RoomDinningDetailFragment fragment = new RoomDinningDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_details_restaurants, container, false);
        // Each widget is kept in a field because drawviews, run later on every resume, fills them
        // rather than this method.
        tv_description = (TextView)view.findViewById(R.id.tv_description);
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_chef = (TextView)view.findViewById(R.id.tv_chef);
        tv_chef_description = (TextView)view.findViewById(R.id.tv_chef_description);
        tv_hours= (TextView)view.findViewById(R.id.tv_hours);
        tv_details= (TextView)view.findViewById(R.id.tv_details);
        listView = (ListView)view.findViewById(R.id.listView_menu);
        mmenus = new ArrayList<>();
        sliderLayout = (SliderLayout)view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator)view.findViewById(R.id.custom_indicator);
        mmenus = new ArrayList<>();
        layout_chef = view.findViewById(R.id.layout_chef);
        layout_hours = view.findViewById(R.id.layout_hours);
        layout_details = view.findViewById(R.id.layout_details);
        layout_menu = view.findViewById(R.id.layout_menu);
        wv_details = (WebView)view.findViewById(R.id.wv_details);



        return view;
    }
    /**
     * Clears and refills the slider from the gallery URLs. Clearing first matters because
     * drawviews runs on every resume and would otherwise append the same images again. A null or
     * empty gallery leaves the slider empty.
     */
    private void drawslider(){
        sliderLayout.removeAllSliders();

        if (restuarant.getGallery()==null || restuarant.getGallery().size()<=0){
            return ;
        }
        for( String url:restuarant.getGallery()){
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());

            // A blank URL still gets a page added below, just without an image, so the page count
            // matches the gallery size.
            if( !url.trim().isEmpty()){
                sliderView
                        .image(url)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                ;
            }
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setCustomIndicator(custom_indicator);

        // With a single image there is nothing to page through, so the indicator is hidden on both
        // the slider and the custom view, auto-cycling stops, and the transformer is replaced by
        // one whose onTransform does nothing.
        if (restuarant.getGallery().size()==1){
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
     * Fills every section from restuarant. Each optional section's layout is set VISIBLE or GONE
     * on every call, so a later call with different data hides sections that no longer apply.
     */
    private void drawviews() {


        drawslider();

        Log.d("roomdinning",restuarant.toString());
        tv_description.setText(restuarant.getDescription());
        tv_title.setText(Util.getUnicode(restuarant.getTitle()));

        // The chef section appears only when its title is non-empty; the description is shown with
        // it whether or not it has text.
        if (!Util.isEmptyString(Util.getUnicode(restuarant.getChef_cuisine_title()))){
            layout_chef.setVisibility(View.VISIBLE);
            tv_chef.setText(Util.getUnicode(restuarant.getChef_cuisine_title()));
            tv_chef_description.setText(Util.getUnicode(restuarant.getChef_cuisine_description()));
        }else{
            layout_chef.setVisibility(View.GONE);
        }

        if (!Util.isEmptyString(Util.getUnicode(restuarant.getHours()))){
            layout_hours.setVisibility(View.VISIBLE);
            tv_hours.setText(Util.getUnicode(restuarant.getHours()));
        }else{
            layout_hours.setVisibility(View.GONE);
        }

        if (!Util.isEmptyString(Util.getUnicode(restuarant.getDetails()))){

            layout_details.setVisibility(View.VISIBLE);
            tv_details.setText(Util.getUnicode(restuarant.getDetails()));
            // The plain TextView is hidden; the details are shown instead through the WebView
            // below, which renders the links built here.
            tv_details.setVisibility(View.GONE);
            // Normalises phone numbers first, so that for example "+ 44 (0)20 1234 5678" becomes
            // "+44 20 1234 5678" and fits the pattern below.
            String detail_value = Util.getUnicode(Util.getUnicode(restuarant.getDetails())).replace("(0)", "").replace("+ ", "+");
            Log.d("detailsdetails", detail_value);

            // Matches a plus sign and a country code of 1 to 4 digits, then three more groups of
            // up to 4 digits, each preceded by at least one dash, dot or whitespace. For "+44 20
            // 1234 5678" the whole number matches and becomes <a href="tel:+44 20 1234 5678">+44
            // 20 1234 5678</a>.
            Pattern patten = Pattern.compile("\\+\\d{1,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}");
            Matcher matcher = patten.matcher(detail_value);
            // The matcher keeps scanning the string it was created on, so rewriting detail_value
            // inside the loop does not move its positions; String.replace wraps every copy of the
            // found text.
            while(matcher.find()) {
                String phone = matcher.group();
                detail_value = detail_value.replace(phone, "<a href=\"tel:" + phone + "\">" + phone + "</a>");
            }

            Pattern patten_email = Pattern.compile("\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b");
            Matcher matcher_email = patten_email.matcher(detail_value);
            while (matcher_email.find()) {
                String email = matcher_email.group();
                detail_value = detail_value.replace(email, "<a href=\"mailto:" + email + "\">" + email + "</a>");
            }


            // The CSS declares a font loaded from the app's assets and styles the page body and
            // the details block.
            String header_style = "@font-face {font-family: framd;src: url('file:///android_asset/fonts/framd.ttf');}"
                    + ".container_style {margin: 0; padding: 10px 5px 10px 5px;"
                    + "color: #aaa9a7;font-size: 14px;font-weight:normal;font-family: 'framd';}"
                    + ".detail_style {color: #3d3c3c;font-size: 14px;font-weight:normal;}";
            // Newlines are turned into <br> after the linking passes so the HTML keeps the text's
            // line breaks.
            String html_body = "<html><head><style>"
                    + header_style + "</style></head>"
                    + "<body class=\"container_style\">"
                    + "<div class=\"detail_style\" >" + detail_value.replace("\n", "<br>") + "</div>"
                    + "</body></html>";
            wv_details.loadDataWithBaseURL(null, html_body, "text/html", "utf-8", null);
        }else{
            layout_details.setVisibility(View.GONE);
        }

        if (restuarant.getMenus().size()>0){
            layout_menu.setVisibility(View.VISIBLE);
            mmenus = restuarant.getMenus();
            menuAdapater = new MenusAdapter(getActivity(),mmenus);
            listView.setAdapter(menuAdapater);
            // Called after the adapter is set, since the list's rows come from that adapter.
            Util.setListViewHeightBasedOnChildren(listView);

        }else{
            layout_menu.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setRestuarant(Restaurant restuarant) {
        this.restuarant = restuarant;
    }
    public Restaurant getRestuarant() {
        return restuarant;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fragmentfragment", "onResume RestaurandDetailFragment");
        // Redrawing on each resume keeps the page in step with whatever Restaurant was last passed
        // to setRestuarant.
        drawviews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the fragment is added and its view is shown, so the slider is
        // only touched after onCreateView has assigned it. Auto-cycling then starts when the page
        // becomes visible to the user and stops when it leaves.
        if (isVisible()){
            if (!isVisibleToUser){
                sliderLayout.stopAutoCycle();
            }
            if (isVisibleToUser){
                sliderLayout.startAutoCycle();
            }

        }

    }
}
