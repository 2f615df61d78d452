/*
 * Holds only the description string of the set-point decrement command, mapped from the JSON
 * "description" key. It stays null until Gson or the setter fills it.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetpointDecrement implements Serializable {
    @SerializedName("description")
    @Expose
    private String setPoitDecrementDescreption;

    public String getSetPoitDecrementDescreption() {
        return setPoitDecrementDescreption;
    }

    public void setSetPoitDecrementDescreption(String setPoitDecrementDescreption) {
        this.setPoitDecrementDescreption = setPoitDecrementDescreption;
    }
}
