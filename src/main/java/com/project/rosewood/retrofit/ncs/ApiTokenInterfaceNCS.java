/*
 * Posts an NCSBody as JSON to token/generateToken and returns the response body untyped as Object,
 * leaving callers to read its structure.
 */
package com.project.rosewood.retrofit.ncs;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiTokenInterfaceNCS {

    @Headers("Content-Type: application/json")
    @POST("token/generateToken")
    Call<Object> generateToken(@Body NCSBody body);

}
