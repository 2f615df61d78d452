/*
 * A TextView subclass that adds no behaviour. Both constructors pass straight to TextView, and the
 * two-argument one serves layout inflation.
 */
package com.project.rosewood.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
