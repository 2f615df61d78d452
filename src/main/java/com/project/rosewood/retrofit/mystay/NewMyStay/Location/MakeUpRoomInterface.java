package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomConfiguration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MakeUpRoomInterface {
    /**
     * The absolute URL ignores the base URL, so every call targets the same host and room.
     */
    @GET("http://localhost:8080/demoresort_dev/request?rqtype=6019&rsformat=2&room_number=101")
    Call<List<MakeUpRoomConfiguration>> getMakeUpRoomDetails();
}
