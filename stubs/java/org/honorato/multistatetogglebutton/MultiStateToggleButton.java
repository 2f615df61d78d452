// Stand-in for org.honorato.multistatetogglebutton.MultiStateToggleButton (library not served by any
// registry): a row of buttons, one per entry (android:entries or setElements), one selected at a time.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class MultiStateToggleButton extends ToggleButton {

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int entries = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
        if (entries != 0) {
            setElements(entries, 0);
        }
    }

    public void setElements(int arrayResourceId, int selectedPosition) {
        removeAllViews();
        String[] texts = getResources().getStringArray(arrayResourceId);
        for (int i = 0; i < texts.length; i++) {
            final int position = i;
            Button button = new Button(getContext());
            button.setText(texts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setValue(position);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        value = selectedPosition;
        refresh();
    }

    @Override
    public void setValue(int position) {
        value = position;
        refresh();
        super.setValue(position);
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == value);
            getChildAt(i).setAlpha(i == value ? 1f : 0.5f);
        }
    }
}
