package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomChange;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * This method carries a host-root path and an absolute URL, and both name room 101.
 */
public interface MakeUpRoonConfigurationInterface {
    @GET("/101/makeUpRoom/commands")
    @POST("http://localhost:8080/demoresort_dev/request?rqtype=6022&rsformat=2&room_number=101")
    Call<List<MakeUpRoomChange>> getMakeUpCommandsDetails();
}
