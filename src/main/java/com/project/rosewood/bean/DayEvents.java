/*
 * Gson model for one day's event listing: a day label, a second string stored under
 * day_of_week_url, and the list of Event entries parsed from the nested "events" array.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayEvents {

    /**
     * Field names keep the snake_case JSON keys, so the getters carry the underscores too.
     */
    @SerializedName("day_of_week")
    private String day_of_week;

    @SerializedName("day_of_week_url")
    private String day_of_week_url;

    /**
     * Null when the payload has no "events" key, so callers iterating it must handle null.
     */
    @SerializedName("events")
    private List<Event> events;

    public String getDay_of_week() {
        return day_of_week;
    }

    public void setDay_of_week(String day_of_week) {
        this.day_of_week = day_of_week;
    }

    public String getDay_of_week_url() {
        return day_of_week_url;
    }

    public void setDay_of_week_url(String day_of_week_url) {
        this.day_of_week_url = day_of_week_url;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        // Nests each Event's own toString inside the list's brackets.
        return "DayEvents{" +
                "day_of_week='" + day_of_week + '\'' +
                ", day_of_week_url='" + day_of_week_url + '\'' +
                ", events=" + events +
                '}';
    }

}
