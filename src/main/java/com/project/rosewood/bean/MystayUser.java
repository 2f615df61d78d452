/*
 * Gson fills this from the login result. The check-in and check-out values stay as the strings
 * sent, and a null error is what sets a guest apart from a rejection.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Guest of a stay, the "result" of the My Stay login. A rejected login carries only "error".
 * The room number is not sent by the server; the app sets the one the guest typed.
 */
public class MystayUser {

    @SerializedName("id")
    private String id;
    @SerializedName("salutation")
    private String salutation;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("checkIn")
    private String checkIn;
    @SerializedName("checkOut")
    private String checkOut;
    @SerializedName("error")
    private String error;
    /**
     * Without an annotation, Gson still maps a key named roomNumber to this field. A reply
     * carrying that key would be read here until setRoomNumber writes over it.
     */
    private String roomNumber;

    public String getId() {
        return id;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getError() {
        return error;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    @Override
    public String toString() {
        // Prints only the id, last name and room, leaving out the first name, salutation, dates
        // and error.
        return "MystayUser{id='" + id + "', lastname='" + lastname + "', room='" + roomNumber + "'}";
    }
}
