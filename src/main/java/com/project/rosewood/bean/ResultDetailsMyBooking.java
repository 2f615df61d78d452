/*
 * Gson wrapper that maps the "result" array to Booking_hotel entries. A missing key leaves the
 * list null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsMyBooking {
    @SerializedName("result")
    private List<Booking_hotel> booking;

    public List<Booking_hotel> getBooking() {
        return booking;
    }

    public void setBooking(List<Booking_hotel> booking) {
        this.booking = booking;
    }
}
