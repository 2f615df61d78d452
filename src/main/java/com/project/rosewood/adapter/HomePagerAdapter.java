/*
 * Feeds the home pager exactly one page. Because getCount is fixed at one, getItem ignores its
 * position and builds a new ChapterFragment each time the pager asks.
 */
package com.project.rosewood.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.fragment.home.ChapterFragment;

/** Pages of the home screen: the chapter grid. */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ChapterFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
