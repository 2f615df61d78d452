/*
 * Gson data holder whose single field reads the JSON member named "101" into a Room101 object.
 */
package com.project.rosewood.bean.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locations {

    @SerializedName("101")
    @Expose
    private Room101 Room101;

    public Room101 getRoom101() {
        return Room101;
    }

    public void setRoom101(Room101 room101) {
        Room101 = room101;
    }
}
