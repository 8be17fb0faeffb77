/*
 * Seeds and reads Device rows through LitePal's static API, with names and descriptions taken from
 * string resources of the application instance captured when the class loads. initDatabases writes
 * two fixed devices in one batch, and the query methods read that table back. The query methods
 * are sorting by online status, lookup by id, a blename existence check and a row count.
 */
package com.quadarix.pricetag.dao;

import android.content.Context;
import android.util.Log;

import com.quadarix.pricetag.InitApplication;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Device;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class DeviceDao {
    private static Context context = InitApplication.getInstance();

    public static void initDatabases() {
        List<Device> dataList = new ArrayList<Device>();
        // The name and description come from resources, while the remaining values are fixed
        // literals passed straight to the constructor.
        Device data1 = new Device(context.getString(R.string.data_device_name_1), context.getString(R.string.data_device_desc_1), "2C0547C3661D", "@2205171C20", "EC:22:05:17:1C:20", "", "", "", "",100,100,1L);
        dataList.add(data1);
        Device data2 = new Device(context.getString(R.string.data_device_name_2), context.getString(R.string.data_device_desc_2), "2C0547E35BA5", "@230301417B", "EC:23:03:01:41:7B", "", "", "", "",100,100,3L);

        dataList.add(data2);

        LitePal.saveAll(dataList);
    }

    public static List<Device> getAlldata(){
        // Sorting descending on online puts rows with the larger online value first.
        return LitePal.order("online desc").find(Device.class);
    }

    public static Device getDevice(long id){
        return LitePal.find(Device.class,id);
    }

    public static boolean isHaveBleName(String blename){
        List<Device> list=LitePal.where("blename = ?", String.valueOf(blename)).find(Device.class);
        Log.i("123",blename+" "+list.size());
        // A blename is reported as present when at least one stored row matches it, so duplicates
        // still give true.
        return list.size()>0?true:false;
    }

    public static int count(){
        int i=LitePal.count(Device.class);
        // The count is logged under the "db1" tag before it is returned.
        Log.v("db1",""+i);
        return i;
    }
}
