/*
 * Gson wrapper that maps the reply's "result" array to a list of DayEvents. A missing key leaves
 * the list null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsEvents {
    @SerializedName("result")
    private List<DayEvents> dayEvents;

    public List<DayEvents> getDayEvents() {
        return dayEvents;
    }

    public void setDayEvents(List<DayEvents> dayEvents) {
        this.dayEvents = dayEvents;
    }
}
