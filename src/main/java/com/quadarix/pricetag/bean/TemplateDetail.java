package com.quadarix.pricetag.bean;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * One element of a template, numbered no: a text, barcode, qrcode or image drawn in the w by h box
 * at x, y. For an image element, text holds the media id.
 */
public class TemplateDetail extends LitePalSupport {
    private long id;
    private int no;
    private String caption;
    private boolean showcaption;
    private String type;
    private String text;
    private int size;
    private int color;
    private int align;
    private boolean bold;
    private int w;
    private int h;
    private int x;
    private int y;
    private boolean isuse;
    private Template template;

    public TemplateDetail() {
    }

    public TemplateDetail(int no, String caption, boolean showcaption, String type, String text, int size, int color, int align, boolean bold, int w, int h, int x, int y, boolean isuse, Template template) {
        this.no = no;
        this.caption = caption;
        this.showcaption = showcaption;
        this.type = type;
        this.text = text;
        this.size = size;
        this.color = color;
        this.align = align;
        this.bold = bold;
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
        this.isuse = isuse;
        this.template = template;
    }

    public long getId() {
        return id;
    }

    public int getNo() {
        return no;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public boolean isShowcaption() {
        return showcaption;
    }

    public void setShowcaption(boolean showcaption) {
        this.showcaption = showcaption;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isIsuse() {
        return isuse;
    }

    public void setIsuse(boolean isuse) {
        this.isuse = isuse;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * The media of an image element; null when text holds no media id.
     */
    public Media getMedia() {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return LitePal.find(Media.class, Long.parseLong(text));
    }
}
