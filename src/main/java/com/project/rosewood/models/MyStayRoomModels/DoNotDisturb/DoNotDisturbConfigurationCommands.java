/*
 * Wraps the "change" command of a do-not-disturb setting. The constructor creates an empty
 * DoNotDisturbConfigurationChange, so a default DoNotDisturbConfiguration can be followed all the
 * way down to getDoNotDisturbdescription without a null check; that final call then returns null.
 */
package com.project.rosewood.models.MyStayRoomModels.DoNotDisturb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoNotDisturbConfigurationCommands implements Serializable {
    @SerializedName("change")
    DoNotDisturbConfigurationChange doNotDisturbConfigurationChange;

    public DoNotDisturbConfigurationCommands() {
        setDoNotDisturbConfigurationChange( new DoNotDisturbConfigurationChange());
    }

    public DoNotDisturbConfigurationChange getDoNotDisturbConfigurationChange() {
        return doNotDisturbConfigurationChange;
    }

    public void setDoNotDisturbConfigurationChange(DoNotDisturbConfigurationChange doNotDisturbConfigurationChange) {
        this.doNotDisturbConfigurationChange = doNotDisturbConfigurationChange;
    }
}
