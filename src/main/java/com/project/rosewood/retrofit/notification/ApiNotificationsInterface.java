/*
 * GET on the relative request path that sends format, request type and notification token, and
 * parses the reply into a ResultNotification.
 */
package com.project.rosewood.retrofit.notification;

import com.project.rosewood.bean.ResultNotification;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiNotificationsInterface {

    @GET("request")
    Call<ResultNotification> getNotifications(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                   @Query("token") String notificationToken);

}
