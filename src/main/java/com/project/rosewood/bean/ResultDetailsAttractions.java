/*
 * Gson wrapper whose result array becomes a list of Attraction; a missing result leaves it null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsAttractions {
    @SerializedName("result")
    private List<Attraction> attractions;

    public List<Attraction> getAttractions() {
        return attractions;
    }
}
