/*
 * Gson wrapper mapping the reply's result array to Restaurant objects, in the order received.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsRestaurant {
    @SerializedName("result")
    private List<Restaurant> restaurants;

    public List<Restaurant> getRestaurants() {
        return restaurants;
    }
}
