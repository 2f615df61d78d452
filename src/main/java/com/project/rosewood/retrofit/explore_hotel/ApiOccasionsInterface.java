/*
 * Fetches ResultDetailsOccasions from the request endpoint, sending just rsformat and rqtype as
 * query parameters of a GET.
 */
package com.project.rosewood.retrofit.explore_hotel;

import com.project.rosewood.bean.ResultDetailsOccasions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiOccasionsInterface {
    @GET("request")
    Call<ResultDetailsOccasions> getOccasionsinformations(@Query("rsformat") String rsformat,
                                                          @Query("rqtype") int rqtype);
}
