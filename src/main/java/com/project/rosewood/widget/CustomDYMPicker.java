/*
 * Shows a date as three NumberPicker wheels and keeps a Calendar as the single source of truth.
 * Any wheel change is written into that Calendar, clamped to a real date, and pushed back to all
 * wheels. A copy is then sent to the DateWatcher. initWithUserData loads a starting date through
 * the same display path.
 */
package com.project.rosewood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/** Day, month and year wheels; each change is reported to the DateWatcher. */
public class CustomDYMPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface DateWatcher {
        void onDateChanged(Calendar c);
    }

    /**
     * The wheels are added as children in this order, so child 0 is day, child 1 is month and
     * child 2 is year.
     */
    protected final NumberPicker day, month, year;
    private final Calendar cal = Calendar.getInstance();
    private DateWatcher listener;

    public CustomDYMPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        day = wheel(1, 31);
        // Month values run from 0 to 11 because Calendar.JANUARY is 0. The wheel shows locale
        // short month names in place of those numbers.
        month = wheel(Calendar.JANUARY, Calendar.DECEMBER);
        month.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        year = wheel(1900, 2100);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setOnValueChangedListener(this);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    public void setDateChangedListener(DateWatcher listener) {
        this.listener = listener;
    }

    public void initWithUserData(Calendar c) {
        cal.setTime(c.getTime());
        show();
    }

    private void show() {
        // The day range is narrowed to the month's real length before the value is set, so for
        // February 2023 the wheel stops at 28.
        day.setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(cal.get(Calendar.DAY_OF_MONTH));
        month.setValue(cal.get(Calendar.MONTH));
        year.setValue(cal.get(Calendar.YEAR));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Setting the day to 1 first keeps a lenient Calendar from rolling over while month and
        // year change. Without it, 31 January moved to February would become early March.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year.getValue());
        cal.set(Calendar.MONTH, month.getValue());
        // Clamps the chosen day to the new month's length. For example, day 31 with April gives
        // 30, and day 29 with February 2023 gives 28.
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        show();
        if (listener != null) {
            // A clone is sent so the listener cannot change the Calendar that drives the wheels.
            listener.onDateChanged((Calendar) cal.clone());
        }
    }
}
