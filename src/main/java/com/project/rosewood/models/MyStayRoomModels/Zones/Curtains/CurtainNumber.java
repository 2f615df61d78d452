/*
 * Gson-mapped single curtain that holds a description, "config" and "status" flags and a
 * "commands" object. The commands object maps names to CurtainCommands, each of which groups the
 * open, close and rotate maps. Together with CurtainsModel it forms the path curtains, then
 * curtain key, then commands, then command key, then action map, then description. The constructor
 * assigns all four values as given, with no defaults or checks.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CurtainNumber {
    @SerializedName("description")
    private String curtainNumberDescription;

    /**
     * Boxed flag, so an absent "config" key gives null rather than false.
     */
    @SerializedName("config")
    private Boolean curtainNumberconfig;

    /**
     * Separate from "config". Both flags may be set, unset or null on their own.
     */
    @SerializedName("status")
    private Boolean curtainNumberstatus;

    /**
     * Unlike the master and make-up-room models, this map is not pre-created, so it is null unless
     * the JSON or a caller supplies it.
     */
    @SerializedName("commands")
    Map<String,CurtainCommands> curtainCommandsMap;

    /**
     * Gson does not use this constructor. It exists for building instances in code and keeps the
     * map reference without copying it.
     */
    public CurtainNumber(String curtainNumberDescription, Boolean curtainNumberconfig, Boolean curtainNumberstatus, Map<String, CurtainCommands> curtainCommandsMap) {
        this.curtainNumberDescription = curtainNumberDescription;
        this.curtainNumberconfig = curtainNumberconfig;
        this.curtainNumberstatus = curtainNumberstatus;
        this.curtainCommandsMap = curtainCommandsMap;
    }

    public String getCurtainNumberDescription() {
        return curtainNumberDescription;
    }

    public void setCurtainNumberDescription(String curtainNumberDescription) {
        this.curtainNumberDescription = curtainNumberDescription;
    }

    public Boolean getCurtainNumberconfig() {
        return curtainNumberconfig;
    }

    public void setCurtainNumberconfig(Boolean curtainNumberconfig) {
        this.curtainNumberconfig = curtainNumberconfig;
    }

    public Boolean getCurtainNumberstatus() {
        return curtainNumberstatus;
    }

    public void setCurtainNumberstatus(Boolean curtainNumberstatus) {
        this.curtainNumberstatus = curtainNumberstatus;
    }

    public Map<String, CurtainCommands> getCurtainCommandsMap() {
        return curtainCommandsMap;
    }

    public void setCurtainCommandsMap(Map<String, CurtainCommands> curtainCommandsMap) {
        this.curtainCommandsMap = curtainCommandsMap;
    }
}
