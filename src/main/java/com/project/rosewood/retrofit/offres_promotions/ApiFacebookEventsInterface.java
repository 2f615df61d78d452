/*
 * GET on the relative events path that passes the requested fields, an access token and a
 * since/until window as query parameters, parsed into ResultFacebookEvent.
 */
package com.project.rosewood.retrofit.offres_promotions;

import com.project.rosewood.bean.ResultFacebookEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiFacebookEventsInterface {

    @GET("events")
    Call<ResultFacebookEvent> getFacebookEventsformations(@Query("fields") String fields, @Query("access_token") String accessToken,
                                                          @Query("since") String since, @Query("until") String until);

}
