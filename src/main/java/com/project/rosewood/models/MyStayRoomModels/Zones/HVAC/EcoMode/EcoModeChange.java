/*
 * Carries the description text of an eco-mode change entry, which Gson reads from or writes to
 * JSON.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EcoModeChange implements Serializable {

    public String getEcoModeDescription() {
        return ecoModeDescription;
    }

    public void setEcoModeDescription(String ecoModeDescription) {
        this.ecoModeDescription = ecoModeDescription;
    }

    /**
     * Null until it is set or parsed from a description key.
     */
    @SerializedName("description")
    private String ecoModeDescription;

}
