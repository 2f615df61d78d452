/*
 * Holds one restaurant reservation as Gson reads it and defines how a list of them sorts.
 * compareTo joins date and time and parses them as a US 12-hour timestamp. When both entries share
 * the same cancelled flag, the later one comes first; otherwise a cancelled entry goes after one
 * that is not. If the timestamp will not parse, the same rule is repeated on the date alone. If
 * that also fails, or the first attempt meets a null date or time, the pair compares as equal.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Booking_restaurant implements Comparable<Booking_restaurant> {



    @SerializedName("partySize")
    private String partySize;

    @SerializedName("restaurantId")
    private String restaurantId;

    @SerializedName("restaurantName")
    private String restaurantName;

    /**
     * Not used in sorting; compareTo reads the separate date and time fields instead.
     */
    @SerializedName("dateAndTime")
    private String dateAndTime;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("key")
    private String key;

    @SerializedName("isDeleted")
    private String isDeleted;

    @SerializedName("isConfirmed")
    private String isConfirmed;

    /**
     * The only boolean field, so a missing JSON key leaves it false; it drives the cancelled-last
     * rule in compareTo.
     */
    @SerializedName("isCanceled")
    private boolean isCanceled;

    @SerializedName("canUserModify")
    private String canUserModify;

    /**
     * Expected as MM/dd/yyyy, possibly with surrounding spaces, which compareTo trims before
     * parsing.
     */
    @SerializedName("date")
    private String date;

    /**
     * Expected as hh:mm followed by AM or PM, for example 07:30 PM, for the full timestamp parse.
     */
    @SerializedName("time")
    private String time;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(String isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public boolean getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public String getCanUserModify() {
        return canUserModify;
    }

    public void setCanUserModify(String canUserModify) {
        this.canUserModify = canUserModify;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public String getPartySize() {
        return partySize;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    @Override
    public String toString() {
        return "Booking_restaurant{" +
                "partySize='" + partySize + '\'' +
                ", restaurantId='" + restaurantId + '\'' +
                ", restaurantName='" + restaurantName + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", key='" + key + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", isConfirmed='" + isConfirmed + '\'' +
                ", isCanceled='" + isCanceled + '\'' +
                ", canUserModify='" + canUserModify + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    @Override
    public int compareTo(Booking_restaurant other) {
        int value = 0;
        // "hh" is the 12-hour clock, so the time must carry its AM/PM marker, which is matched in
        // English, as the server sends it.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
        // Used only on the fallback path, when the joined date and time will not parse.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // otherDate.compareTo(thisDate) puts later bookings first. For example, this at 8:00
            // PM and other at 7:00 PM on the same date gives -1.
            Date otherDate = formatter.parse(other.getDate().trim() + " " + other.getTime().trim());
            Date thisDate = formatter.parse(this.getDate().trim() + " " + this.getTime().trim());
            // The cancel check sits inside the try, so it applies only after both values parse; a
            // pair that fails both parses compares as 0 even when only one entry is cancelled.
            if (other.getIsCanceled() == this.getIsCanceled()) {
                value = otherDate.compareTo(thisDate);
            } else {
                // Example: if other is cancelled and this is not, the result is -1, so this live
                // booking sorts ahead.
                if (other.getIsCanceled())
                    value = -1;
                else
                    value = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // fall back to comparing the date only
            try {
                // Day-level comparison: two bookings on the same date compare as 0 here whatever
                // their times.
                Date otherDate = dateFormatter.parse(other.getDate().trim());
                Date thisDate = dateFormatter.parse(this.getDate().trim());
                if (other.getIsCanceled() == this.getIsCanceled()) {
                    value = otherDate.compareTo(thisDate);
                } else {
                    if (other.getIsCanceled())
                        value = -1;
                    else
                        value = 1;
                }
            } catch (ParseException e1) {
                // Neither format fit, so value stays 0.
                e1.printStackTrace();
            }
        } catch (Exception ex) {
            // Catches failures in the first attempt other than parse errors, such as trim on a
            // null date or time, and leaves value at 0.
            ex.printStackTrace();
        }
        return value;
    }
}
