/*
 * Gson-mapped open command that carries only its "description" text.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

public class CurtainCommandsOpen {
    @SerializedName("description")
    private String curtainCommandsOpenDescription;

    /**
     * This is the only constructor. Gson bypasses it and sets the field straight from the
     * "description" key.
     */
    public CurtainCommandsOpen(String curtainCommandsOpenDescription) {
        this.curtainCommandsOpenDescription = curtainCommandsOpenDescription;
    }

    public String getCurtainCommandsOpenDescription() {
        return curtainCommandsOpenDescription;
    }

    public void setCurtainCommandsOpenDescription(String curtainCommandsOpenDescription) {
        this.curtainCommandsOpenDescription = curtainCommandsOpenDescription;
    }
}
