/*
 * Gson-mapped command set for one curtain, built from four maps keyed by name: "open", "close",
 * "rotate-right" and "rotate-left". Each map value is a small object carrying only a description.
 * The constructor stores the four maps by reference, so a caller that passes null for one leaves
 * that getter returning null. Deserialisation likewise leaves a map null when its key is missing.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CurtainCommands {
    /**
     * The key of each map comes from the JSON object's property names. The value holds the
     * description for that named open command.
     */
    @SerializedName("open")
    Map<String,CurtainCommandsOpen> curtainCommandsOpenMap;

    @SerializedName("close")
    Map<String,CurtainCommandsClose> curtainCommandsCloseMap;

    @SerializedName("rotate-right")
    Map<String,CurtainCommandsRotateRight> curtainCommandsRotateRightMap;

    @SerializedName("rotate-left")
    Map<String,CurtainCommandsRotateLeft> curtainCommandsRotateLeftMap;

    /**
     * Arguments are stored in order: open, close, rotate-right, rotate-left. Swapping two maps of
     * different value types fails to compile, but nothing checks that the maps are non-null or
     * non-empty.
     */
    public CurtainCommands(Map<String, CurtainCommandsOpen> curtainCommandsOpenMap, Map<String, CurtainCommandsClose> curtainCommandsCloseMap, Map<String, CurtainCommandsRotateRight> curtainCommandsRotateRightMap, Map<String, CurtainCommandsRotateLeft> curtainCommandsRotateLeftMap) {
        this.curtainCommandsOpenMap = curtainCommandsOpenMap;
        this.curtainCommandsCloseMap = curtainCommandsCloseMap;
        this.curtainCommandsRotateRightMap = curtainCommandsRotateRightMap;
        this.curtainCommandsRotateLeftMap = curtainCommandsRotateLeftMap;
    }

    public Map<String, CurtainCommandsOpen> getCurtainCommandsOpenMap() {
        return curtainCommandsOpenMap;
    }

    public void setCurtainCommandsOpenMap(Map<String, CurtainCommandsOpen> curtainCommandsOpenMap) {
        this.curtainCommandsOpenMap = curtainCommandsOpenMap;
    }

    public Map<String, CurtainCommandsClose> getCurtainCommandsCloseMap() {
        return curtainCommandsCloseMap;
    }

    public void setCurtainCommandsCloseMap(Map<String, CurtainCommandsClose> curtainCommandsCloseMap) {
        this.curtainCommandsCloseMap = curtainCommandsCloseMap;
    }

    public Map<String, CurtainCommandsRotateRight> getCurtainCommandsRotateRightMap() {
        return curtainCommandsRotateRightMap;
    }

    public void setCurtainCommandsRotateRightMap(Map<String, CurtainCommandsRotateRight> curtainCommandsRotateRightMap) {
        this.curtainCommandsRotateRightMap = curtainCommandsRotateRightMap;
    }

    public Map<String, CurtainCommandsRotateLeft> getCurtainCommandsRotateLeftMap() {
        return curtainCommandsRotateLeftMap;
    }

    public void setCurtainCommandsRotateLeftMap(Map<String, CurtainCommandsRotateLeft> curtainCommandsRotateLeftMap) {
        this.curtainCommandsRotateLeftMap = curtainCommandsRotateLeftMap;
    }
}
