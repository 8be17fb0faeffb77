/*
 * Seeds and queries DeviceDetail rows, each tied to a Device and marked with a type string of
 * "good" or "video". initDatabases looks up Device ids 1 and 2 through DeviceDao.getDevice, so the
 * device table must already be seeded for those links to point at real rows. The two filtered
 * queries select rows by type and by their link_id column.
 */
package com.quadarix.pricetag.dao;

import android.util.Log;

import com.quadarix.pricetag.bean.DeviceDetail;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DeviceDetailDao {

    public static void initDatabases() {
        List<DeviceDetail> dataList = new ArrayList<DeviceDetail>();
        // Two of the three details attach to device 1 and one to device 2.
        DeviceDetail data1 = new DeviceDetail(6, "video", DeviceDao.getDevice(1));
        dataList.add(data1);
        DeviceDetail data2 = new DeviceDetail(1, "good", DeviceDao.getDevice(1));
        dataList.add(data2);
        DeviceDetail data3 = new DeviceDetail(5, "good", DeviceDao.getDevice(2));
        dataList.add(data3);
        LitePal.saveAll(dataList);
    }
    public static List<DeviceDetail> getAlldata(){
        return LitePal.findAll(DeviceDetail.class);
    }
    public static List<DeviceDetail> getDataByGood(long goodid){
        // The type literal sits inside the SQL, and only the id is bound as a parameter.
        return LitePal.where("type = 'good' AND link_id = ? ",String.valueOf(goodid)).find(DeviceDetail.class);
    }
    public static List<DeviceDetail> getDataByMedia(long mediaid){
        return LitePal.where("type = 'video' AND link_id = ?",String.valueOf(mediaid)).find(DeviceDetail.class);
    }

    public static int count(){
        int i=LitePal.count(DeviceDetail.class);
        Log.v("db1",""+i);
        return i;
    }
}
