/*
 * Puts the Preferencebd DAO of the shared DatabaseHelper behind the Crud contract. The constructor
 * must call DatabaseManager.init with a Context before getInstance can return the helper, so every
 * repo reuses that manager's helper. Each method casts its Object argument to Preferencebd, so
 * passing another type throws ClassCastException. A SQLException is printed and replaced by a
 * sentinel result instead of being rethrown.
 */
package com.project.rosewood.sqlite;

import android.content.Context;

import com.project.rosewood.bean.Preferencebd;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class Preferencerepo implements Crud {

    private DatabaseHelper helper;

    public Preferencerepo(Context context){
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object o) {
        Preferencebd preferencebd = (Preferencebd) o;
        // The result stays -1 if create throws; otherwise it is the value the DAO's create
        // returns.
        int i = -1;

        try {
            i = helper.getPreferenceDao().create(preferencebd);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return i;
    }

    @Override
    public int update(Object o) {
        Preferencebd preferencebd = (Preferencebd) o;

        try {
            helper.getPreferenceDao().update(preferencebd);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The result is -1 on success and failure alike, so callers cannot learn the outcome from
        // it.
        return -1;
    }

    @Override
    public int delete(Object o) {
        Preferencebd preferencebd = (Preferencebd) o;

        try {
            helper.getPreferenceDao().delete(preferencebd);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public Object findById(int id) {
        // The result stays null when no row has this id or the query throws.
        Preferencebd preferencebd = null;
        try {
            preferencebd = helper.getPreferenceDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return preferencebd;
    }

    @Override
    public List<?> findAll() {

        List<Preferencebd> preferencebd = null;
        try {
            preferencebd = helper.getPreferenceDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return preferencebd;
    }

    @Override
    public void clearAll() {
        try {

            // Loads every row through findAll and deletes that collection. The cast is needed
            // because findAll is declared as List<?>.
            helper.getPreferenceDao().delete((Collection<Preferencebd>) findAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
