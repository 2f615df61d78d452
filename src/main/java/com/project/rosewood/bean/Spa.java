/*
 * Gson-mapped spa page with the same gallery, title, description, hours and details keys as the
 * wellness and occasions pages, plus a menus list of Menu_spa items.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One spa with its treatments.
 */
public class Spa {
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
    /**
     * The JSON key is menus, shared with Restaurant, but the element type here is Menu_spa, not
     * menuRestaurant.
     */
    @SerializedName("menus")
    private List<Menu_spa> menus;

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

    public List<Menu_spa> getMenus() {
        return menus;
    }
}
