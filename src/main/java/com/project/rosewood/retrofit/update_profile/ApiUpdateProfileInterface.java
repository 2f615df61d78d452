/*
 * Declares a Retrofit POST on request that carries rsformat, rqtype and an integer mailing flag in
 * the query. An untyped List is the body, serialized by whichever converter the Retrofit instance
 * uses, and the reply is an untyped HashMap.
 */
package com.project.rosewood.retrofit.update_profile;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiUpdateProfileInterface {



    @POST("request")
    Call<HashMap> getUpdateProfileInformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype,
            @Query("mailing") int mailing,
            @Body List params
    );

}
