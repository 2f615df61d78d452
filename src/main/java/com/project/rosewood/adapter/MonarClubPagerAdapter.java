/*
 * Builds one MonarClubDetailFragment per Manor Club entry and passes it the entry at the same
 * index. Both the count and the content are read from DataHelper on every call, and a null list
 * gives no pages.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.explore_hotel.MonarClubDetailFragment;

/**
 * One page per Manor Club entry in DataHelper.
 */
public class MonarClubPagerAdapter extends FragmentStatePagerAdapter {

    public MonarClubPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return DataHelper.getInstance().getMonarClub() == null ? 0 : DataHelper.getInstance().getMonarClub().size();
    }

    @Override
    public MonarClubDetailFragment getItem(int position) {
        MonarClubDetailFragment fragment = MonarClubDetailFragment.newInstance();
        fragment.setMonarClub(DataHelper.getInstance().getMonarClub().get(position));
        return fragment;
    }

    /**
     * With this body left empty, pages are never restored from saved state; they are always
     * rebuilt through getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page.
        return POSITION_NONE;
    }
}
