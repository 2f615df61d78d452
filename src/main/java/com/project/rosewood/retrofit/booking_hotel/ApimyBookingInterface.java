/*
 * Declares a Retrofit GET on "request" that sends format, rqtype, hotel and user as query
 * parameters. The reply is parsed into ResultDetailsMyBooking.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultDetailsMyBooking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApimyBookingInterface {
    @GET("request")
    Call<ResultDetailsMyBooking> getmybookingsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                         @Query("hotel_code") String hotelcode,
                                                         @Query("user_id") String userid);
}
