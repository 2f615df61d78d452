/*
 * Declares a Retrofit GET on "request" that looks up entries by email, format and rqtype. The
 * reply is parsed into ResultDetailsMyBookingRes.
 */
package com.project.rosewood.retrofit.booking_restaurant;

import com.project.rosewood.bean.ResultDetailsMyBookingRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApimyBookingResInterface {
    @GET("request")
    Call<ResultDetailsMyBookingRes> getmybookingsformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                            @Query("email") String email);
}
