/*
 * Creates one OffresPromotionsDetailFragment per offer in DataHelper's list and hands it the offer
 * at the same index. Nothing is cached here: each call reads the list DataHelper holds at that
 * moment, and a null list gives zero pages.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.offrespromotions.OffresPromotionsDetailFragment;

/**
 * One page per offer in DataHelper.
 */
public class OffrePromotionPagerAdapter extends FragmentStatePagerAdapter {

    public OffrePromotionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return DataHelper.getInstance().getOffresPromotionses() == null ? 0 : DataHelper.getInstance().getOffresPromotionses().size();
    }

    @Override
    public OffresPromotionsDetailFragment getItem(int position) {
        OffresPromotionsDetailFragment fragment = OffresPromotionsDetailFragment.newInstance();
        fragment.setOffresPromotions(DataHelper.getInstance().getOffresPromotionses().get(position));
        return fragment;
    }

    /**
     * An empty body means no saved page state is restored; every page comes from getItem.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged rebuilds all
        // pages from the current offers.
        return POSITION_NONE;
    }
}
