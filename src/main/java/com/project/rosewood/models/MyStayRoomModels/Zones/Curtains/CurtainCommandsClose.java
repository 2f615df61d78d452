/*
 * Gson-mapped close command that carries only its "description" text.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

public class CurtainCommandsClose {
    @SerializedName("description")
    private String curtainCommandsCLoseDescription;

    /**
     * With no no-argument constructor, Gson creates the object without running this one and fills
     * the description from JSON.
     */
    public CurtainCommandsClose(String curtainCommandsCLoseDescription) {
        this.curtainCommandsCLoseDescription = curtainCommandsCLoseDescription;
    }

    public String getCurtainCommandsCLoseDescription() {
        return curtainCommandsCLoseDescription;
    }

    public void setCurtainCommandsCLoseDescription(String curtainCommandsCLoseDescription) {
        this.curtainCommandsCLoseDescription = curtainCommandsCLoseDescription;
    }
}
