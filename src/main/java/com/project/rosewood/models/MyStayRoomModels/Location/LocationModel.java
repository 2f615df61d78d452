/*
 * Holds one location's details as Gson reads them: a plain description plus summary,
 * do-not-disturb, master on/off, make-up-room and zone sections, each a map keyed by string.
 * BlazaronairMainRequest keeps these per location key. The constructor gives the summary, master,
 * do-not-disturb and make-up-room maps empty HashMaps, so those getters return an empty map when
 * the JSON omits the key. Zones and the description get no default here.
 */
package com.project.rosewood.models.MyStayRoomModels.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.DoNotDisturb.DoNotDisturbConfiguration;
import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomConfiguration;
import com.project.rosewood.models.MyStayRoomModels.Master.MasterConfiguration;
import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocationModel implements Serializable {

    /**
     * Stays null when the JSON has no "description" key.
     */
    @Expose
    @SerializedName("description")
    private String locationDescription ;

    /**
     * GetDetailsByLocationResult reads these same keys as single objects, but here each one is a
     * map.
     */
    @Expose
    @SerializedName("summary")
    Map<String,SummaryModel> summaryModelMap;

    @Expose
    @SerializedName("doNotDisturb")
    Map<String,DoNotDisturbConfiguration> doNotDisturbConfigurationMap;

    @Expose
    @SerializedName("masterOnOff")
    Map<String, MasterConfiguration> masterConfigurationMap;

    @Expose
    @SerializedName("makeUpRoom")
    Map<String, MakeUpRoomConfiguration> makeUpRooConfigurationMap;

    @Expose
    @SerializedName("zones")
    Map<String,ZoneModel> zoneModelMap;

    /**
     * Gson calls this no-argument constructor first and then overwrites only the fields whose keys
     * appear in the JSON.
     */
    public LocationModel() {
        setSummaryModelMap(new HashMap<>());
        setMasterConfigurationMap(new HashMap<>());
        setDoNotDisturbConfigurationMap(new HashMap<>());
        setMakeUpRooConfigurationMap(new HashMap<>());
        this.zoneModelMap = zoneModelMap;
    }

    public Map<String, SummaryModel> getSummaryModelMap() {
        return summaryModelMap;
    }

    public void setSummaryModelMap(Map<String, SummaryModel> summaryModelMap) {
        this.summaryModelMap = summaryModelMap;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public Map<String, MasterConfiguration> getMasterConfigurationMap() {
        return masterConfigurationMap;
    }

    public void setMasterConfigurationMap(Map<String, MasterConfiguration> masterConfigurationMap) {
        this.masterConfigurationMap = masterConfigurationMap;
    }

    public Map<String, DoNotDisturbConfiguration> getDoNotDisturbConfigurationMap() {
        return doNotDisturbConfigurationMap;
    }

    public void setDoNotDisturbConfigurationMap(Map<String, DoNotDisturbConfiguration> doNotDisturbConfigurationMap) {
        this.doNotDisturbConfigurationMap = doNotDisturbConfigurationMap;
    }

    public Map<String, MakeUpRoomConfiguration> getMakeUpRooConfigurationMap() {
        return makeUpRooConfigurationMap;
    }

    public void setMakeUpRooConfigurationMap(Map<String, MakeUpRoomConfiguration> makeUpRooConfigurationMap) {
        this.makeUpRooConfigurationMap = makeUpRooConfigurationMap;
    }

    /**
     * Returns null until Gson or setZoneModelMap supplies a map, so check for null before
     * iterating.
     */
    public Map<String, ZoneModel> getZoneModelMap() {
        return zoneModelMap;
    }

    /**
     * Stores the map by reference, so later changes to the passed map show through the getter.
     */
    public void setZoneModelMap(Map<String, ZoneModel> zoneModelMap) {
        this.zoneModelMap = zoneModelMap;
    }
}
