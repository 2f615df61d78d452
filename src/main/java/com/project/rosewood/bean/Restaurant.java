/*
 * Gson-mapped restaurant page combining text blocks, a gallery, chef details, downloadable menus
 * and working hours. Each menuRestaurant in menus pairs a label with the address PdfFragment
 * displays.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A restaurant or in-room dining page; key is the restaurant id used by table booking.
 */
public class Restaurant {
    @SerializedName("key")
    private String key;
    @SerializedName("gallery")
    private List<String> gallery;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("hours")
    private String hours;
    @SerializedName("details")
    private String details;
    @SerializedName("chef_cuisine_title")
    private String chef_cuisine_title;
    @SerializedName("chef_cuisine_description")
    private String chef_cuisine_description;
    /**
     * Elements are menuRestaurant objects whose key and val come from JSON keys of the same names.
     */
    @SerializedName("menus")
    private List<menuRestaurant> menus;
    /**
     * This is a raw Map, so Gson reads the object untyped. Keys arrive as strings and values as
     * generic Objects (strings, Doubles for numbers, nested maps or lists), so callers must cast.
     */
    @SerializedName("working_hours")
    private Map working_hours;

    public String getKey() {
        return key;
    }

    public List<String> getGallery() {
        return gallery;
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

    public String getDetails() {
        return details;
    }

    public String getChef_cuisine_title() {
        return chef_cuisine_title;
    }

    public String getChef_cuisine_description() {
        return chef_cuisine_description;
    }

    public List<menuRestaurant> getMenus() {
        return menus;
    }

    public Map getWorking_hours() {
        return working_hours;
    }
}
