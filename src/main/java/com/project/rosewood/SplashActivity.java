package com.project.rosewood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.project.rosewood.Utils.DataHelper;
import com.project.rosewood.Utils.DataParser;
import com.project.rosewood.bean.ResultDetailsHotel;
import com.project.rosewood.retrofit.ApiRetrofit;
import com.project.rosewood.retrofit.hotel.ApiHotelInfoInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: opens the local database, reads the countries, loads the hotel's content into
 * DataHelper, then opens ContainerActivity (on Alerts when started from a push message).
 */
public class SplashActivity extends Activity {

    /** rqtype of the hotel content requests (rsformat "2"). */
    public static final int RQ_HOTEL_INFO = 2650;

    private int pending;

    interface Loaded<T> {
        void loaded(T result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (getIntent().hasExtra("fcmbody")) {
            DataHelper.getInstance().setNextScreen("alerts");
        }
        DataHelper.getInstance().initDB(this);
        DataParser.fillCountriesList(this);
        pending = 1;
        loadContent();
        done();
    }

    /** Every start-up request, each stored in DataHelper when its answer comes. */
    private void loadContent() {
        load(ApiRetrofit.getRetrofit().create(ApiHotelInfoInterface.class).getHotelInfo("2", RQ_HOTEL_INFO, "RWABU"),
                r -> DataHelper.getInstance().setHotelinfos(r.getHotelInfos()));
    }

    /** Sends the request; ContainerActivity opens once every request has answered or failed. */
    private <T> void load(Call<T> call, final Loaded<T> loaded) {
        pending++;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    if (response.body() != null) loaded.loaded(response.body());
                } finally {
                    done();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
                done();
            }
        });
    }

    private void done() {
        if (--pending == 0) {
            startActivity(new Intent(this, ContainerActivity.class));
            finish();
        }
    }
}
