/*
 * Holds the device, app version and a latitude/longitude pair for one client, all as plain
 * strings, and renders them either as a comma-joined record or as a labelled debug string.
 * Instances are filled through one of three constructors or through the setters. Nothing is
 * validated or converted, so each value comes out exactly as it was stored.
 */
package com.project.rosewood.bean;

public class Device {
    private String devicename;
    private String devicemodel;
    private String osname;
    private String osversion;
    private String deviceid;
    private String appVersion;
    private String user_latitude;
    private String user_longitude;


    public Device(String devicename, String devicemodel, String osname, String osversion, String deviceid, String appVersion, String user_latitude, String user_longitude) {
        this.devicename = devicename;
        this.devicemodel = devicemodel;
        this.osname = osname;
        this.osversion = osversion;
        this.deviceid = deviceid;
        this.appVersion = appVersion;
        this.user_latitude = user_latitude;
        this.user_longitude = user_longitude;
    }

    public Device() {
    }

    /**
     * Fills only the app version and the coordinates. The five device fields stay null and later
     * appear as the text "null" in the joined record.
     */
    public Device( String appVersion, String user_latitude, String user_longitude) {
        this.appVersion = appVersion;
        this.user_latitude = user_latitude;
        this.user_longitude = user_longitude;
    }


    /**
     * Joins the eight fields with commas in a fixed order: name, model, OS name, OS version, id,
     * app version, latitude, longitude. A value's position is what identifies it. String
     * concatenation writes a null field as "null": new Device("1.2", "48.8", "2.3") gives
     * "null,null,null,null,null,1.2,48.8,2.3".
     */
    public String getDeviceSplitedData(){
        String device="";
        device = device + this.devicename ;
        device = device + "," + this.devicemodel ;
        device = device + "," + this.osname ;
        device = device + "," + this.osversion ;
        device = device + "," + this.deviceid ;
        device = device + "," + this.appVersion ;
        device = device + "," + this.user_latitude ;
        device = device + "," + this.user_longitude ;
        return device;
    }

    public String getDeviceName() {
        return devicename;
    }

    public void setDeviceName(String devicename) {
        this.devicename = devicename;
    }

    public String getDeviceModel() {
        return devicemodel;
    }

    public void setDeviceModel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getOsName() {
        return osname;
    }

    public void setOsName(String osname) {
        this.osname = osname;
    }

    public String getOsVersion() {
        return osversion;
    }

    public void setOsVersion(String osversion) {
        this.osversion = osversion;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    /**
     * Differs from the positional form by naming each field and quoting its value, so the two
     * outputs are not interchangeable.
     */
    @Override
    public String toString() {
        return "Device{" +
                "devicename='" + devicename + '\'' +
                ", devicemodel='" + devicemodel + '\'' +
                ", osname='" + osname + '\'' +
                ", osversion='" + osversion + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", user_latitude='" + user_latitude + '\'' +
                ", user_longitude='" + user_longitude + '\'' +
                '}';
    }
}
