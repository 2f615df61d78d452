/*
 * Gson-mapped root for curtains whose "curtains" object becomes a map from each curtain's property
 * name to its CurtainNumber details.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Curtains;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CurtainsModel {
    @SerializedName("curtains")
    Map<String,CurtainNumber> curtainNumberMap;

    /**
     * Stores the caller's map by reference, so a null argument leaves the getter returning null.
     */
    public CurtainsModel(Map<String, CurtainNumber> curtainNumberMap) {
        this.curtainNumberMap = curtainNumberMap;

    }

    public Map<String, CurtainNumber> getCurtainNumberMap() {
        return curtainNumberMap;
    }

    public void setCurtainNumberMap(Map<String, CurtainNumber> curtainNumberMap) {
        this.curtainNumberMap = curtainNumberMap;
    }
}
