/*
 * Sets up the SDK and local data, then fires every content request at once through load, which
 * counts them in pending; done counts each answer or failure down and opens ContainerActivity when
 * the count reaches zero. Each answer is stored in DataHelper by its own Loaded callback, so the
 * next screen finds the content there. A start from a push message only marks the next screen
 * before loading begins.
 */
package com.project.rosewood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.DataParser;
import com.project.rosewood.bean.ResultDetailsHotel;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.explore_city.ApiAttractionsInterface;
import com.project.rosewood.retrofit.explore_city.ApiSenseOfInterface;
import com.project.rosewood.retrofit.explore_hotel.ApiMonarClubInterface;
import com.project.rosewood.retrofit.explore_hotel.ApiOccasionsInterface;
import com.project.rosewood.retrofit.explore_hotel.ApiServiceDirectoryInterface;
import com.project.rosewood.retrofit.explore_hotel.ApiWellnessInterface;
import com.project.rosewood.retrofit.gallery.ApiGalleryInterface;
import com.project.rosewood.retrofit.hotel.ApiHotelInfoInterface;
import com.project.rosewood.retrofit.offres_promotions.ApiEventsInterface;
import com.project.rosewood.retrofit.offres_promotions.ApiOffresPromotionsInterface;
import com.project.rosewood.retrofit.restaurants.ApiRestaurantsInterface;
import com.project.rosewood.retrofit.spa.ApiSpaInterface;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Launcher: opens the local database, reads the countries, loads the hotel's content into
 * DataHelper, then opens ContainerActivity (on Alerts when started from a push message).
 */
public class SplashActivity extends Activity {

    /** rqtype of the hotel content requests (rsformat "2"). */
    public static final int RQ_HOTEL_INFO = 2650;
    /**
     * rqtype values sent as the second argument of the requests below; restaurants and room dining
     * use one endpoint and differ only by this value.
     */
    public static final int RQ_RESTAURANTS = 2711, RQ_ROOM_DINING = 2712, RQ_SPAS = 2713, RQ_OFFERS = 2714,
            RQ_DAY_EVENTS = 2715, RQ_WELLNESS = 2716, RQ_OCCASIONS = 2717, RQ_MANOR_CLUB = 2718,
            RQ_SERVICE_DIRECTORY = 2719, RQ_ATTRACTIONS = 2720, RQ_SENSE_OF = 2721, RQ_GALLERY = 2722;

    /**
     * Requests still outstanding plus one start-up guard; it reaches zero exactly once.
     */
    private int pending;

    /**
     * Stores one response body; load calls it only with a non-null body.
     */
    interface Loaded<T> {
        void loaded(T result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_splash);
        // Only the extra's presence matters; its value is not read here.
        if (getIntent().hasExtra("fcmbody")) {
            DataHelper.getInstance().setNextScreen("alerts");
        }
        // Opened before any request, so later screens can reach its repositories.
        DataHelper.getInstance().initDB(this);
        DataParser.fillCountriesList(this);
        // The guard: pending starts at 1 so it stays above zero while requests are still being
        // queued, and the done() below removes it; with the 13 requests in loadContent it peaks at
        // 14 and needs 14 calls to done.
        pending = 1;
        loadContent();
        done();
    }

    /** Every start-up request, each stored in DataHelper when its answer comes. */
    private void loadContent() {
        // "2" is the rsformat sent with every request; the third argument, where present, is
        // passed as is.
        load(ApiRetrofit.getRetrofit().create(ApiHotelInfoInterface.class).getHotelInfo("2", RQ_HOTEL_INFO, "RWABU"),
                r -> DataHelper.getInstance().setHotelinfos(r.getHotelInfos()));
        Retrofit api = ApiRetrofit.getRetrofit();
        final DataHelper data = DataHelper.getInstance();
        load(api.create(ApiRestaurantsInterface.class).getRestaurantsformations("2", RQ_RESTAURANTS),
                r -> data.setRestaurants(r.getRestaurants()));
        // Same endpoint as restaurants, told apart by rqtype; the result goes into a separate
        // list.
        load(api.create(ApiRestaurantsInterface.class).getRestaurantsformations("2", RQ_ROOM_DINING),
                r -> data.setRoomDinnings(r.getRestaurants()));
        load(api.create(ApiSpaInterface.class).getSpasformations("2", RQ_SPAS), r -> data.setSpas(r.getSpas()));
        load(api.create(ApiOffresPromotionsInterface.class).getOffresPromotionssformations("2", RQ_OFFERS),
                r -> data.setOffresPromotionses(r.getOffresPromotions()));
        load(api.create(ApiEventsInterface.class).getDetailsEventsformations("2", RQ_DAY_EVENTS),
                r -> data.setDayEvents(r.getDayEvents()));
        load(api.create(ApiWellnessInterface.class).getWellnessformations("2", RQ_WELLNESS),
                r -> data.setWellness(r.getWellness()));
        load(api.create(ApiOccasionsInterface.class).getOccasionsinformations("2", RQ_OCCASIONS),
                r -> data.setOccasions(r.getOccasions()));
        load(api.create(ApiMonarClubInterface.class).getMonarClubformations("2", RQ_MANOR_CLUB),
                r -> data.setMonarClub(r.getMonarClub()));
        load(api.create(ApiServiceDirectoryInterface.class).getServiceDirectoryinformations("2", RQ_SERVICE_DIRECTORY, "RWABU"),
                r -> data.setServiceDirectories(r.getServiceDirectories()));
        load(api.create(ApiAttractionsInterface.class).getAttractionsinformations("2", RQ_ATTRACTIONS, "RWABU"),
                r -> data.setAttractions(r.getAttractions()));
        load(api.create(ApiSenseOfInterface.class).getSenseOfinformations("2", RQ_SENSE_OF),
                r -> data.setSenseOf(r.getSenseOf()));
        load(api.create(ApiGalleryInterface.class).getGalleryinformations("2", RQ_GALLERY), r -> {
            // ItemGallery's ordering puts the "senseof" item first.
            if (r.getItems_gallery() != null) Collections.sort(r.getItems_gallery());
            data.setItemGallery(r.getItems_gallery());
        });
    }

    /** Sends the request; ContainerActivity opens once every request has answered or failed. */
    private <T> void load(Call<T> call, final Loaded<T> loaded) {
        // Counted before the call is queued, so done cannot see zero early.
        pending++;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    // A null body, as on an error status, is skipped but still counts as answered.
                    if (response.body() != null) loaded.loaded(response.body());
                } finally {
                    // Inside finally, so even a store that throws counts down and start-up does
                    // not stay on this screen.
                    done();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Failures are only logged; the content they would have loaded is left unset.
                t.printStackTrace();
                done();
            }
        });
    }

    private void done() {
        // Opens the container and closes the splash, so Back does not return to it.
        if (--pending == 0) {
            startActivity(new Intent(this, ContainerActivity.class));
            finish();
        }
    }
}
