/*
 * Shows the details of one restaurant: an image slider, a title, a description, optional chef,
 * hours, details and menu sections, and a booking button. The restaurant is passed in through
 * setRestuarant. onCreateView only finds the views and wires the booking click, while every
 * onResume calls drawviews to rebuild the slider and refill each section. The details text becomes
 * an HTML page with phone and e-mail links, shown in a WebView. setUserVisibleHint starts or stops
 * slider auto cycling as the page is shown or hidden.
 */
package com.project.rosewood.fragment.restaurants;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.MenusAdapter;
import com.project.rosewood.bean.Restaurant;
import com.project.rosewood.bean.menuRestaurant;
import com.project.rosewood.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RestaurandDetailFragment extends BaseFragment {

	private SliderLayout sliderLayout;
	/**
	 * Data shown here. It must be set before onResume, since drawviews reads it without a null
	 * check.
	 */
	private Restaurant restuarant;
	private PagerIndicator custom_indicator;
	private TextView tv_title, tv_description, tv_chef, tv_details;
	private RelativeLayout frame_booknow;
	private TextView tv_chef_description, tv_hours;
	private View  layout_hours, layout_details, layout_menu,layout_chef;
	private List<menuRestaurant> mmenus;
	private MenusAdapter menuAdapater;
	private ListView listView;
	private WebView wv_details;

	public static RestaurandDetailFragment newInstance() {
		RestaurandDetailFragment fragment = new RestaurandDetailFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		/*
		 * Inflate the layout for this fragment
		 */
		View view = inflater.inflate(R.layout.fragment_details_restaurants,
				container, false);

		tv_description = (TextView) view.findViewById(R.id.tv_description);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_chef = (TextView) view.findViewById(R.id.tv_chef);
		tv_chef_description = (TextView) view
				.findViewById(R.id.tv_chef_description);
		tv_hours = (TextView) view.findViewById(R.id.tv_hours);
		tv_details = (TextView) view.findViewById(R.id.tv_details);
		listView = (ListView) view.findViewById(R.id.listView_menu);
		sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
		custom_indicator = (PagerIndicator) view
				.findViewById(R.id.custom_indicator);

		frame_booknow = (RelativeLayout) view.findViewById(R.id.frame_booknow);

		frame_booknow.setVisibility(View.VISIBLE);
		frame_booknow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				// For a signed-in user, the restaurant is stored in DataHelper before mActivity
				// opens the booking screen, and the booking-to-update value is then cleared to
				// null. Anyone else is sent to sign in.
				if (DataHelper.getInstance().isSignedIn()) {
					DataHelper.getInstance().setRestaurant(restuarant);
					mActivity.gotoBookingRestaurant();
					DataHelper.getInstance().setBookingRestobeUpdated(null);
				} else {
					mActivity.gotoSignIn();
				}

			}
		});

		layout_chef =  view.findViewById(R.id.layout_chef);
		layout_hours = view.findViewById(R.id.layout_hours);
		layout_details = view.findViewById(R.id.layout_details);
		layout_menu = view.findViewById(R.id.layout_menu);
		wv_details =(WebView)view.findViewById(R.id.wv_details);

		// Starts empty and is replaced by the restaurant's own list in drawviews when the
		// restaurant has menus.
		mmenus = new ArrayList<menuRestaurant>();
		return view;
	}

	private void drawslider() {
		// Cleared first because drawslider runs on every resume.
		sliderLayout.removeAllSliders();

		// Unlike the offers screen, a null or empty gallery adds no slide at all, so the slider
		// stays empty.
		if (restuarant.getGallery() != null
				&& restuarant.getGallery().size() > 0) {
			for (String url : restuarant.getGallery()) {
				DefaultSliderView textSliderView = new DefaultSliderView(
						getActivity());
				if (!url.trim().isEmpty()) {
					textSliderView.image(url).setScaleType(
							BaseSliderView.ScaleType.CenterCrop);
				}

				sliderLayout.addSlider(textSliderView);

			}

			sliderLayout.setCustomIndicator(custom_indicator);

			// Only a gallery of exactly one image turns off the indicators and cycling.
			if (restuarant.getGallery().size() == 1){
				 
				sliderLayout
						.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
				sliderLayout.stopAutoCycle();
				sliderLayout.setPagerTransformer(false, new BaseTransformer() {
					@Override
					protected void onTransform(View view, float v) {
						// No page transition when there is a single image
					}
				});
				custom_indicator.setVisibility(View.INVISIBLE);
				 
			}

		}

	}

	private void drawviews() {
		drawslider();
		// Booking is hidden when the restaurant has no key. Nothing in drawviews shows it again,
		// so only a new view from onCreateView brings it back.
		if (restuarant.getKey() == null || restuarant.getKey().isEmpty()) {

			frame_booknow.setVisibility(View.GONE);
		}
		tv_description.setText(restuarant.getDescription());
		tv_title.setText(restuarant.getTitle());

			// The chef section depends on the chef title alone; the description is set to whatever
			// it holds.
			if (!Util.isEmptyString(Util.getUnicode(restuarant.getChef_cuisine_title()))) {
				layout_chef.setVisibility(View.VISIBLE);
				tv_chef.setText(Util.getUnicode(restuarant.getChef_cuisine_title()));
				tv_chef_description.setText(Util.getUnicode(restuarant.getChef_cuisine_description()));
			} else {
				layout_chef.setVisibility(View.GONE);
			}
	 
			if (!Util.isEmptyString(Util.getUnicode(restuarant.getHours()))) {
			 
				 tv_hours.setText(Util.getUnicode(restuarant.getHours()));
				 
				 layout_hours.setVisibility(View.VISIBLE);
			} else {
				layout_hours.setVisibility(View.GONE);
			}

			if (!Util.isEmptyString(Util.getUnicode(restuarant.getDetails()))) {
				
				tv_details.setText(Util.getUnicode(restuarant.getDetails()));
			 
				layout_details.setVisibility(View.VISIBLE);
				
				// The plain TextView is hidden, and the details are shown by the WebView below
				// instead.
				tv_details.setVisibility(View.GONE);

				String str = Util.getUnicode(Util.getUnicode(restuarant.getDetails()));
				
				// Removing "(0)" and the space after "+" lets numbers fit the pattern below. For
				// example, "+44 (0)20 7946 0000" becomes "+44 20 7946 0000" and is matched whole.
				str=str.replace("(0)", "");
				str=str.replace("+ ", "+");
				  Log.d("detailsdetails", str);

				  // Turn phone numbers into tel: links
				  String regex="\\+\\d{1,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}[-\\.\\s]+\\d{0,4}";
			 
				  // The pattern is a plus sign and one to four digits, then three groups, each of
				  // one or more dashes, dots or whitespace followed by up to four digits. "+1 555
				  // 123 4567" matches as +1, 555, 123 and 4567.
				  Pattern pattern = Pattern.compile(regex);
			        Matcher matcher = pattern.matcher(str);
			        String matchedString ;
			        // The matcher scans the text as it was before this loop, while each replace
			        // rewrites every occurrence of the match in str.
			        while (matcher.find()) {
			        	 matchedString = matcher.group();
			 			str=str.replace(matchedString, "<a href=\"tel:"+matchedString+"\">" + matchedString+"</a>");
			        }

			        // Turn e-mail addresses into mailto: links
			         regex="\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b";
					  
					  // This pattern runs on text that already holds the tel: links. An address
					  // needs an @, then a dot and a two-to-four-letter ending.
					  pattern = Pattern.compile(regex);
				        matcher = pattern.matcher(str);
				        while (matcher.find()) {
				        	 matchedString = matcher.group();
				 			str=str.replace(matchedString, "<a href=\"mailto:"+matchedString+"\">" + matchedString+"</a>");
				        }
						 // Wraps the text in a page that uses a font from the app's assets.
						 // Newlines become <br> so that line breaks survive in HTML.
						 String html = "<html><head>"
				                    + "<style>"
				                    + "@font-face {"
				                    + "font-family: framd;"
				                    + "src: url('file:///android_asset/fonts/framd.ttf');"
				                    + "}"
				                    + ".container_style {" 
				                    + "margin: 0; "
				                    + "padding: 10px 5px 10px 5px;"
				                    + "color: #aaa9a7;"
				                    + "font-size: 14px;"
				                    + "font-weight:normal;"
				                      + "font-family: 'framd';"
				                    + "}"
				                    + ".detail_style {" 
				                     + "color: #3d3c3c;"
				                    + "font-size: 14px;"
				                    + "font-weight:normal;"
				                    + "}"
				                    + "</style>" 
				                    + "</head>"
				                    + "<body class=\"container_style\">"
				                    + "<div class=\"detail_style\" >" + str.replace("\n", "<br>") + "</div>"
				                    + "</body>"
				                    + "</html>";
			        
			        wv_details.loadDataWithBaseURL(null, html, "text/html", "utf-8",null);
				 
			} else {
				layout_details.setVisibility(View.GONE);
			}

		// getMenus must not return null here. With an empty list the menu section is hidden.
		if (restuarant.getMenus().size() > 0) {

			mmenus = restuarant.getMenus();

			menuAdapater = new MenusAdapter(getActivity(), mmenus);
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

		drawviews();

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// isVisible() keeps a hint that arrives before onCreateView from touching sliderLayout.
		// The slider cycles only while this page is the one shown.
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
