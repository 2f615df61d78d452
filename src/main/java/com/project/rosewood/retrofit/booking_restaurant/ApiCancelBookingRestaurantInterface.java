/*
 * Declares a Retrofit GET on "request" that sends format, rqtype, resid and outlet_code as query
 * parameters. The reply is read into a raw Map for the caller to pick apart.
 */
package com.project.rosewood.retrofit.booking_restaurant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiCancelBookingRestaurantInterface {
    @GET("request")
    Call<Map> getCalcelledbookingsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                             @Query("resid") String resid,
                                             @Query("outlet_code") String outlet_code);
}
