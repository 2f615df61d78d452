/*
 * Gson-mapped rotate-left command that carries only its "description" text, stored under the JSON
 * key "rotate-left".
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

public class CurtainCommandsRotateLeft {
    @SerializedName("description")
    private String curtainCommandsRotateLeftDescription;

    /**
     * Used when building commands in code. During deserialisation Gson skips it, and a missing key
     * leaves the field null.
     */
    public CurtainCommandsRotateLeft(String curtainCommandsRotateLeftDescription) {
        this.curtainCommandsRotateLeftDescription = curtainCommandsRotateLeftDescription;
    }

    public String getCurtainCommandsRotateLeftDescription() {
        return curtainCommandsRotateLeftDescription;
    }

    public void setCurtainCommandsRotateLeftDescription(String curtainCommandsRotateLeftDescription) {
        this.curtainCommandsRotateLeftDescription = curtainCommandsRotateLeftDescription;
    }
}
