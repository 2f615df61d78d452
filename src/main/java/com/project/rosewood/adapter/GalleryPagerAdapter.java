/*
 * Pages through the gallery items held by the DataHelper singleton, one fragment per item. Items
 * whose key is "senseof", ignoring case, get the video detail fragment and all others the image
 * detail fragment. Titles come from the item keys, and getItemPosition returns POSITION_NONE so
 * that notifyDataSetChanged rebuilds every page.
 */
package com.project.rosewood.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.fragment.gallery.GalleryDeatailFragment;
import com.project.rosewood.fragment.gallery.GalleryDeatailvideoFragment;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Static and set only in the constructor, so the page count follows the list size when the
   * adapter was built, not later changes.
   */
  private static int NUM_ITEMS = 0;

  public GalleryPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    NUM_ITEMS = DataHelper.getInstance().getItemGallery().size();
  }

  // Returns total number of pages
  @Override
  public int getCount() {
    return NUM_ITEMS;
  }

  // Returns the fragment to display for that page
  @Override
  public Fragment getItem(int position) {


    String path = "";

    try {

      // A null key becomes "null" and a failed lookup leaves path empty; both choose the image
      // detail fragment below.
      path = ""+ DataHelper.getInstance().getItemGallery().get(position).getKey();

    } catch (Exception ignored) {
      ignored.printStackTrace();
    }

    if (path.equalsIgnoreCase("senseof") ){
      GalleryDeatailvideoFragment fragment = GalleryDeatailvideoFragment.newInstance();
      fragment.setItemGallery(DataHelper.getInstance().getItemGallery().get(position));
      return fragment;
    } else {
      GalleryDeatailFragment fragment = GalleryDeatailFragment.getInstance();
      fragment.setItemGallery(DataHelper.getInstance().getItemGallery().get(position));
      return fragment;
    }

  }

  // Returns the page title for the top indicator
  @Override
  public CharSequence getPageTitle(int position) {


    // Underscores become spaces and "offre" becomes "offer", so a key "offre_spa" is titled "offer
    // spa".
    return (""+ DataHelper.getInstance().getItemGallery().get(position).getKey()).replace("_", " ").replace("offre", "offer");

  }

  @Override
  public int getItemPosition(Object object) {
    // Causes adapter to reload all Fragments when
    // notifyDataSetChanged is called
    return POSITION_NONE;
  }

  // Saved page state is not restored
  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }

}
