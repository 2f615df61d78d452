/*
 * Lists public Facebook events, fetched over Retrofit and sorted, in a RecyclerView. onCreateView
 * first draws whatever events DataHelper already holds. call_facebook_events then requests events
 * from today's local midnight up to the same day year_range years later. A successful response
 * replaces DataHelper's events and redraws the list. A failure is only logged, leaving the cached
 * list or the no-events message on screen. getInstance hands out one shared fragment.
 */
package com.project.rosewood.fragment.offrespromotions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.adapter.FacebookEventAdapter;
import com.project.rosewood.bean.FacebookEvent;
import com.project.rosewood.bean.ResultFacebookEvent;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofitfacebook;
import com.project.rosewood.retrofit.offres_promotions.ApiFacebookEventsInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookEventsFragment extends BaseFragment {
    /**
     * Comma-separated field names, sent as the first argument of the events request.
     */
    final String fields = "end_time,description,place,timezone,start_time,name,attending_count,declined_count,picture,cover,maybe_count";
    final String access_token = "YOUR_FACEBOOK_APP_ID|YOUR_FACEBOOK_APP_SECRET";
    private static FacebookEventsFragment instance;
    private RecyclerView mRecyclerView;
    private TextView no_events_available;
    private LinearLayoutManager mLayoutManager;
    private FacebookEventAdapter mAdapter;
    /**
     * Length, in years, of the window after today; with 2 the end is the same calendar day two
     * years on.
     */
    int year_range = 2;

    public static FacebookEventsFragment getInstance() {
        if (instance == null)
            instance = new FacebookEventsFragment();
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.tracckGoogleAnalytics(getActivity(), R.string.analytic_facebook_events, null, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_facebook_events, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        no_events_available = (TextView) view.findViewById(R.id.no_events_available);
        // Draws the cached events at once so the screen is not blank while the request runs.
        drawViews();
        call_facebook_events();

        return view;
    }

    private void call_facebook_events() {
        // Formatting today as a bare date drops the time of day, so after getTimeStamp both ends
        // of the range fall on local midnight.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = sd.format(new Date(System.currentTimeMillis()));
        String epoch = getTimeStamp(today);

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sd.parse(today));
        } catch (ParseException e) {
            e.getStackTrace();
        }
        // Moves the midnight date forward by year_range years to give the end of the range.
        cal.add(Calendar.YEAR, year_range);
        String epochnewdate = getTimeStamp(sd.format(new Date(cal.getTimeInMillis())));

        ApiFacebookEventsInterface af = ApiRetrofitfacebook.getRetrofit().create(ApiFacebookEventsInterface.class);
        Call<ResultFacebookEvent> call = null;
        try {
            // The dates are URL-encoded as UTF-8 and the token is left to Retrofit, which encodes
            // it once. Java always supports UTF-8, so the catch does not run and call is set.
            call = af.getFacebookEventsformations(fields, access_token, URLEncoder.encode(epoch, "UTF-8"), URLEncoder.encode(epochnewdate, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // only the path is logged, the query carries the access token
        Log.d("call2call2call2", "" + call.request().url().encodedPath());
        // The callback runs asynchronously; the screen keeps its cached state until it returns.
        call.enqueue(new Callback<ResultFacebookEvent>() {
            @Override
            public void onResponse(Call<ResultFacebookEvent> call, Response<ResultFacebookEvent> response) {
                try {
                    ResultFacebookEvent res = response.body();
                    // A null body leaves DataHelper's events unchanged, and drawViews then redraws
                    // the cached list.
                    if (res != null) {
                        List<FacebookEvent> facebookEvents = res.getFacebookEvents();
                        DataHelper.getInstance().setFacebookEvents(facebookEvents);

                    }
                    drawViews();
                    Log.d("call2call2call2", "" + response.body().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultFacebookEvent> call, Throwable t) {
                Log.d("call2call2call2", "" + t.getMessage());
            }
        });

    }

    /**
     * Reads from DataHelper rather than a field, so both the first draw and the redraw after a
     * response use the latest stored list.
     */
    private void drawViews() {
        List<FacebookEvent> facebookEvents = DataHelper.getInstance().getFacebookEvents();
        if (facebookEvents != null && facebookEvents.size() > 0) {
            no_events_available.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Sorts in place, by FacebookEvent's natural ordering, the list DataHelper returned.
            Collections.sort(facebookEvents);
            mAdapter = new FacebookEventAdapter(mActivity, facebookEvents);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // For a null or empty list the message is shown, and any adapter set earlier stays on
            // the RecyclerView.
            no_events_available.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Turns a yyyy-MM-dd string into whole seconds since the epoch, read as midnight in the
     * device's default time zone. For example, 90061000 milliseconds gives 90061000 / 1000 =
     * 90061, returned as "90061". The division drops any leftover milliseconds.
     */
    public String getTimeStamp(String dateTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.getStackTrace();
        }
        long firstdate = date.getTime();
        long epoch = Long.parseLong(Long.toString(firstdate / 1000));
        return Long.toString(epoch);
    }


}
