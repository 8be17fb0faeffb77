/*
 * Holds a WiFi SSID and password and renders them as a JSON member named "WIFI"; both getters
 * strip every carriage return and line feed, and toString builds its output through them.
 */
package com.quadarix.pricetag;

import org.json.JSONObject;

class WiFiPerson {
    private String ssid;
    private String passwd;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        // For example, "home\r\n" reads as "home". Both fields must be set before this or toString
        // runs.
        return this.ssid.replace("\r", "").replace("\n", "");
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getPasswd() {
        return this.passwd.replace("\r", "").replace("\n", "");
    }

    @Override
    public String toString() {
        // Values are quoted as JSON strings. For example, ssid "a" and passwd "b\"c" give
        // "WIFI":{"ssid":"a","passwd":"b\"c"}.
        return "\"WIFI\":{" +
                "\"ssid\":" + JSONObject.quote(getSsid()) +
                ",\"passwd\":" + JSONObject.quote(getPasswd()) +
                "}";

    }
}
