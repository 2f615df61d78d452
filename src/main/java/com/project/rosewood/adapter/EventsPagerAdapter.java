/*
 * Pages through a given list of Event objects, giving each page an EventsDetailFragment set to the
 * event at that position. The page count comes from the list passed in, and a null list means no
 * pages. Because POSITION_NONE is returned, the pager recreates its pages on notifyDataSetChanged.
 */
package com.project.rosewood.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.Event;
import com.project.rosewood.fragment.offrespromotions.EventsDetailFragment;

import java.util.List;

public class EventsPagerAdapter extends FragmentStatePagerAdapter {

    private static int NUM_ITEMS;
    private final List<Event> dayEvents;

    public EventsPagerAdapter(FragmentManager fm, List<Event> dayEvents) {
        super(fm);
        NUM_ITEMS = DataHelper.getInstance().getOffresPromotionses().size();
        this.dayEvents = dayEvents;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        // The count comes from the list held here, so a list of 4 events gives pages 0 to 3.
        return dayEvents != null ? dayEvents.size() : 0;
    }

    // Returns the fragment to display for that page
    @Override
    public EventsDetailFragment getItem(int position) {
        // The fragment is created through newInstance and then given its event by a setter.
        EventsDetailFragment fragment = EventsDetailFragment.newInstance();
        fragment.setEvent(dayEvents.get(position));
        return fragment;
    }


    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page reads "Page 0".
        return "Page " + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing fragment is reported as gone, so after notifyDataSetChanged the pager
        // calls getItem for each page again.
        return POSITION_NONE;
    }
}
