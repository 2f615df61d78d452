package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.DoNotDisturb.DoNotDisturbConfigurationCommands;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Room 101 is fixed in the request path; no parameter selects another room.
 */
public interface DoNotDisturbConfigurationInterface {
    @GET("/101/doNotDisturb/commands")
    Call<List<DoNotDisturbConfigurationCommands>> getDoNotDisturbCommandsDetails();

}
