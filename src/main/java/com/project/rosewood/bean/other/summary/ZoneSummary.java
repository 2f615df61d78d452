/*
 * Gson data holder for one zone's totals, used as the value type of Summary's "zones" map and read
 * from the same three keys as Summary.
 */
package com.project.rosewood.bean.other.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZoneSummary {

    @SerializedName("lights")
    @Expose
    private Integer lights;

    @SerializedName("curtains")
    @Expose
    private Integer curtains;

    /**
     * Boolean here, unlike Summary's Integer hvac, so a numeric hvac value inside a zone would
     * fail to parse.
     */
    @SerializedName("hvac")
    @Expose
    private Boolean hvac;

    public Boolean getHvac() {
        return hvac;
    }

    public void setHvac(Boolean hvac) {
        this.hvac = hvac;
    }

    public Integer getCurtains() {
        return curtains;
    }

    public void setCurtains(Integer curtains) {
        this.curtains = curtains;
    }

    public Integer getLights() {
        return lights;
    }

    public void setLights(Integer lights) {
        this.lights = lights;
    }
}
