/*
 * Declares a Retrofit GET on "request" that sends format, rqtype, reservationId and outlet_code as
 * query parameters. The reply is read into a raw Map.
 */
package com.project.rosewood.retrofit.booking_restaurant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiConfirmBookingRestaurantInterface {
    @GET("request")
    Call<Map> getConfirmeddbookingsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                             @Query("reservationId") String reservationId,
                                             @Query("outlet_code") String outlet_code);
}
