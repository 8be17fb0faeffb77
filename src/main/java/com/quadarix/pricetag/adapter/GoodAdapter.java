/*
 * Shows goods in list_good rows in one of two modes chosen by flag. In mode 1 each row shows an
 * arrow, and a tap opens GoodDetailActivity for that good. In mode 2 the list is a single-choice
 * picker: a tap stores the good's id in the public checked field and rebinds all rows, so only the
 * matching row shows a check mark.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadarix.pricetag.GoodDetailActivity;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.Template;

import java.util.List;

public class GoodAdapter extends RecyclerAdapter<Good> {
    private static final String TAG = "GoodsListAdapter";
    private int flag;

    public GoodAdapter(Context context, List<Good> datas, int flag) {
        super(context, R.layout.list_good, datas);
        this.flag = flag;

    }

    /**
     * Id of the picked good in mode 2; -2 matches no row unless some good has that id.
     */
    public long checked = -2;
    @Override
    public void convert(RecyclerViewHolder holder, Good good) {
        // Any flag other than 1 or 2 leaves the state icon untouched and makes row taps do
        // nothing.
        switch (flag){
            case 1:
                holder.setImageResource(R.id.iv_good_state,R.drawable.ic_ll_right);
                break;
            case 2:
                if (checked !=  good.getId()){
                    holder.setVisible(R.id.iv_good_state,false);
                }else {
                    holder.setVisible(R.id.iv_good_state,true);
                    holder.setImageResource(R.id.iv_good_state,R.drawable.ic_check_yes);
                }
                break;
        }
        ImageView imageview = holder.getView(R.id.iv_good_image);
        byte[] bytes = good.getThumbnail();
        if (bytes != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Glide.with(mContext).load(bitmap).thumbnail(0.1f).into(imageview);
        }
        holder.setText(R.id.tv_goods_name,good.getName());

        Template template = good.getTemplate();
        // Without a template the template text view is not set on this bind.
        if(template != null)
            holder.setText(R.id.tv_goods_template,template.getName());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag){
                    case 1:

                        mContext.startActivity(new Intent(mContext, GoodDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goodId",good.getId()));
                        break;
                    case 2:
                        checked = good.getId();
                        notifyDataSetChanged();
                        break;
                }

            }
        });
    }
}
