/*
 * Reservation id from the stay-message reply, mapped by Gson: value and source as strings, type as
 * a raw map.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ReservationsID {
    @SerializedName("_value")
    private String _value;
    @SerializedName("source")
    private String source;
    /**
     * A raw HashMap, so Gson fills it with generic values that callers must cast.
     */
    @SerializedName("type")
    private HashMap type;

    public String get_value() {
        return _value;
    }

    public void set_value(String _value) {
        this._value = _value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public HashMap getType() {
        return type;
    }

    public void setType(HashMap type) {
        this.type = type;
    }
}
