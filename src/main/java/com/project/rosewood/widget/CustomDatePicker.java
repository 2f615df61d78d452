/*
 * Reuses the three-wheel picker but hides the day wheel, leaving month and year. The hidden wheel
 * still exists, and its value still takes part in the clamping on each change.
 */
package com.project.rosewood.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Month and year wheels only (card expiry). */
public class CustomDatePicker extends CustomDYMPicker {

    public interface DateWatcher extends CustomDYMPicker.DateWatcher {
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        day.setVisibility(GONE);
    }
}
