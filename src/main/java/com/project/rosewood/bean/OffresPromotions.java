/*
 * Gson-mapped offer or promotion page: a gallery list, a logo, a title and subtitle, and text
 * blocks for the description, what is included, policies and terms. Nothing is computed, and
 * missing keys stay null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One offer or promotion.
 */
public class OffresPromotions {
    @SerializedName("gallery")
    private List<String> gallery;
    @SerializedName("logo")
    private String logo;
    @SerializedName("title")
    private String title;
    /**
     * The JSON key is sousTitle, spelled exactly as here; a reply using any other spelling leaves
     * this field null.
     */
    @SerializedName("sousTitle")
    private String sousTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("included")
    private String included;
    @SerializedName("policies")
    private String policies;
    @SerializedName("termCondition")
    private String termCondition;

    public List<String> getGallery() {
        return gallery;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getSousTitle() {
        return sousTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getIncluded() {
        return included;
    }

    public String getPolicies() {
        return policies;
    }

    public String getTermCondition() {
        return termCondition;
    }
}
