/*
 * Gson reads the bill's items and its checksum string; the checksum is kept as text, not a number.
 * toString prints the item list through each BillItem's own toString.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The guest's bill: its items and the total ("checksum") as the server writes it.
 */
public class MystayViewBill {

    @SerializedName("items")
    private List<BillItem> items;
    @SerializedName("checksum")
    private String checksum;

    public List<BillItem> getItems() {
        return items;
    }

    public String getChecksum() {
        return checksum;
    }

    @Override
    public String toString() {
        return "MystayViewBill{items=" + items + ", checksum='" + checksum + "'}";
    }
}
