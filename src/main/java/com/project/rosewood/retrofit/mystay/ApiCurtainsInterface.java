/*
 * Posts open or close commands to a single curtain, addressed by a zone id and a curtain id placed
 * in the path. No body is sent, and the reply stays a raw ResponseBody that the caller must read
 * or close.
 */
package com.project.rosewood.retrofit.mystay;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiCurtainsInterface {
    @POST("zones/{zone}/curtains/{curtain}/commands/open")
    Call<ResponseBody> openCurtain(@Path("zone")  String zoneId,@Path("curtain")  String curtainId);

    @POST("zones/{zone}/curtains/{curtain}/commands/close")
    Call<ResponseBody> closeCurtain(@Path("zone")  String zoneId,@Path("curtain")  String curtainId);
}
