/*
 * Keeps one process-wide DatabaseHelper behind a static instance. init must run before
 * getInstance, which otherwise returns null. The helper is rebuilt only when init is given a
 * different application context.
 */
package com.project.rosewood.sqlite;

import android.content.Context;

/** Holds the one DatabaseHelper of the app. */
public class DatabaseManager {

    private static DatabaseManager instance;
    private final Context context;
    private final DatabaseHelper helper;

    private DatabaseManager(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    /** Opens the database once per application. */
    public static void init(Context context) {
        // Holding the application context instead of the caller's, for example an Activity, keeps
        // that caller from being retained by the static instance.
        context = context.getApplicationContext();
        // Repeated init calls from the same application reuse the existing helper instead of
        // opening a second one.
        if (instance == null || instance.context != context) {
            instance = new DatabaseManager(context);
        }
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public DatabaseHelper getHelper() {
        return helper;
    }
}
