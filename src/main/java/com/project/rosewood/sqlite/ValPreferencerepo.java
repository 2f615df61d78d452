/*
 * Puts the ValPreference DAO of the shared DatabaseHelper behind the Crud contract. The
 * constructor runs DatabaseManager.init before getInstance, so the manager has a Context before
 * the helper is requested. Arguments are cast to ValPreference. SQLExceptions are printed and
 * replaced by sentinel results: -1 from the write methods and null from the finders.
 */
package com.project.rosewood.sqlite;

import android.content.Context;

import com.project.rosewood.bean.ValPreference;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class ValPreferencerepo implements Crud {

    private DatabaseHelper helper;

    public ValPreferencerepo(Context context){
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object o) {
        ValPreference valPreference = (ValPreference) o;
        // Holds -1 unless the DAO's create returns normally, in which case its value is returned.
        int i = -1;
        try {
            i = helper.getValPreferenceDao().create(valPreference);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return i;
    }

    @Override
    public int update(Object o) {
        ValPreference valPreference = (ValPreference) o;

        try {
            helper.getValPreferenceDao().update(valPreference);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The result is -1 whether or not the update succeeded.
        return -1;
    }

    @Override
    public int delete(Object o) {
        ValPreference valPreference = (ValPreference) o;

        try {
            helper.getValPreferenceDao().delete(valPreference);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public Object findById(int id) {
        // The result stays null when no row matches the id or the query throws.
        ValPreference valPreference = null;
        try {
            valPreference = helper.getValPreferenceDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return valPreference;
    }

    @Override
    public List<?> findAll() {

        // The result is null when queryForAll throws, which clearAll then passes to the DAO.
        List<ValPreference> valPreference = null;
        try {
            valPreference = helper.getValPreferenceDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return valPreference;
    }

    @Override
    public void clearAll() {
        try {

            // Deletes all rows by loading them through findAll, with a cast because findAll is
            // declared as List<?>.
            helper.getValPreferenceDao().delete((Collection<ValPreference>) findAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
