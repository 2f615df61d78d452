/*
 * Fetches curtain models for zone1 of room 101; the room, the zone and the request type are all
 * fixed in the relative path's query.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ZoneCurtainsInterface {
    @GET("request?rqtype=6015&rsformat=2&room_number=101&zone_number=zone1")
    Call<List<CurtainsModel>> getCurtainsDetails();
}
