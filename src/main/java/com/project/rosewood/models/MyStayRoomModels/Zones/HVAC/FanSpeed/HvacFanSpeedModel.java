/*
 * Holds the fan-speed configuration and status as plain strings, which Gson maps from the JSON
 * keys config and status.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacFanSpeedModel implements Serializable {


    public String getFanSpeedConfiguration() {
        return fanSpeedConfiguration;
    }

    public void setFanSpeedConfiguration(String fanSpeedConfiguration) {
        this.fanSpeedConfiguration = fanSpeedConfiguration;
    }

    public String getFanSpeedstatus() {
        return fanSpeedstatus;
    }

    public void setFanSpeedstatus(String fanSpeedstatus) {
        this.fanSpeedstatus = fanSpeedstatus;
    }

    /**
     * The eco-mode and main-switch models use Booleans, but config and status here are strings, so
     * their content is not checked when parsed.
     */
    @SerializedName("config")
    @Expose
    private String fanSpeedConfiguration;

    @SerializedName("status")
    @Expose
    private String fanSpeedstatus;

}
