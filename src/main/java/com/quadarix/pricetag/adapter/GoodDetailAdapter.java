/*
 * Shows the fields of one good in list_good_detail rows, labelling them from the template whose id
 * is held in template_id. For each GoodDetail, the matching TemplateDetail is looked up by that
 * template id and the detail's number. Its caption labels the row, with a fixed suffix added when
 * the field is not in use. Its type decides whether the row shows the linked media's name or the
 * detail's own text.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;

import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.TemplateDetailDao;

import java.util.List;

public class GoodDetailAdapter extends RecyclerAdapter<GoodDetail> {
    private static final String TAG = "GoodDetailAdapter";
    private long template_id;

    /**
     * A new id affects only rows bound afterwards; this setter triggers no rebind.
     */
    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    public GoodDetailAdapter(Context context, List<GoodDetail> datas, long template_id) {
        super(context, R.layout.list_good_detail, datas);
        this.template_id = template_id;
    }

    @Override
    public void convert(RecyclerViewHolder holder, GoodDetail goodsDetail) {
        TemplateDetail templateDetail = TemplateDetailDao.getTemplateDetail(template_id,goodsDetail.getNo());
        // When no template field matches, this bind sets nothing on the row.
        if(templateDetail != null) {
            String goodCaption ;
            if (templateDetail.isIsuse()) {
                goodCaption = templateDetail.getCaption();
            } else {
                goodCaption = templateDetail.getCaption() + "(未启用)";
            }

            holder.setText(R.id.tv_good_caption, goodCaption);
            // image rows show the media name, or an empty string when there is none. qrcode, text
            // and barcode share the text branch, and any other type leaves the text view unset.
            switch (templateDetail.getType()) {
                case "image":
                    Media media = goodsDetail.getMedia();
                    if (media != null) {
                        holder.setText(R.id.tv_good_text, media.getName());

                    } else {
                        holder.setText(R.id.tv_good_text, "");
                    }
                    break;
                case "qrcode":
                case "text":
                case "barcode":
                    holder.setText(R.id.tv_good_text, goodsDetail.getText());
                    break;
            }
        }
    }
}
