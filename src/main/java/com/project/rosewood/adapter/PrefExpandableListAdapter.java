/*
 * Presents Preference groups in an ExpandableListView using the platform's one-line layouts; each
 * group's children are its preference values. Every lookup goes straight to the list passed in, so
 * that list and each group's value list are expected to be non-null. Rows are display-only,
 * because children are never selectable.
 */
package com.project.rosewood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.project.rosewood.bean.Preference;
import com.project.rosewood.bean.ValPreference;

import java.util.List;

/**
 * The member's preferences: one group per preference type, its chosen values as children.
 */
public class PrefExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Preference> preferences;

    public PrefExpandableListAdapter(Context context, List<Preference> preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public int getGroupCount() {
        return preferences.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty value list expands to no rows.
        return preferences.get(groupPosition).getPreference_values().size();
    }

    @Override
    public Preference getGroup(int groupPosition) {
        return preferences.get(groupPosition);
    }

    @Override
    public ValPreference getChild(int groupPosition, int childPosition) {
        return preferences.get(groupPosition).getPreference_values().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on
        // them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Both built-in layouts have a TextView as their root view, which is why the row is
            // cast straight to TextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        Preference preference = getGroup(groupPosition);
        ((TextView) convertView).setText(preference.getDescription() != null ? preference.getDescription() : preference.getPreference_type_code());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getChild(groupPosition, childPosition).getDescription());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
