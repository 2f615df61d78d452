/*
 * Gson-mapped wrapper whose "zones" object becomes a map from each zone's property name to its
 * SummaryZoneNumberModel counts.
 */
package com.project.rosewood.models.MyStayRoomModels.Summary;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SummaryZoneModel {
    /**
     * The map is stored as given, not copied. Changes made through the getter's returned map
     * affect this model.
     */
    @SerializedName("zones")
    Map<String,SummaryZoneNumberModel> summaryZoneNumberModelMap;

    public SummaryZoneModel(Map<String, SummaryZoneNumberModel> summaryZoneNumberModelMap) {
        this.summaryZoneNumberModelMap = summaryZoneNumberModelMap;
    }

    public Map<String, SummaryZoneNumberModel> getSummaryZoneNumberModelMap() {
        return summaryZoneNumberModelMap;
    }

    public void setSummaryZoneNumberModelMap(Map<String, SummaryZoneNumberModel> summaryZoneNumberModelMap) {
        this.summaryZoneNumberModelMap = summaryZoneNumberModelMap;
    }


}
