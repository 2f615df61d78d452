package com.project.rosewood.retrofit.mystay.NewMyStay;

import com.google.gson.GsonBuilder;
import com.project.rosewood.Constants;
import com.project.rosewood.retrofit.ApiRetrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiBlazaronair {

        /**
         * Room-control server; the interfaces' absolute URLs are sent to the same host.
         */
        public static final String BASE_URL = Constants.SERVER_URL + "hotelchain/";

        public static Retrofit getBlazaronair(){

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ApiRetrofit.toServer())
                    .addInterceptor(interceptor)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .build();

            return retrofit;
        }
    }
