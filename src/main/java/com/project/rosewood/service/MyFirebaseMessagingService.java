/*
 * Handles Firebase Cloud Messaging events: a new token is stored in the app params, and each data
 * message becomes a system notification that opens SplashActivity. Each message also raises the
 * launcher badge. The badge count is kept as a string under badgeCount through Util.saveParam and
 * Util.getParam, and add_badge increments it by one per message. countUnreadedNotifications
 * derives a count from the notification list in DataHelper and falls back to that stored value.
 */
package com.project.rosewood.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.project.rosewood.R;
import com.project.rosewood.SplashActivity;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.bean.Notif;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMFCMFCM";

    @Override
    public void onNewToken(String token) {
        // the token AlertsFragment sends to list this device's notifications
        Util.saveParam(getApplicationContext(), "device_token", token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // title and body come from the data payload, not the notification payload, and %20
        // sequences become spaces. Any exception here is only logged, so sendNotification and
        // add_badge still run for every message.
        String title="";
        String body="";
        try {
            Map<String, String> data = remoteMessage.getData();
            Log.d("datadata",data.toString());

            title = data.get("title");
            body = data.get("body");
            title = title.replace("%20", " ");
            body = body.replace("%20", " ");

        }catch (Exception e){
            e.printStackTrace();
        }

        sendNotification(title,body);
        add_badge();
    }

    private void sendNotification(String title,String body) {


        // Stores alerts as the next screen in the shared DataHelper singleton. The fcmbody extra
        // tags the intent that SplashActivity receives when the notification is tapped.
        DataHelper.getInstance().setNextScreen("alerts");
        Intent resultIntent = new Intent(this, SplashActivity.class);
        resultIntent.putExtra("fcmbody","fcmbody");

        // The current time in milliseconds, cast to int, is the PendingIntent request code, so
        // each message gets its own PendingIntent instead of reusing an earlier one. The cast
        // keeps only the low 32 bits, so the code can be negative.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,
                notificationId, resultIntent, 0);


        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            Uri alarmSound = Uri
                    .parse("android.resource://" + getPackageName() + "/raw/jinglebellssms");
            notification = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.logo2rosewood)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(true)
                    .build();
            notification.sound = alarmSound;

        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the notification already shown rather than
        // add another, and setAutoCancel removes it once tapped.
        notificationManager.notify(0, notification);
    }

    private void add_badge() {
        try {

            // The count is stored as text. For example, a stored "4" is parsed, becomes 5, is
            // saved back as "5" and is applied to the launcher icon through ShortcutBadger.
            String badgecount = Util.getParam(getApplicationContext(), "badgeCount");
            int badgecount_int = Integer.parseInt(badgecount);
            Log.d("badgeCount service", "::" + badgecount_int);

            badgecount_int = badgecount_int + 1;
            Util.saveParam(getApplicationContext(), "badgeCount", "" + badgecount_int);
            ShortcutBadger.applyCount(this, badgecount_int);

        } catch (NumberFormatException e) {
            // Integer.parseInt throws NumberFormatException for any value that is not a decimal
            // integer, including null. This path clears the icon badge and stores "0", so the next
            // message counts from 1.
            ShortcutBadger.applyCount(this, 0);
            Util.saveParam(getApplicationContext(), "badgeCount", "0");
            e.printStackTrace();
            Log.d("badgeCount service", "::" + e.getMessage());
        }
    }


    /**
     * Counts entries whose isread is "0". If iterating throws, for example on a null list, the
     * stored badgeCount string is parsed instead.
     */
    public int countUnreadedNotifications () {
        int count = 0;
        try {
            for (Notif notif : DataHelper.getInstance().getNotifications()) {
                if (notif.getIsread().equals("0"))
                    ++count;
            }
        }catch (Exception e){
            String badgecount = Util.getParam(this, "badgeCount");
            count = Integer.parseInt(badgecount);
            e.printStackTrace();
        }
        return count;
    }

}
