/*
 * Gson-mapped price of a single night, with every amount kept as text exactly as received.
 * RoomModel holds a list of these, and compareTo lets that list be sorted by night.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The price of one night of a rate, all values as text; date is "yyyy-MM-dd", so sorting by it
 * puts the nights in order.
 */
public class NightlyRate implements Comparable<NightlyRate> {
    @SerializedName("date")
    private String date;
    @SerializedName("price")
    private String price;
    @SerializedName("tax")
    private String tax;
    @SerializedName("fee")
    private String fee;
    @SerializedName("priceWithTaxAndFee")
    private String priceWithTaxAndFee;

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getTax() {
        return tax;
    }

    public String getFee() {
        return fee;
    }

    public String getPriceWithTaxAndFee() {
        return priceWithTaxAndFee;
    }

    @Override
    public int compareTo(NightlyRate other) {
        // This is a plain string comparison. With zero-padded yyyy-MM-dd text it matches calendar
        // order: for example, month 09 sorts before 10 because '0' < '1'. A null date on either
        // side throws NullPointerException.
        return date.compareTo(other.date);
    }
}
