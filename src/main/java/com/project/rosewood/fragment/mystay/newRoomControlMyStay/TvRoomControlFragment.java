/*
 * Shows a TV remote made of square buttons and sends every button to one shared click listener,
 * which tells them apart by view id. onCreateView inflates the layout and then hands the new view
 * tree to initVars, which looks up each control and registers the listener on it. The only state
 * the listener changes is the visibility of the number pad overlay: the number panel button shows
 * it and the close button hides it. A caller marker can be set from outside through
 * setmCallerFragment before the fragment is shown.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.rosewood.ButtonViewSquare;
import com.project.rosewood.R;
import com.project.rosewood.widget.RelativeLayoutSquare;

/**
 * Fragment for the square-button TV remote; each instance owns its own view references, so nothing
 * is shared between instances.
 */
public class TvRoomControlFragment extends Fragment {

    public enum CallerFragment { TVROOMCONTROL_INFORMATION }

    /**
     * rlNumberControl is the number pad overlay whose visibility the click listener switches; both
     * containers are assigned in initVars.
     */
    private RelativeLayoutSquare rlNumberControl, rlRemoteControl;
    /**
     * Every button here is assigned in initVars and registered with the single clickListener, so
     * adding a button needs a lookup, a registration and a case in the switch.
     */
    private ButtonViewSquare ivNumberPanel, ivsInfoButton, ivsPowerButton, ivsVolumeButton, ivsBackButton, ivsHomeButton,
                        ivsOnAirButton, ivsSourceButton, ivsBlueCircleButton, ivsGreenCircleButton, ivsRedCircleButton,
                        ivsYellowCircleButton, ivsPlayBackButton, ivsPlayButton, ivsPlayForwardButton, ivAddBtn, ivBackBtn,
                        btnOk, ivPlatbtn, ivMinusBtn, ivsCloseButton, ivsNumberOneButton, ivsNumberTwoButton, ivsNumberThreeButton,
                        ivsNumberFourButton, ivsNumberFiveButton, ivsNumberSixButton, ivsNumberSevenButton, ivsNumberEightButton,
                        ivsNumberNineButton, ivsNumberZeroButton;

    /**
     * Caller marker written only through setmCallerFragment; as an int field it holds 0 until a
     * caller sets it.
     */
    private int mCallerFragment;

    /**
     * Builds a new instance on every call, returned as the base Fragment type so it can go
     * straight into a fragment transaction.
     */
    public static Fragment getInstance() {
        return new TvRoomControlFragment();
    }

    /**
     * Plain setter with no checks; any int is accepted and kept until the next call.
     */
    public void setmCallerFragment(int mCallerFragment) {
        this.mCallerFragment = mCallerFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view to the
        // container itself; passing true would add it twice.
        View rootView = inflater.inflate(R.layout.my_stay_room_control_tv_fragment, container, false);
        // The lookups must run on the freshly inflated root before it is returned, so every field
        // points into this fragment's current view tree.
        initVars(rootView);
        return rootView;
    }

    /**
     * Looks up each control by id, then registers the shared listener; if the layout lacks one of
     * these ids the lookup returns null and its setOnClickListener call throws.
     */
    private void initVars(View view) {

        rlNumberControl = view.findViewById(R.id.rlNumberControl);
        rlRemoteControl = view.findViewById(R.id.rlRemoteControl);
        ivNumberPanel = view.findViewById(R.id.ivNumberPanel);
        ivsInfoButton = view.findViewById(R.id.ivsInfoButton);
        ivsPowerButton = view.findViewById(R.id.ivsPowerButton);
        ivsVolumeButton = view.findViewById(R.id.ivsVolumeButton);
        ivsBackButton = view.findViewById(R.id.ivsBackButton);
        ivsHomeButton = view.findViewById(R.id.ivsHomeButton);
        ivsOnAirButton = view.findViewById(R.id.ivsOnAirButton);
        ivsSourceButton = view.findViewById(R.id.ivsSourceButton);
        ivsBlueCircleButton = view.findViewById(R.id.ivsBlueCircleButton);
        ivsGreenCircleButton = view.findViewById(R.id.ivsGreenCircleButton);
        ivsRedCircleButton = view.findViewById(R.id.ivsRedCircleButton);
        ivsYellowCircleButton = view.findViewById(R.id.ivsYellowCircleButton);
        ivsPlayBackButton = view.findViewById(R.id.ivsPlayBackButton);
        ivsPlayButton = view.findViewById(R.id.ivsPlayButton);
        ivsPlayForwardButton = view.findViewById(R.id.ivsPlayForwardButton);
        ivAddBtn = view.findViewById(R.id.ivAddBtn);
        ivBackBtn = view.findViewById(R.id.ivBackBtn);
        btnOk = view.findViewById(R.id.btnOk);
        ivPlatbtn = view.findViewById(R.id.ivPlatbtn);
        ivMinusBtn = view.findViewById(R.id.ivMinusBtn);
        ivsCloseButton = view.findViewById(R.id.ivsCloseButton);
        ivsNumberOneButton = view.findViewById(R.id.ivsNumberOneButton);
        ivsNumberTwoButton = view.findViewById(R.id.ivsNumberTwoButton);
        ivsNumberThreeButton = view.findViewById(R.id.ivsNumberThreeButton);
        ivsNumberFourButton = view.findViewById(R.id.ivsNumberFourButton);
        ivsNumberFiveButton = view.findViewById(R.id.ivsNumberFiveButton);
        ivsNumberSixButton = view.findViewById(R.id.ivsNumberSixButton);
        ivsNumberSevenButton = view.findViewById(R.id.ivsNumberSevenButton);
        ivsNumberEightButton = view.findViewById(R.id.ivsNumberEightButton);
        ivsNumberNineButton = view.findViewById(R.id.ivsNumberNineButton);
        ivsNumberZeroButton = view.findViewById(R.id.ivsNumberZeroButton);

        // All registrations use the same listener instance, so which button was pressed is known
        // only from the id the listener reads.
        ivNumberPanel.setOnClickListener(clickListener);
        ivsInfoButton.setOnClickListener(clickListener);
        ivsPowerButton.setOnClickListener(clickListener);
        ivsVolumeButton.setOnClickListener(clickListener);
        ivsBackButton.setOnClickListener(clickListener);
        ivsHomeButton.setOnClickListener(clickListener);
        ivsOnAirButton.setOnClickListener(clickListener);
        ivsSourceButton.setOnClickListener(clickListener);
        ivsBlueCircleButton.setOnClickListener(clickListener);
        ivsGreenCircleButton.setOnClickListener(clickListener);
        ivsRedCircleButton.setOnClickListener(clickListener);
        ivsYellowCircleButton.setOnClickListener(clickListener);
        ivsPlayBackButton.setOnClickListener(clickListener);
        ivsPlayButton.setOnClickListener(clickListener);
        ivsPlayForwardButton.setOnClickListener(clickListener);
        ivAddBtn.setOnClickListener(clickListener);
        ivBackBtn.setOnClickListener(clickListener);
        btnOk.setOnClickListener(clickListener);
        ivPlatbtn.setOnClickListener(clickListener);
        ivMinusBtn.setOnClickListener(clickListener);
        ivsCloseButton.setOnClickListener(clickListener);
        ivsNumberOneButton.setOnClickListener(clickListener);
        ivsNumberTwoButton.setOnClickListener(clickListener);
        ivsNumberThreeButton.setOnClickListener(clickListener);
        ivsNumberFourButton.setOnClickListener(clickListener);
        ivsNumberFiveButton.setOnClickListener(clickListener);
        ivsNumberSixButton.setOnClickListener(clickListener);
        ivsNumberSevenButton.setOnClickListener(clickListener);
        ivsNumberEightButton.setOnClickListener(clickListener);
        ivsNumberNineButton.setOnClickListener(clickListener);
        ivsNumberZeroButton.setOnClickListener(clickListener);

    }

    /**
     * As a field initializer this runs during construction, before onCreateView, so the listener
     * already exists when initVars registers it.
     */
    private View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A switch on R.id values needs them to be compile-time constants, which holds for
            // resource ids in an application module.
            switch (v.getId()) {
                // The number panel button reveals the number pad overlay; it stays shown until
                // ivsCloseButton hides it again.
                case R.id.ivNumberPanel:
                    rlNumberControl.setVisibility(View.VISIBLE);
                    break;
                case R.id.ivsInfoButton:
                    break;
                case R.id.ivsPowerButton:
                    break;
                case R.id.ivsVolumeButton:
                    break;
                case R.id.ivsBackButton:
                    break;
                case R.id.ivsHomeButton:
                    break;
                case R.id.ivsOnAirButton:
                    break;
                case R.id.ivsSourceButton:
                    break;
                case R.id.ivsBlueCircleButton:
                    break;
                case R.id.ivsGreenCircleButton:
                    break;
                case R.id.ivsRedCircleButton:
                    break;
                case R.id.ivsYellowCircleButton:
                    break;
                case R.id.ivsPlayBackButton:
                    break;
                case R.id.ivsPlayButton:
                    break;
                case R.id.ivsPlayForwardButton:
                    break;
                case R.id.ivAddBtn:
                    break;
                case R.id.ivBackBtn:
                    break;
                case R.id.btnOk:
                    break;
                case R.id.ivPlatbtn:
                    break;
                case R.id.ivMinusBtn:
                    break;
                case R.id.ivsCloseButton:
                    // INVISIBLE rather than GONE keeps the overlay's space in the layout, so
                    // neighbouring views do not move when it hides.
                    rlNumberControl.setVisibility(View.INVISIBLE);
                    break;
                case R.id.ivsNumberOneButton:
                    break;
                case R.id.ivsNumberTwoButton:
                    break;
                case R.id.ivsNumberThreeButton:
                    break;
                case R.id.ivsNumberFourButton:
                    break;
                case R.id.ivsNumberFiveButton:
                    break;
                case R.id.ivsNumberSixButton:
                    break;
                case R.id.ivsNumberSevenButton:
                    break;
                case R.id.ivsNumberEightButton:
                    break;
                case R.id.ivsNumberNineButton:
                    break;
                case R.id.ivsNumberZeroButton:
                    break;
            }
        }
    };

}
