/*
 * Reply mapped by Gson that carries a profile id and a status, both as strings. Gson can create
 * the instance through the explicit no-arg constructor before it fills the fields.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class NewProfileRetrofilt {

    @SerializedName("neorcha_profile_id")
    private String neorcha_profile_id;
    @SerializedName("status")
    private String status;

    public NewProfileRetrofilt() {
    }

    public String getNeorcha_profile_id() {
        return neorcha_profile_id;
    }

    public void setNeorcha_profile_id(String neorcha_profile_id) {
        this.neorcha_profile_id = neorcha_profile_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
