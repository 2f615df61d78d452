/*
 * Gson-mapped summary for a single zone: an HVAC on/off flag and curtain and light counts, all
 * boxed and nullable.
 */
package com.project.rosewood.models.MyStayRoomModels.Summary;

import com.google.gson.annotations.SerializedName;

public class SummaryZoneNumberModel {

    /**
     * Same "hvac" key as the overall summary, but typed Boolean here. A numeric value in the JSON
     * for a zone would not map to this field.
     */
    @SerializedName("hvac")
    private Boolean hvacStatus;

    @SerializedName("curtains")
    private Integer curtainsTotal;

    @SerializedName("lights")
    private Integer lightsTotal;

    /**
     * Gson does not call this constructor because it takes arguments, so deserialised fields come
     * only from the JSON keys.
     */
    public SummaryZoneNumberModel(Boolean hvacStatus, Integer curtainsTotal, Integer lightsTotal) {
        this.hvacStatus = hvacStatus;
        this.curtainsTotal = curtainsTotal;
        this.lightsTotal = lightsTotal;
    }

    public Boolean getHvacStatus() {
        return hvacStatus;
    }

    public void setHvacStatus(Boolean hvacStatus) {
        this.hvacStatus = hvacStatus;
    }

    public Integer getCurtainsTotal() {
        return curtainsTotal;
    }

    public void setCurtainsTotal(Integer curtainsTotal) {
        this.curtainsTotal = curtainsTotal;
    }

    public Integer getLightsTotal() {
        return lightsTotal;
    }

    public void setLightsTotal(Integer lightsTotal) {
        this.lightsTotal = lightsTotal;
    }
}
