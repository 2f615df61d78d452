/*
 * Shows a channel-list screen with one image that opens a PDF when tapped. The tap builds a
 * document descriptor, hands it to the shared PdfFragment and asks the hosting activity to switch
 * to that screen. getInstance serves one cached fragment, and an analytics event is sent on each
 * onCreate.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.menuRestaurant;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.PdfFragment;

public class ChannelListFragment extends BaseFragment {
    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ChannelListFragment instance;

    /**
     * Lazy and unsynchronized; the null check and assignment are not atomic.
     */
    public static ChannelListFragment getInstance() {
        if (instance == null)
            instance = new ChannelListFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(mActivity, R.string.analytic_channel_list , null , null);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_channel_list, container, false);
        ImageView pdfView = (ImageView) view.findViewById(R.id.pdfView);
        pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new descriptor is built on every tap, so values from an earlier tap never
                    // carry over.
                    menuRestaurant menuRestaurant = new com.project.rosewood.bean.menuRestaurant();
                    menuRestaurant.setKey("asset");
                    menuRestaurant.setVal("channel_list.pdf");
                    menuRestaurant.setVal("https://apps.vendor.example/portal/hotel/channel_list.pdf");
                    // The descriptor is placed on the shared PdfFragment before gotoPdffragment,
                    // so it is already set when the activity switches screens.
                    PdfFragment.getInstance().setPdfUrl(menuRestaurant);
                    mActivity.gotoPdffragment();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        Log.d("jordan", "channel fragment");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    
}
