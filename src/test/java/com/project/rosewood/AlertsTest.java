/*
 * Runs the alerts features end to end under Robolectric against the stub notifications server.
 * Each test registers its own device token through the Firebase service, starts the app and drives
 * it through the drawer. The first test checks list, detail, read and delete. The second checks
 * saved settings and the opt-in sent to the server. The third delivers a push and follows its
 * notification back into Alerts. Waits poll until background calls settle.
 */
package com.project.rosewood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.project.rosewood.Utils.Util;
import com.project.rosewood.fragment.home.AlertsFragment;
import com.project.rosewood.service.MyFirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.NotificationsHandler;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Firebase hands the app its token, the app starts and the user opens Alerts from the drawer. */
    private ContainerActivity openAlerts(String token) {
        // The token is handed over before the app starts, so the server keys this device's alerts
        // and opt-in under it. A distinct token per test keeps the server's records apart.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        ContainerActivity a = TestApp.start();
        drawerItem(a, "Alerts").performClick();
        TestApp.idle();
        // The server holds three alerts for a new device; waiting for three rows means the fetch
        // has finished.
        TestApp.waitUntil(() -> rows(a).getChildCount() == 3);
        return a;
    }

    /**
     * Opens the menu each time, so it also works after the drawer has closed. Only rows currently
     * laid out are searched, and a missing title fails with AssertionError.
     */
    private static View drawerItem(ContainerActivity a, String title) {
        a.findViewById(R.id.btn_menu).performClick();
        TestApp.idle();
        RecyclerView list = a.findViewById(R.id.drawer_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError(title);
    }

    private static RecyclerView rows(ContainerActivity a) {
        return a.findViewById(R.id.my_recycler_view);
    }

    /**
     * Reads the unread badge shown on the Alerts drawer row.
     */
    private static String unreadOnDrawer(ContainerActivity a) {
        return ((TextView) drawerItem(a, "Alerts").findViewById(R.id.count)).getText().toString();
    }

    @Test
    public void alertsListDetailReadDelete() {
        ContainerActivity a = openAlerts("device-alerts");
        assertEquals("3", unreadOnDrawer(a));
        // The same unread total is also saved as the badgeCount parameter.
        assertEquals("3", Util.getParam(a, "badgeCount"));

        View row = rows(a).getChildAt(0);
        assertEquals("Spa week", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        // Opening the first row marks it read, so the drawer count drops from 3 to 2 and the row
        // expands its description.
        TestApp.waitUntil(() -> unreadOnDrawer(a).equals("2"));
        assertEquals(View.VISIBLE, rows(a).getChildAt(0).findViewById(R.id.description).getVisibility());

        // The more button opens the full alert text; back returns to the list.
        rows(a).getChildAt(0).findViewById(R.id.more).performClick();
        TestApp.idle();
        assertEquals("Twenty percent off every spa treatment until Sunday.",
                ((TextView) a.findViewById(R.id.alert_content)).getText().toString());
        a.onBackPressed();
        TestApp.idle();

        // Each pass deletes the top row and confirms with the dialog's left button. The rows left
        // then go 2, 1 and 0. At 0 the list is hidden instead of counted, and the empty message
        // shows.
        for (int left = 2; left >= 0; left--) {
            rows(a).getChildAt(0).findViewById(R.id.delete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.button_left).performClick();
            // Copied into n because the lambda needs an effectively final value.
            int n = left;
            TestApp.waitUntil(() -> n == 0 ? rows(a).getVisibility() == View.GONE : rows(a).getChildCount() == n);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_alerts_available).getVisibility());
    }

    @Test
    public void settingsSavedAndOptInSent() throws InterruptedException {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-settings");
        ContainerActivity a = TestApp.start();
        drawerItem(a, "Settings").performClick();
        TestApp.idle();
        // With location services off, switching geolocation on sends the user to the system
        // location settings screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        a.findViewById(R.id.notification).performClick();
        a.findViewById(R.id.temperature).performClick();
        a.findViewById(R.id.geolocalistation).performClick();
        assertEquals("ON", Util.getParam(a, "notification"));
        assertEquals("ON", Util.getParam(a, "temperature"));
        assertEquals("ON", Util.getParam(a, "geolocalistation"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Turning notifications on reaches the server as opt-in "1" for this device.
        TestApp.waitUntil(() -> "1".equals(NotificationsHandler.optInOf("device-settings")));
        // opening Settings again, switches saved on and location off, sends nothing and starts nothing
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("device-settings-2");
        a.onBackPressed();
        drawerItem(a, "Settings").performClick();
        TestApp.idle();
        // Gives any background call time to run, so the two null checks below mean nothing was
        // started or sent.
        Thread.sleep(500);
        TestApp.idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(NotificationsHandler.optInOf("device-settings-2"));
        a.findViewById(R.id.notification).performClick();
        assertEquals("OFF", Util.getParam(a, "notification"));
        // Switching notifications off sends opt-in "0" under the current token.
        TestApp.waitUntil(() -> "0".equals(NotificationsHandler.optInOf("device-settings-2")));
    }

    @Test
    public void pushPostsNotificationRaisesBadgeAndOpensAlerts() {
        // a launcher that shows badges
        ResolveInfo launcher = new ResolveInfo();
        // A home-screen launcher that also answers the badge update intent, so the app finds a
        // badge receiver and broadcasts the count.
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = launcher.activityInfo.name = "launcher";
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        pm.addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        // Opening Alerts first brings the badge count to 3. Finishing the screen means the
        // notification tap below starts a new one.
        openAlerts("device-push").finish();
        RemoteMessage message = new RemoteMessage.Builder("device-push")
                .addData("title", "Spa%20week").addData("body", "Twenty%20percent%20off").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Spa week", shadowOf(posted).getContentTitle().toString());
        // The push raises the saved badge from 3 to 4.
        assertEquals("4", Util.getParam(app, "badgeCount"));
        List<Intent> sent = shadowOf((Application) app).getBroadcastIntents();
        // The last broadcast sent is the badge update, carrying that same count.
        Intent badge = sent.get(sent.size() - 1);
        assertEquals(4, badge.getIntExtra("badge_count", 0));

        // Starts the app with the notification's own intent to check that it lands on
        // AlertsFragment with the three alerts.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        ContainerActivity a = TestApp.start(tap);
        TestApp.waitUntil(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AlertsFragment);
        TestApp.waitUntil(() -> rows(a).getChildCount() == 3);
    }
}
