// Stand-in for com.ixrerix.widget.MultiSpinner (library not served by any registry; its R.java is
// kept at src/main/java/com/ixrerix/widget/R.java, unused here): a text field that opens a
// multi-choice list of the adapter's items and shows the chosen ones joined by ", ".
package com.ixrerix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MultiSpinner extends TextView implements View.OnClickListener {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private SpinnerAdapter adapter;
    private boolean[] selected;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setAdapter(SpinnerAdapter adapter, boolean selectAll, MultiSpinnerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        selected = new boolean[adapter.getCount()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = selectAll;
        }
        refresh();
    }

    public void setSelected(boolean[] selected) {
        this.selected = selected.clone();
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (adapter == null) {
            return;
        }
        CharSequence[] items = new CharSequence[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(adapter.getItem(i));
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        selected[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refresh();
                        if (listener != null) {
                            listener.onItemsSelected(selected);
                        }
                    }
                })
                .show();
    }

    private void refresh() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                text.append(text.length() > 0 ? ", " : "").append(adapter.getItem(i));
            }
        }
        setText(text.toString());
    }
}
