/*
 * Gson-mapped master entry that holds "config" and "status" flags plus a "commands" object keyed
 * by string. Each key maps to a MasterConfigurationCommands, which holds one
 * MasterConfigurationChange with a description. A new instance starts with an empty HashMap, so
 * callers can add commands or iterate without a null check.
 */
package com.project.rosewood.models.MyStayRoomModels.Master;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MasterConfiguration implements Serializable {
    @SerializedName("config")
    private Boolean masterConfiguration;

    /**
     * The capitalised Java name does not matter for the payload, because Gson reads and writes it
     * under "status".
     */
    @SerializedName("status")
    private Boolean MasterStatus;


    /**
     * Map keys come straight from the JSON object's property names. Gson keeps duplicate keys out
     * of a map, and a later put replaces the earlier command.
     */
    @SerializedName("commands")
    Map<String,MasterConfigurationCommands> masterConfigurationCommandsMap;

    /**
     * An empty HashMap is the default. JSON that contains "commands" replaces it, and a setter may
     * store null.
     */
    public MasterConfiguration() {
        setMasterConfigurationCommandsMap(new HashMap<>());
    }

    public Boolean getMasterConfiguration() {
        return masterConfiguration;
    }

    public void setMasterConfiguration(Boolean masterConfiguration) {
        this.masterConfiguration = masterConfiguration;
    }

    public Boolean getMasterStatus() {
        return MasterStatus;
    }

    public void setMasterStatus(Boolean masterStatus) {
        MasterStatus = masterStatus;
    }

    public Map<String, MasterConfigurationCommands> getMasterConfigurationCommandsMap() {
        return masterConfigurationCommandsMap;
    }

    public void setMasterConfigurationCommandsMap(Map<String, MasterConfigurationCommands> masterConfigurationCommandsMap) {
        this.masterConfigurationCommandsMap = masterConfigurationCommandsMap;
    }
}
