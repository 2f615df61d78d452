/*
 * Gson wrapper that maps the reply's "result" array to a list of Occasions. A missing key leaves
 * the list null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsOccasions {
    @SerializedName("result")
    private List<Occasions> occasions;

    public List<Occasions> getOccasions() {
        return occasions;
    }

    public void setOccasions(List<Occasions> occasions) {
        this.occasions = occasions;
    }
}
