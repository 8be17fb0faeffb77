/*
 * Fills each list_device row from a stored Device: name, description, IP address, BLE name and
 * client id, showing Unknown for any of the last three that is empty. A stored thumbnail, when
 * present, is decoded and handed to Glide. Tapping a row stops the network scan of the
 * NetworkUtils passed to the constructor if it is running, then opens DeviceDetailActivity for
 * that device's id.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadarix.pricetag.DeviceDetailActivity;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.utils.NetworkUtils;

import java.util.List;

public class DeviceAdapter extends RecyclerAdapter<Device> {
    private static final String TAG = "DeviceScanAdapter";
    private NetworkUtils networkScanUtils;
    /**
     * Reference to this adapter, used inside the click listener to reach networkScanUtils.
     */
    final DeviceAdapter self = this;

    public DeviceAdapter(Context context, List<Device> datas, NetworkUtils networkUtils) {
        super(context, R.layout.list_device, datas);
        this.networkScanUtils = networkUtils;
    }

    @Override
    public void convert(RecyclerViewHolder helper, Device device) {
        helper.setText(R.id.tv_device_name,device.getName());
        helper.setText(R.id.tv_device_desc,device.getDesc());
        if (TextUtils.isEmpty(device.getIpaddr())) {
            helper.setText(R.id.tv_ipaddr,"Unknown");
        }else {
            helper.setText(R.id.tv_ipaddr,device.getIpaddr());
        }
        if (TextUtils.isEmpty(device.getBlename())){
            helper.setText(R.id.tv_blename, "Unknown");
        }else {
            helper.setText(R.id.tv_blename, device.getBlename());
        }
        if (TextUtils.isEmpty(device.getClientid())){
            helper.setText(R.id.tv_clientid, "Unknown");
        }else {
            helper.setText(R.id.tv_clientid, device.getClientid());
        }
        // The status icon is hidden on every bind, whatever the device.
        helper.setVisible(R.id.iv_device_status,false);
        ImageView imageview  = helper.getView(R.id.iv_device_view);
        byte[] images = device.getThumbnail();
        if(images != null){
            // The bytes are decoded to a Bitmap first; thumbnail(0.1f) makes Glide show a
            // one-tenth-size version while the full image loads.
            Bitmap bitmap = BitmapFactory.decodeByteArray(images,0,images.length);
            Glide.with(mContext).load(bitmap).thumbnail(0.1f).into(imageview);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (self.networkScanUtils.getScanning())
                    self.networkScanUtils.stopScanDevice();
                Intent intent = new Intent(mContext, DeviceDetailActivity.class);
                // NEW_TASK is added because the start goes through mContext, which may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("deviceId",device.getId());
                mContext.startActivity(intent);

            }
        });

    }
}
