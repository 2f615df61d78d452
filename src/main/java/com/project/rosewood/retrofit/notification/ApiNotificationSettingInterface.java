/*
 * GET on the relative request path that sends format, request type, status, device token and
 * device as query parameters; the response arrives as an untyped HashMap. Retrofit drops any
 * parameter passed as null.
 */
package com.project.rosewood.retrofit.notification;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiNotificationSettingInterface {

    @GET("request")
    Call<HashMap> getNotificationSetting(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                         @Query("status") String status, @Query("imei_token") String imei_token,
                                         @Query("device") String device);

}
