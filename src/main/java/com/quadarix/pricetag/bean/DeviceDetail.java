package com.quadarix.pricetag.bean;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * A good or a video shown on a device. link_id is the id of a Good when type is "good", of a
 * video Media when type is "video".
 */
public class DeviceDetail extends LitePalSupport {
    private long id;
    private long link_id;
    private String type;
    private Device device;

    public DeviceDetail() {
    }

    public DeviceDetail(long link_id, String type, Device device) {
        this.link_id = link_id;
        this.type = type;
        this.device = device;
    }

    public long getId() {
        return id;
    }

    public long getLink_id() {
        return link_id;
    }

    public void setLink_id(long link_id) {
        this.link_id = link_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * The linked good; null when it was deleted.
     */
    public Good getGood() {
        return LitePal.find(Good.class, link_id);
    }

    /**
     * The linked video; null when it was deleted.
     */
    public Media getVideo() {
        return LitePal.find(Media.class, link_id);
    }
}
