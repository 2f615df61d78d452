/*
 * Holds one zone's data as Gson reads it from JSON: a config flag, a zone name, and three maps of
 * HVAC, curtain and light entries keyed by string. The constructor installs empty HashMaps, so
 * callers can read or add entries on a fresh instance without null checks. Each setter replaces a
 * whole map rather than merging into it, and the getters hand back the live map, so changes made
 * through a returned map change this object.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Zone;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ZoneNumberModel implements Serializable {
    /**
     * Boxed Boolean, so it stays null when the JSON has no "config" key or it was never set;
     * unboxing it to a primitive boolean then throws a NullPointerException.
     */
    @SerializedName("config")
    private Boolean zoneNumberConfiguration;
    @SerializedName("zoneName")
    private String zoneNumberzoneName;
    @SerializedName("hvac")
    Map<String, HvacModel> hVACModelMap;
    @SerializedName("curtains")
    Map<String,CurtainNumber> curtainsModelMap;
    @SerializedName("lights")
    Map<String, LightsModel> lightsModelMap;












    /**
     * Gson builds this class through its no-arg constructor, so the empty maps stay in place for
     * any of the three keys missing from the JSON.
     */
    public ZoneNumberModel() {
        setCurtainsModelMap(new HashMap<>());
        sethVACModelMap(new HashMap<>());
        setLightsModelMap(new HashMap<>());
    }

    public Boolean getZoneNumberConfiguration() {
        return zoneNumberConfiguration;
    }

    public void setZoneNumberConfiguration(Boolean zoneNumberConfiguration) {
        this.zoneNumberConfiguration = zoneNumberConfiguration;
    }

    public String getZoneNumberzoneName() {
        return zoneNumberzoneName;
    }

    public void setZoneNumberzoneName(String zoneNumberzoneName) {
        this.zoneNumberzoneName = zoneNumberzoneName;
    }

    public Map<String, HvacModel> gethVACModelMap() {
        return hVACModelMap;
    }

    public void sethVACModelMap(Map<String, HvacModel> hVACModelMap) {
        this.hVACModelMap = hVACModelMap;
    }

    public Map<String, CurtainNumber> getCurtainsModelMap() {
        return curtainsModelMap;
    }

    public void setCurtainsModelMap(Map<String, CurtainNumber> curtainsModelMap) {
        this.curtainsModelMap = curtainsModelMap;
    }

    public Map<String, LightsModel> getLightsModelMap() {
        return lightsModelMap;
    }

    public void setLightsModelMap(Map<String, LightsModel> lightsModelMap) {
        this.lightsModelMap = lightsModelMap;
    }
}
