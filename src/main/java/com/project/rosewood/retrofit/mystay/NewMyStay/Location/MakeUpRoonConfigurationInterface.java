package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.MakeUpRoom.MakeUpRoomChange;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * This method carries a host-root path that names room 101.
 */
public interface MakeUpRoonConfigurationInterface {
    @GET("/101/makeUpRoom/commands")
    Call<List<MakeUpRoomChange>> getMakeUpCommandsDetails();
}
