/*
 * Gson-mapped room and rate offer. It carries a room description (name, text, image list, URL),
 * totals before and after tax with their currency, the rate plan's name, description and code, the
 * room type code, and a per-night breakdown. Amounts stay text until compareTo parses them for
 * sorting, and toString prints only the two codes, the pre-tax amount and the currency.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One room and rate offered by the availability call. Sorted by amountBeforeTax, cheapest first.
 */
public class RoomModel implements Comparable<RoomModel> {
    @SerializedName("roomDescription")
    private RoomDescription roomDescription;
    /**
     * Kept as text, for example "120.50"; within this class it is parsed only by compareTo.
     */
    @SerializedName("amountBeforeTax")
    private String amountBeforeTax;
    @SerializedName("amountAfterTax")
    private String amountAfterTax;
    @SerializedName("currencyCode")
    private String currencyCode;
    @SerializedName("ratePlanName")
    private String ratePlanName;
    @SerializedName("ratePlanDescription")
    private String ratePlanDescription;
    @SerializedName("ratePlanCode")
    private String ratePlanCode;
    @SerializedName("roomTypeCode")
    private String roomTypeCode;
    @SerializedName("nightlyRate")
    private List<NightlyRate> nightlyRate;

    /**
     * The class is static nested, so Gson can build it without an outer RoomModel instance. The
     * JSON key for the link is upper-case URL.
     */
    public static class RoomDescription {
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("images")
        private List<String> images;
        @SerializedName("URL")
        private String URL;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getImages() {
            return images;
        }

        public String getURL() {
            return URL;
        }
    }

    public RoomDescription getRoomDescription() {
        return roomDescription;
    }

    public String getAmountBeforeTax() {
        return amountBeforeTax;
    }

    public String getAmountAfterTax() {
        return amountAfterTax;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public String getRatePlanDescription() {
        return ratePlanDescription;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public List<NightlyRate> getNightlyRate() {
        return nightlyRate;
    }

    @Override
    public int compareTo(RoomModel other) {
        // Sorts in numeric, not textual, order: "99" comes before "120.50" because 99.0 < 120.5,
        // although as strings "120.50" would come first. Null or non-numeric text throws during a
        // sort.
        return Float.compare(Float.parseFloat(amountBeforeTax), Float.parseFloat(other.amountBeforeTax));
    }

    @Override
    public String toString() {
        return "RoomModel{roomTypeCode='" + roomTypeCode + "', ratePlanCode='" + ratePlanCode
                + "', amountBeforeTax='" + amountBeforeTax + "', currencyCode='" + currencyCode + "'}";
    }
}
