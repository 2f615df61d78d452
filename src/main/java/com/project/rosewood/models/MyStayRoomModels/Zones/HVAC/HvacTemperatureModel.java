/*
 * Holds a temperature configuration flag and a status, which Gson maps from the JSON keys config
 * and status.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacTemperatureModel implements Serializable {
    public Boolean getHvacTemperatureConfiguration() {
        return hvacTemperatureConfiguration;
    }

    public void setHvacTemperatureConfiguration(Boolean hvacTemperatureConfiguration) {
        this.hvacTemperatureConfiguration = hvacTemperatureConfiguration;
    }

    public String getHvacTemperaturestatus() {
        return hvacTemperaturestatus;
    }

    public void setHvacTemperaturestatus(String hvacTemperaturestatus) {
        this.hvacTemperaturestatus = hvacTemperaturestatus;
    }

    /**
     * Status is kept as text, while config is a nullable Boolean.
     */
    @SerializedName("status")
    @Expose
    private String hvacTemperaturestatus;

    /**
     * Null when the config key is absent, so check for null before unboxing.
     */
    @SerializedName("config")
    @Expose
    private Boolean hvacTemperatureConfiguration;



}
