/*
 * Gson wrapper mapping the result array to Wellness pages; it is null if result is absent.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsWellness {
    @SerializedName("result")
    private List<Wellness> wellness;

    public List<Wellness> getWellness() {
        return wellness;
    }
}
