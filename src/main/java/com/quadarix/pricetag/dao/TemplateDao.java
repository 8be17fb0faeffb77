/*
 * Seeds and queries page templates. The four seed templates are built from parallel arrays indexed
 * together, holding names, descriptions, background, colour, goods count and style number. The
 * queries filter templates by goods count or by style_id, look one up by id, or count rows.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Template;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class TemplateDao {
    private static Context context= InitApplication.getInstance();

    public static void initDatabases() {
        String[] names={context.getString(R.string.data_template_name_1),context.getString(R.string.data_template_name_2),context.getString(R.string.data_template_name_3),context.getString(R.string.data_template_name_4)};
        String[] descs={context.getString(R.string.data_template_desc_1),context.getString(R.string.data_template_desc_2),context.getString(R.string.data_template_desc_3),context.getString(R.string.data_template_desc_4)};
        // Entry i of each array belongs to template i, and the loop runs over names, so every
        // array needs at least four entries.
        int[] goodsnum={1,2,1,0};
        int[] backgrounds={0,0,0,0};
        int[] colors={Color.WHITE,Color.WHITE,Color.WHITE,Color.WHITE};
        // The style numbers are 1, 1, 8 and 7; the second argument to StyleDao.getStyle uses the
        // same numbering range, 1 to 8.
        int[] styles={1,1,8,7};
        List<Template> dataList = new  ArrayList<Template>();
        for(int i=0;i<names.length;i++){
            Template data = new Template(names[i],descs[i],backgrounds[i], colors[i], goodsnum[i], styles[i]);
            dataList.add(data);
        }
        LitePal.saveAll(dataList);
    }

    public static List<Template> getAlldata(){
        return LitePal.findAll(Template.class);
    }

    public static List<Template> getDataNoVideo(){
        // Only templates with a positive goods count are returned; with the seed data that leaves
        // three, since the fourth has goodsnum 0.
        return LitePal.where("goodsnum > 0").find(Template.class);
    }
    public static List<Template> getDataByStyle(long style_id){
        // The numeric id is concatenated straight into the condition, so no quoting or binding is
        // used.
        return LitePal.where("style_id = "+style_id).find(Template.class);
    }

    public static Template getTemplate(long id){
        // Gives the first template with this id, or null when there is none.
        List<Template> list=LitePal.where("id = '" + id + "'").find(Template.class);
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }
    public static int count(){
        int i=LitePal.count(Template.class);
        Log.v("db1",""+i);
        return i;
    }
}
