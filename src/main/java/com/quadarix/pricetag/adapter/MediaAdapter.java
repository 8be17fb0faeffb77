/*
 * Lists images and videos in list_media rows in one of two modes set by flag. In mode 1 the check
 * icon is hidden, and a tap opens MediaDetailActivity with the media id and a numeric type: 1 for
 * image, 2 for video. In mode 2 a tap records the media id in checked and rebinds every row, so
 * only that row shows a check mark. checked can also be preset and read through its setter and
 * getter.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadarix.pricetag.MediaDetailActivity;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Media;

import java.util.List;

public class MediaAdapter extends RecyclerAdapter<Media> {
    private static final String TAG = "ImageListAdapter";
    private int media_type;
    private int flag;
    public MediaAdapter(Context context, List<Media> datas, int flag) {
        super(context, R.layout.list_media, datas);
        this.flag = flag;
    }
    /**
     * -2 means nothing is picked, unless some media has that id.
     */
    private long checked = -2;

    public void setChecked(long checked) {
        this.checked = checked;
    }

    public long getChecked() {
        return checked;
    }

    @Override
    public void convert(RecyclerViewHolder holder, Media media) {
        switch (flag){
            case 1:
                holder.setVisible(R.id.iv_media_list_check,false);
                break;
            case 2:
                    if (checked !=  media.getId()){
                        holder.setVisible(R.id.iv_media_list_check,false);
                    }else {
                        holder.setVisible(R.id.iv_media_list_check,true);
                        holder.setImageResource(R.id.iv_media_list_check,R.drawable.ic_check_yes);
                    }
                break;

        }

        holder.setText(R.id.tv_media_list_name,media.getName());
        ImageView imageview = holder.getView(R.id.iv_media_list_view);
        byte[] bytes = media.getThumbnail();
        if(bytes != null){
            Bitmap  bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            // The decoded bitmap is loaded with no reduced-size thumbnail request.
            Glide.with(mContext).load(bitmap).into(imageview);
        }
        // media_type is a single field shared by every row and is set on each bind; the click
        // handler keeps this row's value.
        switch (media.getType()){
            case "image":
                media_type = 1;
                break;
            case "video":
                media_type = 2;
                break;
        }
        // A type other than image or video keeps the value left by the previous bind, or 0 if no
        // bind has set it yet.
        final int type = media_type;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag){
                    case 1:
                        mContext.startActivity(new Intent(mContext, MediaDetailActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("media_type", type)
                                .putExtra("media_id", media.getId()));
                        break;
                    case 2:
                        checked = media.getId();
                        // Rebinding all rows is what hides the previous row's check and shows the
                        // new one.
                        notifyDataSetChanged();
                        break;
                }
            }
        });

    }
}
