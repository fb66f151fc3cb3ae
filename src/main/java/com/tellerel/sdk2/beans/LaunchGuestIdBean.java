package com.tellerel.sdk2.beans;

public class LaunchGuestIdBean {
       /**
        * Starts as "" rather than null, so the getter returns "" until a value is set.
        */
       private String xl_device_id="";

    public String getXl_device_id() {
        return xl_device_id;
    }

    public void setXl_device_id(String xl_device_id) {
        this.xl_device_id = xl_device_id;
    }
}
