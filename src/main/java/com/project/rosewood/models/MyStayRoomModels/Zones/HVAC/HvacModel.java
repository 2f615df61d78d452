/*
 * Aggregates the HVAC parts of a zone: main switch, fan speed, eco mode, temperature and setpoint,
 * each bound by Gson to its own JSON key. The constructor creates a new instance of every part.
 * Callers can therefore walk the tree without null checks, for example
 * getHvacFanSpeedModel().getFanSpeedstatus(). Gson builds the object through this no-argument
 * constructor. Parsed JSON then replaces each part whose key is present and keeps the default for
 * a missing key. The class holds no logic beyond these accessors.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode.HvacEcoModeModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed.HvacFanSpeedModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch.HvacMainSwitchModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint.HvacSetPoint;

import java.io.Serializable;

public class HvacModel implements Serializable {
    @SerializedName("mainSwitch")
    HvacMainSwitchModel hvacMainSwitchModel;


    @SerializedName("fanSpeed")
    HvacFanSpeedModel hvacFanSpeedModel;

    @SerializedName("ecoMode")
    HvacEcoModeModel hvacEcoModeModel;

    @SerializedName("temperature")
    HvacTemperatureModel hvacTemperatureModel;

    @SerializedName("setpoint")
    HvacSetPoint hvacSetPoint;

    /**
     * Each setter installs a fresh part in a separate field, and no part reads another, so the
     * order of these calls has no effect.
     */
    public HvacModel() {
        setHvacMainSwitchModel(new HvacMainSwitchModel());
        setHvacEcoModeModel(new HvacEcoModeModel());
        setHvacFanSpeedModel(new HvacFanSpeedModel());
        setHvacTemperatureModel(new HvacTemperatureModel());
        setHvacSetPoint(new HvacSetPoint());
    }

    public HvacMainSwitchModel getHvacMainSwitchModel() {
        return hvacMainSwitchModel;
    }

    public void setHvacMainSwitchModel(HvacMainSwitchModel hvacMainSwitchModel) {
        this.hvacMainSwitchModel = hvacMainSwitchModel;
    }

    public HvacFanSpeedModel getHvacFanSpeedModel() {
        return hvacFanSpeedModel;
    }

    public void setHvacFanSpeedModel(HvacFanSpeedModel hvacFanSpeedModel) {
        this.hvacFanSpeedModel = hvacFanSpeedModel;
    }

    public HvacEcoModeModel getHvacEcoModeModel() {
        return hvacEcoModeModel;
    }

    public void setHvacEcoModeModel(HvacEcoModeModel hvacEcoModeModel) {
        this.hvacEcoModeModel = hvacEcoModeModel;
    }

    public HvacTemperatureModel getHvacTemperatureModel() {
        return hvacTemperatureModel;
    }

    public void setHvacTemperatureModel(HvacTemperatureModel hvacTemperatureModel) {
        this.hvacTemperatureModel = hvacTemperatureModel;
    }

    public HvacSetPoint getHvacSetPoint() {
        return hvacSetPoint;
    }

    public void setHvacSetPoint(HvacSetPoint hvacSetPoint) {
        this.hvacSetPoint = hvacSetPoint;
    }
}
