/*
 * Holds a single title string, reachable both as a public field and through its getter and setter.
 */
package com.project.rosewood.fragment.mystay.newRoomControlMyStay;

public class OptionItems {

    public String Title;

    public OptionItems(String title) {
        this.Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

}
