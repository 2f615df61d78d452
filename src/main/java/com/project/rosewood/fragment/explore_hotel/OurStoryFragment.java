/*
 * Loads the page at Constants.OURSTORY_URL into a WebView. getInstance hands out one shared
 * fragment, and an analytics screen view is logged on each create. Back handling is left to
 * BaseFragment.
 */
package com.project.rosewood.fragment.explore_hotel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.project.rosewood.Constants;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.fragment.BaseFragment;

/**
 * OurStoryFragment
 */
public class OurStoryFragment extends BaseFragment {

    /**
     * instance: Singleton. Returns OurStoryFragment single instance
     */
    private static OurStoryFragment instance;

    /**
     * instance: Singleton. Returns OurStoryFragment single instance
     */
    public static OurStoryFragment getInstance() {

        // Created lazily on the first call; every later call returns the same object.
        if (instance == null) {
            instance = new OurStoryFragment();
        }

        return instance;

    }

    /** Views */
    private RelativeLayout emergency;
    private RelativeLayout wellness;
    private RelativeLayout occasions;

    private RelativeLayout ourstory;

    private WebView webview;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one analytics screen view with the our-story label per creation.
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_ourstory, null, null);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /** Constructor */
    public OurStoryFragment() {
        // Fragments need a public no-argument constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ourstory, container, false);


        webview = (WebView) v.findViewById(R.id.webview);

        // Must run after the lookup above, because drawviews reads the webview field.
        drawviews();

        return v;
    }


    private void drawviews() {
        try {

            // Skips loading if the layout has no view with this id.
            if (webview != null)
                webview.loadUrl(Constants.OURSTORY_URL);

        } catch (Exception e) {
            // A load failure is only printed; the inflated view is still returned.
            e.printStackTrace();
        }

    }
}
