package com.project.rosewood.retrofit.sign_in;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiSignInInterface {


    @GET("request")
    Call<HashMap> getSignInInformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype,
            @Query("memberlogin") String memberlogin,
            @Query("password") String password
    );

}
