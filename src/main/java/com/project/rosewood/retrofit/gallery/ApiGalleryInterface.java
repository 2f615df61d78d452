/*
 * Fetches ResultDetailsGallery from the request endpoint using only the rsformat and rqtype query
 * values of a GET.
 */
package com.project.rosewood.retrofit.gallery;

import com.project.rosewood.bean.ResultDetailsGallery;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiGalleryInterface {
    @GET("request")
    Call<ResultDetailsGallery> getGalleryinformations(@Query("rsformat") String rsformat,
                                                      @Query("rqtype") int rqtype);
}
