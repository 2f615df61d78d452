/*
 * Shows a TV remote panel and opens a number pad over it. Tapping the number image pushes
 * NumberComFragment into container_com with an animation and a back stack entry, then hides the
 * command panel 600 ms later. relCommande is static so that NumberComFragment can show the panel
 * again when the pad closes, and onResume shows it as well. The shared click handler only logs a
 * few of the remote's buttons.
 */
package com.project.rosewood.fragment.mystay.roomControl;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.project.rosewood.R;
import com.project.rosewood.fragment.BaseFragment;

/**
 * Remote control fragment; it is also the listener for most of its own buttons.
 */
public class TVFragment extends BaseFragment implements View.OnClickListener{

    public static TVFragment ourInstance;
    private static final String TAG = "TVFragment";

    private View backView, homeView, onAirView, sourceView, interactiveBlueView, interactiveGreenView, interactiveRedView,
            interactiveYellowView, volumeUpView, volumeDownView, leftView, rightView, okView, skipBackView, playView, skipForwardsView, muetView;
    private ImageView iView, closeView, numberImg;

    /**
     * Static so that NumberComFragment can reach the panel without a reference to this fragment;
     * each onCreateView points it at the newest view.
     */
    public static RelativeLayout relCommande;

    /**
     * Returns ourInstance when it has been set, otherwise a new fragment.
     */
    public static TVFragment getInstance() {
        if (ourInstance != null)
            return ourInstance;
        return new TVFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv, container, false);
        numberImg = view.findViewById(R.id.img_number);
        relCommande = view.findViewById(R.id.rel_comande);
        // Forced visible at creation, so a panel hidden under an earlier view does not stay
        // hidden.
        relCommande.setVisibility(View.VISIBLE);
        iView = view.findViewById(R.id.i_view);
        closeView = view.findViewById(R.id.close_view);
        muetView = view.findViewById(R.id.muet_view);
        backView = view.findViewById(R.id.back_view);
        homeView = view.findViewById(R.id.home_view);
        onAirView = view.findViewById(R.id.on_air_view);
        sourceView = view.findViewById(R.id.source_view);
        interactiveBlueView = view.findViewById(R.id.interactive_blue_view);
        interactiveGreenView = view.findViewById(R.id.interactive_green_view);
        interactiveRedView = view.findViewById(R.id.interactive_red_view);
        interactiveYellowView = view.findViewById(R.id.interactive_yellow_view);
        volumeUpView = view.findViewById(R.id.volume_up_view);
        volumeDownView = view.findViewById(R.id.volume_down_view);
        leftView = view.findViewById(R.id.left_view);
        rightView = view.findViewById(R.id.right_view);
        okView = view.findViewById(R.id.ok_view);
        skipBackView = view.findViewById(R.id.skip_back_view);
        skipForwardsView = view.findViewById(R.id.skip_forwards_view);
        playView = view.findViewById(R.id.play_view);

        iView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        muetView.setOnClickListener(this);
        backView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        onAirView.setOnClickListener(this);
        sourceView.setOnClickListener(this);
        interactiveYellowView.setOnClickListener(this);
        interactiveRedView.setOnClickListener(this);
        interactiveGreenView.setOnClickListener(this);
        interactiveBlueView.setOnClickListener(this);
        volumeDownView.setOnClickListener(this);
        volumeUpView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        okView.setOnClickListener(this);
        skipForwardsView.setOnClickListener(this);
        skipBackView.setOnClickListener(this);
        playView.setOnClickListener(this);

        // The number image has its own listener rather than going through onClick.
        numberImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isWithAnim true adds the transaction to the back stack, which is what lets
                // NumberComFragment's popBackStack return here; stateLoss false uses a plain
                // commit.
                pushtoFragments("NumberFragment", NumberComFragment.getInstance(), true,
                        R.id.container_com, false);

                // A Handler built without arguments uses the looper of the current thread, here
                // the UI thread, so the delayed visibility change runs there; GONE removes the
                // panel from the layout 600 ms after the push.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relCommande.setVisibility(View.GONE);
                    }
                }, 600);
            }
        });

        return view;
    }


    /**
     * Static, so the mActivity it reads is a static field of BaseFragment and must be set before
     * any call; it replaces whatever fragment is in containerId.
     */
    public static void pushtoFragments(String tag, Fragment frag, boolean isWithAnim, int containerId, boolean stateLoss) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Only animated pushes get a back stack entry, so a push without animation cannot be
        // undone with popBackStack.
        if (isWithAnim) {
            int enter = 0, exit = 0;

            // The zero defaults above are always overwritten here whenever this branch runs.
            enter = R.anim.up;
            exit = R.anim.someplace;

            ft.setCustomAnimations(enter, exit);
            ft.addToBackStack(null);
        }

        ft.replace(containerId, frag);
        // commitAllowingStateLoss still commits after the activity has saved its state, where a
        // plain commit would throw.
        if (stateLoss) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the panel on every resume brings it back after the pad hid it, whichever way the
        // pad was closed.
        relCommande.setVisibility(View.VISIBLE);
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onClick(View v) {
        // Only the ids listed get a log line; a click on any other registered view matches no case
        // and does nothing.
        switch (v.getId()){
            case R.id.i_view:
                Log.d(TAG, "onClick: i_view ");
                break;
            case R.id.close_view:
                Log.d(TAG, "onClick:  close_view");
                break;
            case R.id.volume_up_view:
                Log.d(TAG, "onClick:  volume_up_view");
                break;

                case R.id.left_view:
                Log.d(TAG, "onClick:  left_view");
                break;

                case R.id.ok_view:
                Log.d(TAG, "onClick:  ok_view");
                break;
        }
    }
}
