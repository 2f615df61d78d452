package com.project.rosewood.bean.other.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds each field to the JSON key of the same name. Keys missing from the payload leave
 * their field null, so callers must null-check each getter before reading nested values.
 */
public class Hvac {

    @SerializedName("mainSwitch")
    @Expose
    private MainSwitch mainSwitch;

    @SerializedName("fanSpeed")
    @Expose
    private FanSpeed fanSpeed;

    @SerializedName("ecoMode")
    @Expose
    private EcoMode ecoMode;

    @SerializedName("temperature")
    @Expose
    private Temperature temperature;

    @SerializedName("season")
    @Expose
    private Season season;

    @SerializedName("setpoint")
    @Expose
    private Setpoint setpoint;

    @SerializedName("window")
    @Expose
    private Window window;

    public MainSwitch getMainSwitch() {
        return mainSwitch;
    }

    public void setMainSwitch(MainSwitch mainSwitch) {
        this.mainSwitch = mainSwitch;
    }

    public FanSpeed getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(FanSpeed fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    public EcoMode getEcoMode() {
        return ecoMode;
    }

    public void setEcoMode(EcoMode ecoMode) {
        this.ecoMode = ecoMode;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public Season getSeason() {
        return season;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public Setpoint getSetpoint() {
        return setpoint;
    }

    public void setSetpoint(Setpoint setpoint) {
        this.setpoint = setpoint;
    }

    public Window getWindow() {
        return window;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
