/*
 * Fetches the list of SOS alarm configurations for room 101; the leading slash resolves the path
 * against the base URL's host root.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay.Location;

import com.project.rosewood.models.MyStayRoomModels.SOSalarm.SosAlarmConfiguration;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SosAlarmInterface {

    @GET("/101/sosAlarm")
    Call<List<SosAlarmConfiguration>> getSosAlarmDetails();

}
