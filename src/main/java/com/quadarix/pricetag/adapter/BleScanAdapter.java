/*
 * Binds each scanned BLE device to a list_ble row: the signal strength as text and as one of five
 * bar icons, the name or a fallback label, and a click handler. Tapping a row stops any scan still
 * running on the shared Ble instance, then opens DeviceInfoActivity with the device's name and
 * address and closes the scan screen. When the device has a scan record, its advertised name and
 * manufacturer-specific entries are also read.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.quadarix.pricetag.DeviceInfoActivity;
import com.quadarix.pricetag.DeviceScanActivity;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.BleRssiDevice;

import java.util.List;

public class BleScanAdapter extends RecyclerAdapter<BleRssiDevice> {
    private static final String TAG = "BleScanAdapter";

    public BleScanAdapter(Context context, List<BleRssiDevice> datas) {
        super(context, R.layout.list_ble, datas);
    }

    @Override
    public void convert(RecyclerViewHolder helper, BleRssiDevice device) {
        TextView tv_rssi = helper.getView(R.id.tv_rssi);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_rssi = helper.getView(R.id.iv_rssi);



        int rssi  = device.getRssi();
        tv_rssi.setText(String.format("%ddBm",rssi));
        // Thresholds are tested from strongest down and the first match wins. So -41 and above
        // gets s5, and -50 gets s4 because it fails -41 but passes -55. -70 gets s2, and anything
        // below -75, such as -80, falls through to s1.
        if(rssi >= -41 ) {
            iv_rssi.setImageResource(R.drawable.s5);
        } else if(rssi >= -55 ) {
            iv_rssi.setImageResource(R.drawable.s4);
        } else if(rssi >= -65 ) {
            iv_rssi.setImageResource(R.drawable.s3);
        } else if(rssi >= -75) {
            iv_rssi.setImageResource(R.drawable.s2);
        } else {
            iv_rssi.setImageResource(R.drawable.s1);
        }
        // A null or empty name shows the fixed label Unknown rather than a blank row.
        if (TextUtils.isEmpty(device.getBleName())){
            tv_name.setText("Unknown");
        }else {
            tv_name.setText(device.getBleName());
        }

        int deviceType = device.getDeviceType();

        switch (deviceType){
            default:
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Ble<BleDevice> ble = Ble.getInstance();
                // Any scan in progress is stopped before the next screen opens, so scanning does
                // not carry on behind it.
                if (ble.isScanning())
                    ble.stopScan();
                // The extras carry a true isAdd flag plus this row's name and address, for the
                // receiving activity to read.
                Intent intent = new Intent(mContext, DeviceInfoActivity.class)
                        .putExtra("isAdd",true)
                        .putExtra("bleName",device.getBleName())
                        .putExtra("bleAddress",device.getBleAddress());
                // This goes through the static DeviceScanActivity.self, so that activity must
                // exist when a row is tapped; DEVICE_ADD_RESULT_DEFINE is the request code its
                // result comes back with.
                DeviceScanActivity.self.startActivityForResult(intent,DeviceScanActivity.DEVICE_ADD_RESULT_DEFINE);
                DeviceScanActivity.self.finish();

            }
        });
        ScanRecord scanRecord = device.getScanRecord();
        Log.e("scanRecord", "convert: "+ scanRecord );
        if (scanRecord != null) {
            scanRecord.getAdvertiseFlags();
            scanRecord.getServiceUuids();
            String localName = scanRecord.getDeviceName();
            // When the advertisement carries no name, the name held by the device object is used
            // instead.
            if (TextUtils.isEmpty(localName)) localName = device.getBleName();
            SparseArray<byte[]> array = scanRecord.getManufacturerSpecificData();
            if (array.size() > 0) {
                StringBuilder string = new StringBuilder();
                string.append("Company: Reserved ID<");
                // Each entry's integer key is written in hex after 0x, then a closing >, then its
                // bytes as hex. For example, a key of 300 adds 0x12c> followed by the hex of its
                // bytes.
                for (int i = 0; i < array.size(); i++) {
                    string.append("0x");
                    string.append(Integer.toHexString(array.keyAt(i)));
                    string.append(">");
                    string.append(ByteUtils.bytes2HexStr(array.valueAt(i)));
                }
                string.append("");
            }
        }
    }
}
