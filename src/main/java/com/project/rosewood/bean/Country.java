/*
 * Reads the three keys of a JSONObject with getString, which throws JSONException when a key is
 * missing. One bad entry therefore stops the construction of that Country.
 */
package com.project.rosewood.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of assets/countries.txt: {"name", "code" (ISO 3166 alpha-2), "phone_code"}.
 */
public class Country {
    private String countryName;
    private String countryCode;
    private String countryPhoneCode;

    public Country(JSONObject object) throws JSONException {
        countryName = object.getString("name");
        countryCode = object.getString("code");
        countryPhoneCode = object.getString("phone_code");
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }
}
