/*
 * Posts a change command to one light, addressed only by the zone and light ids in the path, with
 * no body; the raw ResponseBody is returned.
 */
package com.project.rosewood.retrofit.mystay;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiLightChangeInterface {
    @POST("zones/{zone}/lights/{light}/commands/change")
    Call<ResponseBody> updateLight(@Path("zone")  String zoneId,@Path("light")  String lightId);
}
