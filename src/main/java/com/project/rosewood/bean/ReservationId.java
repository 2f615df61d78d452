/*
 * Identifier of one hotel reservation, mapped by Gson: five string fields, each bound to a resID_
 * JSON key.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ReservationId {
    @SerializedName("resID_Value")
    private String resID_Value;
    /**
     * The date is kept as raw text, and nothing here parses or checks it.
     */
    @SerializedName("resID_Date")
    private String resID_Date;
    /**
     * Source and its context arrive as separate keys and are never combined here.
     */
    @SerializedName("resID_Source")
    private String resID_Source;
    @SerializedName("resID_SourceContext")
    private String resID_SourceContext;
    /**
     * Type stays a string here, unlike ReservationsID, where type is a map.
     */
    @SerializedName("resID_Type")
    private String resID_Type;

    public String getResID_Date() {
        return resID_Date;
    }

    public void setResID_Date(String resID_Date) {
        this.resID_Date = resID_Date;
    }

    public String getResID_Source() {
        return resID_Source;
    }

    public void setResID_Source(String resID_Source) {
        this.resID_Source = resID_Source;
    }

    public String getResID_SourceContext() {
        return resID_SourceContext;
    }

    public void setResID_SourceContext(String resID_SourceContext) {
        this.resID_SourceContext = resID_SourceContext;
    }

    public String getResID_Type() {
        return resID_Type;
    }

    public void setResID_Type(String resID_Type) {
        this.resID_Type = resID_Type;
    }

    public String getResID_Value() {
        return resID_Value;
    }

    public void setResID_Value(String resID_Value) {
        this.resID_Value = resID_Value;
    }
}
