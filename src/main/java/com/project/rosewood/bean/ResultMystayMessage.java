/*
 * Gson wrapper that unpacks the "result" object of a stay-message reply into one MystayMessage.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ResultMystayMessage {
    @SerializedName("result")
    private MystayMessage mystayMessage;

    public MystayMessage getMystayMessage() {
        return mystayMessage;
    }

    public void setMystayMessage(MystayMessage mystayMessage) {
        this.mystayMessage = mystayMessage;
    }
}
