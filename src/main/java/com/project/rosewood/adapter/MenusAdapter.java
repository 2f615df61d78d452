/*
 * Lists restaurant menus, one row each, showing the menu's key as its title and a PDF icon that is
 * visible only when the menu's value is not empty. Tapping the icon or the row hands the menu to
 * the PdfFragment singleton and asks ContainerActivity to show it, so the context must be that
 * activity. getItem returns null and getItemId returns 0 for every position, so callers have to
 * work by position.
 */
package com.project.rosewood.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.menuRestaurant;
import com.project.rosewood.fragment.PdfFragment;

import java.util.List;

public class MenusAdapter extends BaseAdapter {

    private final Context context;
    private final List<menuRestaurant> mmenus;
    private final LayoutInflater mInflater;
    /**
     * Set to the position of the most recent getView call and read only for the log line below.
     */
    private int current_position;


    public MenusAdapter(Context context, List<menuRestaurant> menus) {
        this.context = context;
        this.mmenus = menus;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // A null or empty list gives no rows.
        if (null != mmenus && mmenus.size() > 0) {
            return mmenus.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        current_position = position;

        // This new holder is replaced by the one tagged on the view when a recycled view is passed
        // in.
        ViewHolder row = new ViewHolder();

        if (view == null) {

            view = mInflater.inflate(R.layout.restaurant_menu_item, parent, false);
            row.textView = (TextView) view.findViewById(R.id.title);
            row.pdfView = (ImageView) view.findViewById(R.id.pdfView);

            view.setTag(row);

        } else {
            row = (ViewHolder) view.getTag();
        }
        Log.d("pdfpdf",":"+mmenus.get(current_position).getVal());
        row.textView.setText(mmenus.get(position).getKey());

        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not a
        // menu has a PDF.
        if (Util.isEmptyString(mmenus.get(position).getVal())){
            row.pdfView.setVisibility(View.INVISIBLE);
        } else {
            row.pdfView.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on each draw so that they capture the position the row now
        // shows.
        row.pdfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mmenus.get(position).getVal();

                    // PdfFragment receives the whole menu item, not just its value.
                    PdfFragment.getInstance().setPdfUrl(mmenus.get(position));
                    ((ContainerActivity)context).gotoPdffragment();

                } catch (ActivityNotFoundException e) {
                    Log.e("Viewer not installed on your device.", e.getMessage());
                }
            }
        });

        // A tap anywhere on the row does the same as the icon, even when the icon is hidden.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mmenus.get(position).getVal();

                    PdfFragment.getInstance().setPdfUrl(mmenus.get(position));
                    ((ContainerActivity)context).gotoPdffragment();

                } catch (ActivityNotFoundException e) {
                    Log.e("Viewer not installed on your device.", e.getMessage());
                }
            }
        });

        return view;

    }


    private class ViewHolder {
        private TextView textView;
        public ImageView pdfView;
    }


}
