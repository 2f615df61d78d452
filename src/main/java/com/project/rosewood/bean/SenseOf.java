/*
 * Gson-mapped page with a gallery list, a title and a description; unlike the look-alike pages, it
 * has no hours or details fields.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Sense Of page; gallery holds video URLs.
 */
public class SenseOf {
    @SerializedName("gallery")
    private List<String> gallery;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public List<String> getGallery() {
        return gallery;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
