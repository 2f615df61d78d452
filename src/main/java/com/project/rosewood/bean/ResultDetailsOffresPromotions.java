/*
 * Gson wrapper that maps the reply's "result" array to OffresPromotions entries. The list stays
 * null when the key is absent.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsOffresPromotions {
    @SerializedName("result")
    private List<OffresPromotions> offresPromotions;

    public List<OffresPromotions> getOffresPromotions() {
        return offresPromotions;
    }

    public void setOffresPromotions(List<OffresPromotions> offresPromotions) {
        this.offresPromotions = offresPromotions;
    }
}
