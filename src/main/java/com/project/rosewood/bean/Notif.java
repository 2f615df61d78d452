/*
 * Holds one notification's offer id, name, description and read flag as strings; with private
 * fields and no setters or constructor, values can only arrive through reflection.
 */
package com.project.rosewood.bean;

/**
 * One notification sent to this device; isread is "0" while unread.
 */
public class Notif {
    private String offer_id;
    private String offer_name;
    private String offer_description;
    private String isread;

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_name() {
        return offer_name;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public String getIsread() {
        return isread;
    }

}
