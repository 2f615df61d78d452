/*
 * Maps the result array of a notifications reply to Notif objects, one per notification.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultNotification {
    @SerializedName("result")
    private List<Notif> notifications;

    public List<Notif> getNotifications() {
        return notifications;
    }
}
