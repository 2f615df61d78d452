/*
 * Carries the lights returned under the JSON "result" key as a map from a string key to
 * LightsModel. The constructor starts with an empty HashMap, so a response without "result" still
 * gives an empty, iterable map.
 */
package com.project.rosewood.models;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetLightsResponse implements Serializable {

    @SerializedName("result")
    Map<String, LightsModel> lightsModelMap;

    public GetLightsResponse() {
        setLightsModelMap(new HashMap<>());
    }

    public Map<String, LightsModel> getLightsModelMap() {
        return lightsModelMap;
    }

    public void setLightsModelMap(Map<String, LightsModel> lightsModelMap) {
        this.lightsModelMap = lightsModelMap;
    }
}
