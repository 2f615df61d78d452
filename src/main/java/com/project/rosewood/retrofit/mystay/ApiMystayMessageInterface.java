/*
 * Fetches ResultMystayMessage for one guest of one hotel. Both hotel_code and guest are sent as
 * query values alongside rsformat and rqtype.
 */
package com.project.rosewood.retrofit.mystay;

import com.project.rosewood.bean.ResultMystayMessage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiMystayMessageInterface {
    @GET("request")
    Call<ResultMystayMessage> getMystayMessage(@Query("rsformat") String rsformat,
                                                       @Query("rqtype") int rqtype,
                                                       @Query("hotel_code") String hotel_code,
                                                       @Query("guest") String guest);
}
