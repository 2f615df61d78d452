/*
 * Holds fixed keys and server addresses, each read once when the class loads.
 */
package com.project.rosewood;

/**
 * App-wide settings. Every server the app talks to lies under SERVER_URL (system property
 * "hotel.server").
 */
public class Constants {
    /**
     * Without the property this is the local address on port 8080; the trailing slash matters
     * because paths are appended straight to it.
     */
    public static final String SERVER_URL = System.getProperty("hotel.server", "http://localhost:8080/");
    public static final String OURSTORY_URL = SERVER_URL + "demoresort_dev/ourstory.html";
    public static final String SP_DATE_TIME_DELETE_PROFILE = "date_time_delete_profile";
    /** Customer key sent with the booking token request (a setting, not a real secret). */
    public static final String NCS_CUSTOMER_KEY = System.getProperty("hotel.ncs.key", "hotel-dev-key");
}
