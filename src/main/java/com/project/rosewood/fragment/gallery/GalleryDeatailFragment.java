/*
 * Shows the pictures of one ItemGallery in a slider and lets the user share the slide on screen to
 * Facebook or Twitter. setItemGallery must be called before the view is created, because
 * onCreateView builds the slides straight away from itemGallery. The share buttons read the
 * slider's current slide, so they share whatever picture is showing when tapped.
 * setUserVisibleHint starts and stops the slider's auto cycling as the page is shown or hidden.
 */
package com.project.rosewood.fragment.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.ItemGallery;
import com.project.rosewood.bean.ValItemGallery;
import com.project.rosewood.fragment.BaseFragment;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class GalleryDeatailFragment extends BaseFragment implements
		View.OnClickListener {

    private SliderLayout sliderLayout;
    private ImageView share_fb, share_tw;

	/**
	 * Set only through setItemGallery and read by drawslider with no null check, so it has to be
	 * set before onCreateView runs.
	 */
	private ItemGallery itemGallery;

    /**
     * Returns a new fragment on every call; the caller still has to hand it a gallery with
     * setItemGallery.
     */
    public static GalleryDeatailFragment getInstance() {
    	return new GalleryDeatailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gallery_detail, container, false);


        sliderLayout = (SliderLayout)v.findViewById(R.id.slider);
        share_fb=(ImageView) v.findViewById(R.id.share_fb);
        share_tw=(ImageView) v.findViewById(R.id.share_tw);

        share_fb.setOnClickListener(this);
        share_tw.setOnClickListener(this);

        // Slides are built while the view is being created, so a gallery set later does not reach
        // this view.
        drawslider();

        return v;
    }

    private void drawslider() {
        List<ValItemGallery> items=itemGallery.getVal_items_gallery();

        // An empty list adds no slides, and the slider keeps whatever visibility the layout gives
        // it.
        if (items.size()>0){

            for (ValItemGallery item : items){
                Log.d("gallerygallery", item.getImage_path());

                // Inside the loop, so this runs once per item, but it only matters the first time.
                sliderLayout.setVisibility(View.VISIBLE);
                TextSliderView textSliderView = new TextSliderView(mActivity);

                // A blank or all-space path skips image() entirely, so the slide is still added
                // but carries no URL and no description.
                if(!item.getImage_path().trim().isEmpty()){
                    textSliderView
                            .description(item.getImage_title())
                            .error(R.drawable.image_not_found)
                            .image(item.getImage_path())
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                            .error(R.drawable.image_not_found);
                }
                // With exactly one item the loop runs once, so these settings are applied once
                // before that single slide is added.
                if(items.size()==1){
                    // a single image: no indicator, no auto cycling, no transition effect
                    sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    sliderLayout.stopAutoCycle();
                    sliderLayout.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(View view, float v) {

                        }
                    });
                }

                // Every item becomes a slide, in list order, whether or not it got an image.
                sliderLayout.addSlider(textSliderView);
            }

        }
    }

    public void setItemGallery(ItemGallery itemgallery) {
		this.itemGallery = itemgallery;

    }

    @Override
    public void onClick(View v) {

        // The cast holds because drawslider only ever adds TextSliderView slides.
        TextSliderView mediatextview = (TextSliderView) sliderLayout.getCurrentSlider();
        // A slide from a blank path has no picture, so there is nothing to share.
        if (mediatextview.getUrl() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.share_fb:
                // The Facebook share uses the slide's image URL as the link and its title as the
                // description.
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(mediatextview.getUrl()))
                        .setContentDescription(mediatextview.getDescription())
                        .build();

                ShareDialog shareDialog = new ShareDialog(getActivity());
                // AUTOMATIC lets the Facebook SDK choose between the native app and its web
                // dialog.
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                break;
            case R.id.share_tw:
                TweetComposer.Builder builder =null ;
                try {
                    // The tweet text is the slide title followed by a newline, the link is a fixed
                    // URL, and the image is a local Uri that Util.getImageUri builds from the
                    // slide's URL.
                    builder = new TweetComposer.Builder(getActivity())
                            .text(mediatextview.getDescription()+"\n")
                            .url(new URL("https://www.harbor-hotel.example/en/city"))
                            .image(Util.getImageUri(getActivity(), mediatextview.getUrl()));

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                builder.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is true only once the fragment is added and its view is shown, so
        // sliderLayout exists by the time it is used here.
        if (isVisible()) {
            if(!isVisibleToUser) {
                sliderLayout.stopAutoCycle();
            }
            if(isVisibleToUser) {
                sliderLayout.startAutoCycle();
            }
        }
    }

}
