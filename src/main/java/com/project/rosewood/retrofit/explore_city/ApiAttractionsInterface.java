/*
 * Fetches attraction details as ResultDetailsAttractions from the request endpoint, narrowing the
 * request with a customer query value next to rsformat and rqtype.
 */
package com.project.rosewood.retrofit.explore_city;

import com.project.rosewood.bean.ResultDetailsAttractions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiAttractionsInterface {
    @GET("request")
    Call<ResultDetailsAttractions> getAttractionsinformations(@Query("rsformat") String rsformat,
                                                              @Query("rqtype") int rqtype,
                                                              @Query("customer") String customer);
}
