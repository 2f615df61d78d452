/*
 * Holds light commands as two string-keyed maps: "change" entries carry only a description, and
 * "set" entries carry a description and a value. The sole constructor takes both maps and stores
 * the given references rather than copies, so later changes made through the caller's maps show up
 * here.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Lights;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LightCommands {
	@SerializedName("change")
	Map<String, LightCommandsChange> lightCommandsChangeMap;

	@SerializedName("set")
	Map<String, LightCommandsSet> lightCommandsSetMap;

	public LightCommands(Map<String, LightCommandsChange> lightCommandsChangeMap, Map<String, LightCommandsSet> lightCommandsSetMap) {
		this.lightCommandsChangeMap = lightCommandsChangeMap;
		this.lightCommandsSetMap = lightCommandsSetMap;
	}

	public Map<String, LightCommandsChange> getLightCommandsChangeMap() {
		return lightCommandsChangeMap;
	}

	public void setLightCommandsChangeMap(Map<String, LightCommandsChange> lightCommandsChangeMap) {
		this.lightCommandsChangeMap = lightCommandsChangeMap;
	}

	public Map<String, LightCommandsSet> getLightCommandsSetMap() {
		return lightCommandsSetMap;
	}

	public void setLightCommandsSetMap(Map<String, LightCommandsSet> lightCommandsSetMap) {
		this.lightCommandsSetMap = lightCommandsSetMap;
	}
}
