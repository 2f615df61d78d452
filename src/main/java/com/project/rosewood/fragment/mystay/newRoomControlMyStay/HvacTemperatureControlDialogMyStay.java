/*
 * A dialog-style activity for HVAC temperature mode, with title, description and an auto label,
 * Cancel and Done buttons, and three square buttons for eco, on and speed. onCreate binds the
 * views and gives the three square buttons one shared clickListener; Cancel and Done get no
 * listener here. The listener matches only the eco id and takes no action for it. The eco-mode
 * model list starts empty.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.project.rosewood.ButtonViewSquare;
import com.project.rosewood.R;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode.HvacEcoModeModel;

import java.util.ArrayList;
import java.util.List;

public class HvacTemperatureControlDialogMyStay extends AppCompatActivity {

    private TextView tvTitleDialog, tvDialogDescreption;
    private Button btnCancel ,btnDone;
    private ButtonViewSquare btnTempEco, btnTempOn;
    private ButtonViewSquare btnSpeed;
    private TextView txtAuto;

    private List<HvacEcoModeModel> hvacEcoModeModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.hvac_temperature_control_dialog_mystay);
        super.onCreate(savedInstanceState);

        tvTitleDialog = (TextView) findViewById(R.id.tvTitleDialog);
        tvDialogDescreption = (TextView) findViewById(R.id.tvDialogDescreption);
        txtAuto = (TextView) findViewById(R.id.txtAuto);

        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnDone = (Button) findViewById(R.id.btnDone);

        btnTempEco = (ButtonViewSquare) findViewById(R.id.btnTempEco);
        btnTempOn = (ButtonViewSquare) findViewById(R.id.btnTempOn);
        btnSpeed = (ButtonViewSquare) findViewById(R.id.btnSpeed);


        btnTempEco.setOnClickListener(clickListener);
        btnTempOn.setOnClickListener(clickListener);

        btnSpeed.setOnClickListener(clickListener);

    }


    /**
     * Only delegates to the superclass, so view creation is unchanged.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }



    @SuppressLint("NonConstantResourceId")
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The eco case breaks without doing anything, and the On and Speed ids match no case,
            // so no click changes state.
            switch (v.getId()) {
                case R.id.btnTempEco:

                    break;

            }
        }
    };



}
