/*
 * Shows the guest's room number and name, then loads the room's zones and its master,
 * do-not-disturb and make-up-room states from the server into a two-column zone grid and three
 * switches. onCreateView binds the views and starts getDetailsByLocation. Its response feeds
 * initRoomItems, which builds the grid once, and refreshSwitchButtons, which sets the switches.
 * Toggling a switch sends a change request through one of three listener fields, and when a reply
 * arrives the fragment reloads details so the switches show the server's state again. All requests
 * share one progress dialog field and report failures through dialogs on BaseFragment.mActivity.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.MyStayAdapters.OtherRecyclerViewCustomAdapter;
import com.project.rosewood.bean.MystayUser;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.models.GetDetailsByLocationResponse;
import com.project.rosewood.models.GetDetailsByLocationResult;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;
import com.project.rosewood.retrofit.mystay.NewMyStay.ApiBlazaronair;
import com.project.rosewood.retrofit.mystay.NewMyStay.BlazaronairInterface;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomControlFragment extends Fragment {

    private Context mContext;
    RelativeLayout rlMainTitle;
    RelativeLayout rlRvOther;
    LinearLayout llRoomMasterControl;
    LinearLayout llMaster;
    private Switch sbMasterOptions;
    private Switch sbDisturbOptions;
    private Switch sbMakeUpOptions;
    private SwitchButton sbSosOptions;
    private TextView roomValueTxt;
    private TextView usernameTxt;
    private RecyclerView rvOther;
    RelativeLayout rlZones;
    /**
     * Stays null until the first successful details load; initRoomItems fills it only while it is
     * null, so later reloads never rebuild the grid.
     */
    private List<RoomRecyclerViewItem> roomRecyclerViewItems = null;
    private List<ZoneNumberModel> zoneNumberModel = new ArrayList<>();
    /**
     * Read in onCreateView from a stored parameter and sent with every request; it is empty until
     * then.
     */
    private String roomNumber = "";
    OtherRecyclerViewCustomAdapter otherRecyclerViewCustomAdapter;
    /**
     * Shared by all four request paths: each new request overwrites it, and each callback
     * dismisses whichever dialog it holds at that moment.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_stay_room_control_other_fragment, container, false);

        // The container's context is used to read the stored room number below.
        mContext = container.getContext();
        sbMasterOptions = v.findViewById(R.id.sbMasterOptions);
        sbMakeUpOptions = v.findViewById(R.id.sbMakeUpOptions);
        sbDisturbOptions = v.findViewById(R.id.sbDisturbOptions);
        sbSosOptions = v.findViewById(R.id.sbSosOptions);

        roomValueTxt = v.findViewById(R.id.roomValueTxt);
        usernameTxt = v.findViewById(R.id.usernameTxt);

        MystayUser user = DataHelper.getInstance().getMyStayUser();
        roomNumber = Util.getParam(mContext, mContext.getString(R.string.mystay_roomnumber));
        roomValueTxt.setText(roomNumber);

        if(user != null){
            // Builds the greeting from an optional salutation plus a trailing space, then the
            // first name; salutation "Dr" with no first name gives "Dr ", and with neither the
            // text is empty.
            String salutation = "";
            if(user.getSalutation() != null && !user.getSalutation().isEmpty()){
                salutation = user.getSalutation()+" ";
            }
            String name = salutation;

            if(user.getFirstname() != null && !user.getFirstname().isEmpty()){
                name+=user.getFirstname();
            }

            usernameTxt.setText(name);
        }

        RelativeLayout mainTitle = v.findViewById(R.id.rlMainTitle);
        rlRvOther = v.findViewById(R.id.rlRvOther);
        LinearLayout roomMasterControl = v.findViewById(R.id.llRoomMasterControl);
        rvOther = v.findViewById(R.id.rvOther);
        // Two columns, so zone tiles are laid out in pairs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(), 2);
        rvOther.setLayoutManager(gridLayoutManager);

        initSwitchListener();
        // Starts the first load; the switches get their listeners only when this response reaches
        // refreshSwitchButtons, so toggling before then sends nothing.
        getDetailsByLocation();
        return v;
    }

    /**
     * Fetches the room's zones and switch states with fixed request codes and the room number,
     * showing a modal progress dialog while the call runs. When offline, no call is made and only
     * the no-connection dialog appears.
     */
    private void getDetailsByLocation(){
        // The call object is built even when offline, but it is enqueued only when connected.
        Call<GetDetailsByLocationResponse> detailsCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).getDetailsByLocation("6001", "2", roomNumber);

        if (Util.isConnected(BaseFragment.mActivity)) {

            mProgressDialog = ProgressDialog.show(BaseFragment.mActivity, null, BaseFragment.mActivity.getString(R.string.progress_dialog_text), true);

            detailsCall.enqueue(new Callback<GetDetailsByLocationResponse>() {
                @Override
                public void onResponse(Call<GetDetailsByLocationResponse> call, Response<GetDetailsByLocationResponse> response) {
                    // Dismissed before the checks below, so an empty or null body still clears the
                    // dialog and simply leaves the screen unchanged.
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();

                    GetDetailsByLocationResponse responseCommon = response.body();

                    // A null body (for example on an error HTTP status), a missing result or an
                    // empty zone map stops here, so the switches are not refreshed either.
                    if(responseCommon == null || responseCommon.getResult() == null
                            || responseCommon.getResult().getZoneModelMap() == null
                            || responseCommon.getResult().getZoneModelMap().size() <= 0) return;

                    GetDetailsByLocationResult requestsServerResult = responseCommon.getResult();

                    initRoomItems(requestsServerResult.getZoneModelMap());

                    refreshSwitchButtons(requestsServerResult);//update switch buttons
                }

                @Override
                public void onFailure(Call<GetDetailsByLocationResponse> call, Throwable t) {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Sets each switch from the server's status while its listener is detached. Without the
     * detach, setChecked would fire the listener and send a change request, and the reload that
     * request triggers would call this method again, repeating the cycle.
     */
    private void refreshSwitchButtons(GetDetailsByLocationResult requestsServerResult) {
        // Each configuration's getter is dereferenced directly, so the result must carry all three
        // configurations.
        if(requestsServerResult.getMasterConfiguration().getMasterStatus()){
            sbMasterOptions.setOnCheckedChangeListener(null);
            sbMasterOptions.setChecked(true);
            sbMasterOptions.setOnCheckedChangeListener(masterCheckedChangeListener);
        }else{
            sbMasterOptions.setOnCheckedChangeListener(null);
            sbMasterOptions.setChecked(false);
            sbMasterOptions.setOnCheckedChangeListener(masterCheckedChangeListener);
        }

        if(requestsServerResult.getDoNotDisturbConfiguration().getDoNotDisturbStatus()){
            sbDisturbOptions.setOnCheckedChangeListener(null);
            sbDisturbOptions.setChecked(true);
            sbDisturbOptions.setOnCheckedChangeListener(disturbCheckedChangeListener);
        }else{
            sbDisturbOptions.setOnCheckedChangeListener(null);
            sbDisturbOptions.setChecked(false);
            sbDisturbOptions.setOnCheckedChangeListener(disturbCheckedChangeListener);
        }

        if(requestsServerResult.getMakeUpRooConfiguration().getMakeUpRoomstatus()){
            sbMakeUpOptions.setOnCheckedChangeListener(null);
            sbMakeUpOptions.setChecked(true);
            sbMakeUpOptions.setOnCheckedChangeListener(makeupCheckedChangeListener);
        }else{
            sbMakeUpOptions.setOnCheckedChangeListener(null);
            sbMakeUpOptions.setChecked(false);
            sbMakeUpOptions.setOnCheckedChangeListener(makeupCheckedChangeListener);
        }
    }

    /**
     * Turns each zone entry into a grid item and attaches a new adapter. It skips entries whose
     * zone name is null or empty, and it does its work only on the first load.
     */
    private void initRoomItems(Map<String, ZoneNumberModel> zoneModelMap) {
        if(roomRecyclerViewItems == null) {
            roomRecyclerViewItems = new ArrayList<>();
            Iterator<Map.Entry<String, ZoneNumberModel>> iterator = zoneModelMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ZoneNumberModel> map = iterator.next();
                ZoneNumberModel mapValue = map.getValue();
                String mapKey = map.getKey();

                // Unnamed zones are dropped, but their entry is still removed from the map below.
                if(mapValue.getZoneNumberzoneName() != null && !mapValue.getZoneNumberzoneName().isEmpty()) {

                    // This is the default background. Names are matched ignoring case, so
                    // "BedRoom" gets the bedroom image, while an unmatched name such as "Office"
                    // keeps this one.
                    int bgImageID = R.drawable.rosewood_classic_room;
                    if(mapValue.getZoneNumberzoneName().equalsIgnoreCase("bedroom")) {
                        bgImageID = R.drawable.bg_zone_bedroom;
                    }else if(mapValue.getZoneNumberzoneName().equalsIgnoreCase("livingroom")){
                        bgImageID = R.drawable.bg_zone_livingroom;
                    } else if(mapValue.getZoneNumberzoneName().equalsIgnoreCase("bathroom")) {
                        bgImageID = R.drawable.bg_zone_bathroom;
                    }else if(mapValue.getZoneNumberzoneName().equalsIgnoreCase("kitchen")){
                        bgImageID = R.drawable.bg_zone_kitchen;
                    }

                    // The map key is stored as the item's zone, separately from its display name.
                    roomRecyclerViewItems.add(new RoomRecyclerViewItem(mapValue.getZoneNumberzoneName(), bgImageID, mapKey, mapValue));
                }
                // Removes each entry from the response's map as the loop goes, so the map is empty
                // once the loop ends.
                iterator.remove();
            }

            otherRecyclerViewCustomAdapter = new OtherRecyclerViewCustomAdapter(getActivity(), roomRecyclerViewItems);
            rvOther.setAdapter(otherRecyclerViewCustomAdapter);
            otherRecyclerViewCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads a boolean "status" from the object under key inside the "result" string. Backslashes
     * are stripped and the string is parsed with Gson into a JSONObject; any missing piece or a
     * JSONException yields false.
     */
    private boolean checkStatus(JSONObject responseCommon, String key) {
        boolean isOn = false;
        if (responseCommon.has("result") && responseCommon.optString("result") != null && !responseCommon.optString("result").isEmpty()) {
            String obStr = responseCommon.optString("result");
            obStr = obStr.replaceAll("\\\\", "");
            Gson gson = new Gson();
            JSONObject resultJson = gson.fromJson(obStr, JSONObject.class);
            if (resultJson != null && resultJson.has(key)) {
                try {
                    JSONObject masterConConfig = resultJson.getJSONObject(key);
                    if (masterConConfig.has("status")) {
                        isOn = masterConConfig.optBoolean("status");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return isOn;
    }

    /**
     * Returns true only when "result" exists and equals "ok" in any letter case; otherwise it
     * returns false.
     */
    private boolean validateChangeReq(JSONObject responseCommon) {
        boolean isValid = false;

        if(responseCommon.has("result")){
            String status = responseCommon.optString("result");
            if(status != null && status.equalsIgnoreCase("ok")){
                isValid = true;
            }
        }
        return isValid;
    }

    private void initSwitchListener() {
        initMasterSwitch();
        initMakeUpOptionsSwitch();
        initDisturbOptionsSwitch();
    }

    private void initMakeUpOptionsSwitch() {
    }

    private void initDisturbOptionsSwitch() {
    }

    private void initMasterSwitch() {

    }

    /**
     * Attached to the master switch only by refreshSwitchButtons. The request carries the fixed
     * codes and the room number but not the new checked state b; after a reply the details are
     * reloaded so the switch shows what the server reports.
     */
    CompoundButton.OnCheckedChangeListener masterCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Call<JSONObject> changeReq = ApiBlazaronair.getBlazaronair().
                    create(BlazaronairInterface.class).changeMasterOnOff("6020", "1", roomNumber);

            if (Util.isConnected(BaseFragment.mActivity)) {

                mProgressDialog = ProgressDialog.show(BaseFragment.mActivity, null, BaseFragment.mActivity.getString(R.string.progress_dialog_text), true);

                changeReq.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        // Reloading re-runs refreshSwitchButtons, which re-syncs the switches with
                        // their listeners detached; the grid is not rebuilt because its list is
                        // already set.
                        getDetailsByLocation();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        // On failure no reload follows, so the switch keeps the position the user
                        // gave it.
                        BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                });

            } else {
                BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
            }
        }
    };

    /**
     * Same flow as the master listener, using the do-not-disturb endpoint and its own request
     * code.
     */
    CompoundButton.OnCheckedChangeListener disturbCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            Call<JSONObject> changeReq = ApiBlazaronair.getBlazaronair().
                    create(BlazaronairInterface.class).changeDoNotDisturb("6021", "1", roomNumber);

            if (Util.isConnected(BaseFragment.mActivity)) {

                mProgressDialog = ProgressDialog.show(BaseFragment.mActivity, null, BaseFragment.mActivity.getString(R.string.progress_dialog_text), true);

                changeReq.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        getDetailsByLocation();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                });

            } else {
                BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
            }
        }
    };

    /**
     * Same flow again for the make-up-room switch and its request code.
     */
    CompoundButton.OnCheckedChangeListener makeupCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            Call<JSONObject> changeReq = ApiBlazaronair.getBlazaronair().
                    create(BlazaronairInterface.class).changeMakeUpRoom("6022", "1", roomNumber);

            if (Util.isConnected(BaseFragment.mActivity)) {

                mProgressDialog = ProgressDialog.show(BaseFragment.mActivity, null, BaseFragment.mActivity.getString(R.string.progress_dialog_text), true);

                changeReq.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        getDetailsByLocation();
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        BaseFragment.mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    }
                });

            } else {
                BaseFragment.mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
            }
        }
    };
}
