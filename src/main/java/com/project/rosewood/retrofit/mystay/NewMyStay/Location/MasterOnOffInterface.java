/*
 * Fetches the list of master configuration entries for room 101 from one fixed absolute URL.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Master.MasterConfiguration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MasterOnOffInterface {
    /**
     * An absolute URL here replaces the client's base URL for this call.
     */
    @GET("https://apps.vendor.example/demoresort/request?rqtype=6017&rsformat=2&room_number=101")
    Call<List<MasterConfiguration>> getMasterOnOffDetails();
}
