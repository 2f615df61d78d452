/*
 * Declares a Retrofit POST that sends a prebuilt RequestBody with Authorization, customerId and a
 * fixed deviceTypeId header. The JSON reply is parsed into ResultAWS.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultAWS;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiCheck_availabilityInterfaceAWS {

    @POST("availability/checkAvailibility")
    @Headers({"deviceTypeId: 735642fH"})
    Call<ResultAWS> getCheck_availabilityInformations(@Body RequestBody body, @Header("Authorization") String customerToken,
                                                      @Header("customerId") String customerId);
}
