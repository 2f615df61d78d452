/*
 * Declares a Retrofit GET on request that sends rsformat and rqtype as query parameters and parses
 * the reply into ResultDetailsSpa.
 */
package com.project.rosewood.retrofit.spa;

import com.project.rosewood.bean.ResultDetailsSpa;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiSpaInterface {

    @GET("request")
    Call<ResultDetailsSpa> getSpasformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype
);
}
