/*
 * Manages Good rows: it seeds five goods, reads them back whole, by id or by template, and picks
 * the checked entry out of an in-memory list. Good names reuse the image-name string resources,
 * and each good is paired with a template id from a parallel array.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Good;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class GoodsDao {
    private static Context context = InitApplication.getInstance();


    /**
     * Returns the id of the first checked item and stops there, or -1 when the list is empty or
     * nothing is checked; for items unchecked, checked id 3, checked id 5 it returns 3.
     */
    public static long getCheckedId(List<Good> list){
        long checkedId=-1;
        for (int i=0;i<list.size();i++){
            if(list.get(i).isChecked()){
                checkedId=list.get(i).getId();
                return checkedId;
            }
        }
        return checkedId;
    }
    public static void initDatabases() {
        String[] names = {context.getString(R.string.data_image_name_1),
                context.getString(R.string.data_image_name_2),
                context.getString(R.string.data_image_name_3),
                context.getString(R.string.data_image_name_4),
                context.getString(R.string.data_image_name_5), };
        // Entry i is the template id for names[i], and the loop runs over this array's length, so
        // names must have at least as many entries.
        int[] TemplateIds={1,2,2,1,3};
        List<Good> dataList = new ArrayList<Good>();
        for(int i=0;i<TemplateIds.length;i++){
            // The same resource string is passed as both the second and the third constructor
            // argument.
            Good data = new Good(TemplateIds[i],names[i],names[i]);
            dataList.add(data);
        }

        LitePal.saveAll(dataList);
    }

    public static List<Good> getAlldata(){
        return LitePal.findAll(Good.class);
    }
    public static List<Good> getDataByTemplateId(long templateid){
        // Any id below 1, such as the -1 sentinel from getCheckedId, means no filter and returns
        // every good.
        if(templateid<1)
            return LitePal.findAll(Good.class);
        else
            return LitePal.where("template_id = ?",String.valueOf(templateid)).find(Good.class);
    }
    public static Good getGoodbyID(long id){
        return LitePal.find(Good.class,id);
    }

    public static int count(){
        int i=LitePal.count(Good.class);
        Log.v("db1",""+i);
        return i;
    }
}
