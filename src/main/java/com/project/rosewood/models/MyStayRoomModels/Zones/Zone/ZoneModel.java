/*
 * Gson-mapped wrapper whose JSON key "zones" holds one ZoneNumberModel. The constructor fills that
 * field, so an instance built through it starts with a non-null zone object rather than null.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.Zone;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZoneModel implements Serializable {
    @SerializedName("zones")
    ZoneNumberModel zoneNumberModel;

    public ZoneModel() {
        setZoneNumberModel(new ZoneNumberModel());
    }

    public ZoneNumberModel getZoneNumberModel() {
        return zoneNumberModel;
    }

    public void setZoneNumberModel(ZoneNumberModel zoneNumberModel) {
        this.zoneNumberModel = zoneNumberModel;
    }
}
