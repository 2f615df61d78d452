/*
 * Preference entry built either from a decoded JSON map or from a stored Preferencebd row. Its
 * scalar fields carry ORMLite annotations and Gson names. preference_values has no database
 * annotation here, and each constructor gives it a fresh ArrayList.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Preference {
    @DatabaseField(generatedId = true)
    private int id;
    @SerializedName("description")
    @DatabaseField
    private String description;
    @SerializedName("preference_type_code")
    @DatabaseField
    private String preference_type_code;
    @SerializedName("preference_type_id")
    @DatabaseField
    private String preference_type_id;

    @SerializedName("preference_values")
    private List<ValPreference> preference_values;

    @DatabaseField(foreign = true, foreignAutoRefresh = true )
    private Userbd userbd;

    /**
     * Copies the stored row field by field. The values go into a new ArrayList, so adding to or
     * removing from this list does not change the row's collection. userbd is not copied.
     */
    public Preference(Preferencebd preferencebd) {
        this.id=preferencebd.getId();
        this.description=preferencebd.getDescription();
        this.preference_type_code=preferencebd.getPreference_type_code();
        this.preference_type_id=preferencebd.getPreference_type_id();
        this.preference_values= new ArrayList<ValPreference>( preferencebd.getPreference_values());
    }

    /**
     * Builds the entry from a generic map. preference_type_id is prefixed with "", so any value,
     * numbers included, becomes text, and a missing key becomes "null". id keeps its default of 0.
     * If preference_values is absent or an entry is not a map, the catch swaps in a fresh empty
     * list, which drops any entries already added.
     */
    public Preference(Map preference) {
        description=(String)preference.get("description");
        preference_type_code=(String)preference.get("preference_type_code");
        preference_type_id=""+preference.get("preference_type_id");
        try{
            List<Map> values=(List<Map>)preference.get("preference_values");
            preference_values = new ArrayList<>();
            for(int i=0 ;i<values.size();i++)
                preference_values.add(new ValPreference(values.get(i)));
        }catch (Exception e){
            preference_values = new ArrayList<>();
            e.printStackTrace();
        }

    }

    public Userbd getUserbd() {
        return userbd;
    }

    public void setUserbd(Userbd userbd) {
        this.userbd = userbd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreference_type_code() {
        return preference_type_code;
    }

    public void setPreference_type_code(String preference_type_code) {
        this.preference_type_code = preference_type_code;
    }

    public String getPreference_type_id() {
        return preference_type_id;
    }

    public void setPreference_type_id(String preference_type_id) {
        this.preference_type_id = preference_type_id;
    }

    public List<ValPreference> getPreference_values() {
        return preference_values;
    }

    public void setPreference_values(List<ValPreference> preference_values) {
        this.preference_values = preference_values;
    }
}
