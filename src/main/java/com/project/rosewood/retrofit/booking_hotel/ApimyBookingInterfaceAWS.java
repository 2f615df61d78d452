/*
 * Declares a Retrofit POST that sends its criteria as a prebuilt RequestBody rather than as query
 * parameters, with Authorization, customerId and a fixed deviceTypeId header. The reply is parsed
 * into ResultDetailsMyBookingAWS.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultDetailsMyBookingAWS;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApimyBookingInterfaceAWS {
    @POST("reservation/getBookings")
    @Headers({"deviceTypeId: 735642fH"})
    Call<ResultDetailsMyBookingAWS> getmybookingsformations(@Body RequestBody body, @Header("Authorization") String customerToken,
                                                            @Header("customerId") String customerId);
}
