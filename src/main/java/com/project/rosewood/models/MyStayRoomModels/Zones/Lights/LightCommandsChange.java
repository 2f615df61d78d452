/*
 * Wraps the single description string of a light "change" command. The constructor takes it
 * directly, and this type is what LightCommands keeps as the values of its "change" map.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Lights;

import com.google.gson.annotations.SerializedName;

public class LightCommandsChange {
	@SerializedName("description")
	private String lightCommandsCHangeDescription;

	public LightCommandsChange(String lightCommandsCHangeDescription) {
		this.lightCommandsCHangeDescription = lightCommandsCHangeDescription;
	}

	public String getLightCommandsCHangeDescription() {
		return lightCommandsCHangeDescription;
	}

	public void setLightCommandsCHangeDescription(String lightCommandsCHangeDescription) {
		this.lightCommandsCHangeDescription = lightCommandsCHangeDescription;
	}
}
