/*
 * Wraps a string-keyed map of location models under the JSON key "locations" through Gson. No
 * default map is created, so it is null until Gson or the setter fills it.
 */
package com.project.rosewood.models;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Location.LocationModel;

import java.util.Map;

public class BlazaronairMainRequest {
    @SerializedName("locations")
    Map<String , LocationModel> locationModelMap;

    public Map<String, LocationModel> getLocationModelMap() {
        return locationModelMap;
    }

    public void setLocationModelMap(Map<String, LocationModel> locationModelMap) {
        this.locationModelMap = locationModelMap;
    }
}
