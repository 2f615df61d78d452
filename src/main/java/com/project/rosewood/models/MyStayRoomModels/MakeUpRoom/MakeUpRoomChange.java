package com.project.rosewood.models.MyStayRoomModels.MakeUpRoom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MakeUpRoomChange implements Serializable {

    /**
     * Read from and written to the JSON key "description"; renaming the Java field does not change
     * the payload.
     */
    @SerializedName("description")
    private String makeUpRoomdescreption;

    public MakeUpRoomChange() {
    }

    public String getMakeUpRoomdescreption() {
        return makeUpRoomdescreption;
    }

    public void setMakeUpRoomdescreption(String makeUpRoomdescreption) {
        this.makeUpRoomdescreption = makeUpRoomdescreption;
    }
}
