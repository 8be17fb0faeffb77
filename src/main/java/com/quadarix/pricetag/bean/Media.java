package com.quadarix.pricetag.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A stored picture or video: type is "image" or "video", filename is the bare name of the file in
 * the images or videos folder.
 */
public class Media extends LitePalSupport {
    private long id;
    private String name;
    private String desc;
    private String type;
    private String filename;

    public Media() {
    }

    public Media(String name, String desc, String type, String filename) {
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.filename = filename;
    }

    public long getId() {
        return id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    //region //Images
    private byte[] thumbnail;

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }
    //endregion
}
