/*
 * Each getInstance call returns a new fragment whose view holds a CustomViewPager fed by
 * GalleryPagerAdapter.
 */
package com.project.rosewood.fragment.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.adapter.GalleryPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;

/** Gallery screen: one titled page per gallery group. */
public class GalleryFragment extends BaseFragment {

    public static GalleryFragment getInstance() {
        return new GalleryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child FragmentManager handed to the adapter keeps the page fragments inside this
        // fragment, so they are removed with it rather than left in the activity's manager.
        View v = inflater.inflate(R.layout.fragment_gallery, container, false);
        ((CustomViewPager) v.findViewById(R.id.vpPager)).setAdapter(new GalleryPagerAdapter(getChildFragmentManager()));
        return v;
    }
}
