/*
 * Gson wrapper that maps the reply's "result" array to a list of SenseOf entries, which stays null
 * if the key is absent.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsSenseOf {
    @SerializedName("result")
    private List<SenseOf> senseOf;

    public List<SenseOf> getSenseOf() {
        return senseOf;
    }

    public void setSenseOf(List<SenseOf> senseOf) {
        this.senseOf = senseOf;
    }
}
