/*
 * Holds one price-tag device record that is persisted with LitePal. It stores the naming,
 * Bluetooth and Wi-Fi connection details, firmware, network address, volume, brightness, online
 * state and thumbnail, plus the id of the device's default template. Relations are resolved by
 * querying on demand: getDeviceDetails filters detail rows by this device's id and a type, and
 * getTemplate loads the template whose id is in template_id. Setters only change the in-memory
 * object, and nothing in this file saves it.
 */
package com.quadarix.pricetag.bean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class Device extends LitePalSupport {
    /**
     * LitePal maps id as the primary key. Until the record has an id it holds the Java default 0,
     * and the relation queries would then use 0 as given.
     */
    private long id;
    private String name;
    private String desc;
    private String clientid;
    private String blename;
    private String blemac;
    private String firmware;
    private String wifissid;
    private String wifipwd;
    private String ipaddr;
    private int volume;
    private int brightness;
    /**
     * online is an int flag rather than a boolean, and isOnline returns it unchanged.
     */
    private int online; //在线，离线
    /**
     * Holds the default template's id, which getTemplate resolves.
     */
    private long template_id;

    public Device() {}


    /**
     * The constructor leaves id and online at 0 and thumbnail null.
     */
    public Device(String name, String desc, String clientid, String blename, String blemac, String firmware, String wifissid, String wifipwd, String ipaddr, int volume, int brightness, long template_id) {
        this.name = name;
        this.desc = desc;
        this.clientid = clientid;
        this.blename = blename;
        this.blemac = blemac;
        this.firmware = firmware;
        this.wifissid = wifissid;
        this.wifipwd = wifipwd;
        this.ipaddr = ipaddr;
        this.volume = volume;
        this.brightness = brightness;
        this.template_id = template_id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getBlename() {
        return blename;
    }

    public void setBlename(String blename) {
        this.blename = blename;
    }

    public String getBlemac() {
        return blemac;
    }

    public void setBlemac(String blemac) {
        this.blemac = blemac;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public String getWifipwd() {
        return wifipwd;
    }

    public void setWifipwd(String wifipwd) {
        this.wifipwd = wifipwd;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * Although it is named like a boolean getter, it returns the int flag.
     */
    public int isOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }


    //region // Relations
    /**
     * 分类属性表
     */
    private List<DeviceDetail> deviceDetails = new ArrayList<>();

    /**
     * 获取分类属性表
     */
    public List<DeviceDetail> getDeviceDetails(String type) {
        // Runs a fresh query on every call and ignores the deviceDetails field. The id is passed
        // as its decimal string because LitePal's where arguments are strings; for example, id 12
        // with type "x" matches rows that have device_id 12 and that type.
        return LitePal.where("device_id = ? AND type = ?" ,  String.valueOf(id), type).find(DeviceDetail.class);
    }

    /**
     * 设置分类属性表
     *
     */
    public void setDeviceDetails(List<DeviceDetail> deviceDetails) {
        // Only replaces the in-memory list; getDeviceDetails does not read it.
        this.deviceDetails = deviceDetails;
    }

    /**
     * 获取默认模板
     */
    public Template getTemplate() {
        // Looks up the template by template_id on every call rather than caching it.
        return LitePal.find(Template.class, template_id);
    }

    //endregion


    //region //Images
    private byte[] thumbnail;

    /**
     * Returns the stored array itself, so changes made to it also change this object's thumbnail.
     */
    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    //endregion

}
