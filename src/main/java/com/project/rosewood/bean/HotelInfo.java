/*
 * No field carries @SerializedName, so Gson matches JSON keys to the field names exactly, for
 * example "telephone" and "preferences". The class has only getters and is filled by
 * deserialization.
 */
package com.project.rosewood.bean;

import java.util.List;

/** The hotel's contact links and the member preferences it offers. */
public class HotelInfo {
    private String facebook;
    private String email;
    private String website;
    private String youtube;
    private String telephone;
    private List<Preference> preferences;

    public String getFacebook() {
        return facebook;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getTelephone() {
        return telephone;
    }

    public List<Preference> getPreferences() {
        return preferences;
    }
}
