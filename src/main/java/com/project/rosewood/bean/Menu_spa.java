/*
 * Describes one spa treatment read by Gson. MenusTreatementAdapter shows only its title in the
 * list and hands the whole object to the detail page when a row is tapped. Fields missing from the
 * JSON stay null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One spa treatment.
 */
public class Menu_spa {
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
}
