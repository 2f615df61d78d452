/*
 * Pairs a description with a value string for a light "set" command; these objects are the values
 * of the LightCommands "set" map.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Lights;

import com.google.gson.annotations.SerializedName;

public class LightCommandsSet {
	@SerializedName("description")
	private String lightCommmandsSetdescription;

	@SerializedName("value")
	private String lightCommmandsSetvalue;

	/**
	 * Arguments come in description-then-value order. Both are Strings, so swapping them compiles
	 * and silently mislabels the pair.
	 */
	public LightCommandsSet(String lightCommmandsSetdescription, String lightCommmandsSetvalue) {
		this.lightCommmandsSetdescription = lightCommmandsSetdescription;
		this.lightCommmandsSetvalue = lightCommmandsSetvalue;
	}

	public String getLightCommmandsSetdescription() {
		return lightCommmandsSetdescription;
	}

	public void setLightCommmandsSetdescription(String lightCommmandsSetdescription) {
		this.lightCommmandsSetdescription = lightCommmandsSetdescription;
	}

	public String getLightCommmandsSetvalue() {
		return lightCommmandsSetvalue;
	}

	public void setLightCommmandsSetvalue(String lightCommmandsSetvalue) {
		this.lightCommmandsSetvalue = lightCommmandsSetvalue;
	}
}
