/*
 * Gson-mapped pair of Boolean flags for the SOS alarm, read from the keys "config" and "status".
 */
package com.project.rosewood.models.MyStayRoomModels.SOSalarm;

import com.google.gson.annotations.SerializedName;

public class SosAlarmConfiguration {
    @SerializedName("config")
    private Boolean sosAlarmConfiguraton;

    @SerializedName("status")
    private Boolean sosAlarmStatus;

    /**
     * No no-argument constructor exists, so Gson creates instances without running this one. Keys
     * missing from the JSON then leave the fields null instead of any value passed here.
     */
    public SosAlarmConfiguration(Boolean sosAlarmConfiguraton, Boolean sosAlarmStatus) {
        this.sosAlarmConfiguraton = sosAlarmConfiguraton;
        this.sosAlarmStatus = sosAlarmStatus;
    }

    public Boolean getSosAlarmConfiguraton() {
        return sosAlarmConfiguraton;
    }

    public void setSosAlarmConfiguraton(Boolean sosAlarmConfiguraton) {
        this.sosAlarmConfiguraton = sosAlarmConfiguraton;
    }

    public Boolean getSosAlarmStatus() {
        return sosAlarmStatus;
    }

    public void setSosAlarmStatus(Boolean sosAlarmStatus) {
        this.sosAlarmStatus = sosAlarmStatus;
    }
}
