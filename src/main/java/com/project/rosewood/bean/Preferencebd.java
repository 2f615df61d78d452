/*
 * ORMLite row form of a preference: scalar columns, a foreign link to Userbd and a foreign
 * collection of ValPreference children. It is built empty for the ORM, or from a Preference, in
 * which case each value is linked back to this row.
 */
package com.project.rosewood.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class Preferencebd {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String description;
    @DatabaseField
    private String preference_type_code;
    @DatabaseField
    private String preference_type_id;

    @ForeignCollectionField
    private Collection<ValPreference> preference_values;

    @DatabaseField(foreign = true ,foreignAutoRefresh = true )
    private Userbd userbd;

    /**
     * ORMLite builds rows through a no-arg constructor. Starting with an empty HashSet keeps the
     * getter non-null until the collection is replaced.
     */
    public Preferencebd() {
        preference_values = new HashSet<>();
    }

    /**
     * Copies id and the scalars, then calls setPreferencebd(this) on each ValPreference before
     * adding it, linking the child to this parent. If the source list is null, the loop throws,
     * the stack trace is printed and the set stays empty. If a later step fails, the values
     * already added are kept.
     */
    public Preferencebd(Preference preference) {
        this.id=preference.getId();
        this.description=preference.getDescription();
        this.preference_type_code=preference.getPreference_type_code();
        this.preference_type_id=preference.getPreference_type_id();
        preference_values = new HashSet<>();
        try{
            List<ValPreference> values=preference.getPreference_values();
            for(ValPreference v:values){
                v.setPreferencebd(this);
                preference_values.add(v);
            }
        }catch (Exception e){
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

    public Collection<ValPreference> getPreference_values() {
        return preference_values;
    }

    public void setPreference_values(Collection<ValPreference> preference_values) {
        this.preference_values = preference_values;
    }
}
