/*
 * Builds Retrofit instances with a Gson converter and an OkHttp client that first rewrites every
 * request to SERVER_URL's host and then logs it. Each build call creates a new client and
 * Retrofit, so every call gets its own connection pool.
 */
package com.project.rosewood.retrofit;

import com.google.gson.GsonBuilder;
import com.project.rosewood.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRetrofit {

    /**
     * Retrofit requires a base URL ending in a slash, which this suffix supplies.
     */
    public static final String BASE_URL = Constants.SERVER_URL + "demoresort_dev/";

    public static Retrofit getRetrofit() {
        return build(BASE_URL);
    }

    /** Points every request, absolute URLs included, at SERVER_URL's scheme, host and port. */
    public static Interceptor toServer() {
        return chain -> {
            HttpUrl server = HttpUrl.parse(Constants.SERVER_URL);
            Request r = chain.request();
            // Path and query are kept: a request for another host's /a?b=1 goes to /a?b=1 on
            // SERVER_URL's host and port. An unparseable SERVER_URL leaves server null, and this
            // line then throws.
            HttpUrl url = r.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(r.newBuilder().url(url).build());
        };
    }

    public static Retrofit build(String baseUrl) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order added, so the logger sees the rewritten URL;
        // BODY level logs full request and response bodies.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(toServer())
                .addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .build();
    }
}
