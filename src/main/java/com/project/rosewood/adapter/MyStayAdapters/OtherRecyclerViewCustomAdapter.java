/*
 * Binds room zone tiles into a RecyclerView and lets a guest control each zone's lights, curtains
 * and air conditioning through dialogs backed by a remote room-control service. onBindViewHolder
 * fills each row and wires its buttons: tapping the tile opens an option sheet (prepareDialog),
 * while the row buttons open the light, curtain or HVAC dialog directly. Each dialog shows itself
 * and then calls a get method, which enqueues a Retrofit request and fills the dialog from the
 * reply. Each set method sends a command and, once any response arrives, calls the matching get
 * again to refresh. The dialogs share adapter fields: rvControlOptions, the HVAC text views and
 * switch image, and mProgressDialog hold whatever the most recently opened dialog or request set,
 * so a get must follow the show method that assigned them.
 */
package com.project.rosewood.adapter.MyStayAdapters;

import com.project.rosewood.dialog.CustomDialogFragment;
import static com.project.rosewood.fragment.BaseFragment.mActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.project.rosewood.R;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.fragment.mystay.newRoomControlMyStay.RoomRecyclerViewItem;
import com.project.rosewood.models.CurtainModelAdapter;
import com.project.rosewood.models.GetHvacResponse;
import com.project.rosewood.models.GetLightsResponse;
import com.project.rosewood.models.LightModelAdapter;
import com.project.rosewood.models.MyStayRoomModels.GetCurtainResponse;
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;
import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;
import com.project.rosewood.retrofit.mystay.NewMyStay.ApiBlazaronair;
import com.project.rosewood.retrofit.mystay.NewMyStay.BlazaronairInterface;
import com.project.rosewood.widget.CustomTextView;
import com.project.rosewood.widget.RelativeLayoutSquare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the zone rows for one guest room. The list given at construction is stored as is, not
 * copied, so later changes to it show only after the caller notifies the adapter.
 */
public class OtherRecyclerViewCustomAdapter extends RecyclerView.Adapter<OtherRecyclerViewCustomAdapter.MyViewHolder> {

    /**
     * Used to build every dialog and to resolve colours in getHvac, so it must be a context that
     * can host windows, such as an Activity.
     */
    Context context;

    private String roomNumber = "";
    private LayoutInflater mInflater;
    private List<RoomRecyclerViewItem> roomRecyclerViewItems;
    /**
     * Replaced by showLightDialog and showCurtainsDialog each time one opens. getLights and
     * getCurtains put their new adapter into whatever list this field points to when the reply
     * arrives.
     */
    private RecyclerView rvControlOptions;
    /**
     * Recreated on each light or curtain reply, because each refill builds a new adapter and sets
     * a fresh layout manager on the list.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * One shared progress indicator. Every request stores its dialog here and both callbacks
     * dismiss whatever is stored, so a later request replaces the reference held for an earlier
     * one.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Assigned in showHvacDialog and written by the reply in getHvac, so getHvac must run after
     * the HVAC dialog has set them.
     */
    TextView tvActualTemp, tvChangedTemp, fanCoolingTxt, ecoModeTxt;
    /**
     * Tinted green or red by getHvac according to the main switch status.
     */
    ImageView mainSwitchImg;
    /**
     * Assigned by each MyViewHolder as it is built, so it refers to the last row created.
     */
    RelativeLayout rlRvOther;
    private List<ZoneNumberModel> zoneNumberModel;
    /**
     * Set from each newly inflated row in onCreateViewHolder, so they refer to the last row
     * created. The HVAC, light and curtain dialogs use their own local Done buttons.
     */
    private Button btnCancel;
    private Button btnDone;
    //Room Numbers with Curtains control
    private String[] roomsNumbersWithCurtainsControl = {"505", "516", "517", "518", "520", "605", "616",
            "617", "618", "620", "705", "716", "717", "718", "720", "805", "816", "817", "818", "820", "905",
            "916", "917", "918", "920", "1005", "1016", "1017", "1018", "1020", "1105", "1115", "1118",
            "1205", "1218", "1305", "1315", "1318", "1405", "1410", "1415", "1418", "1505", "1515", "1518"};

    /**
     * Needs a non-null context because getString is called on it at once. The item list may be
     * null, in which case the adapter shows no rows.
     */
    public OtherRecyclerViewCustomAdapter(Context context, List<RoomRecyclerViewItem> roomRecyclerViewItems) {
        this.context = context;
        this.roomRecyclerViewItems = roomRecyclerViewItems;
        // The inflater comes from the application context held by FacebookSdk, not from the given
        // context. Rows are inflated from the parent's context in onCreateViewHolder instead.
        mInflater = (LayoutInflater) FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The guest's room as saved at the My Stay login; every request and the curtain room check
        // in prepareDialog use it.
        roomNumber = Util.getParam(context, context.getString(R.string.mystay_roomnumber));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // holder looks up all row views once, so later binds don't search the view tree again.
        View roomControlMyStayLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_other_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(roomControlMyStayLayout);
        TextView tvRoomTitle = roomControlMyStayLayout.findViewById(R.id.otherTitle);
        ImageView ivRoomBg = roomControlMyStayLayout.findViewById(R.id.ivOtherBg);
        btnCancel = roomControlMyStayLayout.findViewById(R.id.btnCancel);
        btnDone = roomControlMyStayLayout.findViewById(R.id.btnDone);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A null list binds nothing, matching getItemCount, which then reports zero rows.
        if (roomRecyclerViewItems != null) {

            // RecyclerView only asks for positions below getItemCount, so get(position) stays in
            // range as long as the list isn't changed without notifying the adapter.
            RoomRecyclerViewItem roomControlOptionsItem = roomRecyclerViewItems.get(position);
            if (roomControlOptionsItem != null) {
                // Both checks walk the zone's maps on every bind and drop the entries that come
                // before the first configured one, so the zone model is trimmed as a side effect.
                // The two results also decide what the option sheet offers.
                boolean showLightsBtn = showLightsBtn(roomControlOptionsItem.getZoneNumberModel().getLightsModelMap());
                boolean showCurtainsBtn = showCurtainsBtn(roomControlOptionsItem.getZoneNumberModel().getCurtainsModelMap());
                // Tapping the tile opens the option sheet at the bottom of the screen. The two
                // flags are captured now, so the sheet reflects the zone as it was at bind time.
                holder.gvOtherItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prepareDialog(roomControlOptionsItem.getRoomTitle(), roomControlOptionsItem.getZone(),
                                roomControlOptionsItem.getZoneNumberModel().getZoneNumberzoneName(),
                                R.layout.room_control_options_dialog, Gravity.BOTTOM, showCurtainsBtn, showLightsBtn);
                    }
                });

                holder.getRoomTitle().setText(roomControlOptionsItem.getRoomTitle());
                holder.getRoomImageId().setImageResource(roomControlOptionsItem.getRoomImageId());
                // A zone with no configured light hides its light control. The AC control's
                // visibility is not changed here.
                if (showLightsBtn) {
                    holder.lightLL.setVisibility(View.VISIBLE);
                } else {
                    holder.lightLL.setVisibility(View.GONE);
                }

                // The row's curtain control depends only on whether the zone has a configured
                // curtain. The room list check is applied only in prepareDialog.
                if(showCurtainsBtn){
                    holder.curtainsLL.setVisibility(View.VISIBLE);
                }else {
                    holder.curtainsLL.setVisibility(View.GONE);
                }

                // The row buttons skip the option sheet and open the matching dialog for this zone
                // directly. Listeners are set on every bind, so a recycled row always acts on its
                // current item.
                holder.btnCurtain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCurtainsDialog(roomControlOptionsItem.getZone(),
                                roomControlOptionsItem.getZoneNumberModel().getZoneNumberzoneName());
                    }
                });

                holder.btnAC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHvacDialog(roomControlOptionsItem.getZone(),
                                roomControlOptionsItem.getZoneNumberModel().getZoneNumberzoneName());
                    }
                });

                holder.btnLight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLightDialog(roomControlOptionsItem.getZone(),
                                roomControlOptionsItem.getZoneNumberModel().getZoneNumberzoneName());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        if (roomRecyclerViewItems != null) {
            return roomRecyclerViewItems.size();
        } else return 0;
    }

    /**
     * Caches the row's views for reuse by onBindViewHolder. Its constructor also writes the
     * adapter's rlRvOther field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView roomTitle = null;
        private ImageView roomImageId = null;

        ImageView btnLight, btnAC, btnCurtain;
        LinearLayout lightLL, acLL, curtainsLL;

        private Button btnCancel;
        private Button btnDone;
        RelativeLayoutSquare gvOtherItems;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            if(itemView != null) {
                roomTitle = itemView.findViewById(R.id.otherTitle);
                roomImageId = itemView.findViewById(R.id.ivOtherBg);
                rlRvOther = itemView.findViewById(R.id.rlRvOther);
            }

            // Row controls for the three device kinds and the containers whose visibility
            // onBindViewHolder sets.
            btnLight = itemView.findViewById(R.id.btnLight);
            btnAC = itemView.findViewById(R.id.btnAC);
            btnCurtain = itemView.findViewById(R.id.btnCurtain);
            lightLL = itemView.findViewById(R.id.lightLL);
            acLL = itemView.findViewById(R.id.acLL);
            curtainsLL = itemView.findViewById(R.id.curtainsLL);

            btnCancel = itemView.findViewById(R.id.btnCancel);
            btnDone = itemView.findViewById(R.id.btnDone);
            gvOtherItems = itemView.findViewById(R.id.gvOtherItems);
        }

        public TextView getRoomTitle() {
            return roomTitle;
        }

        public TextView getZoneNumberzoneName() {
            return roomTitle;
        }

        public ImageView getRoomImageId() {
            return roomImageId;
        }
    }

    /**
     * Returns true at the first entry whose curtain is present and configured. Each entry checked
     * before that is removed through the iterator: for entries A (not configured), B (configured),
     * C, the map keeps B and C. An empty map, or one with no configured curtain, returns false and
     * ends empty.
     */
    private boolean showCurtainsBtn(Map<String, CurtainNumber> curtainNumberMap) {
        Iterator<Map.Entry<String, CurtainNumber>> iterator = curtainNumberMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, CurtainNumber> curtainNumberEntry = iterator.next();
            CurtainNumber curtainNumberValue = curtainNumberEntry.getValue();
            // A null curtain is passed over and removed in the same way as an unconfigured one.
            if (curtainNumberValue != null && curtainNumberValue.getCurtainNumberconfig()) {
                return true;
            }
            iterator.remove();
        }
        return false;
    }

    /**
     * Linear, case-insensitive search of the room list: for room 516 it returns true, for room 515
     * false.
     */
    private boolean isCurtainOptionEnabled(String roomNumber) {
        boolean isEnabled = false;
        for (int count = 0; count < roomsNumbersWithCurtainsControl.length; count++) {
            if (roomNumber.equalsIgnoreCase(roomsNumbersWithCurtainsControl[count])) {
                isEnabled = true;
                break;
            }
        }
        return isEnabled;
    }

    /**
     * The same scan as showCurtainsBtn, for lights. It returns true at the first configured light
     * and removes every entry passed before it. With no configured light it returns false and
     * leaves the map empty.
     */
    private boolean showLightsBtn(Map<String, LightsModel> lightsModelMap) {
        Iterator<Map.Entry<String, LightsModel>> iterator = lightsModelMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, LightsModel> lightsModelEntry = iterator.next();
            LightsModel lightsModelValue = lightsModelEntry.getValue();
            if (lightsModelValue.getLightConfig()) {
                return true;
            }
            iterator.remove();
        }
        return false;
    }

    /**
     * Builds the light dialog from the shared control layout, points rvControlOptions at its list,
     * then asks getLights to fill that list. The dialog is on screen before the list has data.
     */
    private void showLightDialog(String zoneNumber, String zoneName) {
        final Dialog lightdialog = new Dialog(context);
        lightdialog.setContentView(R.layout.room_control_dialog_mystay);
        lightdialog.setTitle("Light Dialog");
        // The transparent window background lets the layout's own shape show in place of the
        // default dialog frame.
        lightdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lightdialog.show();
        TextView tvDialogDescreption = lightdialog.findViewById(R.id.tvDialogDescreption);
        tvDialogDescreption.setText("Lights");

        TextView tvTitleDialog = lightdialog.findViewById(R.id.tvTitleDialog);
        tvTitleDialog.setText(zoneName);

        rvControlOptions = lightdialog.findViewById(R.id.rvControlOptions);
        Button btnDone = lightdialog.findViewById(R.id.btnDone);
        // The Done font is loaded from assets each time the dialog opens. Done only dismisses the
        // dialog; each light change is sent as soon as its switch is tapped.
        btnDone.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Constantine_Bold.ttf"));
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lightdialog.dismiss();
            }
        });
        lightdialog.show();
        // Runs after rvControlOptions is set above, because the reply writes into whichever list
        // that field holds.
        getLights(roomNumber, zoneNumber);
    }

    /**
     * Binds the HVAC dialog's views into the shared fields, wires each control to a command, then
     * loads the zone's current state with getHvac.
     */
    private void showHvacDialog(String zoneNumber, String zoneName) {
        final Dialog acdialog = new Dialog(context);
        acdialog.setContentView(R.layout.hvac_master_control_dialog_mystay);
        acdialog.setTitle("Ac Dialog");
        acdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        acdialog.show();
        TextView tvTitleDialog = acdialog.findViewById(R.id.tvTitleDialog);
        tvTitleDialog.setText(zoneName);

        RelativeLayout btnTempIncrease = acdialog.findViewById(R.id.btnTempIncrease);
        RelativeLayout btnTempDecrease = acdialog.findViewById(R.id.btnTempDecrease);
        // These go into adapter fields rather than locals because the getHvac callback, which runs
        // later, writes the reply into them.
        tvActualTemp = acdialog.findViewById(R.id.tvActualTemp);
        tvChangedTemp = acdialog.findViewById(R.id.tvChangedTemp);
        fanCoolingTxt = acdialog.findViewById(R.id.fanCoolingTxt);
        ecoModeTxt = acdialog.findViewById(R.id.ecoModeTxt);
        mainSwitchImg = acdialog.findViewById(R.id.mainSwitchImg);

        RelativeLayout btnOnOff = acdialog.findViewById(R.id.btnOnOff);
        RelativeLayout btnFan = acdialog.findViewById(R.id.btnFan);
        RelativeLayout btnEcoMode = acdialog.findViewById(R.id.btnEcoMode);

        Button btnDone = acdialog.findViewById(R.id.btnDone);
        btnDone.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Constantine_Bold.ttf"));
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acdialog.dismiss();
            }
        });

        // Every control sends a command, not a value: the server is asked to step the set point up
        // or down or to toggle a setting. The state shown comes only from the getHvac call that
        // follows each reply.
        btnTempIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTemp(roomNumber, zoneNumber, "increment");
            }
        });

        btnTempDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTemp(roomNumber, zoneNumber, "decrement");
            }
        });

        btnOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMainSwitch(roomNumber, zoneNumber, "change");
            }
        });

        btnFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFanSpeed(roomNumber, zoneNumber, "change");
            }
        });

        btnEcoMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEcoMode(roomNumber, zoneNumber, "change");
            }
        });

        acdialog.show();
        getHvac(roomNumber, zoneNumber);
    }

    /**
     * Uses the same layout as the light dialog, with a different description, and its list is
     * filled by getCurtains.
     */
    private void showCurtainsDialog(String zoneNumber, String zoneName) {
        final Dialog curtaindialog = new Dialog(context);
        curtaindialog.setContentView(R.layout.room_control_dialog_mystay);
        curtaindialog.setTitle("Curtain Dialog");
        curtaindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        curtaindialog.show();
        rvControlOptions = curtaindialog.findViewById(R.id.rvControlOptions);

        TextView tvDialogDescreption = curtaindialog.findViewById(R.id.tvDialogDescreption);
        tvDialogDescreption.setText("Curtains");

        TextView tvTitleDialog = curtaindialog.findViewById(R.id.tvTitleDialog);
        tvTitleDialog.setText(zoneName);

        Button btnDone = curtaindialog.findViewById(R.id.btnDone);
        btnDone.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Constantine_Bold.ttf"));
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                curtaindialog.dismiss();
            }
        });
        curtaindialog.show();
        getCurtains(roomNumber, zoneNumber);
    }

    /**
     * The request is built before the connection check but is only enqueued when connected.
     * Without a connection the no-connection dialog is shown and the list is left as it was.
     */
    private void getLights(final String roomNumber, final String zoneNumber) {
        final Call<GetLightsResponse> lightsResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).getLights("6016", "2", roomNumber, zoneNumber);
        if (Util.isConnected(mActivity)) {
            // An indeterminate progress dialog over mActivity while the request runs; both
            // callbacks dismiss it.
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);

            lightsResponseCall.enqueue(new Callback<GetLightsResponse>() {
                @Override
                public void onResponse(Call<GetLightsResponse> call, Response<GetLightsResponse> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // An error status has no body and leaves the list as it was.
                    if (response.body() == null) return;
                    // The reply's map is turned into a list, which empties the map. The list is
                    // then filtered to configurable lights with the Master light first. The
                    // position reported by a tap indexes this same filtered list.
                    final List<LightModelAdapter> lightsItems = initLightsOptionsItems(response.body().getLightsModelMap());
                    final List<LightModelAdapter> configurableLights = getConfigurableLightsAndSort(lightsItems);
                    final ControlOptionsRecyclerViewAdapter recyclerAdapter =
                            new ControlOptionsRecyclerViewAdapter(FacebookSdk.getApplicationContext(),
                                    configurableLights, new ControlOptionsRecyclerViewAdapter.LightClickListener() {
                                @Override
                                public void onSwitch(RecyclerView.ViewHolder viewHolder, int position) {
                                    setLight(configurableLights.get(position).
                                            getLightName(), roomNumber, zoneNumber);
                                }
                            });

                    // A new adapter and layout manager replace the previous ones on each reply,
                    // which is how the refresh after setLight redraws the list. Retrofit on
                    // Android runs this callback on the main thread, so the views can be touched
                    // here.
                    linearLayoutManager = new LinearLayoutManager(mActivity);
                    rvControlOptions.setLayoutManager(linearLayoutManager);
                    rvControlOptions.setAdapter(recyclerAdapter);
                    recyclerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GetLightsResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // Network or parsing failures show the internal error dialog, and the light
                    // dialog stays open with its previous list.
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Orders lights by description using String.compareTo, which is case-sensitive. Capital
     * letters sort before lower case, so "Zone" comes before "bath".
     */
    class LightNameAlphabeticalComparator implements Comparator<LightModelAdapter> {

        @Override
        public int compare(LightModelAdapter lightModelAdapter, LightModelAdapter t1) {
            return lightModelAdapter.getLightsModel().getLightDescription().compareTo(
                    t1.getLightsModel().getLightDescription());
        }
    }

    /**
     * Keeps configured lights whose description contains neither "Master" nor "Dimmer", sorts them
     * by description, then puts a configured Master light at index 0. For configured Bed, Master
     * and Hall Dimmer plus an unconfigured Desk, the result is Master, Bed, and Dimmer lights
     * never appear. If several configured Master lights exist, the last one met is kept.
     */
    private List<LightModelAdapter> getConfigurableLightsAndSort(List<LightModelAdapter> lightsItems) {
        List<LightModelAdapter> configurableLightsItems = new ArrayList<>();

        LightModelAdapter lightModelAdapter = null;
        for (int i = 0; i < lightsItems.size(); i++) {
            if (lightsItems.get(i).getLightsModel().getLightConfig() &&
                    !lightsItems.get(i).getLightsModel().getLightDescription().contains("Master") &&
                    !lightsItems.get(i).getLightsModel().getLightDescription().contains("Dimmer")) {
                configurableLightsItems.add(lightsItems.get(i));
            }

            if (lightsItems.get(i).getLightsModel().getLightDescription().contains("Master") &&
                    lightsItems.get(i).getLightsModel().getLightConfig()) {
                lightModelAdapter = lightsItems.get(i);
            }
        }

        Collections.sort(configurableLightsItems, new LightNameAlphabeticalComparator());

        if (lightModelAdapter != null) {
            configurableLightsItems.add(0, lightModelAdapter);
        }

        return configurableLightsItems;
    }

    /**
     * Keeps only curtains whose config flag is set, in the order given. Unlike the light list, it
     * is not sorted.
     */
    private List<CurtainModelAdapter> getConfigurableCurtains(List<CurtainModelAdapter> curtainItems) {
        List<CurtainModelAdapter> configurableCurtainItems = new ArrayList<>();

        for (int i = 0; i < curtainItems.size(); i++) {
            if (curtainItems.get(i).getCurtainNumber().getCurtainNumberconfig()) {
                configurableCurtainItems.add(curtainItems.get(i));
            }
        }
        return configurableCurtainItems;
    }

    /**
     * Wraps each non-null map value with its key in a LightModelAdapter and drops null values.
     * Every entry is removed as it is visited, so the response map is empty afterwards.
     */
    private List<LightModelAdapter> initLightsOptionsItems(Map<String, LightsModel> lightsModelMap) {
        List<LightModelAdapter> lightsItems = new ArrayList<>();
        Iterator<Map.Entry<String, LightsModel>> iterator = lightsModelMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, LightsModel> lightsModelEntry = iterator.next();
            LightsModel lightsModelValue = lightsModelEntry.getValue();
            if (lightsModelValue != null) {
                lightsItems.add(new LightModelAdapter(lightsModelEntry.getKey(), lightsModelValue));
            }
            iterator.remove();
        }
        return lightsItems;
    }

    /**
     * The curtain counterpart of initLightsOptionsItems: non-null entries become
     * CurtainModelAdapter items and the map is emptied.
     */
    private List<CurtainModelAdapter> initCurtainOptionsItems(Map<String, CurtainNumber> curtainNumberMap) {

        List<CurtainModelAdapter> curtainItems = new ArrayList<>();
        Iterator<Map.Entry<String, CurtainNumber>> iterator = curtainNumberMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, CurtainNumber> curtainNumberrEntry = iterator.next();
            CurtainNumber curtainNumberrValue = curtainNumberrEntry.getValue();
            if (curtainNumberrValue != null) {
                curtainItems.add(new CurtainModelAdapter(curtainNumberrEntry.getKey(), curtainNumberrValue));
            }
            iterator.remove();
        }
        return curtainItems;
    }

    /**
     * The same flow as getLights, for curtains. The reply is filtered by getConfigurableCurtains,
     * and a curtain tap reports a target percentage along with its position.
     */
    private void getCurtains(final String roomNumber, final String zoneNumber) {
        final Call<GetCurtainResponse> curtainsResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).getCurtains("6015", "2", roomNumber, zoneNumber);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);

            curtainsResponseCall.enqueue(new Callback<GetCurtainResponse>() {
                @Override
                public void onResponse(Call<GetCurtainResponse> call, Response<GetCurtainResponse> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    if (response.body() == null) return;
                    final List<CurtainModelAdapter> curtainItems = initCurtainOptionsItems(response.body().getCurtainsModelMap());
                    final List<CurtainModelAdapter> configurableCurtain = getConfigurableCurtains(curtainItems);
                    final ControlCurtainOptionsRecyclerViewAdapter recyclerAdapter =
                            new ControlCurtainOptionsRecyclerViewAdapter(FacebookSdk.getApplicationContext(),
                                    configurableCurtain, new ControlCurtainOptionsRecyclerViewAdapter.CurtainClickListener() {
                                @Override
                                public void onSwitch(RecyclerView.ViewHolder viewHolder, int position, String switchToPercentage) {
                                    setCurtain(roomNumber, zoneNumber,
                                            configurableCurtain.get(position).getCurtainName(),
                                            switchToPercentage);
                                }
                            });

                    linearLayoutManager = new LinearLayoutManager(mActivity);
                    rvControlOptions.setLayoutManager(linearLayoutManager);
                    rvControlOptions.setAdapter(recyclerAdapter);
                    recyclerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<GetCurtainResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Unlike the light and curtain loads, this builds no list. It writes the current set point,
     * room temperature, main switch, fan speed and eco mode into the dialog views held in the
     * shared fields.
     */
    private void getHvac(final String roomNumber, String zoneNumber) {
        final Call<GetHvacResponse> hvacResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).getHVAC("6007", "2", roomNumber, zoneNumber);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);

            hvacResponseCall.enqueue(new Callback<GetHvacResponse>() {
                @Override
                public void onResponse(Call<GetHvacResponse> call, Response<GetHvacResponse> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // Only a missing body or HVAC model is skipped as a whole. The switch, fan and
                    // eco parts are each optional, and their views keep their previous state when
                    // a part is absent.
                    if (response != null && response.body() != null) {
                        if (response.body().getHvacModel() != null) {
                            // The set point is shown with a degree sign and the room temperature
                            // with °C: a value of 22 becomes "22°" and "22°C".
                            tvChangedTemp.setText(response.body().getHvacModel().getHvacSetPoint().getHvacSetPointstatus() + "\u00b0");
                            tvActualTemp.setText(response.body().getHvacModel().getHvacTemperatureModel().getHvacTemperaturestatus() + "\u00b0C");
                            if (response.body().getHvacModel().getHvacMainSwitchModel() != null) {
                                // When the main switch is off, the set point text is replaced by
                                // OFF and the switch icon is tinted red. When it is on, the set
                                // point stays and the icon is tinted green.
                                if (response.body().getHvacModel().getHvacMainSwitchModel().getMainSwitchStatus()) {
                                    tvChangedTemp.setText(response.body().getHvacModel().getHvacSetPoint().getHvacSetPointstatus() + "\u00b0");
                                    ImageViewCompat.setImageTintList(mainSwitchImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorOnGreen)));
                                } else {
                                    tvChangedTemp.setText("OFF");
                                    ImageViewCompat.setImageTintList(mainSwitchImg, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_color)));
                                }
                            }
                            if (response.body().getHvacModel().getHvacFanSpeedModel() != null) {
                                // The medium speed is shortened to "med". Any other speed is
                                // lower-cased with Locale.ROOT, so HIGH shows as high on any
                                // device locale.
                                if (response.body().getHvacModel().getHvacFanSpeedModel().getFanSpeedstatus().equalsIgnoreCase("medium")) {
                                    fanCoolingTxt.setText("med");
                                } else {
                                    fanCoolingTxt.setText(response.body().getHvacModel().getHvacFanSpeedModel().getFanSpeedstatus().toLowerCase(Locale.ROOT));
                                }
                            }
                            if (response.body().getHvacModel().getHvacEcoModeModel() != null) {
                                // Eco mode is shown only by text colour: blue when on, white when
                                // off.
                                if (response.body().getHvacModel().getHvacEcoModeModel().getEcoModeStatus()) {
                                    ecoModeTxt.setTextColor(mActivity.getColor(R.color.colorEcoBlue));
                                } else {
                                    ecoModeTxt.setTextColor(mActivity.getColor(R.color.white));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetHvacResponse> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Sends a change command for the named light, so each tap toggles it rather than setting a
     * state. Once any response arrives, even one with an error status, the light list is loaded
     * again.
     */
    private void setLight(String lightNumber, final String roomNumber, final String zoneNumber) {
        final Call<JSONObject> lightResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setLight("6028", "1", roomNumber,
                zoneNumber, lightNumber, "change");
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);


            lightResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getLights(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * Sends the target value chosen in the curtain list for one curtain, then reloads the curtains
     * once any response arrives.
     */
    private void setCurtain(final String roomNumber, final String zoneNumber, String curtainNumber, String switchTo) {
        final Call<JSONObject> curtainResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setCurtain("6027", "1", roomNumber,
                zoneNumber, curtainNumber, switchTo);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);

            curtainResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getCurtains(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * inc_dec is increment or decrement, as passed by the HVAC dialog's buttons. The new set point
     * is only shown after getHvac reloads.
     */
    private void setTemp(final String roomNumber, final String zoneNumber, String inc_dec) {
        final Call<JSONObject> setTempResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setTemp("6026", "1", roomNumber,
                zoneNumber, inc_dec);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);

            setTempResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getHvac(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * This and the next two HVAC setters send change, which toggles or steps the setting on the
     * server, then reload the whole HVAC state through getHvac.
     */
    private void setMainSwitch(final String roomNumber, final String zoneNumber, String onOff_change) {
        final Call<JSONObject> mainSwitchResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setOnOff("6023", "1", roomNumber,
                zoneNumber, onOff_change);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);


            mainSwitchResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getHvac(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * The fan label shown comes from the reload, not from this call.
     */
    private void setFanSpeed(final String roomNumber, final String zoneNumber, String fan_change) {
        final Call<JSONObject> fanResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setFanSpeed("6024", "1", roomNumber,
                zoneNumber, fan_change);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);


            fanResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getHvac(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * The eco mode colour in the dialog updates only after the getHvac reply.
     */
    private void setEcoMode(final String roomNumber, final String zoneNumber, String eco_mode_change) {
        final Call<JSONObject> ecoModeResponseCall = ApiBlazaronair.getBlazaronair().
                create(BlazaronairInterface.class).setEcoMode("6025", "1", roomNumber,
                zoneNumber, eco_mode_change);
        if (Util.isConnected(mActivity)) {
            mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.progress_dialog_text), true);


            ecoModeResponseCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    getHvac(roomNumber, zoneNumber);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    /**
     * True only when the object has a result key whose value is ok in any case. {"result":"OK"}
     * gives true; {"result":"error"}, or an object without result, gives false.
     */
    private boolean validateChangeReq(JSONObject jsonObject) {
        boolean validate = false;
        if (jsonObject.has("result")) {
            String result = jsonObject.optString("result");
            if (result.equalsIgnoreCase("ok")) {
                validate = true;
            }
        }
        return validate;
    }

    /**
     * Builds the bottom option sheet for one zone from the layout id passed in. That layout must
     * contain the views looked up below, since each is used right away.
     */
    private void prepareDialog(String title, String zoneNumber, String zoneName,
                               int viewId, int gravity, boolean showCurtainsBtn, boolean showLightsBtn) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewId);
        dialog.getWindow().setGravity(gravity);

        // A null or empty title leaves the layout's own title text in place.
        if (title != null && !title.isEmpty()) {
            TextView titleTxt = dialog.findViewById(R.id.titleTxt);
            titleTxt.setText(title);
        }
        dialog.setCanceledOnTouchOutside(false);

        final Button cancelBtn = (Button) dialog.findViewById(R.id.cancelBtn);
        final View curtainSeperator = (View) dialog.findViewById(R.id.curtainSeperator);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each option opens its dialog first and then dismisses this sheet, so the sheet closes
        // once the next dialog is up.
        Button lightsBtn = dialog.findViewById(R.id.lightsBtn);
        if (showLightsBtn) {
            lightsBtn.setVisibility(View.VISIBLE);
        } else lightsBtn.setVisibility(View.GONE);
        lightsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLightDialog(zoneNumber, zoneName);
                dialog.dismiss();
            }
        });

        Button curtainBtn = dialog.findViewById(R.id.curtainsBtn);
        // The curtain option needs both the guest's room to be in the curtain list and the zone to
        // have a configured curtain. Its separator is hidden with it.
        if (isCurtainOptionEnabled(roomNumber) && showCurtainsBtn) {
            curtainBtn.setVisibility(View.VISIBLE);
        } else{
            curtainBtn.setVisibility(View.GONE);
            curtainSeperator.setVisibility(View.GONE);
        }
        curtainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCurtainsDialog(zoneNumber, zoneName);
                dialog.dismiss();
            }
        });

        // The AC option is always shown; only the lights and curtains options depend on the zone's
        // configuration.
        Button acBtn = dialog.findViewById(R.id.acBtn);
        acBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHvacDialog(zoneNumber, zoneName);
                dialog.dismiss();
            }
        });
        // Touches outside do not close the sheet, as set earlier, while setCancelable(true) still
        // lets the back key close it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }
}
