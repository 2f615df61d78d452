/*
 * Declares the Retrofit calls for creating and deleting a profile on the shared request endpoint,
 * with rsformat and rqtype sent as query values on every call. The two delete calls both carry
 * email_address, and only verifyDeleteProfile adds a verificationCode.
 */
package com.project.rosewood.retrofit.create_profile;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCreateProfileInterface {

    /**
     * This is the only POST here. chain_code goes into the query string and the list becomes the
     * request body. The reply is typed as a raw Map, so callers read untyped keys and values.
     */
    @POST("request")
    Call<Map> getCreateProfileInformations(@Query("rsformat") String rsformat,
                                                         @Query("rqtype") int rqtype,
                                                         @Query("chain_code") String chain_code,
                                                         @Body List requestBody);

    /**
     * Deletion is requested with a GET, so the email address travels in the URL rather than in a
     * body.
     */
    @GET("request")
    Call<JsonObject> deleteProfile(@Query("rsformat") String rsformat,
                                               @Query("rqtype") int rqtype,
                                               @Query("email_address") String email_address);

    @GET("request")
    Call<JsonObject> verifyDeleteProfile(@Query("rsformat") String rsformat,
                                                       @Query("rqtype") int rqtype,
                                                       @Query("verificationCode") String verificationCode,
                                                       @Query("email_address") String email_address);
}
