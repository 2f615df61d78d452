/*
 * Gson-mapped wrapper that holds the make-up-room command under the JSON key "change". Its
 * constructor puts in an empty MakeUpRoomChange, so the getter returns non-null until a setter or
 * a JSON value replaces it.
 */
package com.project.rosewood.models.MyStayRoomModels.MakeUpRoom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MakeUpRoomCommands implements Serializable {

  @SerializedName("change")
  MakeUpRoomChange makeUpRoomChange;

    /**
     * When Gson uses this no-argument constructor and the JSON has no "change" key, the empty
     * default set here is kept.
     */
    public MakeUpRoomCommands() {
        setMakeUpRoomChange(new MakeUpRoomChange());
    }

    public MakeUpRoomChange getMakeUpRoomChange() {
        return makeUpRoomChange;
    }

    public void setMakeUpRoomChange(MakeUpRoomChange makeUpRoomChange) {
        this.makeUpRoomChange = makeUpRoomChange;
    }
}
