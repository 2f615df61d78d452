/*
 * Gives a Retrofit client rooted at the hotelchain path of Constants.SERVER_URL by passing that
 * base URL to ApiRetrofit.build on each call.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay;

import com.project.rosewood.Constants;
import com.project.rosewood.retrofit.ApiRetrofit;

import retrofit2.Retrofit;

public class ApiBlazaronair {

    /**
     * Room-control server; the interfaces' absolute URLs are sent to the same host.
     */
    public static final String BASE_URL = Constants.SERVER_URL + "hotelchain/";

    public static Retrofit getBlazaronair() {
        return ApiRetrofit.build(BASE_URL);
    }
}
