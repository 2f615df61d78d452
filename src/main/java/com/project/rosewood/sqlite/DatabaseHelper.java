/*
 * Creates and upgrades the ORMLite-backed SQLite file that stores three bean tables, and hands out
 * one DAO per table. The framework calls onCreate on first open and onUpgrade when
 * DATABASE_VERSION rises. Callers reach the DAOs through the getters, which create each DAO on
 * first use and reuse it afterwards.
 */
package com.project.rosewood.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.project.rosewood.bean.Preferencebd;
import com.project.rosewood.bean.Userbd;
import com.project.rosewood.bean.ValPreference;

import java.sql.SQLException;

/** The local database: the saved member, its preferences and their values. */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "rosewood.db";
    /**
     * Raising this number makes the next open run onUpgrade, which drops all three tables, so
     * every saved row is lost.
     */
    private static final int DATABASE_VERSION = 1;

    private Dao<Userbd, Integer> userDao;
    private Dao<Preferencebd, Integer> preferenceDao;
    private Dao<ValPreference, Integer> valPreferenceDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // ORMLite's createTable throws the checked SQLException, which this callback cannot
        // declare. Any failure is rethrown unchecked and aborts the database open.
        try {
            TableUtils.createTable(connectionSource, Userbd.class);
            TableUtils.createTable(connectionSource, Preferencebd.class);
            TableUtils.createTable(connectionSource, ValPreference.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Tables are dropped in the reverse of their creation order. The true flag tells
            // ORMLite to ignore errors, such as a table that does not exist yet.
            TableUtils.dropTable(connectionSource, ValPreference.class, true);
            TableUtils.dropTable(connectionSource, Preferencebd.class, true);
            TableUtils.dropTable(connectionSource, Userbd.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Recreates the empty tables after the drops, so an upgrade always ends with the same
        // schema a fresh install gets.
        onCreate(database, connectionSource);
    }

    public Dao<Userbd, Integer> getUserDao() throws SQLException {
        // The DAO is looked up only on the first call and cached in the field. A mapping failure
        // surfaces here as SQLException.
        if (userDao == null) userDao = getDao(Userbd.class);
        return userDao;
    }

    public Dao<Preferencebd, Integer> getPreferenceDao() throws SQLException {
        if (preferenceDao == null) preferenceDao = getDao(Preferencebd.class);
        return preferenceDao;
    }

    public Dao<ValPreference, Integer> getValPreferenceDao() throws SQLException {
        if (valPreferenceDao == null) valPreferenceDao = getDao(ValPreference.class);
        return valPreferenceDao;
    }
}
