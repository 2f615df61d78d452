/*
 * Pairs a light name with its LightsModel in one mutable object, keeping the references it is
 * given. It mirrors CurtainModelAdapter but holds light data, and it applies no checks, so either
 * value may be null.
 */
package com.project.rosewood.models;

import com.project.rosewood.models.MyStayRoomModels.Zones.Lights.LightsModel;

public class LightModelAdapter {

    private String lightName ;
    private LightsModel lightsModel;

    public LightModelAdapter(String lightName, LightsModel lightsModel) {
        this.lightName = lightName;
        this.lightsModel = lightsModel;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public LightsModel getLightsModel() {
        return lightsModel;
    }

    public void setLightsModel(LightsModel lightsModel) {
        this.lightsModel = lightsModel;
    }
}
