/*
 * Puts the Userbd DAO of the shared DatabaseHelper behind the Crud contract, and builds its helper
 * the same way as the other repos, through DatabaseManager.init and then getInstance. A failing
 * DAO call is printed, not rethrown. create then gives -1, update and delete always give -1, and
 * the finders give null.
 */
package com.project.rosewood.sqlite;

import android.content.Context;

import com.project.rosewood.bean.Userbd;

import java.sql.SQLException;
import java.util.List;

public class Userrepo implements Crud {

    private DatabaseHelper helper;

    public Userrepo(Context context){
        DatabaseManager.init(context);
        helper = DatabaseManager.getInstance().getHelper();
    }

    @Override
    public int create(Object o) {
        Userbd userbd = (Userbd) o;
        int i = -1;
        try {
            i = helper.getUserDao().create(userbd);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return i;
    }

    @Override
    public int update(Object o) {
        Userbd userbd = (Userbd) o;

        try {
            helper.getUserDao().update(userbd);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int delete(Object o) {

        Userbd userbd = (Userbd) o;
        // This block catches any Exception, not only SQLException, so a runtime failure inside the
        // DAO delete is also swallowed.
        try {
            helper.getUserDao().delete(userbd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public Object findById(int id) {

        Userbd userbd = null;
        try {
            userbd = helper.getUserDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return userbd;
    }

    @Override
    public List<Userbd> findAll() {

        List<Userbd> userbd = null;
        try {
            userbd = helper.getUserDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return userbd;
    }

    @Override
    public void clearAll() {
        try {

            // Removes all users by deleting the full list that findAll returns.
            helper.getUserDao().delete(findAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

}
