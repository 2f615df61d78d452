/*
 * Fetches ResultDetailsHotel for one hotel, passing its hotel_code as a query value together with
 * rsformat and rqtype.
 */
package com.project.rosewood.retrofit.hotel;

import com.project.rosewood.bean.ResultDetailsHotel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiHotelInfoInterface {
    @GET("request")
    Call<ResultDetailsHotel> getHotelInfo(@Query("rsformat") String rsformat,
                                          @Query("rqtype") int rqtype,
                                          @Query("hotel_code") String hotel_code);

}
