/*
 * Wraps one eco-mode change entry, which Gson reads from or writes to the JSON key change.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EcoModeCommands implements Serializable {

    @SerializedName("change")
    @Expose
    EcoModeChange ecoModeChange;

    /**
     * Starts with an empty change object, so getEcoModeChange returns non-null until a setter or
     * parsed JSON replaces it.
     */
    public EcoModeCommands() {
        setEcoModeChange(new EcoModeChange());
    }

    public EcoModeChange getEcoModeChange() {
        return ecoModeChange;
    }

    public void setEcoModeChange(EcoModeChange ecoModeChange) {
        this.ecoModeChange = ecoModeChange;
    }
}
