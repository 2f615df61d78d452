/*
 * Groups the three set-point commands under the JSON keys "increment", "decrement" and "set". The
 * constructor fills each one with an empty object, so callers can read or set their strings at
 * once.
 */
package com.project.rosewood.models.MyStayRoomModels.Zones.HVAC.SetPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetpointCommands implements Serializable {
    @SerializedName("increment")
    @Expose
    SetpointIncrement setpointIncrement;

    @SerializedName("decrement")
    @Expose
    SetpointDecrement setpointDecrement;

    @SerializedName("set")
    @Expose
    SetpointSet setpointSet;

    /**
     * The order of these three calls has no effect, since each creates an independent object. A
     * JSON object that omits one key leaves that default in place, because Gson only assigns the
     * keys it finds.
     */
    public SetpointCommands() {
        setSetpointDecrement(new SetpointDecrement());
        setSetpointSet(new SetpointSet());
        setSetpointIncrement(new SetpointIncrement());
    }

    public SetpointIncrement getSetpointIncrement() {
        return setpointIncrement;
    }

    public void setSetpointIncrement(SetpointIncrement setpointIncrement) {
        this.setpointIncrement = setpointIncrement;
    }

    public SetpointDecrement getSetpointDecrement() {
        return setpointDecrement;
    }

    public void setSetpointDecrement(SetpointDecrement setpointDecrement) {
        this.setpointDecrement = setpointDecrement;
    }

    public SetpointSet getSetpointSet() {
        return setpointSet;
    }

    public void setSetpointSet(SetpointSet setpointSet) {
        this.setpointSet = setpointSet;
    }
}
