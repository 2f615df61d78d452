/*
 * Gson-mapped holder for one master command's "description" text.
 */
package com.project.rosewood.models.MyStayRoomModels.Master;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MasterConfigurationChange implements Serializable {

    @SerializedName("description")
    @Expose
    private String masterrCommandsDescription;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MasterConfigurationChange() {
    }

    public String getMasterrCommandsDescription() {
        return masterrCommandsDescription;
    }

    public void setMasterrCommandsDescription(String masterrCommandsDescription) {
        this.masterrCommandsDescription = masterrCommandsDescription;
    }
}
