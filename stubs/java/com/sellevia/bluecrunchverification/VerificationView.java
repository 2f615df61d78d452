// Stand-in for com.sellevia.bluecrunchverification.VerificationView (library not served by any registry):
// a row of one-digit boxes; gives the typed code and marks it wrong by clearing the boxes in red.
package com.sellevia.bluecrunchverification;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationView extends LinearLayout {

    private static final int DIGITS = 4;

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < DIGITS; i++) {
            EditText digit = new EditText(context);
            digit.setInputType(InputType.TYPE_CLASS_NUMBER);
            digit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digit.setGravity(Gravity.CENTER);
            addView(digit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public String getVerificationCodeText() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            code.append(((EditText) getChildAt(i)).getText());
        }
        return code.toString();
    }

    public void invalidateDigits() {
        for (int i = 0; i < getChildCount(); i++) {
            EditText digit = (EditText) getChildAt(i);
            digit.setText("");
            digit.setTextColor(Color.RED);
            digit.setHintTextColor(Color.RED);
            digit.setHint("-");
        }
        getChildAt(0).requestFocus();
    }
}
