/*
 * Reads WifiInfo rows through LitePal: every row, the first row with a given id, or the first row
 * with a given ssid. Each single-row lookup returns null when nothing matches.
 */
package com.quadarix.pricetag.dao;

import android.util.Log;

import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.WifiInfo;

import java.util.List;

import org.litepal.LitePal;

public class WifiDao {

    public static List<WifiInfo> getAlldata() {
        return LitePal.findAll(WifiInfo.class);
    }

    public static WifiInfo getWifi(long id) {

        List<WifiInfo> list = LitePal.where("id = '" + id + "'").find(WifiInfo.class);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public static WifiInfo getWifiBySsid(String ssid) {

        // String.valueOf turns a null ssid into the text null, so in that case the query searches
        // for an ssid literally equal to null.
        List<WifiInfo> list = LitePal.where("ssid = ?", String.valueOf(ssid)).find(WifiInfo.class);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public static int count() {
        int n =LitePal.count(Style.class);
        Log.v("db1", "" + n);
        return n;
    }
}
