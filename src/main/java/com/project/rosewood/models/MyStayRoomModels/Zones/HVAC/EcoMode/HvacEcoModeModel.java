/*
 * Holds two nullable eco-mode flags, which Gson maps from the JSON keys config and status; the
 * class only gets and sets them.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacEcoModeModel implements Serializable {

    public Boolean getEcoModeConfiguration() {
        return ecoModeConfiguration;
    }

    public void setEcoModeConfiguration(Boolean ecoModeConfiguration) {
        this.ecoModeConfiguration = ecoModeConfiguration;
    }

    public Boolean getEcoModeStatus() {
        return ecoModeStatus;
    }

    public void setEcoModeStatus(Boolean ecoModeStatus) {
        this.ecoModeStatus = ecoModeStatus;
    }

    /**
     * This is a Boolean wrapper, so it is null when the key is absent, and unboxing it to boolean
     * then throws NullPointerException.
     */
    @SerializedName("config")
    @Expose
    private Boolean ecoModeConfiguration;

    @SerializedName("status")
    @Expose
    private Boolean ecoModeStatus;

}
