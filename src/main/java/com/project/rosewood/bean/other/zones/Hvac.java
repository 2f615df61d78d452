/*
 * Gson data holder for a zone's climate-control state: each JSON member (mainSwitch, fanSpeed,
 * ecoMode, temperature, season, setpoint, window) is parsed into its own model object. ZoneVDA
 * keeps one of these under its "hvac" key, so reading a zone fills this object and every nested
 * model in one pass. No logic lives here; a member absent from the JSON leaves its field null, so
 * check before reading nested values.
 */
package com.project.rosewood.bean.other.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode.HvacEcoModeModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed.HvacFanSpeedModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacTemperatureModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacWindowModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch.HvacMainSwitchModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.Season.HvacSeasonModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint.HvacSetPoint;

public class Hvac {

    @SerializedName("mainSwitch")
    @Expose
    private HvacMainSwitchModel mainSwitch;

    @SerializedName("fanSpeed")
    @Expose
    private HvacFanSpeedModel fanSpeed;

    @SerializedName("ecoMode")
    @Expose
    private HvacEcoModeModel ecoMode;

    @SerializedName("temperature")
    @Expose
    private HvacTemperatureModel temperature;

    @SerializedName("season")
    @Expose
    private HvacSeasonModel season;

    /**
     * The JSON key is the all-lower-case "setpoint"; a payload that spells it "setPoint" leaves
     * this field null.
     */
    @SerializedName("setpoint")
    @Expose
    private HvacSetPoint setpoint;

    @SerializedName("window")
    @Expose
    private HvacWindowModel window;

    /**
     * Getters return the parsed model objects themselves, so changes made through them show up in
     * this Hvac.
     */
    public HvacMainSwitchModel getMainSwitch() {
        return mainSwitch;
    }

    public void setMainSwitch(HvacMainSwitchModel mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public HvacFanSpeedModel getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(HvacFanSpeedModel fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    public HvacEcoModeModel getEcoMode() {
        return ecoMode;
    }

    public void setEcoMode(HvacEcoModeModel ecoMode) {
        this.ecoMode = ecoMode;
    }

    public HvacTemperatureModel getTemperature() {
        return temperature;
    }

    public void setTemperature(HvacTemperatureModel temperature) {
        this.temperature = temperature;
    }

    public HvacSeasonModel getSeason() {
        return season;
    }

    public void setSeason(HvacSeasonModel season) {
        this.season = season;
    }

    public HvacSetPoint getSetpoint() {
        return setpoint;
    }

    public void setSetpoint(HvacSetPoint setpoint) {
        this.setpoint = setpoint;
    }

    public HvacWindowModel getWindow() {
        return window;
    }

    public void setWindow(HvacWindowModel window) {
        this.window = window;
    }
}
