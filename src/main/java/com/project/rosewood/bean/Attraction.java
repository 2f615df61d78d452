/*
 * Holds one attraction as Gson reads it, each field filled from the JSON key in its annotation.
 * The class has only getters, so instances are filled by deserialization and read through the
 * getters alone.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city attraction; citycode groups attractions by city.
 */
public class Attraction {
    @SerializedName("citycode")
    private String citycode;
    /**
     * A list of image strings. Like every field here, Gson leaves it null when the key is absent.
     */
    @SerializedName("images")
    private List<String> images;
    @SerializedName("logo")
    private String logo;
    @SerializedName("country_code")
    private String country_code;
    @SerializedName("attraction_title")
    private String attraction_title;
    @SerializedName("attraction_desc")
    private String attraction_desc;
    /**
     * Coordinates arrive as strings and stay strings here, so any code that places them on a map
     * has to parse them and handle null or non-numeric text.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * Each contact field is a raw string that is null when the server omits it.
     */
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

    public String getCitycode() {
        return citycode;
    }

    public List<String> getImages() {
        return images;
    }

    public String getLogo() {
        return logo;
    }

    public String getCountry_code() {
        return country_code;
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
