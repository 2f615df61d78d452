/*
 * Fetches ResultDetailsMonarClub from the request endpoint, sending just rsformat and rqtype as
 * query parameters of a GET.
 */
package com.project.rosewood.retrofit.explore_hotel;

import com.project.rosewood.bean.ResultDetailsMonarClub;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiMonarClubInterface {
    @GET("request")
    Call<ResultDetailsMonarClub> getMonarClubformations(@Query("rsformat") String rsformat,
                                                        @Query("rqtype") int rqtype);
}
