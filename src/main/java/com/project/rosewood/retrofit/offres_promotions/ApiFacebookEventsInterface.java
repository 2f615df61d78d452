package com.project.rosewood.retrofit.offres_promotions;

import com.project.rosewood.bean.ResultFacebookEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiFacebookEventsInterface {

    /**
     * Parameter names differ from the query keys: rsformat is sent as fields and rqtype as
     * access_token.
     */
    @GET("events")
    Call<ResultFacebookEvent> getFacebookEventsformations(@Query("fields") String rsformat, @Query("access_token") String rqtype,
                                                          @Query("since") String since, @Query("until") String until);

}
