/*
 * Booking-server envelope for reservation calls, where data holds a ResultReservation listing the
 * affected reservations. success is a primitive, so a reply lacking it reads as false, and
 * statusCode reads as 0.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Reply of the booking server: success, statusCode, errors ({code, userMessage}) and data.
 */
public class ResultReservationAWS {
    @SerializedName("success")
    private boolean success;
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Error entries stay untyped maps keyed by name.
     */
    @SerializedName("errors")
    private List<Map<String, Object>> errors;
    @SerializedName("data")
    private ResultReservation data;

    public boolean getSuccess() {
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Map<String, Object>> getErrors() {
        return errors;
    }

    public ResultReservation getData() {
        return data;
    }
}
