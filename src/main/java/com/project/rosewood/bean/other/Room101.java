/*
 * Gson maps the zones object to ZoneVDA values keyed by zone name; MyStayRoomControlFragment
 * stores this in DataHelper and gates its zone and remote tabs on it.
 */
package com.project.rosewood.bean.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.project.rosewood.bean.other.zones.ZoneVDA;

import java.util.Map;

/**
 * Room 101 of the locations reply: its zones keyed "zone1", "zone2", ...
 */
public class Room101 {

    @SerializedName("zones")
    @Expose
    private Map<String, ZoneVDA> zoneVDAMap;

    public Map<String, ZoneVDA> getZoneVDAMap() {
        return zoneVDAMap;
    }
}
