/*
 * Carries the description and value strings of the season "set" command, read from JSON by Gson;
 * it has no constructor defaults, so both start null.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.Season;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeasonSet implements Serializable {
    @SerializedName("description")
    private String seasonSetDesription;

    @SerializedName("value")
    private String seasonSetValue;

    public String getSeasonSetDesription() {
        return seasonSetDesription;
    }

    public void setSeasonSetDesription(String seasonSetDesription) {
        this.seasonSetDesription = seasonSetDesription;
    }

    public String getSeasonSetValue() {
        return seasonSetValue;
    }

    public void setSeasonSetValue(String seasonSetValue) {
        this.seasonSetValue = seasonSetValue;
    }
}
