/*
 * Unlike its sibling wrappers, this reads the data key, not result, into the list of
 * FacebookEvent.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultFacebookEvent {
    @SerializedName("data")
    private List<FacebookEvent> facebookEvents;

    public List<FacebookEvent> getFacebookEvents() {
        return facebookEvents;
    }
}
