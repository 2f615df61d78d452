/*
 * Holds an HVAC set point as Gson maps it: "config" becomes a Boolean, "status" an Integer and
 * "commands" a SetpointCommands with increment, decrement and set entries. The constructor builds
 * SetpointCommands, and its constructor creates all three entries, so a new instance has the full
 * command tree with null strings inside.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacSetPoint implements Serializable {
    @SerializedName("config")
    @Expose
    private Boolean hvacSetPointConfiguation;

    /**
     * Integer here, unlike the Boolean status of the season model; it is null when the key is
     * absent.
     */
    @SerializedName("status")
    @Expose
    private Integer hvacSetPointstatus;

    @SerializedName("commands")
    @Expose
    SetpointCommands setpointCommands;

    public HvacSetPoint() {
        setSetpointCommands(new SetpointCommands());
    }

    public Boolean getHvacSetPointConfiguation() {
        return hvacSetPointConfiguation;
    }

    public void setHvacSetPointConfiguation(Boolean hvacSetPointConfiguation) {
        this.hvacSetPointConfiguation = hvacSetPointConfiguation;
    }

    public Integer getHvacSetPointstatus() {
        return hvacSetPointstatus;
    }

    public void setHvacSetPointstatus(Integer hvacSetPointstatus) {
        this.hvacSetPointstatus = hvacSetPointstatus;
    }

    public SetpointCommands getSetpointCommands() {
        return setpointCommands;
    }

    public void setSetpointCommands(SetpointCommands setpointCommands) {
        this.setpointCommands = setpointCommands;
    }
}
