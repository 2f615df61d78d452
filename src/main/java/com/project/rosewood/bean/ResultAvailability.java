/*
 * Gson wrapper that unpacks the "result" object of an availability reply into a ResultHodelModel,
 * which in turn holds the hotelModels list.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ResultAvailability {
    @SerializedName("result")
    private ResultHodelModel resultHodelModel;

    public ResultHodelModel getResultHodelModel() {
        return resultHodelModel;
    }

    public void setResultHodelModel(ResultHodelModel resultHodelModel) {
        this.resultHodelModel = resultHodelModel;
    }
}
