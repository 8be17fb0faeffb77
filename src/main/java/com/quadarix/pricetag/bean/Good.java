package com.quadarix.pricetag.bean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * Stored good. Its values are GoodDetail rows, matched to the elements of its template by no.
 */
public class Good extends LitePalSupport {
    private long id;
    private long template_id;
    private String name;
    private String desc;
    private boolean checked;

    public Good() {
    }

    public Good(long template_id, String name, String desc) {
        this.template_id = template_id;
        this.name = name;
        this.desc = desc;
    }

    public long getId() {
        return id;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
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

    public boolean isChecked() {
        return checked;
    }

    //region // Relations
    /**
     * Loads the template by template_id; null when none matches.
     */
    public Template getTemplate() {
        return LitePal.find(Template.class, template_id);
    }

    /**
     * Queried fresh by this good's id, in id order.
     */
    public List<GoodDetail> getGoodDetails() {
        return LitePal.where("good_id = ?", String.valueOf(id)).find(GoodDetail.class);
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
}
