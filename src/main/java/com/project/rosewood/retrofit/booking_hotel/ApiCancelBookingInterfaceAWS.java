/*
 * Declares a Retrofit POST that sends a prebuilt RequestBody, passes the caller's token as the
 * Authorization header plus a customerId header, and adds a fixed deviceTypeId header to every
 * call. The reply becomes a raw Map.
 */
package com.project.rosewood.retrofit.booking_hotel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiCancelBookingInterfaceAWS {
    @POST("reservation/cancelReservationByConfirmationNumber")
    @Headers({"deviceTypeId: 735642fH"})
    Call<Map> getCalcelledbookingsformations(@Body RequestBody body, @Header("Authorization") String customerToken,
                                                    @Header("customerId") String customerId);
}
