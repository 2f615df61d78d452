/*
 * Builds Retrofit clients for the two booking base paths under Constants.SERVER_URL. Each getter
 * hands its path to ApiRetrofit.build, so both share whatever setup that builder applies.
 */
package com.project.rosewood.retrofit;

import com.project.rosewood.Constants;

import retrofit2.Retrofit;

/** Booking servers: the older "request" server and the AWS one (availability, reservation, token). */
public class ApiRetrofitSynxis {

    public static final String BASE_URL = Constants.SERVER_URL + "synxis/";
    public static final String BASE_URL_AWS = Constants.SERVER_URL + "booking/";

    public static Retrofit getRetrofit() {
        return ApiRetrofit.build(BASE_URL);
    }

    public static Retrofit getRetrofitAWS() {
        return ApiRetrofit.build(BASE_URL_AWS);
    }
}
