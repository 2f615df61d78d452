/*
 * Declares a form-encoded Retrofit POST on request: rsformat and rqtype go in the URL query, while
 * memberlogin and password are sent as form fields in the body, so they stay out of the URL. The
 * reply is read as an untyped HashMap.
 */
package com.project.rosewood.retrofit.sign_in;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiSignInInterface {


    @FormUrlEncoded
    @POST("request")
    Call<HashMap> getSignInInformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype,
            @Field("memberlogin") String memberlogin,
            @Field("password") String password
    );

}
