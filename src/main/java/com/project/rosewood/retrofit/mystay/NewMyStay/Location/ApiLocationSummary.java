/*
 * Retrofit GET that returns a list of summary models for room 101.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiLocationSummary {

    /**
     * The leading slash makes this path resolve against the base URL's host root.
     */
    @GET("/101/summary")
    Call<List<SummaryModel>> getSummaryDetails(@Query("summary") String summary);

}
