/*
 * Maps one event object through Gson. Every value, hours and price included, is kept as the
 * server's text with no parsing, and a missing key leaves its field null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a DayEvents day.
 */
public class Event {
    @SerializedName("logo")
    private String logo;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("hours")
    private String hours;
    @SerializedName("location")
    private String location;
    @SerializedName("price")
    private String price;

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHours() {
        return hours;
    }

    public String getLocation() {
        return location;
    }

    public String getPrice() {
        return price;
    }
}
