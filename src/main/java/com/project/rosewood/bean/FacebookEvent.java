/*
 * Event record mapped by Gson, with each field filled from the JSON key named in its
 * @SerializedName. Times stay as raw strings, and cover and picture stay as untyped maps. Besides
 * the accessors, it defines a natural order by start time, so sorting a list of these events puts
 * them in start-time order.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class FacebookEvent implements Comparable<FacebookEvent> {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("timezone")
    private String timezone;
    /**
     * Raw timestamp text. Only compareTo parses it, and it expects the layout of the pattern used
     * there.
     */
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("place")
    private FacebookEventPlace place;
    @SerializedName("end_time")
    private String end_time;
    /**
     * A raw Map, so Gson fills it with its generic nested maps, lists, strings and numbers, and
     * callers must cast entries themselves.
     */
    @SerializedName("cover")
    private Map cover;
    @SerializedName("picture")
    private Map picture;
    /**
     * These primitive counts stay 0 when their key is absent from the JSON.
     */
    @SerializedName("attending_count")
    private int attending_count;
    @SerializedName("maybe_count")
    private int maybe_count;
    @SerializedName("declined_count")
    private int declined_count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public FacebookEventPlace getPlace() {
        return place;
    }

    public void setPlace(FacebookEventPlace place) {
        this.place = place;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Map getCover() {
        return cover;
    }

    public void setCover(Map cover) {
        this.cover = cover;
    }

    public Map getPicture() {
        return picture;
    }

    public void setPicture(Map picture) {
        this.picture = picture;
    }

    public int getAttending_count() {
        return attending_count;
    }

    public void setAttending_count(int attending_count) {
        this.attending_count = attending_count;
    }

    public int getMaybe_count() {
        return maybe_count;
    }

    public void setMaybe_count(int maybe_count) {
        this.maybe_count = maybe_count;
    }

    public int getDeclined_count() {
        return declined_count;
    }

    public void setDeclined_count(int declined_count) {
        this.declined_count = declined_count;
    }

    /**
     * Orders by start_time, parsing both strings with the pattern yyyy-M-dd'T'HH:mm:ss and a new
     * formatter on every call. Parsing stops after the seconds, so a trailing zone suffix is
     * ignored, and both times are read in the default time zone. If either string fails to parse,
     * the stack trace is printed and 0 is returned, so that pair ranks as equal.
     */
    @Override
    public int compareTo(FacebookEvent o) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-M-dd'T'HH:mm:ss");
        try {
            Date date1=sdf.parse(start_time);
            Date date2=sdf.parse(o.start_time);
            return date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
