/*
 * Wraps the main-switch change entry under the JSON key change. A new MainSwitchChange is created
 * at construction, so the entry is non-null until replaced.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainSwitchCommands implements Serializable {

    public MainSwitchCommands() {
        setMainSwitchChange(new MainSwitchChange());
    }

    public MainSwitchChange getMainSwitchChange() {
        return mainSwitchChange;
    }

    public void setMainSwitchChange(MainSwitchChange mainSwitchChange) {
        this.mainSwitchChange = mainSwitchChange;
    }

    @SerializedName("change")
    MainSwitchChange mainSwitchChange;

}
