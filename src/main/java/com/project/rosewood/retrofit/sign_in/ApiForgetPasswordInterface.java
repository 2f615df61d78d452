/*
 * Declares a Retrofit GET on request that sends rsformat, rqtype and email as query parameters and
 * reads the reply as a raw, untyped Map.
 */
package com.project.rosewood.retrofit.sign_in;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiForgetPasswordInterface {

    @GET("request")
    Call<Map> getForgetPasswordformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype,
            @Query("email") String email
    );


}
