/*
 * Pages through the service directory entries in DataHelper, one ServiceDirectoryDetailFragment
 * per page. Unlike the other pagers here, the page count is not read from the data. It is set from
 * outside through setNumItems and shared by all instances.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.explore_hotel.ServiceDirectoryDetailFragment;

public class ServiceDirectoryPagerAdapter extends FragmentStatePagerAdapter {
    private static int NUM_ITEMS;
    public static int getNumItems() {
        return NUM_ITEMS;
    }

    /**
     * Must be called before the pager asks for pages, with a value no larger than the directory
     * list, or getItem reads past the end of the list.
     */
    public static void setNumItems(int numItems) {
        NUM_ITEMS = numItems;
    }

    public ServiceDirectoryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public ServiceDirectoryDetailFragment getItem(int position) {
        ServiceDirectoryDetailFragment serviceDirectoryDetailFragment = ServiceDirectoryDetailFragment.newInstance();
        serviceDirectoryDetailFragment.setServiceDirectory(DataHelper.getInstance().getServiceDirectories().get(position));
        return serviceDirectoryDetailFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    /**
     * Saved page state is ignored on restore.
     */
    @Override
    public void restoreState(Parcelable savedState, ClassLoader loader) {

    }
}
