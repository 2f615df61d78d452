/*
 * Declares a Retrofit GET on the relative path request that sends rsformat and rqtype as query
 * parameters and parses the reply into ResultDetailsRestaurant.
 */
package com.project.rosewood.retrofit.restaurants;

import com.project.rosewood.bean.ResultDetailsRestaurant;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiRestaurantsInterface {

    @GET("request")
    Call<ResultDetailsRestaurant> getRestaurantsformations(
            @Query("rsformat")String rsformat,
            @Query("rqtype") int rqtype
    );
}
