/*
 * Fetches offers and promotions into a ResultDetailsOffresPromotions; the caller chooses the
 * format and the request type, and the path resolves against the base URL.
 */
package com.project.rosewood.retrofit.offres_promotions;

import com.project.rosewood.bean.ResultDetailsOffresPromotions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiOffresPromotionsInterface {

    @GET("request")
    Call<ResultDetailsOffresPromotions> getOffresPromotionssformations(@Query("rsformat") String rsformat, @Query("rqtype") int rqtype);

}
