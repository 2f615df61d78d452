/*
 * Routes showing and dismissing through state-loss-tolerant commits, so neither throws
 * IllegalStateException after onSaveInstanceState. The cost is that the change may be lost if the
 * activity is restored.
 */
package com.project.rosewood.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A DialogFragment that may be shown or dismissed after the host saved its state.
 */
public class DialogAllowingLossFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
