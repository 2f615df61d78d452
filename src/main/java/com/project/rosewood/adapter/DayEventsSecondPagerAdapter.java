/*
 * Builds one EventsFragment page per entry in DataHelper's day-events list for a fragment-state
 * pager, and titles each page with that entry's day of the week. The page count is read once in
 * the constructor into a static field shared by all instances, so later changes to the list are
 * not counted until a new adapter is made. Because POSITION_NONE is returned for every fragment,
 * the pager rebuilds its pages whenever notifyDataSetChanged is called.
 */
package com.project.rosewood.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.offrespromotions.EventsFragment;

public class DayEventsSecondPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This field is static, so every instance reports the count set by whichever constructor ran
     * last, and it stays 0 until one runs.
     */
    private static int NUM_ITEMS;




    public DayEventsSecondPagerAdapter(FragmentManager fm) {
        super(fm);
        try {
            // If reading the list throws, the exception is caught and the count keeps its earlier
            // value, which is 0 on first use.
            NUM_ITEMS = DataHelper.getInstance().getDayEvents().size();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public EventsFragment getItem(int position) {
        // The fragment comes from EventsFragment.getInstance() and is handed the entry at the same
        // index, with position running from 0 to getCount() - 1.
        EventsFragment eventsFragment=EventsFragment.getInstance();
        eventsFragment.setDayEvents(DataHelper.getInstance().getDayEvents().get(position));
        return eventsFragment;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // The string concatenation turns the day-of-week value into text, whatever its type.
        return "" + DataHelper.getInstance().getDayEvents().get(position).getDay_of_week();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
