/*
 * Fetches event details into a ResultDetailsEvents; the caller supplies only the response format
 * and the request type.
 */
package com.project.rosewood.retrofit.offres_promotions;

import com.project.rosewood.bean.ResultDetailsEvents;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiEventsInterface {

    @GET("request")
    Call<ResultDetailsEvents> getDetailsEventsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype);

}
