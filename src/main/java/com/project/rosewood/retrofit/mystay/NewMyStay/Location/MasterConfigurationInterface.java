package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Master.MasterConfigurationCommands;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The path resolves against the client's base URL, with room 101 fixed in the query.
 */
public interface MasterConfigurationInterface {
    @GET("request?rqtype=6017&rsformat=2&room_number=101")
    Call<List<MasterConfigurationCommands>> getMasterCommandDetails();
}
