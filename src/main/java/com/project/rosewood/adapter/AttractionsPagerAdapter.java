/*
 * Feeds a FragmentStatePagerAdapter with one AttractionsDetailFragment per page, built from two
 * lists laid end to end: the attractions passed to the constructor, then the SenseOf entries given
 * through setSenseof. getCount adds both sizes, and getItem maps a position into whichever list it
 * falls in, so SenseOf pages exist only once setSenseof has supplied a list.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.Attraction;
import com.project.rosewood.bean.SenseOf;
import com.project.rosewood.fragment.explore_city.AttractionsDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter Fragment for city/resort
 * */
public class AttractionsPagerAdapter  extends FragmentStatePagerAdapter {

    /**
     * Static, so every adapter instance reads the list from the most recent constructor call.
     */
    private  static ArrayList<Attraction> attractions=new ArrayList();

    private List<SenseOf> senseof= new ArrayList<>();

    public AttractionsPagerAdapter(FragmentManager supportFragmentManager,ArrayList<Attraction> attractions) {
        super(supportFragmentManager);
        this.attractions=attractions;
    }

    @Override
    public int getCount() {
        // Either list may be null and then adds nothing to the count.
        int count=0;

        if (attractions!=null)
            count+=attractions.size();

        if (senseof!=null)
            count+=senseof.size();
        return count;
    }



    /**
     * Positions below attractions.size() show that attraction; later positions show the SenseOf
     * entries in order.
     */
    @Override
    public AttractionsDetailFragment getItem(int position) {
        AttractionsDetailFragment fragment = AttractionsDetailFragment.newInstance();
        // A position at or past attractions.size() is a SenseOf page: with 3 attractions and 2
        // SenseOf entries the count is 5, and position 4 reads senseof.get(4 - 3), the second
        // entry.
        if (position>attractions.size()-1) {
            fragment.setSenseOf(senseof.get(position - attractions.size()));
          Log.d("senseof",position+" "+DataHelper.getInstance().getSenseOf().toString());


        } else {
            Log.d("senseof",position+" "+attractions.toString());
            fragment.setAttractions(attractions.get(position));
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    @Override
    public void restoreState(Parcelable savedState, ClassLoader loader) {

    }

    public void setSenseof(List<SenseOf> senseof) {
        this.senseof = senseof;

    }
}
