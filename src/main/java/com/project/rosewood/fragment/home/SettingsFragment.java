/*
 * Loads four on/off preferences into switches and saves each change under the same key it was read
 * from. The notification switch also sends the new state, along with the push token and a device
 * description, to the server. Two text links open web pages in a viewer, and a label shows the
 * installed app version. Values are restored before the listeners are attached. Without that
 * order, restoring the switches would count as user changes.
 */
package com.project.rosewood.fragment.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kyleduo.switchbutton.SwitchButton;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Device;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.notification.ApiNotificationSettingInterface;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * getInstance creates this once, lazily, and then returns the same object on every call.
     */
    private static SettingsFragment instance;
    private TextView privacy_policy;

    public static SettingsFragment getInstance() {
        if (instance == null)
            instance = new SettingsFragment();
        return instance;
    }

    private SwitchButton notification;
    private SwitchButton temperature;
    private SwitchButton distance;
    private SwitchButton geolocalistation;
    private TextView tv_neorcha_name;
    private TextView tv_verion_app;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        notification = (SwitchButton) rootView.findViewById(R.id.notification);
        temperature = (SwitchButton) rootView.findViewById(R.id.temperature);
        distance = (SwitchButton) rootView.findViewById(R.id.distance);
        geolocalistation = (SwitchButton) rootView.findViewById(R.id.geolocalistation);
        // Must run before the listeners below are set. Otherwise restoring the checked state would
        // trigger onCheckedChanged, which would re-save every value and send a notification
        // request on each screen open.
        load_data_settings();

        notification.setOnCheckedChangeListener(this);
        temperature.setOnCheckedChangeListener(this);
        distance.setOnCheckedChangeListener(this);
        geolocalistation.setOnCheckedChangeListener(this);

        privacy_policy = (TextView) rootView.findViewById(R.id.privacy_policy);


        tv_verion_app = (TextView) rootView.findViewById(R.id.verion_app);
        tv_neorcha_name = (TextView) rootView.findViewById(R.id.neorcha_name);

        tv_neorcha_name.setOnClickListener(this);
        privacy_policy.setOnClickListener(this);
        // If the package lookup fails, the version label keeps its layout text.
        try {
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            String version = pInfo.versionName;
            tv_verion_app.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Each switch is checked only when its stored value is exactly "ON"; any other string, such as
     * "OFF" or "on", leaves it unchecked.
     */
    private void load_data_settings() {


        String notification_setting = Util.getParam(mActivity, "notification");
        String temperature_setting = Util.getParam(mActivity, "temperature");
        String distance_setting = Util.getParam(mActivity, "distance");
        String geolocalistation_setting = Util.getParam(mActivity, "geolocalistation");

        if (notification_setting.equals("ON"))
            notification.setChecked(true);
        else
            notification.setChecked(false);

        if (temperature_setting.equals("ON"))
            temperature.setChecked(true);
        else
            temperature.setChecked(false);

        if (distance_setting.equals("ON"))
            distance.setChecked(true);
        else
            distance.setChecked(false);

        if (geolocalistation_setting.equals("ON"))
            geolocalistation.setChecked(true);
        else
            geolocalistation.setChecked(false);


    }

    /**
     * status is 1 for on and 0 for off. The version falls back to an empty string if the package
     * lookup fails. The local setting is already saved before this runs, and a failed or
     * unsuccessful response changes nothing on screen, so the switch and the server can disagree.
     */
    private void call_setting_notification(int status) {
        String version = "";
        try {
            PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Starts with the app version and two "0" fields. Util.getSystemBuildInformation then
        // fills in the build details before the object is turned into the string that is sent.
        Device deviceDetails = new Device(version, "0", "0");
        Util.getSystemBuildInformation(mActivity, deviceDetails);
        Log.d("devicedevice", deviceDetails.toString());
        String device = deviceDetails.getDeviceSplitedData();
        // the push token Firebase handed over (MyFirebaseMessagingService.onNewToken)
        String deviceToken = Util.getParam(mActivity, "device_token");

        // "2" and 2660 are passed unchanged on every call. The status goes out as the text "1" or
        // "0".
        Call<HashMap> notification_settingformations = ApiRetrofit.getRetrofit()
                .create(ApiNotificationSettingInterface.class)
                .getNotificationSetting("2", 2660, status + "", deviceToken, device);


        notification_settingformations.enqueue(
                new Callback<HashMap>() {
                    @Override
                    public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                        // A null body or a non-String result throws here and is only printed. A
                        // "SUCCESS" result also leads to no action.
                        try {
                            HashMap map = response.body();
                            Log.d("datadata register", map.toString());
                            String result = (String) map.get("result");
                            if (result.equals("SUCCESS")) {
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onFailure(Call<HashMap> call, Throwable t) {
                    }
                }
        );

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Each case writes "ON" or "OFF" under the key that load_data_settings reads, so the
        // switch state survives the next open of the screen.
        switch (buttonView.getId()) {
            case R.id.temperature:
                if (isChecked) {
                    Util.saveParam(mActivity, "temperature", "ON");
                } else {
                    Util.saveParam(mActivity, "temperature", "OFF");
                }
                break;
            case R.id.distance:
                if (isChecked) {
                    Util.saveParam(mActivity, "distance", "ON");
                } else {
                    Util.saveParam(mActivity, "distance", "OFF");
                }
                break;
            // The system location settings screen opens only when the device state differs from
            // the new choice: switched on while device location is disabled, or switched off while
            // it is enabled. The toast always reports the current device state, not the new
            // choice.
            case R.id.geolocalistation:
                if (isChecked) {
                    Util.saveParam(mActivity, "geolocalistation", "ON");
                    if (Util.isLocationEnabled(mActivity)) {
                        Toast.makeText(mActivity, "Location Enabled", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mActivity, "Location Disabled", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                } else {
                    Util.saveParam(mActivity, "geolocalistation", "OFF");
                    if (Util.isLocationEnabled(mActivity)) {
                        Toast.makeText(mActivity, "Location Enabled", Toast.LENGTH_LONG).show();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    } else {
                        Toast.makeText(mActivity, "Location Disabled", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Saves the value first and then reports it to the server. Example: unchecking saves
            // "OFF" and sends status 0.
            case R.id.notification:
                if (isChecked) {
                    Util.saveParam(mActivity, "notification", "ON");
                    call_setting_notification(1);
                } else {
                    Util.saveParam(mActivity, "notification", "OFF");
                    call_setting_notification(0);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // One view intent is shared by both cases. A click on any other view leaves it unused.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (v.getId()) {
            case R.id.neorcha_name:
                intent.setData(Uri.parse("http://www.vendor.example"));
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent.setData(Uri.parse("https://apps.vendor.example/portal/app-assets/PrivacyPolicyUpdated.html"));
                startActivity(intent);
                break;
        }
    }
}
