/*
 * Gson wrapper that maps the reply's "result" array to a list of MonarClub entries. A missing key
 * leaves the list null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsMonarClub {
    @SerializedName("result")
    private List<MonarClub> monarClub;

    public List<MonarClub> getMonarClub() {
        return monarClub;
    }

    public void setMonarClub(List<MonarClub> monarClub) {
        this.monarClub = monarClub;
    }
}
