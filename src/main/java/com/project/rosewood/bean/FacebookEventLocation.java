/*
 * Holds the location object nested in a Facebook Graph event place, filled by Gson. Latitude and
 * longitude are String fields, so Gson also accepts them when the JSON gives numbers, and they
 * must be parsed before use.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Graph event place location.
 */
public class FacebookEventLocation {
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
