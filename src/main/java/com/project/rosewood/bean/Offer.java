/*
 * Immutable holder of one name, fixed at construction.
 */
package com.project.rosewood.bean;

public class Offer {
    private final String name;

    public Offer(String name) {

        this.name = name;
    }

    public String getName() {
        return name;
    }
}
