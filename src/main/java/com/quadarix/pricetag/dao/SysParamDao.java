/*
 * Stores system parameters as name/value rows. The table is seeded with an app id and an app
 * secret taken from SignUtils, and it is read and written by key name. getSysParam and setSysParam
 * both look up rows by the key_name column. setSysParam works as an upsert: it inserts a row when
 * the key is missing and updates the existing rows otherwise.
 */
package com.quadarix.pricetag.dao;

import android.content.ContentValues;
import android.util.Log;

import com.quadarix.pricetag.bean.SysParam;
import com.quadarix.pricetag.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SysParamDao {

    public static void initDatabases() {
        String appid= SignUtils.getAppId();
        // The secret is computed from the app id fetched on the line above, so the app id has to
        // be obtained first.
        String appsecret=SignUtils.getAppSecret(appid);
        List<SysParam> dataList = new ArrayList<SysParam>();
        SysParam data1 = new SysParam("appid", appid);
        dataList.add(data1);
        SysParam data2 = new SysParam("appsecret", appsecret);
        dataList.add(data2);
        LitePal.saveAll(dataList);
    }

    public static List<SysParam> getAlldata(){
        return LitePal.findAll(SysParam.class);
    }

    public static String getSysParam(String key_name){
        List<SysParam> list=LitePal.where("key_name = ?", String.valueOf(key_name)).find(SysParam.class);
        if(list.size()>0){
            // If several rows share a key_name, the value of the first row returned is used, and
            // an unknown key gives null.
            return list.get(0).Key_value;
        }
        return null;
    }
    public static void setSysParam(String key_name,String key_value){
        List<SysParam> list=LitePal.where("key_name = ?", String.valueOf(key_name)).find(SysParam.class);
        // A new row is inserted only when no row exists with this key_name yet.
        if (list.size()==0){
            SysParam sysParam = new SysParam();
            sysParam.key_name = key_name;
            sysParam.Key_value = key_value;
            sysParam.save();
        }else{
            ContentValues values = new ContentValues();
            values.put("key_value", key_value);
            // The update changes key_value on every row with this key_name, so any duplicate rows
            // all receive the same value.
            LitePal.updateAll(SysParam.class, values, "key_name = ?", String.valueOf(key_name));
        }
    }

    public static int count(){
        int i=LitePal.count(SysParam.class);
        Log.v("db1",""+i);
        return i;
    }
}
