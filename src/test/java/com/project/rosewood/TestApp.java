/*
 * Brings up the app the way a launcher would, against the stub server, and lets tests wait for
 * asynchronous replies. start() runs SplashActivity and catches the activity it launches. It
 * builds that activity as ContainerActivity and drains the main looper. Tests then use waitUntil
 * for changes driven by the network and idle for queued UI work. Each start clears the DataHelper
 * singleton so no data carries over from an earlier start.
 */
package com.project.rosewood;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.project.rosewood.Utils.DataHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the app as the launcher does, against the stub server, and waits for its replies. */
public final class TestApp {
    static {
        // Retrofit and OkHttp take their Android platform, so replies arrive on the main looper
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestApp() {
    }

    public static void server() {
        try {
            StubServer.startOnce();
        } catch (java.io.IOException e) {
            // A server that cannot start fails the calling test at once with an unchecked error.
            throw new IllegalStateException(e);
        }
    }

    /** A fresh start of the app process: SplashActivity from the launcher intent, up to ContainerActivity. */
    public static ContainerActivity start() {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static ContainerActivity start(Intent launch) {
        server();
        // Clearing the singleton drops data loaded by an earlier start in the same process.
        DataHelper.setInstance(null);
        // What the device gives: INTERNET granted at install; the Facebook SDK's own calls to its servers left out
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Tasks handed to the Facebook SDK's executor are dropped, so they never run.
        FacebookSdk.setExecutor(r -> { });
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        launch.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash screen forwards asynchronously, so the looper runs until it has started its
        // next activity; peek leaves that intent queued for getNextStartedActivity.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the next screen is built
        // here from that intent.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, with time passing, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        // The wall clock bounds the wait to ten seconds. Each round, idleFor moves the looper's
        // clock on by 100 ms so delayed posts fire, and the short sleep gives other threads time
        // to deliver replies.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
