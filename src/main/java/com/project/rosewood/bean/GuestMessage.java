/*
 * Record for one guest message, mapped by Gson from the JSON keys named in each @SerializedName
 * annotation. Most fields stay as raw strings, including the date, times and flags, so no parsing
 * or type checking happens here. guestMessageID and userID share the nested UserIDMessageMystay
 * type, and time uses TimeMessageMystay. A key missing from the JSON leaves its field null.
 * Renaming a Java field is harmless while its annotation is kept, but changing an annotation
 * string breaks the mapping for that key.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class GuestMessage {
    /**
     * Kept as text, so ordering by this field compares characters, not calendar values.
     */
    @SerializedName("date")
    private String date;
    /**
     * Same nested type as userID, so both are read from the same JSON structure.
     */
    @SerializedName("guestMessageID")
    private UserIDMessageMystay guestMessageID;
    /**
     * A string, not a boolean, so any value the JSON carries is kept unchanged.
     */
    @SerializedName("printed")
    private String printed;
    @SerializedName("receivedBy")
    private String receivedBy;
    @SerializedName("receivedTime")
    private String receivedTime;
    /**
     * Kept as the raw string from the JSON. Nothing here turns it into a boolean, so callers
     * compare the text themselves.
     */
    @SerializedName("receivedYN")
    private String receivedYN;
    @SerializedName("recipientName")
    private String recipientName;
    @SerializedName("senderCompany")
    private String senderCompany;
    @SerializedName("senderContact")
    private String senderContact;
    @SerializedName("senderFirstName")
    private String senderFirstName;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("senderTitle")
    private String senderTitle;
    @SerializedName("statusFlag")
    private String statusFlag;
    @SerializedName("textMessageSent")
    private String textMessageSent;
    /**
     * A nested object, unlike receivedTime, which stays a plain string.
     */
    @SerializedName("time")
    private TimeMessageMystay time;
    @SerializedName("userID")
    private UserIDMessageMystay userID;
    @SerializedName("value")
    private String value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public UserIDMessageMystay getGuestMessageID() {
        return guestMessageID;
    }

    public void setGuestMessageID(UserIDMessageMystay guestMessageID) {
        this.guestMessageID = guestMessageID;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    public String getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(String receivedBy) {
        this.receivedBy = receivedBy;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getReceivedYN() {
        return receivedYN;
    }

    public void setReceivedYN(String receivedYN) {
        this.receivedYN = receivedYN;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getSenderCompany() {
        return senderCompany;
    }

    public void setSenderCompany(String senderCompany) {
        this.senderCompany = senderCompany;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderTitle() {
        return senderTitle;
    }

    public void setSenderTitle(String senderTitle) {
        this.senderTitle = senderTitle;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getTextMessageSent() {
        return textMessageSent;
    }

    public void setTextMessageSent(String textMessageSent) {
        this.textMessageSent = textMessageSent;
    }

    public TimeMessageMystay getTime() {
        return time;
    }

    public void setTime(TimeMessageMystay time) {
        this.time = time;
    }

    public UserIDMessageMystay getUserID() {
        return userID;
    }

    public void setUserID(UserIDMessageMystay userID) {
        this.userID = userID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
