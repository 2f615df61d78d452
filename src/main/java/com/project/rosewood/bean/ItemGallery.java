/*
 * Gallery group mapped by Gson: a key plus its ValItemGallery entries, read from the JSON key
 * "val".
 */
package com.project.rosewood.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemGallery implements Comparable<ItemGallery> {
    @SerializedName("key")
    private String key;
    @SerializedName("val")
    private List<ValItemGallery> val_items_gallery;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<ValItemGallery> getVal_items_gallery() {
        return val_items_gallery;
    }

    public void setVal_items_gallery(List<ValItemGallery> val_items_gallery) {
        this.val_items_gallery = val_items_gallery;
    }

    /**
     * Puts items keyed "senseof" first. It returns -1 when this key is "senseof" and 1 otherwise,
     * never 0, and logs the other item's key on every call.
     */
    @Override
    public int compareTo(ItemGallery o) {
        Log.d("ItemGallery111",o.getKey());

        if(getKey().equals("senseof"))
            return -1;
        else
            return 1;
    }
}
