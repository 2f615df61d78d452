/*
 * Fetches one ZoneNumberModel for zone1 of room 101, parsed into the same model type as the
 * room-wide zone query.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ZoneNumberInterface {

    @GET("request?rqtype=6006&rsformat=2&room_number=101&zone_number=zone1")
    Call<ZoneNumberModel> getZoneNumberDetails();
}
