package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ZoneHvacInterface {
    /**
     * This queries only zone1 of room 101; the path resolves against the client's base URL.
     */
    @GET("request?rqtype=6007&rsformat=2&room_number=101&zone_number=zone1")
    Call<List<HvacModel>> getHvacDetails();
}
