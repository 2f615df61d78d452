/*
 * Lists the notifications for this device, first from whatever DataHelper already holds and then
 * from a fresh server response. onCreateView sends the request and draws the cached list straight
 * away; when the response arrives, the callback stores the new list in DataHelper and draws again.
 * The RecyclerView, adapter and empty-state text sit in static fields, so they always refer to the
 * views of the latest onCreateView. currentAlertExpanded is shared static state that goes back to
 * -1 whenever the fragment pauses.
 */
package com.project.rosewood.fragment.home;

import android.app.ProgressDialog;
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
import com.project.rosewood.adapter.NotificationAdapter;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.bean.ResultNotification;
import com.project.rosewood.dialog.CustomDialogFragment;
import com.project.rosewood.fragment.BaseFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.notification.ApiNotificationsInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertsFragment extends BaseFragment {

	/**
	 * Public and static, so code outside this class can read and change it; onPause sets it back
	 * to -1.
	 */
	public  static   int currentAlertExpanded = -1;
	private List<Notif> notifications;
	private static RecyclerView mRecyclerView;
	private static  NotificationAdapter mAdapter;
	private static LinearLayoutManager mLayoutManager;
	private ProgressDialog mProgressDialog;

	private static TextView no_alerts_available;
	private static AlertsFragment ourInstance;

	/**
	 * Returns ourInstance if it is set; otherwise each call makes a new fragment, and that
	 * fragment is not stored.
	 */
	public static AlertsFragment getInstance() {
		if(ourInstance != null){
			return ourInstance;
		}
		return new AlertsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.tracckGoogleAnalytics(getActivity(),
				R.string.analytic_notification, null, null);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_alerts, container, false);

		mRecyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		mRecyclerView.setHasFixedSize(true);

		mLayoutManager = new LinearLayoutManager(mActivity);
		mRecyclerView.setLayoutManager(mLayoutManager);

		no_alerts_available = (TextView)  v.findViewById(R.id.no_alerts_available);

		// The request is asynchronous, so the next line first shows the cached list from
		// DataHelper, and the callback redraws once the response comes in.
		callAlerts();
		drawViews();

		return v;
	}

	public void callAlerts(){
		// The device token is read from the stored app parameters and sent with the request.
		String device_token = Util.getParam(mActivity, "device_token");

		ApiNotificationsInterface api = ApiRetrofit.getRetrofit().create(ApiNotificationsInterface.class);
		Call<ResultNotification> call = api.getNotifications("2", 2669,device_token);
		// When offline the call is built but never enqueued, and the user sees the no-connection
		// dialog instead.
		if (Util.isConnected(mActivity)) {
			call.enqueue(new Callback<ResultNotification>() {
				@Override
				public void onResponse(Call<ResultNotification> call, Response<ResultNotification> response) {
					// A null body or a null list throws inside this block; the exception is
					// printed and DataHelper keeps its old list.
					try {
						ResultNotification resultNotification = response.body();
						notifications = resultNotification.getNotifications();
						Log.d("notifications", notifications.toString());
						DataHelper.getInstance().setNotifications(notifications);
						// Reached only after the list has been parsed and stored.
						mActivity.add_badge();
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Runs whether or not parsing worked, so the screen always shows what
					// DataHelper holds at this point.
					drawViews();
					if (mProgressDialog != null)
						mProgressDialog.dismiss();

				}

				@Override
				public void onFailure(Call<ResultNotification> call, Throwable t) {
					// On a network failure the list is not redrawn, so the cached list drawn in
					// onCreateView stays on screen.
					if (mProgressDialog != null)
						mProgressDialog.dismiss();
				}
			});
		}else {
			mActivity.showdialog(CustomDialogFragment.NO_CONNECTION_DIALOG);
		}

	}

	/**
	 * A null or empty list shows the no-alerts text and hides the list; otherwise the list is
	 * shown with a new adapter on each call.
	 */
	private void drawViews() {
		notifications = DataHelper.getInstance().getNotifications();
		if(notifications!=null && notifications.size()>0){
			no_alerts_available.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			mAdapter = new NotificationAdapter(mActivity, notifications);
			mRecyclerView.setAdapter(mAdapter);

		}else {
			no_alerts_available.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Resetting on pause means the shared expanded position does not carry over the next time
		// the screen is shown.
		currentAlertExpanded =-1;
	}

}
