/*
 * Gson model that maps the JSON array under "availability" onto a list of AvailableSlot; the
 * getter returns that same list, which is null when the key is absent.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilitySlot {
    @SerializedName("availability")
    private List<AvailableSlot> availabilities;

    public List<AvailableSlot> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<AvailableSlot> availabilities) {
        this.availabilities = availabilities;
    }

    @Override
    public String toString() {
        return "AvailabilitySlot{" +
                "availabilities=" + availabilities +
                '}';
    }

}
