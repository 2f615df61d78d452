/*
 * Gson-mapped totals for the "hvac", "curtains" and "lights" keys, held as nullable Integers. The
 * class has only the implicit default constructor, so every field is null until the JSON or a
 * setter fills it.
 */
package com.project.rosewood.models.MyStayRoomModels.Summary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SummaryModel implements Serializable {

    /**
     * Integer here, while the per-zone model reads the same "hvac" key as a Boolean. The two
     * shapes are not interchangeable.
     */
    @SerializedName("hvac")
    private Integer hvacSummaryTotal;

    @SerializedName("curtains")
    private Integer curtainsSummaryTotal;

    @SerializedName("lights")
    private Integer lightsSummaryTotal;

    /**
     * Returns the boxed value. Callers doing arithmetic must handle null when the key was absent.
     */
    public Integer getHvacSummaryTotal() {
        return hvacSummaryTotal;
    }

    public void setHvacSummaryTotal(Integer hvacSummaryTotal) {
        this.hvacSummaryTotal = hvacSummaryTotal;
    }

    public Integer getCurtainsSummaryTotal() {
        return curtainsSummaryTotal;
    }

    public void setCurtainsSummaryTotal(Integer curtainsSummaryTotal) {
        this.curtainsSummaryTotal = curtainsSummaryTotal;
    }

    public Integer getLightsSummaryTotal() {
        return lightsSummaryTotal;
    }

    public void setLightsSummaryTotal(Integer lightsSummaryTotal) {
        this.lightsSummaryTotal = lightsSummaryTotal;
    }
}
