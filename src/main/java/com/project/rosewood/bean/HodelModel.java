/*
 * Gson fills the hotel's room list from the roomModels key. The list stays null if that key is
 * missing.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One hotel of the availability reply with its offered rooms.
 */
public class HodelModel {
    @SerializedName("roomModels")
    private List<RoomModel> roomModels;

    public List<RoomModel> getRoomModels() {
        return roomModels;
    }
}
