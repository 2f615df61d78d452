/*
 * Fetches ResultDetailsServiceDirectory from the request endpoint. Besides rsformat and rqtype it
 * sends an rqcode string, which is the only value here that narrows what is returned.
 */
package com.project.rosewood.retrofit.explore_hotel;

import com.project.rosewood.bean.ResultDetailsServiceDirectory;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiServiceDirectoryInterface {
    @GET("request")
    Call<ResultDetailsServiceDirectory> getServiceDirectoryinformations(@Query("rsformat") String rsformat,
                                                                        @Query("rqtype") int rqtype,
                                                                        @Query("rqcode") String rqcode);
}
