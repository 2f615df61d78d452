/*
 * Holds one zone tile's data for the room-control grid: its display title, its background
 * drawable, the zone-map key it came from and the zone model itself, all set in the constructor
 * and exposed through plain getters and setters.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;

public class RoomRecyclerViewItem {
    private String roomTitle;
    /**
     * A drawable resource ID chosen from the zone name, with a default for unmatched names.
     */
    private int roomImageId;
    /**
     * Key of the zone in the server's zone map, not its display name.
     */
    private String zone;
    private ZoneNumberModel zoneNumberModel;

    public RoomRecyclerViewItem(String roomTitle, int roomImageId, String zone, ZoneNumberModel zoneNumberModel) {
        this.roomTitle = roomTitle;
        this.roomImageId = roomImageId;
        this.zone = zone;
        this.zoneNumberModel = zoneNumberModel;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getRoomImageId() {
        return roomImageId;
    }

    public void setRoomImageId(int roomImageId) {
        this.roomImageId = roomImageId;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public ZoneNumberModel getZoneNumberModel() {
        return zoneNumberModel;
    }

    public void setZoneNumberModel(ZoneNumberModel zoneNumberModel) {
        this.zoneNumberModel = zoneNumberModel;
    }
}
