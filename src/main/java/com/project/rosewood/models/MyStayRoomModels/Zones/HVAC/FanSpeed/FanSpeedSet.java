/*
 * Describes a fan-speed set entry as two strings, a value and its description. Gson binds each one
 * to the JSON key of the same name.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FanSpeedSet implements Serializable {
    public String getFanSpeedSetValue() {
        return fanSpeedSetValue;
    }

    public void setFanSpeedSetValue(String fanSpeedSetValue) {
        this.fanSpeedSetValue = fanSpeedSetValue;
    }

    /**
     * Kept as text, and no parsing or range check is done on it here.
     */
    @SerializedName("value")
    @Expose
    private String fanSpeedSetValue;

    public String getFanSpeedSetDescription() {
        return fanSpeedSetDescription;
    }

    public void setFanSpeedSetDescription(String fanSpeedSetDescription) {
        this.fanSpeedSetDescription = fanSpeedSetDescription;
    }

    /**
     * Null until it is set or parsed from a description key.
     */
    @SerializedName("description")
    @Expose
    private String fanSpeedSetDescription;

}
