/*
 * Pages through the restaurants kept by DataHelper. Each page is a RestaurandDetailFragment given
 * the restaurant at its position.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.restaurants.RestaurandDetailFragment;

public class RestaurantsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Static, so every instance shares one count. It holds the restaurant list size read by the
     * most recent constructor call.
     */
    private static int NUM_ITEMS;

    public RestaurantsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        NUM_ITEMS = DataHelper.getInstance().getRestaurants().size();
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public RestaurandDetailFragment getItem(int position) {
        // The page count is fixed when the adapter is built, so the list must still hold that many
        // entries when pages are created.
        RestaurandDetailFragment restaurandDetailFragment = RestaurandDetailFragment.newInstance();
        restaurandDetailFragment.setRestuarant(DataHelper.getInstance().getRestaurants().get(position));
        return restaurandDetailFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Empty override, so any state the pager hands back on restore is not applied.
     */
    @Override
    public void restoreState(Parcelable savedState, ClassLoader loader) {

    }


    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
