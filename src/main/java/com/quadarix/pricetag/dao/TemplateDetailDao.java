/*
 * Seeds and reads TemplateDetail rows through LitePal. initDatabases builds four groups of
 * thirteen detail rows, one group for each template that TemplateDao.getTemplate returns for 1 to
 * 4, and stores them all in a single saveAll call. getDefaultdata builds a similar group of
 * thirteen rows in memory only and does not store them. The query methods read rows back: every
 * row, the rows with a given templateinfo_id, or a single row picked by the template_id and no
 * columns. Labels come from string resources through a Context captured once when the class loads.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.TemplateDetail;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class TemplateDetailDao {

    /**
     * Captured once, during class initialization, from InitApplication.getInstance(). If that
     * returns null at that moment the field stays null, and every getString call in the builders
     * below would then throw a NullPointerException.
     */
    private static Context context = InitApplication.getInstance();

    /**
     * Builds all 52 rows in a local list before writing anything, so no row is stored until the
     * final saveAll. Each row calls TemplateDao.getTemplate again for its template number instead
     * of reusing one result. Nothing here checks for rows that are already stored before saving.
     */
    public static void initDatabases() {
        List<TemplateDetail> valueList = new ArrayList<>();
        // Template 1 group. The first argument numbers the rows 1 to 13, and the fourth names the
        // element kind: row 1 is an image, row 2 a barcode, row 3 a QR code and rows 4 to 13 are
        // text. Rows 1 to 12 carry localized labels and sample contents, and each of them has true
        // in the argument just before the template.
        valueList.add(new TemplateDetail(1, context.getString(R.string.item_title_picture), false, "image", "", 0, Color.BLACK, 0, false, 250, 250, 450, 300, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(2, context.getString(R.string.item_title_barcode), false, "barcode", "1234567890", 0, Color.BLACK, 0, false, 260, 30, 450, 560, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(3, context.getString(R.string.item_title_qrcode), false, "qrcode", "hello world!", 150, Color.BLACK, 0, false, 150, 150, 60, 80, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(4, context.getString(R.string.data_template_detail_desc), false, "text", "柔软细腻 香甜多汁", 20, Color.BLACK, 0, false, 310, 0, 60, 352, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(5, context.getString(R.string.data_template_detail_name), false, "text", "特惠果品丹东99红颜草莓", 33, Color.BLACK, 0, false, 310, 0, 60, 384, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(6, context.getString(R.string.data_template_detail_area), true, "text", "国产", 20, Color.BLACK, 0, false, 310, 0, 60, 482, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(7, context.getString(R.string.data_template_detail_weight), true, "text", "500克", 20, Color.BLACK, 0, false, 310, 0, 60, 505, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(8, context.getString(R.string.data_template_detail_storage), true, "text", "0-10˚冷藏", 20, Color.BLACK, 0, false, 310, 0, 60, 530, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(9, context.getString(R.string.data_template_detail_grade), true, "text", "一级", 20, Color.BLACK, 0, false, 310, 0, 60, 555, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(10, context.getString(R.string.data_template_detail_currency), false, "text", "¥", 40, Color.BLACK, 2, true, 80, 0, 250, 85, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(11, context.getString(R.string.data_template_detail_integer), false, "text", "26", 200, Color.RED, 2, true, 350, 40, 225, 56, true, TemplateDao.getTemplate(1)));
        valueList.add(new TemplateDetail(12, context.getString(R.string.data_template_detail_decimal), false, "text", ".99", 120, Color.RED, 0, true, 180, 40, 575, 70, true, TemplateDao.getTemplate(1)));
        // Row 13 takes the literal label Text 10 rather than a string resource and has empty
        // content. It is the only row of this group with false before the template argument.
        valueList.add(new TemplateDetail(13, "Text 10", true, "text", "", 15, Color.BLACK, 0, false, 200, 0, 0, 0, false, TemplateDao.getTemplate(1)));

        // Template 2 group repeats the thirteen labels, kinds and contents of template 1 with
        // different numeric arguments. Here row 2, the barcode, and row 13 have false before the
        // template argument. Rows 6 to 9 use 15 instead of 20 in the argument after the content.
        valueList.add(new TemplateDetail(1, context.getString(R.string.item_title_picture), false, "image", "", 0, Color.BLACK, 0, false, 150, 150, 190, 420, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(2, context.getString(R.string.item_title_barcode), false, "barcode", "1234567890", 0, Color.BLACK, 0, false, 260, 30, 450, 560, false, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(3, context.getString(R.string.item_title_qrcode), false, "qrcode", "hello world!", 80, Color.BLACK, 0, false, 80, 80, 30, 420, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(4, context.getString(R.string.data_template_detail_desc), false, "text", "柔软细腻 香甜多汁", 20, Color.BLACK, 0, false, 360, 0, 25, 60, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(5, context.getString(R.string.data_template_detail_name), false, "text", "特惠果品丹东99红颜草莓", 33, Color.BLACK, 0, true, 360, 0, 25, 90, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(6, context.getString(R.string.data_template_detail_area), true, "text", "国产", 15, Color.BLACK, 0, false, 140, 0, 25, 515, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(7, context.getString(R.string.data_template_detail_weight), true, "text", "500克", 15, Color.BLACK, 0, false, 140, 0, 25, 540, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(8, context.getString(R.string.data_template_detail_storage), true, "text", "0-10˚冷藏", 15, Color.BLACK, 0, false, 140, 0, 25, 565, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(9, context.getString(R.string.data_template_detail_grade), true, "text", "一级", 15, Color.BLACK, 0, false, 140, 0, 25, 590, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(10, context.getString(R.string.data_template_detail_currency), false, "text", "¥", 40, Color.BLACK, 0, true, 80, 0, 20, 200, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(11, context.getString(R.string.data_template_detail_integer), false, "text", "26", 150, Color.RED, 2, true, 210, 40, 20, 230, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(12, context.getString(R.string.data_template_detail_decimal), false, "text", ".99", 90, Color.RED, 0, true, 150, 40, 230, 240, true, TemplateDao.getTemplate(2)));
        valueList.add(new TemplateDetail(13, "Text 10", true, "text", "", 15, Color.BLACK, 0, false, 200, 0, 0, 0, false, TemplateDao.getTemplate(2)));

        // Template 3 group. Row 1 is an image whose content argument is the string 5 rather than
        // empty. Rows 4 to 13 are text rows labelled with the item_title_text resource followed by
        // 1 to 10. Only rows 1 and 3 have true before the template argument.
        valueList.add(new TemplateDetail(1, context.getString(R.string.item_title_picture), false, "image", "5", 0, Color.BLACK, 0, false, 800, 1280, 0, 0, true, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(2, context.getString(R.string.item_title_barcode), false, "barcode", "1234567890", 0, Color.BLACK, 0, false, 0, 0, 0, 0, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(3, context.getString(R.string.item_title_qrcode), false, "qrcode", "hello world!", 80, Color.BLACK, 0, false, 80, 80, 30, 420, true, TemplateDao.getTemplate(3)));
        // The suffix is appended to the resolved resource text. Row 4 therefore stores that text
        // followed by 1, and row 13 stores it followed by 10.
        valueList.add(new TemplateDetail(4, context.getString(R.string.item_title_text) + "1", false, "text", "", 20, Color.BLACK, 0, false, 360, 0, 25, 60, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(5, context.getString(R.string.item_title_text) + "2", false, "text", "", 33, Color.BLACK, 0, true, 360, 0, 25, 90, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(6, context.getString(R.string.item_title_text) + "3", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 515, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(7, context.getString(R.string.item_title_text) + "4", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 540, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(8, context.getString(R.string.item_title_text) + "5", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 565, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(9, context.getString(R.string.item_title_text) + "6", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 590, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(10, context.getString(R.string.item_title_text) + "7", false, "text", "", 40, Color.BLACK, 0, true, 80, 0, 20, 200, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(11, context.getString(R.string.item_title_text) + "8", false, "text", "26", 160, Color.RED, 2, true, 210, 40, 20, 230, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(12, context.getString(R.string.item_title_text) + "9", false, "text", "", 90, Color.RED, 0, true, 150, 40, 230, 240, false, TemplateDao.getTemplate(3)));
        valueList.add(new TemplateDetail(13, context.getString(R.string.item_title_text) + "10", true, "text", "", 15, Color.BLACK, 0, false, 200, 0, 0, 0, false, TemplateDao.getTemplate(3)));

        // Template 4 group mirrors template 3 with three differences: the image content is empty,
        // the QR code row has 0 in every numeric argument except the colour, and every row has
        // false before the template argument.
        valueList.add(new TemplateDetail(1, context.getString(R.string.item_title_picture), false, "image", "", 0, Color.BLACK, 0, false, 800, 1280, 0, 0, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(2, context.getString(R.string.item_title_barcode), false, "barcode", "1234567890", 0, Color.BLACK, 0, false, 0, 0, 0, 0, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(3, context.getString(R.string.item_title_qrcode), false, "qrcode", "hello world!", 0, Color.BLACK, 0, false, 0, 0, 0, 0, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(4, context.getString(R.string.item_title_text) + "1", false, "text", "", 20, Color.BLACK, 0, false, 360, 0, 25, 60, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(5, context.getString(R.string.item_title_text) + "2", false, "text", "", 33, Color.BLACK, 0, true, 360, 0, 25, 90, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(6, context.getString(R.string.item_title_text) + "3", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 515, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(7, context.getString(R.string.item_title_text) + "4", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 540, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(8, context.getString(R.string.item_title_text) + "5", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 565, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(9, context.getString(R.string.item_title_text) + "6", true, "text", "", 15, Color.BLACK, 0, false, 140, 0, 25, 590, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(10, context.getString(R.string.item_title_text) + "7", false, "text", "", 40, Color.BLACK, 0, true, 80, 0, 20, 200, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(11, context.getString(R.string.item_title_text) + "8", false, "text", "26", 160, Color.RED, 2, true, 210, 40, 20, 230, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(12, context.getString(R.string.item_title_text) + "9", false, "text", "", 90, Color.RED, 0, true, 150, 40, 230, 240, false, TemplateDao.getTemplate(4)));
        valueList.add(new TemplateDetail(13, context.getString(R.string.item_title_text) + "10", true, "text", "", 15, Color.BLACK, 0, false, 200, 0, 0, 0, false, TemplateDao.getTemplate(4)));

        // Persists the list in one LitePal call after every row has been built. A failure while
        // building, such as a missing string resource, therefore leaves nothing stored.
        LitePal.saveAll(valueList);
    }

    /**
     * Returns a fresh, unsaved list of thirteen rows on each call, so callers can change or save
     * it without affecting stored data or earlier results. Rows 4 to 13 are labelled with the
     * item_title_text resource plus 1 to 10, and every content string is empty. Row 3 has false as
     * the third argument, and all other rows have true.
     */
    public static List<TemplateDetail> getDefaultdata() {
        List<TemplateDetail> dataList = new ArrayList<>();
        dataList.add(new TemplateDetail(1, context.getString(R.string.item_title_picture), true, "image", "", 0, Color.BLACK, 0, false, 250, 250, 450, 300, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(2, context.getString(R.string.item_title_barcode), true, "barcode", "", 0, Color.BLACK, 0, false, 260, 30, 450, 560, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(3, context.getString(R.string.item_title_qrcode), false, "qrcode", "", 150, Color.BLACK, 0, false, 150, 150, 60, 80, true, TemplateDao.getTemplate(2)));
        dataList.add(new TemplateDetail(4, context.getString(R.string.item_title_text) + "1", true, "text", "", 20, Color.BLACK, 0, false, 310, 0, 60, 352, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(5, context.getString(R.string.item_title_text) + "2", true, "text", "", 33, Color.BLACK, 0, false, 310, 0, 60, 384, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(6, context.getString(R.string.item_title_text) + "3", true, "text", "", 20, Color.BLACK, 0, false, 310, 0, 60, 482, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(7, context.getString(R.string.item_title_text) + "4", true, "text", "", 20, Color.BLACK, 0, false, 310, 0, 60, 505, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(8, context.getString(R.string.item_title_text) + "5", true, "text", "", 20, Color.BLACK, 0, false, 310, 0, 60, 530, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(9, context.getString(R.string.item_title_text) + "6", true, "text", "", 20, Color.BLACK, 0, false, 310, 0, 60, 555, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(10, context.getString(R.string.item_title_text) + "7", true, "text", "", 40, Color.BLACK, 2, true, 80, 0, 250, 85, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(11, context.getString(R.string.item_title_text) + "8", true, "text", "", 200, Color.RED, 2, true, 350, 40, 225, 56, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(12, context.getString(R.string.item_title_text) + "9", true, "text", "", 120, Color.RED, 0, true, 180, 40, 575, 70, true, TemplateDao.getTemplate(0)));
        dataList.add(new TemplateDetail(13, context.getString(R.string.item_title_text) + "10", true, "text", "", 15, Color.BLACK, 0, false, 200, 0, 0, 0, false, TemplateDao.getTemplate(0)));
        return dataList;
    }

    /**
     * Returns every stored TemplateDetail row across all templates; no filter or ordering is
     * applied here.
     */
    public static List<TemplateDetail> getAlldata() {
        return LitePal.findAll(TemplateDetail.class);
    }

    /**
     * Selects the rows whose templateinfo_id column equals the given id. The id is concatenated
     * into the condition as a quoted literal, so for 7 the clause reads templateinfo_id = '7'.
     */
    public static List<TemplateDetail> getTemplateDetailList(long templateInfo_id) {
        return LitePal.where("templateinfo_id = '" + templateInfo_id + "'").find(TemplateDetail.class);
    }

    /**
     * Looks up one row by the template_id and no columns. It returns the first match, or null when
     * nothing matches, so callers must handle null.
     */
    public static TemplateDetail getTemplateDetail(long templateInfo_id, int no) {

        // Both values are bound as string placeholder arguments, so for template 3 and number 11
        // the two placeholders receive 3 and 11. When several rows match, the query's result order
        // decides which one comes first.
        List<TemplateDetail> list = LitePal.where("template_id = ? and no = ?", String.valueOf(templateInfo_id), String.valueOf(no)).find(TemplateDetail.class);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Counts all stored TemplateDetail rows, writes the number to the verbose log under the tag
     * db1, and then returns it.
     */
    public static int count() {
        int n =LitePal.count(TemplateDetail.class);
        Log.v("db1", "" + n);
        return n;
    }
}
