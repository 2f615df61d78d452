/*
 * Pages through the spa entries kept by DataHelper, one SpaDetailFragment per page. The count is
 * taken from the spa list when the adapter is built.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.spa.SpaDetailFragment;

public class SpaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so it holds the spa list size seen by the latest constructor call of any instance.
     */
    private static int NUM_ITEMS;
    public SpaPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        NUM_ITEMS = DataHelper.getInstance().getSpas().size();
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public SpaDetailFragment getItem(int position) {
        SpaDetailFragment spaDetailFragment = SpaDetailFragment.newInstance();
        spaDetailFragment.setSpa(DataHelper.getInstance().getSpas().get(position));
        return spaDetailFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Restores nothing from saved state.
     */
    @Override
    public void restoreState(Parcelable savedState, ClassLoader loader) {

    }


    /**
     * POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
