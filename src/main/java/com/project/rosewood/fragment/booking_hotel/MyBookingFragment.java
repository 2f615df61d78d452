/*
 * Shows the signed-in guest's room bookings and restaurant table bookings in two tabbed lists. A
 * toggle switches between a rooms panel and a tables panel, and each switch refetches that panel's
 * bookings when the user is signed in. The rooms list is also fetched once when the view is
 * created. Each network callback writes the fetched list into the shared DataHelper store and then
 * calls drawViews, which rebuilds both lists from that store, so the store is the only path from a
 * response to the screen. onResume picks the starting tab from mCaller and redraws from whatever
 * the store already holds.
 */
package com.project.rosewood.fragment.booking_hotel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.BookingAdapter;
import com.project.rosewood.adapter.BookingRestaurantAdapter;
import com.project.rosewood.bean.Booking_hotel;
import com.project.rosewood.bean.Booking_restaurant;
import com.project.rosewood.bean.ResultDetailsMyBooking;
import com.project.rosewood.bean.ResultDetailsMyBookingAWS;
import com.project.rosewood.bean.ResultDetailsMyBookingRes;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.ApiRetrofitSynxis;
import com.project.rosewood.retrofit.booking_hotel.ApimyBookingInterface;
import com.project.rosewood.retrofit.booking_hotel.ApimyBookingInterfaceAWS;
import com.project.rosewood.retrofit.booking_restaurant.ApimyBookingResInterface;
import com.project.rosewood.retrofit.ncs.NCSTokenCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;
import org.honorato.multistatetogglebutton.ToggleButton;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBookingFragment extends BaseFragment {

    /**
     * Single shared instance handed out by getInstance. The views and adapters below are static
     * too, so they hold the views from the most recent onCreateView call.
     */
    private static MyBookingFragment instance;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mTableLayoutManager;
    private MultiStateToggleButton multi_tab;
    private RelativeLayout relative_rooms;
    private RelativeLayout relative_tables;
    /**
     * Set through setmCaller. The value "booking_now" opens the tables tab, and any other value or
     * null opens the rooms tab.
     */
    private String mCaller;
    private static TextView no_booking_history;
    private static TextView no_booking_history_table;
    private static RecyclerView mRecyclerView;
    private static RecyclerView mRecyclerView_table;
    private static BookingAdapter mAdapter;
    private static BookingRestaurantAdapter mAdapter_res;
    private ProgressDialog mProgressDialog;
    private ProgressDialog mTableProgressDialog;
    /** Set just before the bookings are fetched again with a renewed token, so that fetch renews none. */
    private boolean tokenRenewed;
    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static MyBookingFragment getInstance(){
        if( instance == null){
            instance = new MyBookingFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_booking, container, false);
        mRecyclerView = ( RecyclerView) view.findViewById(R.id.my_recycler_view);
        no_booking_history =view.findViewById(R.id.no_booking_history);


        mRecyclerView_table = ( RecyclerView) view.findViewById(R.id.my_recycler_view_table);
        no_booking_history_table = view.findViewById(R.id.no_booking_history_table);


        relative_rooms= view.findViewById(R.id.relative_rooms);
        relative_tables= view.findViewById(R.id.relative_tables);
        multi_tab =(MultiStateToggleButton) view.findViewById(R.id.mstb_multi_id);
        // Position 0 is rooms and any other position is tables. Showing one panel while hiding the
        // other keeps exactly one visible. The fetch runs only for a signed-in user; otherwise the
        // panel keeps whatever drawViews last put in it.
        multi_tab.setOnValueChangedListener(new ToggleButton.OnValueChangedListener() {
            @Override
            public void onValueChanged(int position) {
                Log.d("multi_tabmulti_tab",multi_tab.getValue()+" Position: "+position);
                if(position ==0){
                    // rooms tab
                    relative_rooms.setVisibility(View.VISIBLE);
                    relative_tables.setVisibility(View.GONE);
                    if(DataHelper.getInstance().isSignedIn()){
                        call_mybooking_hotelAWS();
                    }

                }else{
                    // tables tab
                    relative_tables.setVisibility(View.VISIBLE);
                    relative_rooms.setVisibility(View.GONE);
                    if(DataHelper.getInstance().isSignedIn()){
                        call_mybooking_restaurant();
                    }
                }
            }
        });

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        mLayoutManager = new LinearLayoutManager(mActivity);
        mTableLayoutManager = new LinearLayoutManager(mActivity);

        mRecyclerView_table.setHasFixedSize(true);
        mRecyclerView_table.setLayoutManager(mTableLayoutManager);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Only the rooms list is fetched here; the tables list is fetched when its tab is
        // selected.
        if(DataHelper.getInstance().isSignedIn()){
            call_mybooking_hotelAWS();
        }

        return view;
    }

    /*
       this is used to draw views according to getting value
        */
    private void drawViews() {
        // Both halves redraw from the DataHelper store whichever tab is visible. Each half sits in
        // its own try, so a failure while drawing rooms still lets the tables half draw.
        try {
            List<Booking_hotel> bookings_ = DataHelper.getInstance().getBookings();
            // A null or empty list shows the no-history text instead of the list. Otherwise
            // Collections.sort reorders the store's own list in place by the bookings' natural
            // order, and a new adapter is set on every redraw.
            if(bookings_!=null&&bookings_.size()>0){
                no_booking_history.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                Collections.sort(bookings_);
                mAdapter = new BookingAdapter(mActivity, bookings_);
                mRecyclerView.setAdapter(mAdapter);
            }else{
                no_booking_history.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            List<Booking_restaurant> bookings_res = DataHelper.getInstance().getBookings_res();
            // Follows the same rules as rooms: a null or empty list shows
            // no_booking_history_table, and otherwise the stored list is sorted in place and
            // wrapped in a new adapter.
            if(bookings_res!=null&&bookings_res.size()>0){
                Log.d("booking_restaurants",bookings_res.toString());
                no_booking_history_table.setVisibility(View.GONE);
                mRecyclerView_table.setVisibility(View.VISIBLE);
                Collections.sort(bookings_res);
                mAdapter_res = new BookingRestaurantAdapter(mActivity, bookings_res);
                mRecyclerView_table.setAdapter(mAdapter_res);
            }else{
                no_booking_history_table.setVisibility(View.VISIBLE);
                mRecyclerView_table.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends a fixed sample booking to the stored rooms list in place. It appears only after
     * drawViews next runs, and the call throws if getBookings returns null.
     */
    private void addInhouseResForTesting(){
        Booking_hotel booking_hotel = new Booking_hotel("1","",
                "9139","0","Sample","57071SC034974",
                "Afghanistan","guest@mail.example","Test","2022-01-15",
                "","5159B3851045","Lastname","71000999",
                "NEO57071082115797",
                "1","2022-01-16","57071",
                "BARM","CDK","Ms.","","113");

        DataHelper.getInstance().getBookings().add(booking_hotel);

    }

    /*
    this is used to get data from api and return values
    */


    public void call_mybooking_restaurant() {
        // Fetches restaurant bookings for the user's email, passing requestType 5012 and
        // responseFormat "2" to ApimyBookingResInterface as given. getUser must return a user
        // here; the callers check isSignedIn first.
        int requestType = 5012;
        String responseFormat = "2";
        String email = DataHelper.getInstance().getUser().getEmail();

        Call<ResultDetailsMyBookingRes> call = ApiRetrofit.getRetrofit().create(ApimyBookingResInterface.class).getmybookingsformations(responseFormat, requestType,email);
        Log.d("call2call2call2", "" + call.request().toString());
        // The request is built before the connectivity check but only enqueued when connected.
        // Otherwise NO_CONNECTION_DIALOG is shown and nothing is sent.
        if (Util.isConnected(mActivity)) {

            call.enqueue(new Callback<ResultDetailsMyBookingRes>() {
                @Override
                public void onResponse(Call<ResultDetailsMyBookingRes> call, Response<ResultDetailsMyBookingRes> response) {
                    if (mTableProgressDialog != null) {
                        mTableProgressDialog.dismiss();
                    }
                    // A null body leaves the stored restaurant list unchanged, so drawViews
                    // redraws the previous bookings.
                    ResultDetailsMyBookingRes resultDetails = response.body();
                    if(resultDetails!=null){
                        List<Booking_restaurant> booking_restaurants = resultDetails.getBooking();
                        DataHelper.getInstance().setBookings_res(booking_restaurants);
                    }
                    drawViews();
                }

                @Override
                public void onFailure(Call<ResultDetailsMyBookingRes> call, Throwable t) {
                    if (mTableProgressDialog != null) {
                        mTableProgressDialog.dismiss();
                    }
                    // On failure INTERNAL_ERROR_DIALOG is shown and the views keep their current contents.
                    mActivity.showdialog(CustomDialogFragment.INTERNAL_ERROR_DIALOG);
                    Log.d("call2call2call2", t.getMessage());

                }
            });
            // The dialog is shown right after enqueue. The callback runs later on the main thread,
            // so the dialog exists by the time it is dismissed.
            mTableProgressDialog = android.app.ProgressDialog.show(mActivity, null,
                    mActivity.getString(R.string.progress_dialog_text), true);
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    public void call_mybooking_hotelAWS() {
        // Reads and clears the flag in one step, so only the request made right after a token
        // renewal skips further renewals. An auth error on that retry is not retried, which limits
        // the loop to one renewal.
        final boolean renewed = tokenRenewed;
        tokenRenewed = false;

        // The body is {"userId": guest id}. If the id cannot be put, the body sent is {}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",DataHelper.getInstance().getUser().getId_guest());

        }catch (Exception e) { e.printStackTrace(); }

        // The token from Util.getNCSToken is sent as a Bearer token together with "rosewood". The
        // call is built before the connectivity check but sent only when connected.
        Call<ResultDetailsMyBookingAWS> call = ApiRetrofitSynxis.getRetrofitAWS().create(ApimyBookingInterfaceAWS.class).getmybookingsformations(
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()),
                "Bearer " + Util.getNCSToken(mActivity),
                "rosewood");
        Log.d("call2call2call2", "" + call.request().toString());
        if (Util.isConnected(mActivity)) {
            // Unlike the restaurant fetch, this dialog is shown before enqueue.
            mProgressDialog = android.app.ProgressDialog.show(mActivity, null,
                    mActivity.getString(R.string.progress_dialog_text), true);
            call.enqueue(new Callback<ResultDetailsMyBookingAWS>() {
                @Override
                public void onResponse(Call<ResultDetailsMyBookingAWS> call, Response<ResultDetailsMyBookingAWS> response) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }

                    try {
                        if(response.body()!=null){
                            ResultDetailsMyBookingAWS resultDetails = response.body();
                            // Bookings are stored only when success is true and data is present;
                            // any other response leaves the stored list untouched.
                            if (resultDetails.getSuccess() && resultDetails.getData()!=null) {
                                List<Booking_hotel> bookings_ = resultDetails.getData().getBooking();
                                DataHelper.getInstance().setBookings(bookings_);
                            }else if (Util.isAuthError(resultDetails.getStatusCode(), resultDetails.getErrors()) && !renewed) {
                                // token expired: refresh it and retry once
                                Util.generateNCSToken(mActivity, "rosewood", new NCSTokenCallback() {
                                    @Override
                                    public void callback(String accessToken) {
                                        tokenRenewed = true;
                                        call_mybooking_hotelAWS();
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {e.printStackTrace();}
                    // Runs after every response, including error responses and a null body, so the
                    // screen matches the store once this callback ends.
                    drawViews();
                }

                @Override
                public void onFailure(Call<ResultDetailsMyBookingAWS> call, Throwable t) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }

    public void call_mybooking_hotel() {
        // Rooms fetch that passes requestType 2552, the fixed hotelId "57071" and the guest id.
        // The tab switch and onCreateView use call_mybooking_hotelAWS instead.
        int requestType = 2552;
        String responseFormat = "2";
        String hotelId="57071";
        String guestId = DataHelper.getInstance().getUser().getId_guest();

        Call<ResultDetailsMyBooking> call = ApiRetrofitSynxis.getRetrofit().create(ApimyBookingInterface.class).getmybookingsformations(responseFormat,requestType,hotelId,guestId);
        Log.d("call2call2call2", "" + call.request().toString());
        if (Util.isConnected(mActivity)) {
            mProgressDialog = android.app.ProgressDialog.show(mActivity, null,
                    mActivity.getString(R.string.progress_dialog_text), true);
            call.enqueue(new Callback<ResultDetailsMyBooking>() {
                @Override
                public void onResponse(Call<ResultDetailsMyBooking> call, Response<ResultDetailsMyBooking> response) {
                    // A null body makes getBooking throw a NullPointerException, which is caught
                    // here, so the stored list stays as it was. drawViews runs either way, and the
                    // dialog is dismissed after drawing.
                    try{
                        List<Booking_hotel> bookings_ = response.body().getBooking();
                        DataHelper.getInstance().setBookings(bookings_);

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    drawViews();
                    if(mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResultDetailsMyBooking> call, Throwable t) {
                    if(mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                }
            });
        } else {
            mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // "booking_now" selects index 1 and shows the tables panel explicitly. Otherwise index 0
        // is selected and panel visibility is left as the listener or layout set it.
        if(mCaller!=null){
            if(mCaller.equals("booking_now")){
                multi_tab.setElements(R.array.bookings_array,1);
                relative_tables.setVisibility(View.VISIBLE);
                relative_rooms.setVisibility(View.GONE);
            }else{
                multi_tab.setElements(R.array.bookings_array,0);
            }
        }else{
            multi_tab.setElements(R.array.bookings_array,0);
        }


        // Redraws both lists from the store, so cached bookings show before any pending fetch
        // returns.
        drawViews();
    }

    /**
     * Takes effect at the next onResume. The value stays set across later resumes until it is
     * replaced.
     */
    public void setmCaller(String mCaller) {
        this.mCaller = mCaller;
    }
}
