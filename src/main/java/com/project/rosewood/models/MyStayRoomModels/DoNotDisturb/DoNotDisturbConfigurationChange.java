/*
 * Holds the "description" string of a do-not-disturb change command. It has no constructor logic,
 * so the description is null until Gson or the setter fills it.
 */
package com.project.rosewood.models.MyStayRoomModels.DoNotDisturb;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoNotDisturbConfigurationChange implements Serializable {

    @SerializedName("description")
    private String doNotDisturbdescription;

    public String getDoNotDisturbdescription() {
        return doNotDisturbdescription;
    }

    public void setDoNotDisturbdescription(String doNotDisturbdescription) {
        this.doNotDisturbdescription = doNotDisturbdescription;
    }
}
