/*
 * Holds one preference choice that Gson maps from JSON and ORMLite stores as a row tied to its
 * parent Preferencebd. The Map constructor fills it from untyped data, while the empty constructor
 * lets ORMLite create instances when reading rows.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.Map;

public class ValPreference {

    @DatabaseField(generatedId = true)
    private int identif;

    @SerializedName("code")
    @DatabaseField
    private String code;

    @SerializedName("id")
    @DatabaseField
    private String id;

    @SerializedName("description")
    @DatabaseField
    private String description;

    /**
     * ORMLite stores only the parent's id in this row; foreignAutoRefresh makes it load the whole
     * parent when this row is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Preferencebd preferencebd;

    public ValPreference(Map map) {
        code = (String) map.get("code");
        description = (String) map.get("description");
        // Concatenation turns any value into text: an Integer 7 becomes "7", a Double 7.0 becomes
        // "7.0", and a missing key becomes the string "null" rather than null.
        id = "" + map.get("id");
    }
    public ValPreference() {

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdentif() {
        return identif;
    }

    public void setIdentif(int identif) {
        this.identif = identif;
    }

    public void setPreferencebd(Preferencebd preferencebd) {
        this.preferencebd = preferencebd;
    }

    public Preferencebd getPreferencebd() {
        return preferencebd;
    }
}
