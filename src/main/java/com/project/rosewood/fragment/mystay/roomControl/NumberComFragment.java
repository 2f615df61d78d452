/*
 * Collects digits typed on a number pad into one string and hands the whole entry to DataHelper
 * about three seconds after the first digit. The first digit of an entry starts a Timer; its task
 * runs on the Timer's thread, stores the string, cancels the timer and clears the string, so the
 * next digit starts a new entry. onClick and the task take the same lock on the fragment. Closing
 * the pad, by the close view or by back, shows TVFragment's static command panel again, and the
 * close view also pops the back stack entry that TVFragment added when it pushed this pad.
 */
package com.project.rosewood.fragment.mystay.roomControl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.bean.other.zones.ZoneVDA;
import com.project.rosewood.fragment.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Number pad fragment; its entry buffer and timer live in instance fields, so each instance keeps
 * its own entry.
 */
public class NumberComFragment extends BaseFragment implements View.OnClickListener {

    public static NumberComFragment ourInstance;
    private static final String TAG = "NumberComFragment";
    private View number0, number1, number2, number3, number4, number5, number6, number7, number8, number9;

    /**
     * Returns ourInstance when it has been set, otherwise a new fragment.
     */
    public static NumberComFragment getInstance() {
        if (ourInstance != null)
            return ourInstance;
        return new NumberComFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_com, container, false);
        number0 = view.findViewById(R.id.view0);
        number1 = view.findViewById(R.id.view1);
        number2 = view.findViewById(R.id.view2);
        number3 = view.findViewById(R.id.view3);
        number4 = view.findViewById(R.id.view4);
        number5 = view.findViewById(R.id.view5);
        number6 = view.findViewById(R.id.view6);
        number7 = view.findViewById(R.id.view7);
        number8 = view.findViewById(R.id.view8);
        number9 = view.findViewById(R.id.view9);

        number0.setOnClickListener(this);
        number1.setOnClickListener(this);
        number2.setOnClickListener(this);
        number3.setOnClickListener(this);
        number4.setOnClickListener(this);
        number5.setOnClickListener(this);
        number6.setOnClickListener(this);
        number7.setOnClickListener(this);
        number8.setOnClickListener(this);
        number9.setOnClickListener(this);

        // Shows TVFragment's command panel again before popping, because TVFragment hid it when it
        // pushed this pad; the pop undoes that back-stacked transaction and removes this fragment.
        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TVFragment.relCommande.setVisibility(View.VISIBLE);
                mActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Each step of this chain, room, zone1 and light13, must exist in DataHelper or a
        // NullPointerException stops view creation.
        String descrip = DataHelper.getInstance().getRoom101().getZoneVDAMap().get("zone1").getLightMap().get("light13").getLightDescription();

        Log.d(TAG, "onCreateView: STATUS  /: "+ DataHelper.getInstance().getRoom101().getZoneVDAMap().get("zone1").getHvac().getTemperature().getHvacTemperaturestatus());

        Log.d(TAG, "onCreateView: Description : "+descrip);

        return view;
    }

    /**
     * Back restores the shared command panel in the same way the close view does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TVFragment.relCommande.setVisibility(View.VISIBLE);
        Log.d(TAG, "onBackPressed: ");
    }

    /**
     * number holds the digits of the current entry; timer and timerTask are replaced each time a
     * new entry starts.
     */
    String number = "";
    Timer timer;
    TimerTask timerTask;

    @Override
    public synchronized void onClick(View v) {
        switch (v.getId()) {
            case R.id.view0:
                // Only the first digit of an entry starts the timer, so the three seconds count
                // from the first key: pressing 1, 2, 3 within that time stores "123", and a digit
                // pressed after the clear begins a new entry.
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "0";
                break;

            case R.id.view1:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "1";

                break;

            case R.id.view2:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "2";

                break;

            case R.id.view3:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "3";

                break;

            case R.id.view4:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "4";

                break;

            case R.id.view5:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "5";

                break;

            case R.id.view6:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "6";

                break;

            case R.id.view7:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "7";

                break;

            case R.id.view8:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "8";

                break;

            case R.id.view9:
                if (number.isEmpty()) {
                    startTimer();
                }
                number = number + "9";

                break;


        }
    }

    /**
     * The task is built before scheduling because schedule reads timerTask; the 3000 ms period
     * never produces a second run, since run cancels the timer the first time it fires.
     */
    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 3000, 3000);
    }

    /**
     * Builds the task that ends an entry; it reads number and timer from the fragment when it
     * runs, not when it is built.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread, so it holds the
                // fragment's lock as onClick does: a digit lands before the store or after the clear.
                synchronized (NumberComFragment.this) {
                    DataHelper.getInstance().setNumber(number);
                    Log.d(TAG, "run Number: "+number);
                    // Cancelling from inside run lets the current run finish and stops any later
                    // run of this timer.
                    timer.cancel();
                    // Clearing the buffer makes the next digit pass the isEmpty test and start a
                    // new timer.
                    number = "";
                }
            }
        };
    }
}
