/*
 * Fetches ResultDetailsSenseOf from the request endpoint using only the rsformat and rqtype query
 * values, with no further filter.
 */
package com.project.rosewood.retrofit.explore_city;

import com.project.rosewood.bean.ResultDetailsSenseOf;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiSenseOfInterface {
    @GET("request")
    Call<ResultDetailsSenseOf> getSenseOfinformations(@Query("rsformat") String rsformat,
                                                      @Query("rqtype") int rqtype);
}
