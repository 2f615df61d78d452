/*
 * Binds a list of Menu_spa entries to rows that show only the title. A row click hands the chosen
 * entry to the shared SpaMenuDetailFragment instance and then asks the host to show it, so the
 * context given here must be a ContainerActivity.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.bean.Menu_spa;
import com.project.rosewood.fragment.spa.SpaMenuDetailFragment;

import java.util.List;

/**
 * Lists a spa's treatments by title. Tapping a row opens that treatment's detail page.
 */
public class MenusTreatementAdapter extends BaseAdapter {

    private final Context context;
    private final List<Menu_spa> mmenus;
    private final LayoutInflater mInflater;

    public MenusTreatementAdapter(Context context, List<Menu_spa> menus) {
        this.context = context;
        this.mmenus = menus;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows and no lookup into the list
        // is made.
        return mmenus == null ? 0 : mmenus.size();
    }

    @Override
    public Menu_spa getItem(int i) {
        return mmenus.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.menu_treatement_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(mmenus.get(position).getTitle());
        // The listener is set again on every bind because a recycled row would otherwise keep the
        // click of the position it showed before. The entry is set on the detail fragment before
        // navigating.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpaMenuDetailFragment.getInstance().setMenuSpa(mmenus.get(position));
                ((ContainerActivity) context).gotoSpaMenuDetail();
            }
        });
        return view;
    }
}
