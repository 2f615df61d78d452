/*
 * Declares the room-control calls for zones, HVAC, lights, curtains and room-wide switches. Two
 * styles sit side by side. Some methods use an absolute URL with rqtype, rsformat, room and zone
 * fixed inside it; Retrofit then ignores the base URL and appends the method's own query
 * parameter. Other methods use the relative request path, and the caller passes every value as a
 * string. Changes are also plain GETs, told apart only by rqtype and a command value. Reads map to
 * typed models, while changes and room-wide toggles are typed as org.json JSONObject.
 */
package com.project.rosewood.retrofit.mystay.NewMyStay;

import com.project.rosewood.bean.other.Locations;
import com.project.rosewood.models.BlazaronairMainRequest;
import com.project.rosewood.models.GetDetailsByLocationResponse;
import com.project.rosewood.models.GetHvacResponse;
import com.project.rosewood.models.GetLightsResponse;
import com.project.rosewood.models.MyStayRoomModels.GetCurtainResponse;
import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryModel;
import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryZoneModel;
import com.project.rosewood.models.MyStayRoomModels.Summary.SummaryZoneNumberModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.EcoMode.HvacEcoModeModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.FanSpeed.HvacFanSpeedModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacTemperatureModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.HvacWindowModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.MainSwitch.HvacMainSwitchModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint.HvacSetPoint;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneModel;
import com.project.rosewood.models.MyStayRoomModels.Zones.Zone.ZoneNumberModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BlazaronairInterface {
    /**
     * The URL already fixes room 101 and zone_number=zone1. The argument is appended as a separate
     * zone1 query parameter next to those fixed values.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6006&rsformat=2&room_number=101&zone_number=zone1")
    Call<ZoneNumberModel> getZoneNumber(@Query("zone1") String zoneNumber);

    /**
     * Takes no arguments because the absolute URL fully defines the request. It names room 907,
     * while the other fixed URLs here use room 101.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6005&rsformat=2&room_number=907")
    Call<ZoneModel> getZones();

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6002&rsformat=2&room_number={101}")
    Call<List<SummaryModel>> getSummaryDetails(@Query("summary") String Summary);

    /**
     * This URL has no zone_number. The argument is sent as a zones parameter, and the reply is a
     * list with one SummaryZoneModel per element.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6003&rsformat=2&room_number=101")
    Call<List<SummaryZoneModel>> getSummaryZoneDetails (@Query("zones")String SummaryZone);

    /**
     * Fixed to room 101 and zone1. The argument is added as an extra zone1 parameter beside the
     * fixed zone_number=zone1.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6004&rsformat=2&room_number=101&zone_number=zone1")
    Call<SummaryZoneNumberModel> getSummaryZoneNumber (@Query("zone1")String zoneID);

    /**
     * Reads HVAC state for room 101, zone1 using the rqtype in the URL; the hvac argument is
     * appended as an extra query value.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6007&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacModel>getHvac(@Query("hvac") String hvac);

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6008&rsformat=2&room_number=101&zone_number=zone1")
    @POST("https://apps.roomcontrol.example/hotelchain/request?rqtype=6023&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacMainSwitchModel> getHvacMainSwitch(@Query("mainSwitch") String mainSwitch);

    /**
     * Same fixed room and zone as the other HVAC reads. Only the rqtype in the URL differs, and
     * the temperature argument is appended.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6011&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacTemperatureModel>getTemperature(@Query("temperature") String temperature);

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6010&rsformat=2&room_number=101&zone_number=zone1")
    @POST("https://apps.roomcontrol.example/hotelchain/request?rqtype=6025&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacEcoModeModel>getEcoModel(@Query("ecoMode") String ecoMode);

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6009&rsformat=2&room_number=101&zone_number=zone1")
    @POST("https://apps.roomcontrol.example/hotelchain/request?rqtype=6024&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacFanSpeedModel>getHvacFanSpeed(@Query("fanSpeed") String fanSpeed);

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6014&rsformat=2&room_number=101&zone_number=zone1")
    Call<HvacWindowModel>getHvacWindowstatus(@Path("/window") @Query("window") String windowStatus);

    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6013&rsformat=2&room_number=101&zone_number=zone1")
    @POST("https://apps.roomcontrol.example/hotelchain/request?rqtype=6026&rsformat=2&room_number=101&zone_number=zone1&command=increment")
    Call<HvacSetPoint>getSetPoint(@Query("setpoint") String setpoint);

    /**
     * Relative counterpart of the fixed HVAC reads, with query values appended in parameter order.
     * Passing "6007", "2", "101" and "zone1" gives the same query string as the getHvac URL, but
     * the host then comes from the base URL.
     */
    @GET("request")
    Call <GetHvacResponse>getHVAC(@Query("rqtype") String rqtype,
                                  @Query("rsformat") String rsformat,
                                  @Query("room_number") String roomNumber,
                                  @Query("zone_number") String zoneNumber);

    /**
     * A change sent as a GET, where command is appended after zone_number. The accepted command
     * strings depend on the server for the given rqtype; the fixed setpoint URL, for example, uses
     * command=increment.
     */
    @GET("request")
    Call <JSONObject>setTemp(@Query("rqtype") String rqtype,
                                  @Query("rsformat") String rsformat,
                                  @Query("room_number") String roomNumber,
                                  @Query("zone_number") String zoneNumber,
                                  @Query("command") String command);

    /**
     * Same parameter list as setTemp, so what is switched depends entirely on the rqtype and
     * command values the caller passes.
     */
    @GET("request")
    Call <JSONObject>setOnOff(@Query("rqtype") String rqtype,
                             @Query("rsformat") String rsformat,
                             @Query("room_number") String roomNumber,
                             @Query("zone_number") String zoneNumber,
                             @Query("command") String command);

    /**
     * Same shape as setTemp; the caller's rqtype and command decide which eco-mode change is
     * requested.
     */
    @GET("request")
    Call <JSONObject>setEcoMode(@Query("rqtype") String rqtype,
                             @Query("rsformat") String rsformat,
                             @Query("room_number") String roomNumber,
                             @Query("zone_number") String zoneNumber,
                             @Query("command") String command);

    /**
     * Same shape as setTemp; the caller's rqtype and command decide which fan-speed change is
     * requested.
     */
    @GET("request")
    Call <JSONObject>setFanSpeed(@Query("rqtype") String rqtype,
                             @Query("rsformat") String rsformat,
                             @Query("room_number") String roomNumber,
                             @Query("zone_number") String zoneNumber,
                             @Query("command") String command);

    /**
     * Zone-level read of lights with the same four values as getHVAC, returning GetLightsResponse.
     */
    @GET("request")
    Call<GetLightsResponse>getLights(@Query("rqtype") String rqtype,
                                        @Query("rsformat") String rsformat,
                                        @Query("room_number") String roomNumber,
                                        @Query("zone_number") String zoneNumber);

    /**
     * light_number comes between zone_number and command and picks one light within the zone.
     */
    @GET("request")
    Call<JSONObject>setLight(@Query("rqtype") String rqtype,
                                     @Query("rsformat") String rsformat,
                                     @Query("room_number") String roomNumber,
                                     @Query("zone_number") String zoneNumber,
                                     @Query("light_number") String lightnumber,
                                     @Query("command") String command);

    /**
     * Zone-level read of curtains with the same four values as getHVAC, returning
     * GetCurtainResponse.
     */
    @GET("request")
    Call<GetCurtainResponse>getCurtains(@Query("rqtype") String rqtype,
                                     @Query("rsformat") String rsformat,
                                     @Query("room_number") String roomNumber,
                                     @Query("zone_number") String zoneNumber);

    /**
     * curtain_number comes between zone_number and command and picks one curtain within the zone.
     */
    @GET("request")
    Call<JSONObject>setCurtain(@Query("rqtype") String rqtype,
                             @Query("rsformat") String rsformat,
                             @Query("room_number") String roomNumber,
                             @Query("zone_number") String zoneNumber,
                             @Query("curtain_number") String curtainnumber,
                             @Query("command") String command);

    /**
     * Room-wide call with neither zone_number nor command, so the change is defined only by rqtype
     * and the room.
     */
    @GET("request")
    Call<JSONObject>changeDoNotDisturb(@Query("rqtype") String rqtype,
                               @Query("rsformat") String rsformat,
                               @Query("room_number") String roomNumber);

    /**
     * Has the identical parameter list to changeDoNotDisturb, so only the rqtype value the caller
     * passes tells the read from the change on the wire.
     */
    @GET("request")
    Call<JSONObject>getDoNotDisturbDetails(@Query("rqtype") String rqtype,
                               @Query("rsformat") String rsformat,
                               @Query("room_number") String roomNumber);

    /**
     * Room-wide change with no command value; rqtype and the room are all the server receives.
     */
    @GET("request")
    Call<JSONObject>changeMasterOnOff(@Query("rqtype") String rqtype,
                               @Query("rsformat") String rsformat,
                               @Query("room_number") String roomNumber);

    /**
     * Identical parameters to changeMasterOnOff; the caller's rqtype alone separates reading from
     * changing.
     */
    @GET("request")
    Call<JSONObject>getMasterOnOffDetails(@Query("rqtype") String rqtype,
                                   @Query("rsformat") String rsformat,
                                   @Query("room_number") String roomNumber);

    /**
     * Room-wide change with no command value; rqtype and the room are all the server receives.
     */
    @GET("request")
    Call<JSONObject>changeMakeUpRoom(@Query("rqtype") String rqtype,
                               @Query("rsformat") String rsformat,
                               @Query("room_number") String roomNumber);

    /**
     * Identical parameters to changeMakeUpRoom; the caller's rqtype alone separates reading from
     * changing.
     */
    @GET("request")
    Call<JSONObject>getMakeUpRoomDetails(@Query("rqtype") String rqtype,
                                   @Query("rsformat") String rsformat,
                                   @Query("room_number") String roomNumber);


    /**
     * Room-level read with no zone, returning GetDetailsByLocationResponse.
     */
    @GET("request")
    Call<GetDetailsByLocationResponse>getDetailsByLocation(@Query("rqtype") String rqtype,
                                   @Query("rsformat") String rsformat,
                                   @Query("room_number") String roomNumber);

    /**
     * Takes no arguments and returns a list. It is the only absolute URL here that names no
     * room_number.
     */
    @GET("https://apps.roomcontrol.example/hotelchain/request?rqtype=6000&rsformat=2")
    Call<List<BlazaronairMainRequest>> getBlazaronairMain();

    /**
     * Locations keyed by room number, read by the older room-control screens.
     */
    @GET("request")
    Call<Locations> getLocations(@Query("rqtype") String rqtype,
                                 @Query("rsformat") String rsformat);


}
