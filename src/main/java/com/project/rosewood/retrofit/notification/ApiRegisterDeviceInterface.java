/*
 * GET on the relative request path that pairs a user with a device token and a device name;
 * Retrofit leaves any null argument out of the query.
 */
package com.project.rosewood.retrofit.notification;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiRegisterDeviceInterface {

    @GET("request")
    Call<HashMap> getRegisterDevice(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                    @Query("user") String user, @Query("imei_token") String imei_token,
                                    @Query("device") String device);


}
