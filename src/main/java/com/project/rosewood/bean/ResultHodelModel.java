/*
 * Inner layer of the availability reply, reached through ResultAvailability, that maps the
 * "hotelModels" array to HodelModel entries.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultHodelModel {
    @SerializedName("hotelModels")
    private List<HodelModel> hotelModels;

    public List<HodelModel> getHotelModels() {
        return hotelModels;
    }

    public void setHotelModels(List<HodelModel> hotelModels) {
        this.hotelModels = hotelModels;
    }
}
