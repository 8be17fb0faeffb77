/*
 * Lists the items attached to a device, each a good or a video, in list_device_detail rows. Each
 * row gets a type title with its 1-based position, and shows the item's name, or Deleted!!! when
 * the linked good or video is null. The delflag field shows or hides the delete icon on all rows.
 * Taps on that icon and on the item text both go to the listener set through
 * setOnEditClickListener, with the item and its current position.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.view.View;

import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.Media;

import java.util.List;

public class DeviceDetailAdapter extends RecyclerAdapter<DeviceDetail> {
    private static final String TAG = "DeviceDetailAdapter";
    /**
     * Read only in convert, so after setDelflag the rows change only once they are bound again.
     */
    private boolean delflag;

    private OnEditClickListener onEditClickListener;
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public DeviceDetailAdapter(Context context, List<DeviceDetail> datas) {
        super(context, R.layout.list_device_detail, datas);
    }
    public void setDelflag(boolean del_flag){
        this.delflag  = del_flag;
    }
    public boolean getDelflag(){
        return this.delflag;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DeviceDetail deviceDetail) {
        holder.setVisible(R.id.iv_device_list_del,delflag);
        // Types other than good and video leave the caption and text views untouched by this
        // switch.
        switch (deviceDetail.getType()){
            case "good":
                Good goods = deviceDetail.getGood();
                // getmPosition is 0-based, so the third row shows the title followed by 3.
                holder.setText(R.id.tv_device_caption,mContext.getString(R.string.item_title_goods)+" "+(holder.getmPosition() + 1));
                if (goods == null ){
                    holder.setText(R.id.tv_device_text,"Deleted!!!");
                }else {
                    holder.setText(R.id.tv_device_text,goods.getName());
                }
                break;
            case "video":
                Media video = deviceDetail.getVideo();
                holder.setText(R.id.tv_device_caption,mContext.getString(R.string.item_title_videos) + " "+(holder.getmPosition() + 1));
                if (video == null ){
                    holder.setText(R.id.tv_device_text,"Deleted!!!");
                }else {
                    holder.setText(R.id.tv_device_text,video.getName());
                }
                break;
        }
        holder.getView(R.id.iv_device_list_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditClickListener !=null) {
                    // The position is read at click time, so it matches the row's place after
                    // inserts or removals. It can be RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    int position = holder.getAdapterPosition();
                    onEditClickListener.onEditClick(v,deviceDetail,position);
                }

            }
        });
        holder.getView(R.id.tv_device_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text taps reach the same listener as the delete icon; the tapped view is passed
                // as the first argument.
                if(onEditClickListener != null){
                    int position = holder.getAdapterPosition();
                    onEditClickListener.onEditClick(v,deviceDetail,position);
                }
            }
        });

    }
}
