/*
 * Declares a Retrofit POST on "request" built like the create call in this package, with a
 * confirmation_number query added. The reply is parsed into the same ResultReservation type.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultReservation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiUpdateReservationInterface {
    /**
     * Gson writes the raw HashMap body as a JSON object. A null confirmation number is left out of
     * the URL by Retrofit rather than being sent empty.
     */
    @POST("request")
    Call<ResultReservation> getUpdateReservationInformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                             @Query("hotel_code") String hotelcode,
                                                             @Query("user_id") String userid,
                                                             @Query("start_date") String startdate,
                                                             @Query("end_date") String enddate,
                                                             @Query("chain_code") String chaincode,
                                                             @Query("confirmation_number") String confirmationnumber,
                                                             @Body HashMap hashmap);

}
