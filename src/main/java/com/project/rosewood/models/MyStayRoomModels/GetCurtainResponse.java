/*
 * Carries the curtains returned under the JSON "result" key, mapping a string key to a
 * CurtainNumber. The constructor's empty HashMap means a response lacking "result" yields an empty
 * map rather than null, though a setter call can still replace it with null.
 */
package com.project.rosewood.models.MyStayRoomModels;

import com.google.gson.annotations.SerializedName;
import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GetCurtainResponse implements Serializable {

    @SerializedName("result")
    Map<String , CurtainNumber> curtainsModelMap;

    public GetCurtainResponse() {
        setCurtainsModelMap(new HashMap<>());
    }

    public Map<String, CurtainNumber> getCurtainsModelMap() {
        return curtainsModelMap;
    }

    public void setCurtainsModelMap(Map<String, CurtainNumber> curtainsModelMap) {
        this.curtainsModelMap = curtainsModelMap;
    }
}
