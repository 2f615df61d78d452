/*
 * Gson reads the reply's result array into a list of AvailabilitySlot; toString prints that list
 * through each slot's own toString.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the table availability request: "result" holds the availability lists.
 */
public class ResultAvailabilitySlot {
    @SerializedName("result")
    private List<AvailabilitySlot> availabilitySlots;

    public List<AvailabilitySlot> getAvailabilitySlots() {
        return availabilitySlots;
    }

    @Override
    public String toString() {
        return "ResultAvailabilitySlot{availabilitySlots=" + availabilitySlots + '}';
    }
}
