/*
 * GET on the relative request path that reports a status for one offer id under a notification
 * token; the reply stays an untyped HashMap.
 */
package com.project.rosewood.retrofit.notification;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiReadNotificationInterface {

    @GET("request")
    Call<HashMap> getReadNotification(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                      @Query("token") String notificationToken, @Query("id_offer") String id_offer,
                                      @Query("status") String status);

}
