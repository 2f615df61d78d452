/*
 * Holds the result array of a spa reply as a list of Spa.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsSpa {
    @SerializedName("result")
    private List<Spa> spas;

    public List<Spa> getSpas() {
        return spas;
    }
}
