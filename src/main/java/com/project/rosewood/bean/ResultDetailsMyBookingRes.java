/*
 * Gson wrapper that maps the "result" array to Booking_restaurant entries, the restaurant
 * counterpart of ResultDetailsMyBooking.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsMyBookingRes {
    @SerializedName("result")
    private List<Booking_restaurant> booking;

    public List<Booking_restaurant> getBooking() {
        return booking;
    }

    public void setBooking(List<Booking_restaurant> booking) {
        this.booking = booking;
    }
}
