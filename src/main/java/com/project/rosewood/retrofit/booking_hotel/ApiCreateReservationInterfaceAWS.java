/*
 * Declares a Retrofit POST that sends a prebuilt RequestBody with Authorization, customerId and a
 * fixed deviceTypeId header. The reply is parsed into ResultReservationAWS, the same type the AWS
 * update call returns.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultReservationAWS;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiCreateReservationInterfaceAWS {
    @POST("reservation/createReservation")
    @Headers({"deviceTypeId: 735642fH"})
    Call<ResultReservationAWS> getCreateReservationInformations(@Body RequestBody body, @Header("Authorization") String customerToken,
                                                                @Header("customerId") String customerId);
}
