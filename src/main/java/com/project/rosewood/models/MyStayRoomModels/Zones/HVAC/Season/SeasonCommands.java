/*
 * Wraps the single "set" command of the season model. The constructor creates an empty SeasonSet,
 * so getSeasonSetM() returns an object rather than null until a setter or JSON replaces it.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.Season;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeasonCommands implements Serializable {
    @SerializedName("set")
    @Expose
    SeasonSet seasonSetM;

    public SeasonCommands() {
        setSeasonSetM(new SeasonSet());
    }

    public SeasonSet getSeasonSetM() {
        return seasonSetM;
    }

    public void setSeasonSetM(SeasonSet seasonSetM) {
        this.seasonSetM = seasonSetM;
    }
}
