/*
 * Shows the title and description of the single notification held in DataHelper. Something else
 * must store that Notif before this view is created, because drawViews reads it with no null
 * check. Every screen view is reported to analytics once, when the fragment is created.
 */
package com.project.rosewood.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.fragment.BaseFragment;

public class AlertDeatilFragment extends BaseFragment {


    /**
     * Kept in a static field, so every caller of getInstance shares this one fragment object.
     */
    private static AlertDeatilFragment instance;
    private TextView alert_title,alert_content;


    public static AlertDeatilFragment getInstance() {
        if (instance == null) {
            instance = new AlertDeatilFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded in onCreate, so it is logged once per fragment creation, not each time the view
        // is redrawn.
        Util.tracckGoogleAnalytics(getActivity(),
                R.string.analytic_notification_detail, null, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_alert_detail, container,
                false);

        alert_title=(TextView)v.findViewById(R.id.alert_title);
        alert_content=(TextView)v.findViewById(R.id.alert_content);

        drawViews();

        return v;
    }

    /**
     * Runs only while the view is being created, so a Notif stored in DataHelper later shows up
     * only the next time the view is built.
     */
    private void drawViews() {
        Notif notif= DataHelper.getInstance().getNotif();

        alert_title.setText(notif.getOffer_name());
        alert_content.setText(notif.getOffer_description());
    }





}
