/*
 * Gson-mapped directory entry giving a title, a description, a location and contact channels
 * (email, telephone, website and social links). Every field is plain text, with no validation or
 * parsing.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A service directory entry; images is a single URL.
 */
public class ServiceDirectory {
    @SerializedName("images")
    private String images;
    @SerializedName("attraction_title")
    private String attraction_title;
    @SerializedName("attraction_desc")
    private String attraction_desc;
    /**
     * Latitude and longitude stay strings, the same type MapsFragment's setters take, so they pass
     * through without conversion.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("email")
    private String email;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("website")
    private String website;
    @SerializedName("youtube")
    private String youtube;
    @SerializedName("telephone")
    private String telephone;

    public String getImages() {
        return images;
    }

    public String getAttraction_title() {
        return attraction_title;
    }

    public String getAttraction_desc() {
        return attraction_desc;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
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
}
