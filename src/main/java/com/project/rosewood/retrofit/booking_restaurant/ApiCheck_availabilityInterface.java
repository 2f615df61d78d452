/*
 * Declares a Retrofit GET on "request" that returns ResultAvailabilitySlot. The restaurant id,
 * begin date-time, party size and time are all passed as strings.
 */
package com.project.rosewood.retrofit.booking_restaurant;

import com.project.rosewood.bean.ResultAvailabilitySlot;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiCheck_availabilityInterface {
    /**
     * Because partySize is a String, the caller formats the number itself. Retrofit leaves out any
     * of these String queries whose value is null.
     */
    @GET("request")
    Call<ResultAvailabilitySlot> getCheck_availabilityInformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                                   @Query("res_id") String resid,
                                                                   @Query("beginDateTime") String begindatetime,
                                                                   @Query("partySize") String party_size,
                                                                   @Query("time") String time);

}
