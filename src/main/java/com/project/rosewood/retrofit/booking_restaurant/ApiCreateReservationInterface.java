/*
 * Declares a Retrofit POST on "request" with only format and rqtype in the query. All other data
 * goes in a HashMap that Gson writes as a JSON object. The reply is a raw Map.
 */
package com.project.rosewood.retrofit.booking_restaurant;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCreateReservationInterface {
    @POST("request")
    Call<Map> getCreateReservationInformations(@Query("rsformat") String rsformat,
                                               @Query("rqtype") int rqtype,
                                               @Body HashMap hashmap);
}
