/*
 * Gson fills the list from the reservations key; ResultReservationAWS carries this object as its
 * data part.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reservations made or changed by a reservation call.
 */
public class ResultReservation {
    @SerializedName("reservations")
    private List<Reservation> reservations;

    public List<Reservation> getReservations() {
        return reservations;
    }
}
