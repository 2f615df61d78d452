/*
 * Holds one do-not-disturb setting as Gson reads it: a "config" flag, a "status" flag and a nested
 * "commands" object. The two flags are boxed Booleans with no default, so they are null, not
 * false, when the JSON omits them. Commands, by contrast, is created in the constructor and stays
 * non-null unless it is replaced.
 */
package com.project.rosewood.models.MyStayRoomModels.DoNotDisturb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoNotDisturbConfiguration implements Serializable {

    /**
     * Check for null or compare with Boolean.TRUE before unboxing, because auto-unboxing an absent
     * value throws.
     */
    @SerializedName("config")
    private Boolean doNotDisturbConfiguration;

    @SerializedName("status")
    private Boolean doNotDisturbStatus;

    @SerializedName("commands")
    DoNotDisturbConfigurationCommands doNotDisturbConfigurationCommands;

    public DoNotDisturbConfiguration() {
        setDoNotDisturbConfigurationCommands(new DoNotDisturbConfigurationCommands());
    }

    public Boolean getDoNotDisturbConfiguration() {
        return doNotDisturbConfiguration;
    }

    public void setDoNotDisturbConfiguration(Boolean doNotDisturbConfiguration) {
        this.doNotDisturbConfiguration = doNotDisturbConfiguration;
    }

    public Boolean getDoNotDisturbStatus() {
        return doNotDisturbStatus;
    }

    public void setDoNotDisturbStatus(Boolean doNotDisturbStatus) {
        this.doNotDisturbStatus = doNotDisturbStatus;
    }

    public DoNotDisturbConfigurationCommands getDoNotDisturbConfigurationCommands() {
        return doNotDisturbConfigurationCommands;
    }

    public void setDoNotDisturbConfigurationCommands(DoNotDisturbConfigurationCommands doNotDisturbConfigurationCommands) {
        this.doNotDisturbConfigurationCommands = doNotDisturbConfigurationCommands;
    }
}
