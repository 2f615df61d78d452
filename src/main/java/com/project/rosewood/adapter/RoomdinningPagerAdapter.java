/*
 * Pages through the in-room dining entries kept by DataHelper. Each page is a
 * RoomDinningDetailFragment given the entry at that position.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.roomdinning.RoomDinningDetailFragment;

public class RoomdinningPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static and reset by each constructor call, so all instances share the count read by the
     * newest one.
     */
    private static int NUM_ITEMS;
    public RoomdinningPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        NUM_ITEMS = DataHelper.getInstance().getRoomDinnings().size();
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public RoomDinningDetailFragment getItem(int position) {
        RoomDinningDetailFragment roomDinningDetailFragment = RoomDinningDetailFragment.newInstance();
        // The list must still hold the constructor's count of entries when pages are created.
        roomDinningDetailFragment.setRestuarant(DataHelper.getInstance().getRoomDinnings().get(position));
        return roomDinningDetailFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Empty override, so state the pager hands back on restore is not applied.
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
