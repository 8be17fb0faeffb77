/*
 * Seeds the detail texts for goods 1 to 5 and reads them back. Each detail pairs an index from 1
 * to 13 with a text and the Good returned by GoodsDao.getGoodbyID, so the goods table must be
 * seeded first for the links to resolve. Goods 1 to 4 share the same texts except at index 1,
 * which holds the good's own number as text, and at index 5, which holds a per-good name. Good 5
 * has only index 1 filled. All 65 details are collected in one list and written by a single
 * saveAll call.
 */
package com.quadarix.pricetag.dao;

import android.util.Log;

import com.quadarix.pricetag.bean.GoodDetail;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class GoodsDetailDao {

    public static void initDatabases() {
        // Every good gets exactly 13 entries with indexes 1 to 13 in order, so a good's detail
        // rows line up index for index with every other good's.
        List<GoodDetail> dataList = new ArrayList<GoodDetail>();
        //good 1
        GoodDetail data1 = new GoodDetail(1, "1", GoodsDao.getGoodbyID(1));
        dataList.add(data1);
        // Indexes 2 to 4 hold the same sample texts for goods 1 through 4.
        GoodDetail data2 = new GoodDetail(2, "1234567890", GoodsDao.getGoodbyID(1));
        dataList.add(data2);
        GoodDetail data3 = new GoodDetail(3, "hello world!", GoodsDao.getGoodbyID(1));
        dataList.add(data3);
        GoodDetail data4 = new GoodDetail(4, "柔软细腻 香甜多汁", GoodsDao.getGoodbyID(1));
        dataList.add(data4);
        GoodDetail data5 = new GoodDetail(5, "特惠果品丹东99红颜草莓", GoodsDao.getGoodbyID(1));
        dataList.add(data5);
        GoodDetail data6 = new GoodDetail(6, "国产", GoodsDao.getGoodbyID(1));
        dataList.add(data6);
        GoodDetail data7 = new GoodDetail(7, "500克", GoodsDao.getGoodbyID(1));
        dataList.add(data7);
        GoodDetail data8 = new GoodDetail(8, "0-10\u02da冷藏", GoodsDao.getGoodbyID(1));
        dataList.add(data8);
        GoodDetail data9 = new GoodDetail(9, "一级", GoodsDao.getGoodbyID(1));
        dataList.add(data9);
        GoodDetail data10 = new GoodDetail(10, "\u00a5", GoodsDao.getGoodbyID(1));
        dataList.add(data10);
        // The amount is stored in two pieces, "26" under index 11 and ".99" under index 12, so
        // joining the two texts in index order gives 26.99.
        GoodDetail data11 = new GoodDetail(11, "26", GoodsDao.getGoodbyID(1));
        dataList.add(data11);
        GoodDetail data12 = new GoodDetail(12, ".99", GoodsDao.getGoodbyID(1));
        dataList.add(data12);
        // Index 13 is left as an empty string for every good, but the row is still created so each
        // good has all 13 indexes.
        GoodDetail data13 = new GoodDetail(13, "", GoodsDao.getGoodbyID(1));
        dataList.add(data13);
        //good 2
        GoodDetail data14 = new GoodDetail(1, "2", GoodsDao.getGoodbyID(2));
        // Good 2 repeats good 1's texts, except for its number "2" at index 1 and its own name at
        // index 5.
        dataList.add(data14);
        GoodDetail data15 = new GoodDetail(2, "1234567890", GoodsDao.getGoodbyID(2));
        dataList.add(data15);
        GoodDetail data16 = new GoodDetail(3, "hello world!", GoodsDao.getGoodbyID(2));
        dataList.add(data16);
        GoodDetail data17 = new GoodDetail(4, "柔软细腻 香甜多汁", GoodsDao.getGoodbyID(2));
        dataList.add(data17);
        GoodDetail data18 = new GoodDetail(5, "苹果", GoodsDao.getGoodbyID(2));
        dataList.add(data18);
        GoodDetail data19 = new GoodDetail(6, "国产", GoodsDao.getGoodbyID(2));
        dataList.add(data19);
        GoodDetail data20 = new GoodDetail(7, "500克", GoodsDao.getGoodbyID(2));
        dataList.add(data20);
        GoodDetail data21 = new GoodDetail(8, "0-10\u02da冷藏", GoodsDao.getGoodbyID(2));
        dataList.add(data21);
        GoodDetail data22 = new GoodDetail(9, "一级", GoodsDao.getGoodbyID(2));
        dataList.add(data22);
        GoodDetail data23 = new GoodDetail(10, "\u00a5", GoodsDao.getGoodbyID(2));
        dataList.add(data23);
        GoodDetail data24 = new GoodDetail(11, "26", GoodsDao.getGoodbyID(2));
        dataList.add(data24);
        GoodDetail data25 = new GoodDetail(12, ".99", GoodsDao.getGoodbyID(2));
        dataList.add(data25);
        GoodDetail data26 = new GoodDetail(13, "", GoodsDao.getGoodbyID(2));
        dataList.add(data26);
        //good3
        GoodDetail data27 = new GoodDetail(1, "3", GoodsDao.getGoodbyID(3));
        // Good 3 follows the same pattern, with "3" at index 1 and a different name at index 5.
        dataList.add(data27);
        GoodDetail data28 = new GoodDetail(2, "1234567890", GoodsDao.getGoodbyID(3));
        dataList.add(data28);
        GoodDetail data29 = new GoodDetail(3, "hello world!", GoodsDao.getGoodbyID(3));
        dataList.add(data29);
        GoodDetail data30 = new GoodDetail(4, "柔软细腻 香甜多汁", GoodsDao.getGoodbyID(3));
        dataList.add(data30);
        GoodDetail data31 = new GoodDetail(5, "柠檬", GoodsDao.getGoodbyID(3));
        dataList.add(data31);
        GoodDetail data32 = new GoodDetail(6, "国产", GoodsDao.getGoodbyID(3));
        dataList.add(data32);
        GoodDetail data33 = new GoodDetail(7, "500克", GoodsDao.getGoodbyID(3));
        dataList.add(data33);
        GoodDetail data34 = new GoodDetail(8, "0-10\u02da冷藏", GoodsDao.getGoodbyID(3));
        dataList.add(data34);
        GoodDetail data35 = new GoodDetail(9, "一级", GoodsDao.getGoodbyID(3));
        dataList.add(data35);
        GoodDetail data36 = new GoodDetail(10, "\u00a5", GoodsDao.getGoodbyID(3));
        dataList.add(data36);
        GoodDetail data37 = new GoodDetail(11, "26", GoodsDao.getGoodbyID(3));
        dataList.add(data37);
        GoodDetail data38 = new GoodDetail(12, ".99", GoodsDao.getGoodbyID(3));
        dataList.add(data38);
        GoodDetail data39 = new GoodDetail(13, "", GoodsDao.getGoodbyID(3));
        dataList.add(data39);
        //good4
        GoodDetail data40 = new GoodDetail(1, "4", GoodsDao.getGoodbyID(4));
        // Good 4 follows the same pattern, with "4" at index 1 and its own name at index 5.
        dataList.add(data40);
        GoodDetail data41 = new GoodDetail(2, "1234567890", GoodsDao.getGoodbyID(4));
        dataList.add(data41);
        GoodDetail data42 = new GoodDetail(3, "hello world!", GoodsDao.getGoodbyID(4));
        dataList.add(data42);
        GoodDetail data43 = new GoodDetail(4, "柔软细腻 香甜多汁", GoodsDao.getGoodbyID(4));
        dataList.add(data43);
        GoodDetail data44 = new GoodDetail(5, "车厘子", GoodsDao.getGoodbyID(4));
        dataList.add(data44);
        GoodDetail data45 = new GoodDetail(6, "国产", GoodsDao.getGoodbyID(4));
        dataList.add(data45);
        GoodDetail data46 = new GoodDetail(7, "500克", GoodsDao.getGoodbyID(4));
        dataList.add(data46);
        GoodDetail data47 = new GoodDetail(8, "0-10\u02da冷藏", GoodsDao.getGoodbyID(4));
        dataList.add(data47);
        GoodDetail data48 = new GoodDetail(9, "一级", GoodsDao.getGoodbyID(4));
        dataList.add(data48);
        GoodDetail data49 = new GoodDetail(10, "\u00a5", GoodsDao.getGoodbyID(4));
        dataList.add(data49);
        GoodDetail data50 = new GoodDetail(11, "26", GoodsDao.getGoodbyID(4));
        dataList.add(data50);
        GoodDetail data51 = new GoodDetail(12, ".99", GoodsDao.getGoodbyID(4));
        dataList.add(data51);
        GoodDetail data52 = new GoodDetail(13, "", GoodsDao.getGoodbyID(4));
        dataList.add(data52);
        //good5
        GoodDetail data53 = new GoodDetail(1, "5", GoodsDao.getGoodbyID(5));
        dataList.add(data53);
        // For good 5, indexes 2 to 13 all hold empty strings, so only its number at index 1 has
        // content.
        GoodDetail data54 = new GoodDetail(2, "", GoodsDao.getGoodbyID(5));
        dataList.add(data54);
        GoodDetail data55 = new GoodDetail(3, "", GoodsDao.getGoodbyID(5));
        dataList.add(data55);
        GoodDetail data56 = new GoodDetail(4, "", GoodsDao.getGoodbyID(5));
        dataList.add(data56);
        GoodDetail data57 = new GoodDetail(5, "", GoodsDao.getGoodbyID(5));
        dataList.add(data57);
        GoodDetail data58 = new GoodDetail(6, "", GoodsDao.getGoodbyID(5));
        dataList.add(data58);
        GoodDetail data59 = new GoodDetail(7, "", GoodsDao.getGoodbyID(5));
        dataList.add(data59);
        GoodDetail data60 = new GoodDetail(8, "", GoodsDao.getGoodbyID(5));
        dataList.add(data60);
        GoodDetail data61 = new GoodDetail(9, "", GoodsDao.getGoodbyID(5));
        dataList.add(data61);
        GoodDetail data62= new GoodDetail(10, "", GoodsDao.getGoodbyID(5));
        dataList.add(data62);
        GoodDetail data63 = new GoodDetail(11, "", GoodsDao.getGoodbyID(5));
        dataList.add(data63);
        GoodDetail data64 = new GoodDetail(12, "", GoodsDao.getGoodbyID(5));
        dataList.add(data64);
        GoodDetail data65 = new GoodDetail(13, "", GoodsDao.getGoodbyID(5));
        dataList.add(data65);
        // Nothing is written until this one batch save runs, after all 65 objects are built.
        LitePal.saveAll(dataList);
    }
    public static List<GoodDetail> getAlldata(){
        return LitePal.findAll(GoodDetail.class);
    }
    public static List<GoodDetail> getDataByMedia(long mediaid){
        // The match is on the text column against the id's decimal string. Because index 1 holds
        // "1" to "5", getDataByMedia(3) returns good 3's index-1 row and any other row whose text
        // is exactly "3".
        return LitePal.where("text = ?",String.valueOf(mediaid)).find(GoodDetail.class);
    }

    public static int count(){
        int i=LitePal.count(GoodDetail.class);
        Log.v("db1",""+i);
        return i;
    }
}
