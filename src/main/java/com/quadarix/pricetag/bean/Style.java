package com.quadarix.pricetag.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A screen layout of a tag: the screen size, and where the tag picture (tag_*) and the video
 * (vedio_*) sit on it.
 */
public class Style extends LitePalSupport {
    private long id;
    private String name;
    private String desc;
    private int screen_w;
    private int screen_h;
    private int tag_w;
    private int tag_h;
    private int tag_x;
    private int tag_y;
    private int vedio_w;
    private int vedio_h;
    private int vedio_x;
    private int vedio_y;

    public Style() {
    }

    public Style(String name, String desc, int screen_w, int screen_h, int tag_h, int tag_w, int tag_x, int tag_y, int vedio_h, int vedio_w, int vedio_x, int vedio_y) {
        this.name = name;
        this.desc = desc;
        this.screen_w = screen_w;
        this.screen_h = screen_h;
        this.tag_h = tag_h;
        this.tag_w = tag_w;
        this.tag_x = tag_x;
        this.tag_y = tag_y;
        this.vedio_h = vedio_h;
        this.vedio_w = vedio_w;
        this.vedio_x = vedio_x;
        this.vedio_y = vedio_y;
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

    public int getScreen_w() {
        return screen_w;
    }

    public void setScreen_w(int screen_w) {
        this.screen_w = screen_w;
    }

    public int getScreen_h() {
        return screen_h;
    }

    public void setScreen_h(int screen_h) {
        this.screen_h = screen_h;
    }

    public int getTag_w() {
        return tag_w;
    }

    public void setTag_w(int tag_w) {
        this.tag_w = tag_w;
    }

    public int getTag_h() {
        return tag_h;
    }

    public void setTag_h(int tag_h) {
        this.tag_h = tag_h;
    }

    public int getTag_x() {
        return tag_x;
    }

    public void setTag_x(int tag_x) {
        this.tag_x = tag_x;
    }

    public int getTag_y() {
        return tag_y;
    }

    public void setTag_y(int tag_y) {
        this.tag_y = tag_y;
    }

    public int getVedio_w() {
        return vedio_w;
    }

    public void setVedio_w(int vedio_w) {
        this.vedio_w = vedio_w;
    }

    public int getVedio_h() {
        return vedio_h;
    }

    public void setVedio_h(int vedio_h) {
        this.vedio_h = vedio_h;
    }

    public int getVedio_x() {
        return vedio_x;
    }

    public void setVedio_x(int vedio_x) {
        this.vedio_x = vedio_x;
    }

    public int getVedio_y() {
        return vedio_y;
    }

    public void setVedio_y(int vedio_y) {
        this.vedio_y = vedio_y;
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
