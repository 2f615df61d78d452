/*
 * Reads the countries.txt asset as a JSON array, builds one Country per element in array order and
 * stores the resulting list in the DataHelper singleton, where getmListOfCountries returns it.
 */
package com.project.rosewood.Utils;

import android.content.Context;

import com.project.rosewood.bean.Country;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {

    private static DataParser ourInstance = new DataParser();

    public static DataParser getInstance() {
        return ourInstance;
    }

    private DataParser() {
    }

    public static void fillCountriesList(Context context) {
        ArrayList<Country> list = new ArrayList<>();
        try {
            String json = Util.readAssetFileAsString(context, "countries.txt");
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                list.add(new Country(object));
            }
        } catch (JSONException e) {
            // On a JSON error the loop stops, but the countries parsed before the bad element are
            // still stored below; if the whole text is not a valid array, an empty list is stored.
            e.printStackTrace();
        }
        DataHelper.getInstance().setmListOfCountries(list);
    }
}
