/*
 * Looks up a stay and returns ResultMystayUser.
 */
package com.project.rosewood.retrofit.mystay;

import com.project.rosewood.bean.ResultMystayUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiMystayLoginInterface {
    /**
     * All six values, including lastname, room and outdate, are sent as query parameters of a GET.
     * Guest details therefore appear in the request URL, and outdate is a plain string whose
     * format the caller has to match.
     */
    @GET("request")
    Call<ResultMystayUser> getMystayUser(     @Query("rsformat") String rsformat,
                                                       @Query("rqtype") int rqtype,
                                                       @Query("rqcode") String rqcode,
                                                       @Query("lastname") String lastname,
                                                       @Query("room") String room,
                                                       @Query("outdate") String outdate );
}
