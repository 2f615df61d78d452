/*
 * A dialog-style activity for a master temperature control, with title, description, current and
 * changed temperature labels, increase and decrease areas, and Cancel and Done buttons. onCreate
 * binds the views and gives all four controls the shared clickListener, then gives Cancel and Done
 * their own listeners. Those replace the shared one, because a view keeps only its latest click
 * listener. So the shared listener ends up handling only increase and decrease, which just show a
 * toast. Cancel and Done both dismiss the current snackbar and close the activity.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nispok.snackbar.SnackbarManager;
import com.project.rosewood.R;

public class HvacMasterControlDialogMyStay extends AppCompatActivity {

    private TextView tvTitleDialog, tvDialogDescreption ,tvChangedTemp ,tvActualTemp;
    private Button btnCancel ,btnDone;
    public RelativeLayout btnTempIncrease, btnTempDecrease;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.hvac_master_control_dialog_mystay);
        super.onCreate(savedInstanceState);

        tvTitleDialog = (TextView) findViewById(R.id.tvTitleDialog);
        tvDialogDescreption = (TextView) findViewById(R.id.tvDialogDescreption);
        tvChangedTemp = (TextView) findViewById(R.id.tvChangedTemp);
        tvActualTemp = (TextView) findViewById(R.id.tvActualTemp);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnDone = (Button) findViewById(R.id.btnDone);

        btnTempIncrease = (RelativeLayout) findViewById(R.id.btnTempIncrease);
        btnTempDecrease = (RelativeLayout) findViewById(R.id.btnTempDecrease);

        // Overwritten by the listeners set just below.
        btnCancel.setOnClickListener(clickListener);
        btnDone.setOnClickListener(clickListener);

        btnTempIncrease.setOnClickListener(clickListener);
        btnTempDecrease.setOnClickListener(clickListener);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses the current snackbar and closes the activity.
                SnackbarManager.dismiss();
                finish();
            }
        });

        // Behaves the same as Cancel; nothing in the shown code sends a chosen temperature
        // anywhere.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SnackbarManager.dismiss();
                finish();

            }
        });
    }

    /**
     * Only delegates to the superclass, so view creation is unchanged.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Built when the activity object is constructed, but it reads the application context only
     * when a click arrives.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        LayoutInflater inflater;

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Taken here, as the activity has no context yet while its fields are set up.
            inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Any other id, including Cancel or Done if they were routed here, falls through the
            // switch with no effect.
            switch (v.getId()) {
                case R.id.btnTempDecrease:
                    Toast.makeText(getApplicationContext(), "Temperature Decrease", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.btnTempIncrease:
                    Toast.makeText(getApplicationContext(), "Temperature Increase", Toast.LENGTH_SHORT).show();
                    break;

            }


        }
    };

}
