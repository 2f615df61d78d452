/*
 * Body of a stay-message reply, mapped by Gson, grouping guest messages, reservation ids and a
 * result object. ResultMystayMessage wraps it under the "result" key.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MystayMessage {
    @SerializedName("guestMessages")
    private List<GuestMessage> guestMessages;
    /**
     * The JSON key is the singular "reservationID" but it holds a list. The annotation, not the
     * field name, sets the mapping.
     */
    @SerializedName("reservationID")
    private List<ReservationsID> reservationIDs;
    @SerializedName("result")
    private ResultOfMessage result;

    public List<GuestMessage> getGuestMessages() {
        return guestMessages;
    }

    public void setGuestMessages(List<GuestMessage> guestMessages) {
        this.guestMessages = guestMessages;
    }

    public List<ReservationsID> getReservationIDs() {
        return reservationIDs;
    }

    public void setReservationIDs(List<ReservationsID> reservationIDs) {
        this.reservationIDs = reservationIDs;
    }

    public ResultOfMessage getResult() {
        return result;
    }

    public void setResult(ResultOfMessage result) {
        this.result = result;
    }
}
