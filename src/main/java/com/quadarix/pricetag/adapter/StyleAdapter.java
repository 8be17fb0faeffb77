/*
 * Lists styles in list_style rows in one of two modes set by flag. In mode 1 each row shows an
 * arrow, and a tap opens StyleDetailActivity for the style id. In mode 2 a tap stores the style's
 * id in the public checked field and rebinds all rows, so only that row shows a check mark. Each
 * row shows the name, the description, and either the decoded thumbnail or the bg_tag drawable.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.StyleDetailActivity;
import com.quadarix.pricetag.bean.Style;

import java.util.List;

public class StyleAdapter extends RecyclerAdapter<Style> {
    private static final String TAG = "StyleAdapter";
    private int flag;
    public StyleAdapter(Context context, List<Style> datas, int flag) {
        super(context, R.layout.list_style, datas);
        this.flag = flag;
    }
    /**
     * -2 matches no row unless some style has that id.
     */
    public long checked = -2;

    @Override
    public void convert(RecyclerViewHolder holder, Style style) {
        switch (flag){
            case 1:
                holder.setImageResource(R.id.iv_style_state,R.drawable.ic_ll_right);
                break;
            case 2:
                // checked is compared with each row's id on every bind. For example, after tapping
                // id 7 only the row whose style has id 7 shows the check.
                if (checked !=  style.getId()){
                    holder.setVisible(R.id.iv_style_state,false);
                }else {
                    holder.setVisible(R.id.iv_style_state,true);
                    holder.setImageResource(R.id.iv_style_state,R.drawable.ic_check_yes);
                }
                break;
        }
        holder.setText(R.id.tv_style_name,style.getName());
        holder.setText(R.id.tv_style_desc,style.getDesc());
        ImageView imageview  = holder.getView(R.id.iv_style_view);
        byte[] bytes = style.getThumbnail();
        // When there is no thumbnail the row shows the plain tag, not what it showed before.
        if(bytes != null){
            Bitmap bitmap  = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            Glide.with(mContext).load(bitmap).thumbnail(0.1f).into(imageview);
        }else {
            // clear cancels any load Glide still has pending for this view, so that load cannot
            // overwrite the bg_tag set next.
            Glide.with(mContext).clear(imageview);
            imageview.setImageResource(R.drawable.bg_tag);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag){
                    case 1:
                        mContext.startActivity(new Intent(mContext, StyleDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("styleId", style.getId()));
                        break;
                    case 2:
                        checked = style.getId();
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
