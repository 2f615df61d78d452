/*
 * Four tab buttons all route to onClick, which swaps a child fragment into container_room_control.
 * Building the view shows the room screen first and starts a locations request whose room 101 is
 * saved in DataHelper. The zone and remote tabs read that shared value and show the no-data dialog
 * until it exists. Nothing is retried, so a failed or offline request leaves whatever DataHelper
 * already held.
 */
package com.project.rosewood.fragment.mystay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.other.Locations;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.fragment.mystay.newRoomControlMyStay.RoomControlFragment;
import com.project.rosewood.fragment.mystay.newRoomControlMyStay.TvRoomControlFragment;
import com.project.rosewood.fragment.mystay.roomControl.OtherFragment;
import com.project.rosewood.fragment.mystay.roomControl.TVFragment;
import com.project.rosewood.retrofit.mystay.NewMyStay.ApiBlazaronair;
import com.project.rosewood.retrofit.mystay.NewMyStay.BlazaronairInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Room-control tab of My Stay: the room screen, the TV remote, and the older zone grid and TV
 * remote, which read room 101 from DataHelper once it has been loaded here.
 */
public class MyStayRoomControlFragment extends BaseFragment implements View.OnClickListener {

    public static MyStayRoomControlFragment getInstance() {
        return new MyStayRoomControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mystay_room_control, container, false);
        view.findViewById(R.id.tab_room).setOnClickListener(this);
        view.findViewById(R.id.tab_tv).setOnClickListener(this);
        view.findViewById(R.id.tab_zones).setOnClickListener(this);
        view.findViewById(R.id.tab_remote).setOnClickListener(this);
        show(new RoomControlFragment());
        callLocations();
        return view;
    }

    @Override
    public void onClick(View v) {
        // The room and TV tabs need no locations data, so they are checked before the null test;
        // any other button is gated on room 101, and the last branch covers tab_remote.
        if (v.getId() == R.id.tab_room) {
            show(new RoomControlFragment());
        } else if (v.getId() == R.id.tab_tv) {
            show(TvRoomControlFragment.getInstance());
        } else if (DataHelper.getInstance().getRoom101() == null) {
            mActivity.showdialog(CustomDialogFragment.NO_DATA_DIALOG);
        } else if (v.getId() == R.id.tab_zones) {
            show(OtherFragment.getInstance());
        } else {
            show(TVFragment.getInstance());
        }
    }

    private void show(Fragment fragment) {
        // replace drops the previous child; commit runs later on the main thread, not inside this
        // call.
        getChildFragmentManager().beginTransaction().replace(R.id.container_room_control, fragment).commit();
    }

    private void callLocations() {
        if (Util.isConnected(mActivity)) {
            ApiBlazaronair.getBlazaronair().create(BlazaronairInterface.class).getLocations("6000", "2").enqueue(new Callback<Locations>() {
                @Override
                public void onResponse(Call<Locations> call, Response<Locations> response) {
                    // A null body, as with an error status, leaves DataHelper unchanged.
                    if (response.body() != null) {
                        DataHelper.getInstance().setRoom101(response.body().getRoom101());
                    }
                }

                @Override
                public void onFailure(Call<Locations> call, Throwable t) {
                }
            });
        }
    }
}
