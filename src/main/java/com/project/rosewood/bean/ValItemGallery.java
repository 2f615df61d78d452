/*
 * Gson-mapped single gallery item: image_path is the media address and image_title its title, both
 * read-only strings.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One gallery photo or video.
 */
public class ValItemGallery {
    @SerializedName("image_path")
    private String image_path;
    @SerializedName("image_title")
    private String image_title;

    public String getImage_path() {
        return image_path;
    }

    public String getImage_title() {
        return image_title;
    }
}
