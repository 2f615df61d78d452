/*
 * Shows alerts as RecyclerView rows, of which at most one is expanded; that row is tracked by the
 * static index AlertsFragment.currentAlertExpanded, which this adapter both reads and writes. Rows
 * are bound only from that index and each notification's read flag, so every change ends in
 * notifyDataSetChanged or a server reload. Marking read and deleting both go through
 * callReadNotification, and this adapter never edits its own list.
 */
package com.project.rosewood.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.rosewood.ContainerActivity;
import com.project.rosewood.R;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Notif;
import com.project.rosewood.fragment.home.AlertsFragment;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.notification.ApiReadNotificationInterface;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One row per notification; a tap expands it (one at a time, AlertsFragment.currentAlertExpanded)
 * and marks it read, the expanded row opens the detail, the bin deletes after a confirmation.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.CustomViewHolder> {
    private final List<Notif> notifications;
    private final Context mContext;
    /**
     * Holds the spinner of the latest status call. Each call replaces it, and a callback dismisses
     * whichever dialog the field holds when the reply arrives.
     */
    private ProgressDialog mProgressDialog;

    public NotificationAdapter(Context context, List<Notif> notifications) {
        this.mContext = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        final Notif notif = notifications.get(position);
        // Expansion is keyed by list position, so after a reload it follows the index, not the
        // notification.
        boolean expanded = AlertsFragment.currentAlertExpanded == position;
        holder.title.setText(notif.getOffer_name());
        // An isread value of "0" means unread and shows the title in bold; any other value, null
        // included, shows it in the normal weight.
        holder.title.setTypeface(null, "0".equals(notif.getIsread()) ? Typeface.BOLD : Typeface.NORMAL);
        holder.description.setText(notif.getOffer_description());
        holder.description.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.more.setVisibility(expanded ? View.VISIBLE : View.GONE);

        // Tapping the open row collapses it by setting the index to -1. Tapping any other row
        // opens that row and so closes the previous one, and it sends status 1 only when the row
        // is unread. Example: with row 2 open, a tap on row 5 sets the index to 5 and rebinds
        // every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AlertsFragment.currentAlertExpanded == position) {
                    AlertsFragment.currentAlertExpanded = -1;
                } else {
                    AlertsFragment.currentAlertExpanded = position;
                    if ("0".equals(notif.getIsread())) {
                        callReadNotification(notif, 1);
                    }
                }
                notifyDataSetChanged();
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification is stored in DataHelper first and only then does the app
                // navigate, so gotoAlertDetail runs with this row's value in place.
                DataHelper.getInstance().setNotif(notif);
                ((ContainerActivity) mContext).gotoAlertDetail();
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted here; deletion waits for the Yes button of the confirmation
                // dialog.
                showAlertDialog(notif);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Sends the notification's new status (1 read, 2 deleted); on "SUCCESS" the alerts are reloaded.
     */
    private void callReadNotification(Notif notification, int status) {
        String token = Util.getParam(mContext, "device_token");

        ApiReadNotificationInterface api = ApiRetrofit.getRetrofit().create(ApiReadNotificationInterface.class);
        Call<HashMap> call = api.getReadNotification("2", 2670, token, notification.getOffer_id(), status + "");
        mProgressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.progress_dialog_text), true);

        call.enqueue(new Callback<HashMap>() {
            @Override
            public void onResponse(Call<HashMap> call, Response<HashMap> response) {
                HashMap map = response.body();
                // A missing body, or any result other than the exact string SUCCESS, leaves the
                // list as it is. The spinner closes either way.
                if (map != null && "SUCCESS".equals(map.get("result"))) {
                    // The read or deleted state shows up only through this reload, since the
                    // adapter's own list is never changed.
                    AlertsFragment.getInstance().callAlerts();
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HashMap> call, Throwable t) {
                // A network failure only closes the spinner; the row keeps its old state and no
                // message is shown.
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the delete confirmation from custom_red_dialog. Its button row is made visible here,
     * with Yes on the left and No on the right; only Yes sends status 2.
     */
    private void showAlertDialog(final Notif notification) {
        final Dialog dialog = new Dialog(mContext, R.style.FullHeightDialog);
        dialog.setTitle(R.string.app_name);
        dialog.setContentView(R.layout.custom_red_dialog);

        ((TextView) dialog.findViewById(R.id.messagetextView)).setText(R.string.delete_alert_message);
        LinearLayout buttonsContainer = dialog.findViewById(R.id.buttonsContainer);
        buttonsContainer.setVisibility(View.VISIBLE);

        TextView leftbtn = dialog.findViewById(R.id.button_left);
        leftbtn.setText(R.string.yes_dialog_text);
        TextView rightbtn = dialog.findViewById(R.id.button_right);
        rightbtn.setText(R.string.no_dialog_text);

        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        leftbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded index is cleared before the delete is sent, because after the
                // reload that position may hold another notification or lie past the end.
                AlertsFragment.currentAlertExpanded = -1;
                callReadNotification(notification, 2);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView description;
        private final TextView more;
        private final ImageView btn_delete;

        CustomViewHolder(@NonNull View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            more = (TextView) view.findViewById(R.id.more);
            btn_delete = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
