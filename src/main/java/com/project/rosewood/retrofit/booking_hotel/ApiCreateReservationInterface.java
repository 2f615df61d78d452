/*
 * Declares a Retrofit POST on "request" that sends hotel, user, chain and the start and end dates
 * as query parameters, and a HashMap as the body. The reply is parsed into ResultReservation.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultReservation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCreateReservationInterface {
    /**
     * Gson writes the raw HashMap as a JSON object, so its keys go out exactly as the caller put
     * them in. Retrofit drops any String query whose value is null.
     */
    @POST("request")
    Call<ResultReservation> getCreateReservationInformations(@Query("rsformat") String rsformat,
                                                             @Query("rqtype") int rqtype,
                                                             @Query("hotel_code") String hotelcode,
                                                             @Query("user_id") String userid,
                                                             @Query("start_date") String startdate,
                                                             @Query("end_date") String enddate,
                                                             @Query("chain_code") String chaincode,
                                                             @Body HashMap hashmap);

}
