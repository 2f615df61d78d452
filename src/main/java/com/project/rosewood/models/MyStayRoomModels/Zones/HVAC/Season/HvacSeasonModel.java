/*
 * Holds the season part of an HVAC zone as Gson maps it: the JSON keys "config", "status" and
 * "commands" fill two Boolean flags and a SeasonCommands, which holds a SeasonSet.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.Season;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HvacSeasonModel implements Serializable {
    /**
     * The flag is a boxed Boolean, so when Gson builds the object and the key is absent it stays
     * null, which is distinct from false.
     */
    @SerializedName("config")
    @Expose
    private Boolean havacSeasonConfiguration;

    @SerializedName("status")
    @Expose
    private Boolean havacSeasonstatus;

    @SerializedName("commands")
    @Expose
    SeasonCommands seasonCommands;

    /**
     * Builds SeasonCommands, whose own constructor builds a SeasonSet, so
     * getSeasonCommands().getSeasonSetM() works on a new instance. Gson runs this no-arg
     * constructor and keeps the default chain when "commands" is absent.
     */
    public HvacSeasonModel() {
        setSeasonCommands(new SeasonCommands());
    }

    public Boolean getHavacSeasonConfiguration() {
        return havacSeasonConfiguration;
    }

    public void setHavacSeasonConfiguration(Boolean havacSeasonConfiguration) {
        this.havacSeasonConfiguration = havacSeasonConfiguration;
    }

    public Boolean getHavacSeasonstatus() {
        return havacSeasonstatus;
    }

    public void setHavacSeasonstatus(Boolean havacSeasonstatus) {
        this.havacSeasonstatus = havacSeasonstatus;
    }

    public SeasonCommands getSeasonCommands() {
        return seasonCommands;
    }

    public void setSeasonCommands(SeasonCommands seasonCommands) {
        this.seasonCommands = seasonCommands;
    }
}
