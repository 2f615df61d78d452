/*
 * Gson-mapped command entry for the master map, wrapping one change under the key "change".
 */
package com.project.rosewood.models.MyStayRoomModels.Master;

import com.google.gson.annotations.SerializedName;

public class MasterConfigurationCommands {
    @SerializedName("change")
    MasterConfigurationChange masterConfigurationChange;

    /**
     * Pre-fills the change so that entries created in code expose a non-null description holder.
     */
    public MasterConfigurationCommands() {
        setMasterConfigurationChange(new MasterConfigurationChange());
    }

    public MasterConfigurationChange getMasterConfigurationChange() {
        return masterConfigurationChange;
    }

    public void setMasterConfigurationChange(MasterConfigurationChange masterConfigurationChange) {
        this.masterConfigurationChange = masterConfigurationChange;
    }
}
