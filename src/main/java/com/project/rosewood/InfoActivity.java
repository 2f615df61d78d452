/*
 * Reads the room model held in DataHelper once, in onCreate, and shows its rate plan name and
 * description in the activity_info layout.
 */
package com.project.rosewood;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.RoomModel;

/**
 * The rate chosen in the rate list (DataHelper's room model): its name and description.
 */
public class InfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // The model must be set before this screen starts; it is not read again later.
        RoomModel roomModel = DataHelper.getInstance().getRoomModel();
        ((TextView) findViewById(R.id.info_title)).setText(roomModel.getRatePlanName());
        ((TextView) findViewById(R.id.info_text)).setText(roomModel.getRatePlanDescription());
    }
}
