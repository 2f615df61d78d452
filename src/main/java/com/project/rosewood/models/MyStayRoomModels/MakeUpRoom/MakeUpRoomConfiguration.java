/*
 * Gson-mapped make-up-room entry that holds two Boolean flags and a commands object. The
 * constructor builds the chain MakeUpRoomConfiguration to MakeUpRoomCommands to MakeUpRoomChange,
 * so callers can reach the description without null checks on a new instance.
 */
package com.project.rosewood.models.MyStayRoomModels.MakeUpRoom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MakeUpRoomConfiguration implements Serializable {

    /**
     * Boxed Boolean, so a missing "config" key stays null; unboxing it into a primitive boolean
     * would throw.
     */
    @SerializedName("config")
    private Boolean makeUpRoomConfiguration;

    /**
     * Holds the "status" key and is independent of "config"; each can be null, true or false on
     * its own.
     */
    @SerializedName("status")
    private Boolean makeUpRoomstatus;

    @SerializedName("commands")
    MakeUpRoomCommands makeUpRoomCommands;

    /**
     * Sets a fresh commands object through the setter, which in turn creates its own empty change.
     */
    public MakeUpRoomConfiguration() {
        setMakeUpRoomCommands(new MakeUpRoomCommands());
    }

    public Boolean getMakeUpRoomConfiguration() {
        return makeUpRoomConfiguration;
    }

    public void setMakeUpRoomConfiguration(Boolean makeUpRoomConfiguration) {
        this.makeUpRoomConfiguration = makeUpRoomConfiguration;
    }

    public Boolean getMakeUpRoomstatus() {
        return makeUpRoomstatus;
    }

    public void setMakeUpRoomstatus(Boolean makeUpRoomstatus) {
        this.makeUpRoomstatus = makeUpRoomstatus;
    }

    public MakeUpRoomCommands getMakeUpRoomCommands() {
        return makeUpRoomCommands;
    }

    public void setMakeUpRoomCommands(MakeUpRoomCommands makeUpRoomCommands) {
        this.makeUpRoomCommands = makeUpRoomCommands;
    }
}
