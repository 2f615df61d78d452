package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Master.MasterConfigurationCommands;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Both annotations use absolute URLs with room 101 fixed, and they differ only in rqtype.
 */
public interface MasterConfigurationInterface {
    @GET("http://localhost:8080/demoresort_dev/request?rqtype=6017&rsformat=2&room_number=101")
    @POST("http://localhost:8080/demoresort_dev/request?rqtype=6020&rsformat=2&room_number=101")
    Call<List<MasterConfigurationCommands>> getMasterCommandDetails();
}
