/*
 * Fetches ResultDetailsWellness from the request endpoint using only the rsformat and rqtype query
 * values of a GET.
 */
package com.project.rosewood.retrofit.explore_hotel;

import com.project.rosewood.bean.ResultDetailsWellness;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiWellnessInterface {
    @GET("request")
    Call<ResultDetailsWellness> getWellnessformations(@Query("rsformat") String rsformat,
                                                      @Query("rqtype") int rqtype);
}
