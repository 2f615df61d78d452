package com.project.rosewood.models.MyStayRoomModels.Zones.Lights;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Each function has a property called “description” and will contains a short description of the function.       config,status,dimming, commands
 * config :  This property is a boolean value and will show whether this unit is configured or not.
 * status :This property will be a boolean value and will show whether the light is ON or not
 * commands :The set of commands that can be performed on the light.
 */
public class LightsModel implements Serializable {

	@SerializedName("description")
	private String lightDescription;

	/**
	 * A boxed Boolean, so null means "config" was absent, which is distinct from false.
	 */
	@SerializedName("config")
	private Boolean lightConfig;

	/**
	 * A boxed Boolean, so null means "status" was absent, which is distinct from false.
	 */
	@SerializedName("status")
	private Boolean lightStatus;

	/**
	 * Keyed by the property names inside "commands", with one LightCommands per key.
	 */
	@SerializedName("commands")
	Map<String, LightCommands> lightCommandsMap;

	/**
	 * Boxed, so it stays null when the JSON has no "dimming".
	 */
	@SerializedName("dimming")
	private Integer lightDimming;

	/**
	 * Starting with an empty map keeps getLightCommandsMap() non-null when "commands" is absent.
	 * When "commands" is present, Gson puts in a map of its own in place of this HashMap.
	 */
	public LightsModel() {
		setLightCommandsMap(new HashMap<>());
	}

	public String getLightDescription() {
		return lightDescription;
	}

	public void setLightDescription(String lightDescription) {
		this.lightDescription = lightDescription;
	}

	public Boolean getLightConfig() {
		return lightConfig;
	}

	public void setLightConfig(Boolean lightConfig) {
		this.lightConfig = lightConfig;
	}

	public Boolean getLightStatus() {
		return lightStatus;
	}

	public void setLightStatus(Boolean lightStatus) {
		this.lightStatus = lightStatus;
	}


	public Map<String, LightCommands> getLightCommandsMap() {
		return lightCommandsMap;
	}

	public void setLightCommandsMap(Map<String, LightCommands> lightCommandsMap) {
		this.lightCommandsMap = lightCommandsMap;
	}

	public Integer getLightDimming() {
		return lightDimming;
	}

	public void setLightDimming(Integer lightDimming) {
		this.lightDimming = lightDimming;
	}
}
