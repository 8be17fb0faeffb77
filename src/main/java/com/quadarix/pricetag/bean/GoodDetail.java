/*
 * Stores one value of a good, keyed by its slot number no, and finds the matching template element
 * and media through LitePal queries.
 */
package com.quadarix.pricetag.bean;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class GoodDetail extends LitePalSupport {

    private long id;
    private int no;
    private long good_id;
    private String text;
    private Good good;

    public GoodDetail() {
    }

    public GoodDetail(int no, String text, Good good) {
        this.no = no;
        this.text = text;
        this.good = good;
    }

    /**
     * Uses two queries: it loads the good by good_id, then the template detail with that good's
     * template_id and the same no. At least one row must match, because get(0) is taken.
     */
    public TemplateDetail getTemplateDetail(){
        Good good = LitePal.find(Good.class, good_id);
        return LitePal.where("template_id = ? AND no = ?", String.valueOf(good.getTemplate_id())
                ,String.valueOf(no)).find(TemplateDetail.class).get(0);
    }


    public Media getMedia(){
        // Here text holds a media id in decimal; for example, "7" loads Media 7, and empty text
        // yields null.
        if (!text.isEmpty() && text != ""){
            return LitePal.find(Media.class, Integer.parseInt(text));
        }
       return null;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public long getGood_id() {
        return good_id;
    }

    public void setGood_id(long goods_id) {
        this.good_id = goods_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    /**
     * Reads the good by good_id, not from the good field that the constructor sets.
     */
    public Good getGood() {
        return LitePal.find(Good.class, good_id);
    }

    public void setGood(Good good) {
        this.good = good;
    }


}
