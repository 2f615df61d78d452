/*
 * Gson reads the place name and its nested location object; location stays null when the JSON has
 * no location key.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Graph event place.
 */
public class FacebookEventPlace {
    @SerializedName("name")
    private String name;
    @SerializedName("location")
    private FacebookEventLocation location;

    public String getName() {
        return name;
    }

    public FacebookEventLocation getLocation() {
        return location;
    }
}
