package com.project.rosewood.bean.other.zones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Gson bean for one zone. The curtains and lights JSON objects become maps keyed by their JSON
 * property names. Gson fills such Map fields with an insertion-ordered map.
 */
public class ZoneVDA {

    /**
     * Boxed Boolean stays null when "config" is absent, so unboxing it directly can throw.
     */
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
    private Map<String, Curtain> curtainMap;

    @SerializedName("lights")
    @Expose
    private Map<String, Light> lightMap;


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

    public Map<String, Curtain> getCurtainMap() {
        return curtainMap;
    }

    public void setCurtainMap(Map<String, Curtain> curtainMap) {
        this.curtainMap = curtainMap;
    }

    public Map<String, Light> getLightMap() {
        return lightMap;
    }

    public void setLightMap(Map<String, Light> lightMap) {
        this.lightMap = lightMap;
    }
}
