/*
 * Holds the details of one location as Gson maps them from JSON: a description, a summary,
 * do-not-disturb, master on/off and make-up-room settings, and zones keyed by string. The
 * no-argument constructor gives every object field except the description a fresh default. When
 * Gson builds this object and a key is absent from the JSON, the matching getter returns that
 * empty default instead of null. The class is Serializable, so each field's value must also be
 * serializable for Java serialization to succeed.
 */
package com.project.rosewood.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.DoNotDisturb.DoNotDisturbConfiguration;
import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomConfiguration;
import com.project.rosewood.models.MyStayRoomModels.Master.MasterConfiguration;
import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetDetailsByLocationResult implements Serializable {

    /**
     * Description is the only field with no default, so it stays null when the JSON omits it.
     */
    @Expose
    @SerializedName("description")
    private String locationDescription ;

    /**
     * Here "summary" is read as one SummaryModel, while LocationModel reads the same key as a map
     * of them.
     */
    @Expose
    @SerializedName("summary")
    SummaryModel summaryModelMap;

    @Expose
    @SerializedName("doNotDisturb")
    DoNotDisturbConfiguration doNotDisturbConfiguration;

    @Expose
    @SerializedName("masterOnOff")
    MasterConfiguration masterConfiguration;

    @Expose
    @SerializedName("makeUpRoom")
    MakeUpRoomConfiguration makeUpRooConfiguration;

    /**
     * Each property name inside the JSON "zones" object becomes a key. A missing key keeps the
     * constructor's empty HashMap, and an empty JSON object also gives an empty map.
     */
    @Expose
    @SerializedName("zones")
    Map<String,ZoneNumberModel> zoneModelMap;

    /**
     * Gson calls this no-argument constructor before it fills fields, so these defaults remain for
     * any key the JSON leaves out.
     */
    public GetDetailsByLocationResult() {
        setSummaryModelMap(new SummaryModel());
        setZoneModelMap(new HashMap<>());
        setMasterConfiguration(new MasterConfiguration());
        setDoNotDisturbConfiguration(new DoNotDisturbConfiguration());
        setMakeUpRooConfiguration(new MakeUpRoomConfiguration());
    }

    public DoNotDisturbConfiguration getDoNotDisturbConfiguration() {
        return doNotDisturbConfiguration;
    }

    public void setDoNotDisturbConfiguration(DoNotDisturbConfiguration doNotDisturbConfiguration) {
        this.doNotDisturbConfiguration = doNotDisturbConfiguration;
    }

    public SummaryModel getSummaryModelMap() {
        return summaryModelMap;
    }

    public void setSummaryModelMap(SummaryModel summaryModelMap) {
        this.summaryModelMap = summaryModelMap;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public MasterConfiguration getMasterConfiguration() {
        return masterConfiguration;
    }

    public void setMasterConfiguration(MasterConfiguration masterConfiguration) {
        this.masterConfiguration = masterConfiguration;
    }

    public MakeUpRoomConfiguration getMakeUpRooConfiguration() {
        return makeUpRooConfiguration;
    }

    public void setMakeUpRooConfiguration(MakeUpRoomConfiguration makeUpRooConfiguration) {
        this.makeUpRooConfiguration = makeUpRooConfiguration;
    }

    public Map<String, ZoneNumberModel> getZoneModelMap() {
        return zoneModelMap;
    }

    /**
     * Replacing the map drops the default, and passing null makes getZoneModelMap return null.
     */
    public void setZoneModelMap(Map<String, ZoneNumberModel> zoneModelMap) {
        this.zoneModelMap = zoneModelMap;
    }
}
