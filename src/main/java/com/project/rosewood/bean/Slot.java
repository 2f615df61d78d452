/*
 * Describes one time slot as Gson reads it: the 24-hour time text, its status and a deal marker,
 * all kept as strings with no parsing.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class Slot {
    @SerializedName("time24")
    private String time24;
    @SerializedName("status")
    private String status;
    @SerializedName("hasDeal")
    private String hasDeal;
    
    
    public String getTime24() {
        return time24;
    }

    public void setTime24(String time24) {
        this.time24 = time24;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHasDeal() {
        return hasDeal;
    }

    public void setHasDeal(String hasDeal) {
        this.hasDeal = hasDeal;
    }

    /**
     * Renders, for example, Slot{time24='19:30', status='open', hasDeal='true'}, and prints null
     * inside the quotes for any field the JSON left out.
     */
    @Override
    public String toString() {
        return "Slot{" +
                "time24='" + time24 + '\'' +
                ", status='" + status + '\'' +
                ", hasDeal='" + hasDeal + '\'' +
                '}';
    }
}
