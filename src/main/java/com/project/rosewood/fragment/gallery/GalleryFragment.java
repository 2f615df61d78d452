package com.project.rosewood.fragment.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.adapter.GalleryPagerAdapter;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.widget.CustomViewPager;

/**
 * Hosts the gallery pages (GalleryPagerAdapter) under a strip of their titles.
 */
public class GalleryFragment extends BaseFragment {
    private static GalleryFragment instance;

    public static GalleryFragment getInstance() {
        if (instance == null)
            instance = new GalleryFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ((CustomViewPager) view.findViewById(R.id.vpPager)).setAdapter(new GalleryPagerAdapter(getChildFragmentManager()));
        return view;
    }
}
