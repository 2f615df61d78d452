/*
 * Backs a chapter list in which each row shows a title from mTitles and, when non-zero, the image
 * resource at the same index in mImages. Tapping a row's title maps its position to a
 * ChapterFragment.Chapter constant and asks the hosting ContainerActivity to open that section.
 * For most sections it first checks that DataHelper holds the section's data and otherwise shows a
 * no-data dialog. The adapter relies on the Context being a ContainerActivity and on the titles
 * following the enum's declaration order.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.home.ChapterFragment;

import java.util.List;

public class ChapterListAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private final Context mContext;
    private final List<String> logo;
    /**
     * Parallel arrays, where index i of mImages is the image for title i. getCount reads only
     * mTitles, so mImages must be at least as long.
     */
    private String[] mTitles;
    private int[] mImages;
    /**
     * Zero means no image. It is overwritten on every bind, so it only reflects the last position
     * drawn.
     */
    private int mDetailImageResource = 0;

    public ChapterListAdapter(Context context, String[] titles, int[] images,List<String> listurl) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.mTitles = titles;
        this.mImages = images;
        this.logo = listurl;
    }

    @Override
    public int getCount() {
        if (mTitles != null)
            return mTitles.length;
        else
            return 0;
    }

    /**
     * Returns null, so rows can be identified only by position, never by item.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        Log.d("position", ":" + position);

        final ViewHolder finalViewHolder;

        // A fresh row stores its views in the tag, and a recycled row reuses them.
        if (view == null) {

            finalViewHolder = new ViewHolder();

            view = mInflater.inflate(R.layout.chapter_item, viewGroup, false);

            finalViewHolder.textView = (TextView) view.findViewById(R.id.title);
            finalViewHolder.root_layout = (RelativeLayout) view.findViewById(R.id.root_layout);
            finalViewHolder.image = (ImageView) view.findViewById(R.id.img);


            view.setTag(finalViewHolder);

        } else {

            finalViewHolder = (ViewHolder) view.getTag();

        }


        ((ContainerActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getView already runs on the UI thread, and Activity.runOnUiThread then executes
                // the runnable at once, so the text and image are set before the view is returned.
                try {
                    String text = mTitles[position];
                    finalViewHolder.textView.setText(text);

                    mDetailImageResource = mImages[position];
                    // A zero entry skips setImageResource, so a recycled row keeps its previous
                    // image.
                    if (mDetailImageResource != 0)
                        finalViewHolder.image.setImageResource(mDetailImageResource);

                } catch (Exception e) {
                    // An index past the end of mImages lands here after the title is set, leaving
                    // the row with its new title and old image.
                    e.printStackTrace();
                    Log.d("logo[current]", ":"+e.getMessage());
                }

            }
        });


        // Only the title text handles clicks, not the whole row. The listener is replaced on each
        // bind so it uses this row's position.
        finalViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position indexes Chapter.values() in declaration order; a position past the last
                // constant throws ArrayIndexOutOfBoundsException.
                switch (ChapterFragment.Chapter.values()[position]) {
                    case Explore_Hotel:
                        ((ContainerActivity) mContext).gotoExploreHotel();
                        break;
                    // Explore City needs both the attractions and the senseOf data loaded.
                    case Explore_City:
                        if (DataHelper.getInstance().getAttractions() != null && DataHelper.getInstance().getSenseOf() != null)
                            ((ContainerActivity) mContext).gotoExploreCity();
                        else
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        break;
                    case Events_Offers:
                        ((ContainerActivity) mContext).gotoEvents_Offers();
                        break;
                    case My_Stay:
                        // A non-empty stored guest number opens the stay screen and records "home"
                        // as its caller; a null or empty one opens the My Stay login instead.
                        String guest_number = Util.getParam(mContext, mContext.getString(R.string.mystay_guest_number));
                        if (guest_number != null && !guest_number.isEmpty()) {
                            ((ContainerActivity) mContext).gotoMyStay();
                            DataHelper.getInstance().setMyStayCaller("home");
                        } else
                            ((ContainerActivity) mContext).gotoMyStayLogin();
                        break;
                    case In_Room_Dinning:
                        if (DataHelper.getInstance().getRoomDinnings() != null)
                            ((ContainerActivity) mContext).gotoRoomDinning();
                        else
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        break;
                    case Spa:
                        if (DataHelper.getInstance().getSpas() != null)
                            ((ContainerActivity) mContext).gotoSpa();
                        else
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        break;
                    case Restaurants_Bars:
                        if (DataHelper.getInstance().getRestaurants() != null)
                            ((ContainerActivity) mContext).gotoRestaurants();
                        else
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        break;
                    case Gallery:
                        if (DataHelper.getInstance().getItemGallery() != null)
                            ((ContainerActivity) mContext).gotoGallery();
                        else
                            ((ContainerActivity) mContext).showdialog(CustomDialogFragment.NO_DATA_DIALOG);
                        break;
                }
            }
        });



        return view;
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    public String[] getmTitles() {
        return mTitles;
    }

    /**
     * Replaces the titles without notifying; the list redraws only after notifyDataSetChanged.
     */
    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    private class ViewHolder {

        private TextView textView;
        public RelativeLayout root_layout;
        private ImageView image;

    }
}
