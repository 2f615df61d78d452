/*
 * Holds the description text of a fan-speed change entry, which Gson maps to the JSON key
 * description.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FanSpeedChange implements Serializable {

    public String getFanSpeedChangeDescription() {
        return fanSpeedChangeDescription;
    }

    public void setFanSpeedChangeDescription(String fanSpeedChangeDescription) {
        this.fanSpeedChangeDescription = fanSpeedChangeDescription;
    }

    @SerializedName("description")
    @Expose
    private String fanSpeedChangeDescription;

}
