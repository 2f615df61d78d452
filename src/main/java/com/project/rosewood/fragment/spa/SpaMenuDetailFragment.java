/*
 * Shows one spa menu item, a Menu_spa, in the shared details layout: image slider, title,
 * description, hours and details. The shared instance from getInstance is given its item through
 * setMenuSpa. onCreateView looks up the widgets and logs the item, and each onResume calls
 * drawviews. drawviews rebuilds the slider and shows or hides the hours and details sections by
 * whether their text is empty. Details stay plain text in a TextView, with no link processing.
 */
package com.project.rosewood.fragment.spa;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Menu_spa;
import com.project.rosewood.fragment.BaseFragment;

public class SpaMenuDetailFragment extends BaseFragment {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object, so
     * setMenuSpa replaces the item it shows.
     */
    private  static  SpaMenuDetailFragment ourInstance = new SpaMenuDetailFragment();
    /**
     * Must be set before onCreateView, whose log line calls toString on it, and before onResume
     * draws from it.
     */
    private Menu_spa menuSpa;
    private TextView tv_description, tv_title,
            tv_hours,tv_details;
    private ListView listView;
    private View layout_chef,layout_hours,layout_details,layout_menu;
    private SliderLayout sliderLayout;
    private PagerIndicator custom_indicator;



    public static SpaMenuDetailFragment getInstance(){
        return ourInstance;
    }

    public SpaMenuDetailFragment() {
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
        tv_hours= (TextView)view.findViewById(R.id.tv_hours);
        tv_details= (TextView)view.findViewById(R.id.tv_details);
        listView = (ListView) view.findViewById(R.id.listView_menu);
        sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
        custom_indicator = (PagerIndicator) view.findViewById(R.id.custom_indicator);
        layout_chef = view.findViewById(R.id.layout_chef);
        layout_hours = view.findViewById(R.id.layout_hours);
        layout_details = view.findViewById(R.id.layout_details);
        layout_menu = view.findViewById(R.id.layout_menu);

        Log.d("restaurantrestaurant", menuSpa.toString());

        return view;
    }
    /**
     * Clears old pages before adding new ones, since drawviews runs on each resume. A null or
     * empty gallery leaves the slider empty, and a blank URL adds a page without an image.
     */
    private void drawslider(){
        sliderLayout.removeAllSliders();

        if (menuSpa.getGallery()==null || menuSpa.getGallery().size()<=0){
            return ;
        }
        for( String url:menuSpa.getGallery()){
            DefaultSliderView sliderView = new DefaultSliderView(getActivity());

            if( !url.trim().isEmpty()){
                sliderView
                        .image(url)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                ;
            }
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setCustomIndicator(custom_indicator);

        // A one-image gallery hides both indicators, stops auto-cycling and installs a transformer
        // that does nothing, so the single page stays still.
        if (menuSpa.getGallery().size()==1){
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            custom_indicator.setVisibility(View.INVISIBLE);
            sliderLayout.stopAutoCycle();
            sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                @Override
                protected void onTransform(View view, float v) {

                }
            });
        }



    }
    /**
     * Hours and details are each set VISIBLE or GONE on every call, so switching to an item
     * without them hides the old sections.
     */
    private void drawviews() {


        drawslider();

        tv_description.setText(menuSpa.getDescription());
        tv_title.setText(Util.getUnicode(menuSpa.getTitle()));

        if (!Util.isEmptyString(Util.getUnicode(menuSpa.getHours()))){
            tv_hours.setText(Util.getUnicode(menuSpa.getHours()));
            layout_hours.setVisibility(View.VISIBLE);
        }else{
            layout_hours.setVisibility(View.GONE);
        }

        // The details text goes straight into the TextView with no HTML or link processing.
        if (!Util.isEmptyString(Util.getUnicode(menuSpa.getDetails()))){
            layout_details.setVisibility(View.VISIBLE);
            tv_details.setText(Util.getUnicode(menuSpa.getDetails()));
        }else{
            layout_details.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setMenuSpa(Menu_spa menuSpa) {
        this.menuSpa = menuSpa;
    }
    public Menu_spa getMenuSpa() {
        return menuSpa;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("fragmentfragment", "onResume RestaurandDetailFragment");
        // Redraws on every resume so the page reflects the item last passed to setMenuSpa.
        drawviews();
    }

}
