/*
 * Wraps the result array of a hotel reply as a list of HotelInfo.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsHotel {
    @SerializedName("result")
    private List<HotelInfo> hotelInfos;

    public List<HotelInfo> getHotelInfos() {
        return hotelInfos;
    }
}
