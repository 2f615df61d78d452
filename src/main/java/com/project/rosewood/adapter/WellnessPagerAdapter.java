/*
 * Pages through the wellness entries kept by DataHelper, one WellnessDetailFragment per page.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.explore_hotel.WellnessDetailFragment;

public class WellnessPagerAdapter extends FragmentStatePagerAdapter {
    private static int NUM_ITEMS;
    public WellnessPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // When the wellness list is null, the static count is left unchanged. It stays 0 if no
        // instance ever set it, otherwise it keeps the value from the last instance that found a
        // list.
        if(DataHelper.getInstance().getWellness() != null) NUM_ITEMS = DataHelper.getInstance().getWellness().size();
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public WellnessDetailFragment getItem(int position) {
        WellnessDetailFragment wellnessDetailFragment = WellnessDetailFragment.newInstance();
        // getItem reads the list again, so it must be non-null whenever the count is above zero.
        wellnessDetailFragment.setWellness(DataHelper.getInstance().getWellness().get(position));
        return wellnessDetailFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Saved state is ignored on restore.
     */
    @Override
    public void restoreState(Parcelable savedState, ClassLoader loader) {

    }


    /**
     * Every page is recreated on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
