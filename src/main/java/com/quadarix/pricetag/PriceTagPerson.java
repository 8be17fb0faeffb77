/*
 * Holds one tag person's settings (name, rang, client id, volume, brightness, network and
 * connection fields) as a plain mutable bean. parseEasyJson uses org.json to fill only name, rang
 * and clientid from a JSON string and always returns a non-null object. On any exception it prints
 * the stack trace and substitutes fallback values. toString renders only the name, as a JSON-style
 * key and object fragment.
 */
package com.quadarix.pricetag;

import org.json.JSONObject;

class PriceTagPerson {
    private String name;
    private String rang;
    private String clientid;
    private int volume;
    private int brightness;
    private String ssid;
    private String passwd;
    private String host;
    private int port;
    private String Protocol;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRang(String rang) {
        this.rang = rang;
    }

    public String getRang() {
        return rang;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientid() {
        return clientid;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }

    public String getProtocol() {
        return Protocol;
    }

    @Override
    public String toString() {
        // Only the name is written, with no escaping; for name "A" the result is
        // "PriceTagPerson":{"name":"A"}.
        return "\"PriceTagPerson\":{" +
                "\"name\":\"" + name + '"' +
                '}';
    }

    /**
     * Volume, brightness, network and connection fields are left at their defaults here, whether
     * or not the parse succeeds.
     */
    public static PriceTagPerson parseEasyJson(String jsonStr) {
        PriceTagPerson tagPerson = new PriceTagPerson();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getString throws when a key is absent, so a missing "name", "rang" or "clientid"
            // sends control to the fallback branch.
            tagPerson.setName(jsonObject.getString("name"));
            tagPerson.setRang(jsonObject.getString("rang"));
            tagPerson.setClientid(jsonObject.getString("clientid"));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback overwrites all three fields, so values set before a mid-way failure
            // never survive; e.g. input with name and rang but no clientid still ends with name
            // "@".
            tagPerson.setName("@");
            tagPerson.setRang("");
            tagPerson.setClientid("");
        }
        return tagPerson;
    }
}
