/*
 * Holds one hotel booking as Gson reads it, with every value kept as a String under the JSON key
 * named in its annotation. compareTo gives the sort order for a list of bookings: bookings with no
 * cancellation number come before those with one, and within each group later check-in dates come
 * first. The check-in date is indate, parsed as yyyy-MM-dd. A pair whose dates fail to parse
 * compares as equal, and the failure is logged. toString lists every field for debugging.
 */
package com.project.rosewood.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Booking_hotel implements Comparable<Booking_hotel> {

    @SerializedName("adult")
    private String adult;

    /**
     * Whether this is null is the first sort key in compareTo; any non-null value, even an empty
     * string, puts the booking in the later group.
     */
    @SerializedName("cancellationNumber")
    private String cancellationNumber;

    @SerializedName("chainCode")
    private String chainCode;

    /**
     * Kept as text like every field here, so any numeric use needs parsing first.
     */
    @SerializedName("children")
    private String children;

    @SerializedName("city")
    private String city;

    @SerializedName("confirmationNumber")
    private String confirmationNumber;

    @SerializedName("country")
    private String country;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    /**
     * The second sort key: compareTo parses it with the pattern yyyy-MM-dd, which is a four-digit
     * year, two-digit month and two-digit day joined by hyphens.
     */
    @SerializedName("indate")
    private String indate;

    @SerializedName("inserTime")
    private String inserTime;

    @SerializedName("intineraryNumber")
    private String intineraryNumber;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("neorchaReservationNumber")
    private String neorchaReservationNumber;

    @SerializedName("numberOfUnits")
    private String numberOfUnits;

    /**
     * Not read by compareTo; only indate decides the date order.
     */
    @SerializedName("outdate")
    private String outdate;

    @SerializedName("property")
    private String property;

    @SerializedName("ratePlanCode")
    private String ratePlanCode;

    @SerializedName("roomTypeCode")
    private String roomTypeCode;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("tel")
    private String tel;

    @SerializedName("userId")
    private String userId;

    /**
     * Takes all 23 values in the same order the fields are declared; every parameter is a String,
     * so swapping two arguments still compiles.
     */
    public Booking_hotel(String adult, String cancellationNumber, String chainCode, String children, String city, String confirmationNumber, String country, String email, String firstName, String indate, String inserTime, String intineraryNumber, String lastName, String mobile, String neorchaReservationNumber, String numberOfUnits, String outdate, String property, String ratePlanCode, String roomTypeCode, String salutation, String tel, String userId) {
        this.adult = adult;
        this.cancellationNumber = cancellationNumber;
        this.chainCode = chainCode;
        this.children = children;
        this.city = city;
        this.confirmationNumber = confirmationNumber;
        this.country = country;
        this.email = email;
        this.firstName = firstName;
        this.indate = indate;
        this.inserTime = inserTime;
        this.intineraryNumber = intineraryNumber;
        this.lastName = lastName;
        this.mobile = mobile;
        this.neorchaReservationNumber = neorchaReservationNumber;
        this.numberOfUnits = numberOfUnits;
        this.outdate = outdate;
        this.property = property;
        this.ratePlanCode = ratePlanCode;
        this.roomTypeCode = roomTypeCode;
        this.salutation = salutation;
        this.tel = tel;
        this.userId = userId;
    }

    public String getAdult() {
        return adult;
    }
    public void setAdult(String adult) {
        this.adult = adult;
    }

    public String getCancellationNumber() {
        return cancellationNumber;
    }
    public void setCancellationNumber(String cancellationNumber) {
        this.cancellationNumber = cancellationNumber;
    }

    public String getChainCode() {
        return chainCode;
    }
    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
    public String getInserTime() {
        return inserTime;
    }

    public void setInserTime(String inserTime) {
        this.inserTime = inserTime;
    }
    public String getIntineraryNumber() {
        return intineraryNumber;
    }

    public void setIntineraryNumber(String intineraryNumber) {
        this.intineraryNumber = intineraryNumber;
    }
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getNeorchaReservationNumber() {
        return neorchaReservationNumber;
    }

    public void setNeorchaReservationNumber(String neorchaReservationNumber) {
        this.neorchaReservationNumber = neorchaReservationNumber;
    }
    public String getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(String numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public String getOutdate() {
        return outdate;
    }

    public void setOutdate(String outdate) {
        this.outdate = outdate;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public void setRatePlanCode(String ratePlanCode) {
        this.ratePlanCode = ratePlanCode;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Labels the output "Booking" rather than with the class name; null fields print as null
        // inside the quotes.
        return "Booking{" +
                "adult='" + adult + '\'' +
                ", cancellationNumber='" + cancellationNumber + '\'' +
                ", chainCode='" + chainCode + '\'' +
                ", children='" + children + '\'' +
                ", city='" + city + '\'' +
                ", confirmationNumber='" + confirmationNumber + '\'' +
                ", country='" + country + '\'' +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", indate='" + indate + '\'' +
                ", inserTime='" + inserTime + '\'' +
                ", intineraryNumber='" + intineraryNumber + '\'' +
                ", lastName='" + lastName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", neorchaReservationNumber='" + neorchaReservationNumber + '\'' +
                ", numberOfUnits='" + numberOfUnits + '\'' +
                ", outdate='" + outdate + '\'' +
                ", property='" + property + '\'' +
                ", ratePlanCode='" + ratePlanCode + '\'' +
                ", roomTypeCode='" + roomTypeCode + '\'' +
                ", salutation='" + salutation + '\'' +
                ", tel='" + tel + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    @Override
    public int compareTo(Booking_hotel other) {
        int value = 0;
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable parse state
        // and is not safe to share across threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // These early returns skip date parsing entirely for such a pair.
        if (other.cancellationNumber == null && this.cancellationNumber != null)
            return 1;
        // Example: if other is cancelled and this is not, the result is -1, so this booking sorts
        // ahead.
        if (other.cancellationNumber != null && this.cancellationNumber == null)
            return -1;
        try {
            // Both dates are parsed before comparing, so one unparseable date leaves value at 0
            // for the whole pair.
            Date thisDate = formatter.parse(this.getIndate());
            Date otherDate = formatter.parse(other.getIndate());

            // The reversed order puts later check-ins first: if this check-in is three days after
            // other's, the result is negative, so this sorts ahead.
            value = otherDate.compareTo(thisDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // The logged message carries the parser's reason; value stays 0, so the pair counts as
            // equal.
            Log.d("date_thisdate_other", ":" + e.getMessage());
        }
        return value;
    }
}
