/*
 * Gson data holder for a summary: Integer totals read from "lights", "curtains" and "hvac", plus a
 * "zones" object whose member names become the keys of a map of ZoneSummary values. Gson sets the
 * fields directly, so the accessors only read and replace values.
 */
package com.project.rosewood.bean.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.bean.other.summary.ZoneSummary;

import java.util.Map;

public class Summary {

    @SerializedName("lights")
    @Expose
    private Integer lights;

    @SerializedName("curtains")
    @Expose
    private Integer curtains;

    @SerializedName("hvac")
    @Expose
    private Integer hvac;

    /**
     * Package-private, unlike the other fields; stays null if the JSON has no "zones" member.
     */
    @SerializedName("zones")
    @Expose
    Map<String, ZoneSummary> zoneSummaryMap;

    public Map<String, ZoneSummary> getZoneSummaryMap() {
        return zoneSummaryMap;
    }

    public void setZoneSummaryMap(Map<String, ZoneSummary> zoneSummaryMap) {
        this.zoneSummaryMap = zoneSummaryMap;
    }

    public Integer getLights() {
        return lights;
    }

    public void setLights(Integer lights) {
        this.lights = lights;
    }

    public Integer getCurtains() {
        return curtains;
    }

    public void setCurtains(Integer curtains) {
        this.curtains = curtains;
    }

    public Integer getHvac() {
        return hvac;
    }

    public void setHvac(Integer hvac) {
        this.hvac = hvac;
    }

}
