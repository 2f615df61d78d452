// Stand-in for org.honorato.multistatetogglebutton.ToggleButton (library not served by any registry):
// holds the selected position and tells a listener when it changes.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToggleButton extends LinearLayout {

    public interface OnValueChangedListener {
        void onValueChanged(int position);
    }

    protected OnValueChangedListener listener;
    protected int value = -1;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(OnValueChangedListener l) {
        listener = l;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int position) {
        value = position;
        if (listener != null) {
            listener.onValueChanged(position);
        }
    }
}
