/*
 * Mirrors the decrement class for the increment command: a single "description" string, null until
 * Gson or the setter fills it, with no value field.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetpointIncrement implements Serializable {
    @SerializedName("description")
    @Expose
    private String setPointIncrementdescription;

    public String getSetPointIncrementdescription() {
        return setPointIncrementdescription;
    }

    public void setSetPointIncrementdescription(String setPointIncrementdescription) {
        this.setPointIncrementdescription = setPointIncrementdescription;
    }
}
