/*
 * Gson data holder for one zone: a config flag, a zone name, the nested Hvac state, and two maps
 * for curtains and lights. In the JSON, "curtains" and "lights" must be objects rather than
 * arrays; each member name becomes a map key, and its value is parsed as a CurtainNumber or a
 * LightsModel.
 */
package com.project.rosewood.bean.other.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;
import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;

import java.util.Map;

public class ZoneVDA {

    @SerializedName("config")
    @Expose
    private Boolean config;

    @SerializedName("zoneName")
    @Expose
    private String zoneName;

    @SerializedName("hvac")
    @Expose
    private Hvac hvac;

    @SerializedName("curtains")
    @Expose
    private Map<String, CurtainNumber> curtainMap;

    @SerializedName("lights")
    @Expose
    private Map<String, LightsModel> lightMap;


    public Boolean getConfig() {
        return config;
    }

    public void setConfig(Boolean config) {
        this.config = config;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Hvac getHvac() {
        return hvac;
    }

    public void setHvac(Hvac hvac) {
        this.hvac = hvac;
    }

    public Map<String, CurtainNumber> getCurtainMap() {
        return curtainMap;
    }

    public void setCurtainMap(Map<String, CurtainNumber> curtainMap) {
        this.curtainMap = curtainMap;
    }

    public Map<String, LightsModel> getLightMap() {
        return lightMap;
    }

    public void setLightMap(Map<String, LightsModel> lightMap) {
        this.lightMap = lightMap;
    }
}
