/*
 * Plays the first audio or video file of an ItemGallery in a VideoView with standard media
 * controls, and shares that file's URL to Facebook or Twitter. drawslider looks for the media item
 * while the view is being created and stores its path in videourl. The share buttons act only when
 * the VideoView is visible, which drawslider makes true only when it found such an item.
 * setUserVisibleHint pauses playback when the page is hidden and resumes it when shown.
 */
package com.project.rosewood.fragment.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.project.rosewood.R;
import com.project.rosewood.bean.ItemGallery;
import com.project.rosewood.bean.ValItemGallery;
import com.project.rosewood.fragment.BaseFragment;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class GalleryDeatailvideoFragment extends BaseFragment implements
		View.OnClickListener {

    private RelativeLayout occasions, emergency, wellness, ourstory;
    private TextView tv_title;
	private VideoView mVideoView;

    private ImageView share_fb, share_tw;

	/**
	 * Must be set through setItemGallery before onCreateView, since drawslider reads it without a
	 * null check.
	 */
	private ItemGallery itemGallery;
    /**
     * Path of the media item being played; it stays null when no item matched.
     */
    private String videourl;

    /**
     * Returns a new fragment on every call, with no gallery attached yet.
     */
    public static GalleryDeatailvideoFragment newInstance() {
    	return new GalleryDeatailvideoFragment();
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
        View v = inflater.inflate(R.layout.fragment_galleryvideo_detail, container, false);

        tv_title=(TextView)v.findViewById(R.id.tv_title);
        mVideoView = (VideoView) v.findViewById(R.id.videoView);

        share_fb=(ImageView) v.findViewById(R.id.share_fb);
        share_tw=(ImageView) v.findViewById(R.id.share_tw);

        share_fb.setOnClickListener(this);
        share_tw.setOnClickListener(this);

        drawslider();
        return v;
    }

    private void drawslider() {
        List<ValItemGallery> items=itemGallery.getVal_items_gallery();
        // With an empty list nothing plays, and the VideoView keeps the visibility set in the
        // layout.
        if (items.size()>0){

            // plays the first media item of the gallery
            for (ValItemGallery item : items){
                // This is a plain substring test and case-sensitive: "clip.mp4?x=1" matches,
                // "clip.MP4" does not, and neither does a path with no such extension.
                if (item.getImage_path().contains(".mp4") ||
                        item.getImage_path().contains(".mp3") ||
                        item.getImage_path().contains(".avi")){
                    mVideoView.setVisibility(View.VISIBLE);
                    MediaController mediacontroller = new MediaController(mActivity);
                    videourl=item.getImage_path();
                    // Only the path is set here; playback begins when setUserVisibleHint calls
                    // start().
                    mVideoView.setVideoPath(item.getImage_path());
                    mediacontroller.setMediaPlayer(mVideoView);
                    mVideoView.setMediaController(mediacontroller);
                    mVideoView.requestFocus();
                    // Stops at the first match, so later media items are ignored.
                    break;
                }

            }

        }
    }

    public void setItemGallery(ItemGallery itemgallery) {
		this.itemGallery = itemgallery;

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.share_fb:
                // Visibility serves as the sign that a media item was found, so videourl is not
                // null inside this branch.
                if(mVideoView.getVisibility()==View.VISIBLE){
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(videourl))
                            .setContentDescription("Sense Of")
                            .build();

                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                }
                break;
            case R.id.share_tw:
                if (mVideoView.getVisibility() == View.VISIBLE) {
                    TweetComposer.Builder builder =null ;
                    try {
                        // The tweet has fixed text and uses the media path as its link; a path
                        // that is not a valid URL throws MalformedURLException, which leaves
                        // builder null.
                        builder = new TweetComposer.Builder(getActivity())
                                .text("Harbor Hotel\n")
                                .url(new URL(videourl));

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // With a null builder the exception has already been printed, and no composer
                    // opens.
                    if (builder != null) {
                        builder.show();
                    }
                }
                break;

            default:
                break;
        }

    }

    public VideoView getmVideoView() {
        return mVideoView;
    }

    /**
     * Replaces the view that setUserVisibleHint pauses and starts; drawslider's setup does not
     * carry over to the new view.
     */
    public void setmVideoView(VideoView mVideoView) {
        this.mVideoView = mVideoView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same guard as in the image gallery. Hiding the page pauses playback and showing it
        // starts playback again.
        if (isVisible()) {
            if(!isVisibleToUser) {
                mVideoView.pause();
            }
            if(isVisibleToUser) {
                mVideoView.start();
            }
        }
    }


}
