/*
 * Carries the HVAC state read from the JSON "result" key as one HvacModel. The constructor
 * supplies an empty one, so getHvacModel is not null when the key is absent.
 */
package com.project.rosewood.models;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacModel;

import java.io.Serializable;

public class GetHvacResponse  implements Serializable {

    @SerializedName("result")
    HvacModel hvacModel;

    public GetHvacResponse() {
        setHvacModel(new HvacModel());
    }

    public HvacModel getHvacModel() {
        return hvacModel;
    }

    public void setHvacModel(HvacModel hvacModel) {
        this.hvacModel = hvacModel;
    }
}
