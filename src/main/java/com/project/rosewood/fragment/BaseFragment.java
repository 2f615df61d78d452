/*
 * Parent of the app's screens: attaching stores the host activity in the shared static mActivity,
 * and onBackPressed uses it to go back.
 */
package com.project.rosewood.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.project.rosewood.ContainerActivity;

/**
 * Base of every screen. mActivity is static: some callers reach it without a fragment instance.
 */
public class BaseFragment extends Fragment {

    public static ContainerActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a ContainerActivity; each attach overwrites
        // the value for every fragment.
        mActivity = (ContainerActivity) context;
    }

    /** Goes back one screen; on the first screen it closes the app. */
    public void onBackPressed() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Uses the activity's manager, not a child one: with 2 entries it pops to 1; with 0 it
        // finishes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            mActivity.finish();
        }
    }
}
