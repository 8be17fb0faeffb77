/*
 * Lists templates in list_template rows in one of two modes set by flag. In mode 1 each row shows
 * an arrow, and a tap opens TemplateDetailActivity with the template id. In mode 2 a tap keeps the
 * template's id in the public checked field and rebinds all rows, so only that row shows a check
 * mark. Each row shows the name, its style's description, the goods count, and the thumbnail or
 * the bg_tag drawable.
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
import com.quadarix.pricetag.TemplateDetailActivity;
import com.quadarix.pricetag.bean.Template;

import java.util.List;

public class TemplateAdapter extends RecyclerAdapter<Template> {
    private static final String TAG = "TemplateAdapter";
    private int flag;
    public TemplateAdapter(Context context, List<Template> datas, int flag) {
        super(context, R.layout.list_template, datas);
        this.flag = flag;
    }
    /**
     * -2 matches no row unless some template has that id.
     */
    public long checked = -2;
    @Override
    public void convert(RecyclerViewHolder holder, Template template) {
        switch (flag){
            case 1:
                holder.setImageResource(R.id.iv_template_state,R.drawable.ic_ll_right);
                break;
            case 2:
                if (checked !=  template.getId()){
                    holder.setVisible(R.id.iv_template_state,false);
                }else {
                    holder.setVisible(R.id.iv_template_state,true);
                    holder.setImageResource(R.id.iv_template_state,R.drawable.ic_check_yes);
                }

                break;
        }
        holder.setText(R.id.tv_template_name,template.getName());
        // getStyle must return a style here, since its description is read with no null check.
        holder.setText(R.id.tv_template_style,template.getStyle().getDesc());
        // Joining with an empty string turns the count into text, so 4 is shown as 4 rather than
        // taken as a resource id.
        holder.setText(R.id.tv_template_goodsnum_value,""+template.getGoodsnum());
        ImageView imageview = holder.getView(R.id.iv_template_view);
        byte[] bytes = template.getThumbnail();
        // When there is no thumbnail the row shows the plain tag, not what it showed before.
        if (bytes != null){
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
            Glide.with(mContext).load(bitmap).thumbnail(0.1f).into(imageview);
        }else {
            // Clearing first stops a pending Glide load on a recycled view from replacing the
            // bg_tag image.
            Glide.with(mContext).clear(imageview);
            imageview.setImageResource(R.drawable.bg_tag);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (flag){
                    case 1:
                        // No NEW_TASK flag is added here, so this start needs mContext to be an
                        // Activity context.
                        mContext.startActivity(new Intent(mContext, TemplateDetailActivity.class)
                                .putExtra("templateId",template.getId()));
                        break;
                    case 2:
                        checked = template.getId();
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
