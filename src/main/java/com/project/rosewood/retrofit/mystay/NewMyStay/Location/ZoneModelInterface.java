/*
 * Fetches one ZoneNumberModel, not a list, for room 101 with no zone selected; the path resolves
 * against the base URL.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ZoneModelInterface {

    @GET("request?rqtype=6005&rsformat=2&room_number=101")
    Call<ZoneNumberModel> getZoneNumerDetails();
}
