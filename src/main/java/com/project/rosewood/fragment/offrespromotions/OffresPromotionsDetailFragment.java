/*
 * Shows the details of one offer or promotion: an image slider, a title, a description and three
 * optional sections. The caller passes the data in with setOffresPromotions before the view is
 * built. onCreateView only looks up the views, and every onResume calls drawviews, which rebuilds
 * the slider through drawslider and refills the texts. setUserVisibleHint starts or stops the
 * slider's auto cycling as the page is shown or hidden, but only once the view exists.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.OffresPromotions;
import com.project.rosewood.fragment.BaseFragment;

public class OffresPromotionsDetailFragment extends BaseFragment {

	private SliderLayout sliderLayout;
	/**
	 * Data shown by this fragment. It is set through setOffresPromotions and read again on each
	 * resume, so it must be non-null before onCreateView runs.
	 */
	private OffresPromotions offresPromotions;
	private PagerIndicator custom_indicator;
	private TextView tvTitle,tvDescription,tvPolicies,tvTermesConditions,tvIncludedDescription;
	private View layoutIncluded;
	private View layoutPolicies;
	private View layoutTermesConditions;

	/**
	 * @return a new instance of {@link OffresPromotionsDetailFragment}.
	 */

	public static OffresPromotionsDetailFragment newInstance() {
		OffresPromotionsDetailFragment fragment = new OffresPromotionsDetailFragment();
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		/*
		 * Inflate the layout for this fragment
		 */
		View view = inflater.inflate(R.layout.fragment_details_offers_promotions,
				container, false);
		
		tvDescription = (TextView) view.findViewById(R.id.tv_description);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvIncludedDescription = (TextView) view.findViewById(R.id.tv_included_description);
		tvPolicies = (TextView) view.findViewById(R.id.tv_policies);
		tvTermesConditions = (TextView) view.findViewById(R.id.tv_termes_conditions);
		sliderLayout = (SliderLayout) view.findViewById(R.id.slider);
		layoutIncluded = view.findViewById(R.id.layout_included);
		layoutPolicies = view.findViewById(R.id.layout_policies);
		layoutTermesConditions= view.findViewById(R.id.layout_termes_conditions);
		sliderLayout = (SliderLayout) view
				.findViewById(R.id.slider);
		custom_indicator = (PagerIndicator) view
				.findViewById(R.id.custom_indicator);
		// This line dereferences offresPromotions, so setOffresPromotions has to be called before
		// the view is created.
		Log.i("restaurantrestaurant", offresPromotions.toString());

		return view;
	}

	private void drawslider() {
		// Earlier slides are cleared first, because drawslider runs on every resume and would
		// otherwise stack duplicates.
		sliderLayout.removeAllSliders();

		if (offresPromotions.getGallery() != null
				&& offresPromotions.getGallery().size() > 0) {
			for (String url : offresPromotions.getGallery()) {
				DefaultSliderView textSliderView = new DefaultSliderView(
						getActivity());
				// A blank URL still adds a slide, just one with no image loaded.
				if (!url.trim().isEmpty()) {
					textSliderView.image(url).setScaleType(
							BaseSliderView.ScaleType.CenterCrop);
				}

				sliderLayout.addSlider(textSliderView);

			}

			sliderLayout.setCustomIndicator(custom_indicator);
		} else {

			// No gallery: show the logo as the only slide
			DefaultSliderView textSliderView = new DefaultSliderView(
					getActivity());
			// With no logo either, a single empty slide is added.
			if (!Util.isEmptyString(offresPromotions.getLogo())) {
				textSliderView.image(offresPromotions.getLogo()).setScaleType(
						BaseSliderView.ScaleType.CenterCrop);
			}

			sliderLayout.addSlider(textSliderView);

		}
		// Single-slide case (a one-image gallery, or the logo alone): hide both indicators, stop
		// auto cycling and use a transformer that does nothing.
		if (offresPromotions.getGallery() == null || offresPromotions.getGallery().size() <= 1) {

			// For example, an empty gallery goes to the logo branch above and, with size 0, also
			// lands here. A gallery of three images skips this block and keeps cycling.
			sliderLayout
					.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
			sliderLayout.stopAutoCycle();
			sliderLayout.setPagerTransformer(false, new BaseTransformer() {
				@Override
				protected void onTransform(View view, float v) {
					// No page transition when there is a single slide
				}
			});
			custom_indicator.setVisibility(View.INVISIBLE);
		}

	}
	
	
	private void drawviews() {
		// The slider is drawn first, then the texts. Each optional section is set to GONE when its
		// converted text is empty, so content from an earlier draw never stays visible.
		drawslider();
	
		tvDescription.setText(Util.getUnicode(offresPromotions.getDescription()));
		// Falls back to the sub-title when the title is empty.
		if(!Util.isEmptyString(offresPromotions.getTitle())){
			tvTitle.setText(Util.getUnicode(offresPromotions.getTitle()));
		}else{
			tvTitle.setText(Util.getUnicode(offresPromotions.getSousTitle()));
		}
		
		if (!Util.isEmptyString(Util.getUnicode(offresPromotions.getIncluded()))) {
			layoutIncluded.setVisibility(View.VISIBLE);
			tvIncludedDescription.setText(Util.getUnicode(offresPromotions.getIncluded()));
		}else{
			layoutIncluded.setVisibility(View.GONE);
		}
		
		if (!Util.isEmptyString(Util.getUnicode(offresPromotions.getPolicies()))) {
			tvPolicies.setText(Util.getUnicode(offresPromotions.getPolicies()));
			layoutPolicies.setVisibility(View.VISIBLE);
		}else{
			layoutPolicies.setVisibility(View.GONE);
		}
		
		if (!Util.isEmptyString(Util.getUnicode(offresPromotions.getTermCondition()))) {
			tvTermesConditions.setText(Util.getUnicode(offresPromotions.getTermCondition()));
			layoutTermesConditions.setVisibility(View.VISIBLE);
		}else{
			layoutTermesConditions.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		Log.d("fragmentfragment", "onResume RestaurandDetailFragment");
		
		// The fragment redraws from the current data each time it resumes, so a new object passed
		// to setOffresPromotions shows on the next resume.
		drawviews();
		
	}

	public OffresPromotions getOffresPromotions() {
		return offresPromotions;
	}

	public void setOffresPromotions(OffresPromotions offresPromotions) {
		this.offresPromotions = offresPromotions;
	}
	 
	    
  @Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
		  super.setUserVisibleHint(isVisibleToUser);
	
		    // isVisible() is true only once the fragment is added with its view attached and not
		    // hidden. This keeps sliderLayout from being used before onCreateView; a hint that
		    // arrives earlier is ignored. Auto cycling then runs only while this page is the one
		    // shown.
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
