/*
 * Declares a Retrofit POST on "request" that carries its search criteria as query parameters and a
 * list as the JSON body. The reply is parsed into ResultAvailability.
 */
package com.project.rosewood.retrofit.booking_hotel;

import com.project.rosewood.bean.ResultAvailability;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCheck_availabilityInterface {
    /**
     * Query strings and a body go out in the same request. Gson writes the raw List as a JSON
     * array. The int and boolean parameters are always sent because primitives cannot be null,
     * while Retrofit leaves out any String query whose value is null.
     */
    @POST("request")
    Call<ResultAvailability> getCheck_availabilityInformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype,
                                                               @Query("hotel_code_list") String hotelcode,
                                                               @Query("start_date") String startdate,
                                                               @Query("end_date") String enddate,
                                                               @Query("promotion_code_list") String promotioncodelist,
                                                               @Query("quantity") int quantity,
                                                               @Query("exactMatchOnly") boolean exactmatchonly,
                                                               @Query("bestOnly") boolean bestonly,
                                                               @Body List lists);

}
