/*
 * Groups two fan-speed command entries, one under the JSON key set and one under change. Each gets
 * a non-null default at construction.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FanSpeedCommands implements Serializable {
    /**
     * Both defaults are fresh objects whose fields are null, so callers can fill them without a
     * null check until a setter or parsed JSON replaces them.
     */
    public FanSpeedCommands() {
        setFanSpeedChange(new FanSpeedChange());
        setFanSpeedSet(new FanSpeedSet());
    }

    public FanSpeedChange getFanSpeedChange() {
        return fanSpeedChange;
    }

    public void setFanSpeedChange(FanSpeedChange fanSpeedChange) {
        this.fanSpeedChange = fanSpeedChange;
    }

    public FanSpeedSet getFanSpeedSet() {
        return fanSpeedSet;
    }

    public void setFanSpeedSet(FanSpeedSet fanSpeedSet) {
        this.fanSpeedSet = fanSpeedSet;
    }

    @SerializedName("set")
    @Expose
    FanSpeedSet fanSpeedSet;

    @SerializedName("change")
    @Expose
    FanSpeedChange fanSpeedChange;

}
