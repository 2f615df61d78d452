package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Room 101 is fixed in both request paths; no parameter selects another room.
 */
public interface DoNotDisturbConfigurationInterface {
    @GET("/101/doNotDisturb/commands")
    @POST("http://localhost:8080/demoresort_dev/request?rqtype=6021&rsformat=2&room_number=101")
    Call<List<DoNotDisturbConfigurationInterface>> getDoNotDisturbCommandsDetails();

}
