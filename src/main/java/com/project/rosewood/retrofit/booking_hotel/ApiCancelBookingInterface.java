/*
 * Declares a Retrofit GET on the relative path "request" that sends the format, the rqtype number,
 * and the hotel, user, chain and confirmation values as query parameters. The reply is read into a
 * raw Map, so the caller picks out the JSON keys itself.
 */
package com.project.rosewood.retrofit.booking_hotel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiCancelBookingInterface {
    @GET("request")
    Call<Map> getCalcelledbookingsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                             @Query("hotel_code") String hotelcode,
                                             @Query("user_id") String userid,
                                             @Query("chain_code") String chaincode,
                                             @Query("confirmation_number") String confirmationnumber);
}
