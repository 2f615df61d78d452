/*
 * Fetches ResultMystayViewBill for one guest of one hotel. It has exactly the same parameter list
 * as the message call, so only rqtype separates the two.
 */
package com.project.rosewood.retrofit.mystay;

import com.project.rosewood.bean.ResultMystayViewBill;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiMystayViewBillInterface {
    @GET("request")
    Call<ResultMystayViewBill> getMystayViewBill(@Query("rsformat") String rsformat,
                                                       @Query("rqtype") int rqtype,
                                                       @Query("hotel_code") String hotel_code,
                                                       @Query("guest") String guest);
}
