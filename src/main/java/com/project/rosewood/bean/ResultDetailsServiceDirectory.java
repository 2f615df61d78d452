/*
 * Gson wrapper that maps the reply's "result" array to ServiceDirectory entries. When the key is
 * absent, the list stays null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDetailsServiceDirectory {
    @SerializedName("result")
    private List<ServiceDirectory> serviceDirectories;

    public List<ServiceDirectory> getServiceDirectories() {
        return serviceDirectories;
    }

    public void setServiceDirectories(List<ServiceDirectory> serviceDirectories) {
        this.serviceDirectories = serviceDirectories;
    }
}
