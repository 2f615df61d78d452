/*
 * Gson-mapped rotate-right command that carries only its "description" text, stored under the JSON
 * key "rotate-right".
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

public class CurtainCommandsRotateRight {
    @SerializedName("description")
    private String curtainCommandsRotateRightDescription;

    /**
     * Used when building commands in code. During deserialisation Gson skips it, and a missing key
     * leaves the field null.
     */
    public CurtainCommandsRotateRight(String curtainCommandsRotateRightDescription) {
        this.curtainCommandsRotateRightDescription = curtainCommandsRotateRightDescription;
    }

    public String getCurtainCommandsRotateRightDescription() {
        return curtainCommandsRotateRightDescription;
    }

    public void setCurtainCommandsRotateRightDescription(String curtainCommandsRotateRightDescription) {
        this.curtainCommandsRotateRightDescription = curtainCommandsRotateRightDescription;
    }
}
