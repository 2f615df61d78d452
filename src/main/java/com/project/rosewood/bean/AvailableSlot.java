/*
 * Wraps the slots list of one day's availability for Gson. toString prints the list, which calls
 * each Slot's own toString.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The time slots of one day of a restaurant.
 */
public class AvailableSlot {
    @SerializedName("slots")
    private List<Slot> slots;

    public List<Slot> getSlots() {
        return slots;
    }

    @Override
    public String toString() {
        return "AvailableSlot{slots=" + slots + '}';
    }
}
