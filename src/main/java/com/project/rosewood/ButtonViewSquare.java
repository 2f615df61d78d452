/*
 * A Button whose measured height always follows its width, so it lays out as a square.
 */
package com.project.rosewood;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button as tall as it is wide. */
public class ButtonViewSquare extends Button {

    public ButtonViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Handing the width spec in for both sides gives height the same size rule as width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
