package com.quadarix.pricetag.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A remembered Wi-Fi password, looked up by ssid.
 */
public class WifiInfo extends LitePalSupport {
    private long id;
    private String ssid;
    private String password;

    public WifiInfo() {
    }

    public long getId() {
        return id;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
