package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.DoNotDisturb.DoNotDisturbConfiguration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DoNotDisturbInterface {
    /**
     * This path resolves against the client's base URL, and room 101 is fixed in the query.
     */
    @GET("request?rqtype=6018&rsformat=2&room_number=101")
    Call<List<DoNotDisturbConfiguration>> getDoNotDisturbDetails();
}
