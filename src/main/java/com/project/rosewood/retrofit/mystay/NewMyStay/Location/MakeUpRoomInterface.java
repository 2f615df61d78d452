package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomConfiguration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MakeUpRoomInterface {
    /**
     * The path resolves against the client's base URL; every call targets the same room.
     */
    @GET("request?rqtype=6019&rsformat=2&room_number=101")
    Call<List<MakeUpRoomConfiguration>> getMakeUpRoomDetails();
}
