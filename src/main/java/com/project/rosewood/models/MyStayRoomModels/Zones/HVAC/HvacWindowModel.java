/*
 * Holds two nullable window flags, config and status, which Gson maps from the JSON keys of the
 * same names.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacWindowModel implements Serializable {

    public Boolean getHvacWindowConfiguration() {
        return hvacWindowConfiguration;
    }

    public void setHvacWindowConfiguration(Boolean hvacWindowConfiguration) {
        this.hvacWindowConfiguration = hvacWindowConfiguration;
    }

    public Boolean getHvacWindowstatus() {
        return hvacWindowstatus;
    }

    public void setHvacWindowstatus(Boolean hvacWindowstatus) {
        this.hvacWindowstatus = hvacWindowstatus;
    }

    @SerializedName("config")
    @Expose
    private Boolean hvacWindowConfiguration;

    /**
     * Null when the key is missing from the JSON, so check for null before unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean hvacWindowstatus;

}
