/*
 * Holds the fixed style definitions and seeds them into the Style table, then serves them back as
 * a full list, a single style by id or a row count. Names and descriptions sit in one static table
 * and layout numbers in another. Both tables are filled when the class loads, using the
 * application context that was captured just before them.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Style;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class StyleDao {
    /**
     * This field must stay declared above styleDescs, because static fields are set in source
     * order and the resource lookups below need context to be set already.
     */
    private static Context context= InitApplication.getInstance();
    /**
     * Row i holds the name and description for styleValues row i, so the two tables must stay in
     * the same order and have the same number of rows.
     */
    private static String[][] styleDescs={{context.getString(R.string.data_style_name_1),context.getString(R.string.data_style_desc_1)},{context.getString(R.string.data_style_name_2),context.getString(R.string.data_style_desc_2)},{context.getString(R.string.data_style_name_3),context.getString(R.string.data_style_desc_3)},{context.getString(R.string.data_style_name_4),context.getString(R.string.data_style_desc_4)},{context.getString(R.string.data_style_name_5),context.getString(R.string.data_style_desc_5)},{context.getString(R.string.data_style_name_6),context.getString(R.string.data_style_desc_6)},{context.getString(R.string.data_style_name_7),context.getString(R.string.data_style_desc_7)},{context.getString(R.string.data_style_name_8),context.getString(R.string.data_style_desc_8)}};
    /**
     * Each row has 11 numbers. Column 0 repeats the row's 1-based position and is not passed to
     * Style, and columns 1 to 10 become the constructor's ten numeric arguments in order.
     */
    private static int[][] styleValues={
            {1, 800, 1280, 640, 800, 0, 640, 640, 800, 0, 0},
            {2, 800, 1280, 426, 800, 0, 854, 854, 800, 0, 0},
            {3, 800, 1280, 854, 800, 0, 426, 426, 800, 0, 0},
            {4, 800, 1280, 640, 800, 0, 0, 640, 800, 0, 640},
            {5, 800, 1280, 426, 800, 0, 0, 854, 800, 0, 426},
            {6, 800, 1280, 854, 800, 0, 0, 426, 800, 0, 854},
            {7, 800, 1280, 0, 0, 0, 0, 1280, 800, 0, 0},
            {8, 800, 1280, 1280, 800, 0, 0, 0, 0, 0, 0},
    };

    public static void initDatabases() {
        List<Style> dataList =new ArrayList<Style>();
        // The loop is bounded by styleValues, so a row added there without a matching styleDescs
        // row would throw ArrayIndexOutOfBoundsException.
        for(int i=0;i<=styleValues.length-1;i++){
            Style data = new Style(styleDescs[i][0],styleDescs[i][1],styleValues[i][1], styleValues[i][2],styleValues[i][3],styleValues[i][4],styleValues[i][5],styleValues[i][6],styleValues[i][7],styleValues[i][8],styleValues[i][9],styleValues[i][10]);
            dataList.add(data);
        }
        LitePal.saveAll(dataList);
    }

    public static List<Style> getAlldata(){
        return LitePal.findAll(Style.class);
    }

    public static Style getStyle(long id){
        // Returns the first row whose id matches, or null when none does.
        List<Style> list=LitePal.where("id = '" + id + "'").find(Style.class);
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }
    public static int count(){
        int i=LitePal.count(Style.class);
        Log.v("db1",""+i);
        return i;
    }
}
