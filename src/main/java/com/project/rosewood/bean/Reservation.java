/*
 * Reservation reply mapped by Gson: a list of ReservationId entries under "hotelReservationIDs",
 * plus an errors value.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reservation {
    @SerializedName("hotelReservationIDs")
    private List<ReservationId> reservationId;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives here. The setter, however,
     * accepts only a String.
     */
    @SerializedName("errors")
    private Object errors;

    public Object getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public List<ReservationId> getReservationId() {
        return reservationId;
    }

    public void setReservationId(List<ReservationId> reservationId) {
        this.reservationId = reservationId;
    }
}
