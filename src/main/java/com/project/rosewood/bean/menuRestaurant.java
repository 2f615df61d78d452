/*
 * Key and value pair read by Gson from a restaurant's menus. Unlike the other beans it is mutable,
 * and PdfFragment shows getKey as the title and getVal below it.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A menu: key is its name, val its PDF URL.
 */
public class menuRestaurant {
    @SerializedName("key")
    private String key;
    @SerializedName("val")
    private String val;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
