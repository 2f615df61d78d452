/*
 * Holds the description and value of the set-point "set" command as two strings taken from the
 * JSON keys "description" and "value".
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetpointSet implements Serializable {
    @SerializedName("description")
    @Expose
    private String hvacSetPointSetDescription;

    /**
     * The value stays a String even though HvacSetPoint reports its status as an Integer. Nothing
     * here parses it, so a caller converting it must handle null or non-numeric text.
     */
    @SerializedName("value")
    @Expose
    private String hvacSetPointSetValue;

    public String getHvacSetPointSetDescription() {
        return hvacSetPointSetDescription;
    }

    public void setHvacSetPointSetDescription(String hvacSetPointSetDescription) {
        this.hvacSetPointSetDescription = hvacSetPointSetDescription;
    }

    public String getHvacSetPointSetValue() {
        return hvacSetPointSetValue;
    }

    public void setHvacSetPointSetValue(String hvacSetPointSetValue) {
        this.hvacSetPointSetValue = hvacSetPointSetValue;
    }
}
