/*
 * Models the HVAC main switch as two nullable flags, status and config, plus a commands object
 * under the JSON key commands. The constructor gives commands a default instance, so callers can
 * reach its change entry without a null check.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacMainSwitchModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Boolean mainSwitchStatus;

    @SerializedName("config")
    @Expose
    private Boolean mainSwitchConfig;



    /**
     * Bound to the JSON key commands, which is separate from mainSwitchConfig, bound to config.
     */
    @SerializedName("commands")
    @Expose
    MainSwitchCommands mainSwitchConfiguration;

    public HvacMainSwitchModel() {
        setMainSwitchConfiguration(new MainSwitchCommands());
    }

    public Boolean getMainSwitchConfig() {
        return mainSwitchConfig;
    }

    public void setMainSwitchConfig(Boolean mainSwitchConfig) {
        this.mainSwitchConfig = mainSwitchConfig;
    }


    public Boolean getMainSwitchStatus() {
        return mainSwitchStatus;
    }

    public void setMainSwitchStatus(Boolean mainSwitchStatus) {
        this.mainSwitchStatus = mainSwitchStatus;
    }

    public MainSwitchCommands getMainSwitchConfiguration() {
        return mainSwitchConfiguration;
    }

    public void setMainSwitchConfiguration(MainSwitchCommands mainSwitchConfiguration) {
        this.mainSwitchConfiguration = mainSwitchConfiguration;
    }
}
