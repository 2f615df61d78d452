/*
 * Turns each entry of DataHelper's occasions list into an OccasionsDetailFragment. The shared list
 * is read on every call, so the page count and content follow whatever DataHelper holds at that
 * moment; a null list gives zero pages.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.explore_hotel.OccasionsDetailFragment;

/**
 * One page per occasion in DataHelper.
 */
public class OccasionsPagerAdapter extends FragmentStatePagerAdapter {

    public OccasionsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return DataHelper.getInstance().getOccasions() == null ? 0 : DataHelper.getInstance().getOccasions().size();
    }

    @Override
    public OccasionsDetailFragment getItem(int position) {
        OccasionsDetailFragment fragment = OccasionsDetailFragment.newInstance();
        fragment.setOccasions(DataHelper.getInstance().getOccasions().get(position));
        return fragment;
    }

    /**
     * Saved pager state is discarded, so after recreation the pages are built again from
     * DataHelper.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as stale, so a data change rebuilds them all.
        return POSITION_NONE;
    }
}
