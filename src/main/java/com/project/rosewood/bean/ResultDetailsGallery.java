/*
 * Gson wrapper that maps the "result" array to ItemGallery groups, which sort with "senseof" keys
 * first.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsGallery {
    @SerializedName("result")
    private List<ItemGallery> items_gallery;

    public List<ItemGallery> getItems_gallery() {
        return items_gallery;
    }

    public void setItems_gallery(List<ItemGallery> items_gallery) {
        this.items_gallery = items_gallery;
    }
}
