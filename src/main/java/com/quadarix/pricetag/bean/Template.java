/*
 * Describes a label template stored with LitePal: name, description, background image id and
 * colour, a checked flag, a goods count and a style id, plus a thumbnail. Its elements, style and
 * background media are not held as objects. Each is fetched by a query whenever its getter runs,
 * using id, style_id or background_image. getCheckedId picks the selected template's id out of a
 * list.
 */
package com.quadarix.pricetag.bean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class Template extends LitePalSupport {

    private long id;
    private String name;
    private String desc;
    private long background_image;
    private int background_color;
    private boolean checked;
    private int goodsnum;

    private long style_id;


    public Template() {
    }


    /**
     * The constructor leaves checked false, id 0 and thumbnail null.
     */
    public Template(String name, String desc, long background_image, int background_color, int goodsnum, long style_id) {
        this.name = name;
        this.desc = desc;
        this.background_image = background_image;
        this.background_color = background_color;
        this.goodsnum = goodsnum;
        this.style_id = style_id;
    }

    /**
     * Scans in order and returns the id of the first checked template, or -1 when none is checked
     * or the list is empty. For example, with flags false, true (id 7) and true (id 9), the result
     * is 7.
     */
    public static long getCheckedId(List<Template> list){
        for(int i = 0;i<list.size();i++){
            if (list.get(i).checked){
                return list.get(i).id;
            }
        }
        return -1;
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

    public long getBackground_image() {
        return background_image;
    }

    public void setBackground_image(long background_image) {
        this.background_image = background_image;
    }

    public int getBackground_color() {
        return background_color;
    }

    public void setBackground_color(int background_color) {
        this.background_color = background_color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }

    public long getStyle_id() {
        return style_id;
    }

    public void setStyle_id(long style_id) {
        this.style_id = style_id;
    }



    //region // Relations
    /**
     * 模板属性列表
     */
    private List<TemplateDetail> templateDetails = new ArrayList<>();

    /**
     * 获取模板属性列表
     */
    public List<TemplateDetail> getTemplateDetails() {
        // Queries by this template's id each time and ignores the templateDetails field.
        return LitePal.where("template_id = ?",  String.valueOf(id)).find(TemplateDetail.class);
    }

    /**
     * 设置模板属性列表
     *
     */
    public void setTemplateDetails(List<TemplateDetail> templateDetails) {
        this.templateDetails = templateDetails;
    }

    /**
     * 获取模板样式信息
     */
    public Style getStyle() {
        // Looks up the style by style_id on every call.
        return LitePal.find(Style.class, style_id);
    }
    //endregion


    //region //Images
    private byte[] thumbnail;

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    //endregion

    /**
     * 获取图片信息
     */
    public Media getMedia() {
        // background_image is used as a Media id; for example, a value of 3 loads Media row 3.
        return LitePal.find(Media.class, background_image);
    }

}
