/*
 * Builds a Retrofit instance rooted at a "graph/" path under the shared server URL, with Gson
 * converting bodies and an OkHttp client that logs headers and full bodies of every request and
 * response. Both timeouts are 20 seconds. Each call to getRetrofit builds a new client and a new
 * Retrofit instance.
 */
package com.project.rosewood.retrofit;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofitfacebook {

        /**
         * Retrofit's baseUrl rejects a URL whose path does not end in "/", and relative endpoint
         * paths resolve under it, so the trailing slash is required.
         */
        public static final String BASE_URL = com.project.rosewood.Constants.SERVER_URL + "graph/YOUR_FACEBOOK_APP_ID/";

        //Obtener retorfit
        public static Retrofit getRetrofit(){

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build();


            return new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .build();
        }
    }
