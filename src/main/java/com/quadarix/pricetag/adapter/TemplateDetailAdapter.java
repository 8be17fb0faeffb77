/*
 * Binds each TemplateDetail in the list to one row of the template detail layout. A type switch
 * chooses the icon, the title and which groups of fields are shown for text, barcode, QR code or
 * image elements. The caption, size, colour, alignment, bold and geometry values are then filled
 * in for every type. The hosting screen registers up to four optional callbacks through the
 * setters. Each bind attaches fresh view listeners that forward switch and checkbox toggles,
 * colour taps, alignment choices and taps on editable fields to those callbacks, together with a
 * row position. The adapter itself changes no TemplateDetail, so saving any edit is left to the
 * callbacks.
 */
package com.quadarix.pricetag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.jrummyapps.android.colorpicker.ColorPanelView;
import com.quadarix.pricetag.R;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.TemplateDetail;

import java.util.List;

/**
 * mContext and getPosition, used below, are inherited from RecyclerAdapter, which calls convert
 * with a holder and the TemplateDetail for that row.
 */
public class TemplateDetailAdapter extends RecyclerAdapter<TemplateDetail> {

    private static final String TAG = "TemplateListAdapter";

    /**
     * Each callback stays null until its setter runs, and every view listener checks for null
     * first, so an unset callback makes that interaction do nothing.
     */
    private OnCompoundBtnCheckedChangeListener onIsUseCheckedChangeListener;
    private OnColorPanelViewClickListener onColorPanelClickListener;
    private OnEditClickListener onEditClickListener;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    /**
     * Every row inflates R.layout.list_template_detail, and the given list is passed to the base
     * adapter as the row data.
     */
    public TemplateDetailAdapter(Context context, List<TemplateDetail> datas) {
        super(context, R.layout.list_template_detail, datas);
    }

    /**
     * This callback receives toggles from three controls, not only the in-use switch: the
     * caption-visible and bold checkboxes report here too, so the handler must tell them apart by
     * the CompoundButton it is given.
     */
    public void setIsUseOnCheckedChangeListener(OnCompoundBtnCheckedChangeListener listener) {
        onIsUseCheckedChangeListener = listener;
    }

    public void setOnColorPanelClickListener(OnColorPanelViewClickListener listener) {
        onColorPanelClickListener = listener;
    }

    /**
     * The handler is called for taps on any of the seven editable groups (caption, text, size,
     * width, height, x, y) and is given the element type, so one handler can open the right
     * editor.
     */
    public void setOnEditClickListener(OnEditClickListener listener) {
        onEditClickListener = listener;
    }

    /**
     * The handler receives both the chosen alignment index and the row index.
     */
    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    /**
     * Runs on each bind in three steps: the type switch sets the icon, title and group visibility,
     * then the values shared by all types are written, and finally the listeners are reattached so
     * they capture this holder and this TemplateDetail.
     */
    @Override
    public void convert(final RecyclerViewHolder holder, final TemplateDetail templateDetail) {
        // Type strings are matched exactly and with case. Any other value falls to default, which
        // leaves the icon, title, text and group visibility as the views already had them.
        switch (templateDetail.getType()){
            case "text":
                holder.setImageResource(R.id.iv_template_detail_caption, R.drawable.ic_dot_text);
                // The text title is numbered from no minus 3. For example, a detail with no 5 is
                // labelled with the text title, a space and 2.
                holder.setText(R.id.tv_template_detail_type, mContext.getString(R.string.item_title_text)+" "+(templateDetail.getNo()-3));
                holder.setText(R.id.tv_template_detail_text_cap,mContext.getString(R.string.item_title_default_text));
                holder.setText(R.id.tv_template_detail_text,templateDetail.getText());
                // A recycled row may have shown a barcode, QR code or image, which hide these.
                holder.setVisible(R.id.ll_template_detail_caption, true);
                holder.setVisible(R.id.ll_template_detail_isshowcaption, true);
                holder.setVisible(R.id.ll_template_detail_size_color, true);
                holder.setVisible(R.id.ll_template_detail_align_bold, true);
                break;
            // Barcode rows show only the content text, and the caption, show-caption, size/colour
            // and align/bold groups are hidden.
            case "barcode":
                holder.setImageResource(R.id.iv_template_detail_caption, R.drawable.ic_dot_barcode);
                holder.setText(R.id.tv_template_detail_type, mContext.getString(R.string.item_title_barcode));
                holder.setText(R.id.tv_template_detail_text_cap,mContext.getString(R.string.item_title_default_text));
                holder.setVisible(R.id.ll_template_detail_caption, false);
                holder.setText(R.id.tv_template_detail_text,templateDetail.getText());
                holder.setVisible(R.id.ll_template_detail_isshowcaption, false);
                holder.setVisible(R.id.ll_template_detail_size_color, false);
                holder.setVisible(R.id.ll_template_detail_align_bold, false);
                break;
            // A QR code row uses the same layout as a barcode row; only its icon and title differ.
            case "qrcode":
                holder.setImageResource(R.id.iv_template_detail_caption, R.drawable.ic_dot_qrcode);
                holder.setText(R.id.tv_template_detail_type, mContext.getString(R.string.item_title_qrcode));
                holder.setText(R.id.tv_template_detail_text_cap,mContext.getString(R.string.item_title_default_text));
                holder.setVisible(R.id.ll_template_detail_caption, false);
                holder.setText(R.id.tv_template_detail_text,templateDetail.getText());
                holder.setVisible(R.id.ll_template_detail_isshowcaption, false);
                holder.setVisible(R.id.ll_template_detail_align_bold, false);
                holder.setVisible(R.id.ll_template_detail_size_color, false);
                break;
            // An image row names the linked media file instead of a text value and uses the
            // picture label as its caption.
            case "image":
                holder.setImageResource(R.id.iv_template_detail_caption, R.drawable.ic_dot_image);
                holder.setText(R.id.tv_template_detail_type, mContext.getString(R.string.item_title_picture));
                holder.setText(R.id.tv_template_detail_text_cap,mContext.getString(R.string.item_title_default_picture));
                holder.setVisible(R.id.ll_template_detail_caption, false);
                Media media = templateDetail.getMedia();
                // Without media the text is cleared on purpose, so the row does not keep a file
                // name from an earlier bind.
                if (media!=null){
                    holder.setText(R.id.tv_template_detail_text,media.getName());
                }else{
                    holder.setText(R.id.tv_template_detail_text,"");
                }

                holder.setVisible(R.id.ll_template_detail_isshowcaption, false);
                holder.setVisible(R.id.ll_template_detail_size_color, false);
                holder.setVisible(R.id.ll_template_detail_align_bold, false);
                break;
            default: break;
        }

        // These fields are written for every type, even when their group was just hidden, so the
        // hidden views still hold this element's values.
        holder.setChecked(R.id.sw_temlate_detail_isuse, templateDetail.isIsuse());

        holder.setText(R.id.tv_template_detail_caption,templateDetail.getCaption());
        holder.setChecked(R.id.cb_template_caption_isshow, templateDetail.isShowcaption());
        // Numbers become text by concatenating them with an empty string; for example, size 24 is
        // shown as "24".
        holder.setText(R.id.tv_template_detail_size,templateDetail.getSize()+"");
        holder.setColor(R.id.cpv_template_detail_color,templateDetail.getColor());
        holder.setChecked(R.id.cb_template_detail_bold, templateDetail.isBold());
        // getAlign is used directly as the spinner index, so it must lie within the range of the
        // spinner's items.
        holder.setSelection(R.id.sp_template_detail_align,templateDetail.getAlign());
        holder.setText(R.id.tv_template_detail_w,templateDetail.getW()+"");
        holder.setText(R.id.tv_template_detail_h,templateDetail.getH()+"");
        holder.setText(R.id.tv_template_detail_x,templateDetail.getX()+"");
        holder.setText(R.id.tv_template_detail_y,templateDetail.getY()+"");


        // Listeners are replaced on every bind, so each closure refers to the current holder and
        // TemplateDetail rather than to one from an earlier bind.
        holder.getCompoundButton(R.id.sw_temlate_detail_isuse).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (onIsUseCheckedChangeListener != null) {
                            // The position is read when the toggle happens, not when the row was
                            // bound, so it follows the holder's position at that moment.
                            int position = holder.getAdapterPosition();
                            onIsUseCheckedChangeListener.onCheckedChanged(buttonView, isChecked, position);
                        }
                    }
                }
        );

        // This checkbox reports through the in-use callback as well, and the buttonView argument
        // shows it is the caption checkbox.
        holder.getCompoundButton(R.id.cb_template_caption_isshow).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (onIsUseCheckedChangeListener != null) {
                            int position = holder.getAdapterPosition();
                            onIsUseCheckedChangeListener.onCheckedChanged(buttonView, isChecked, position);
                        }
                    }
                }
        );

        // The bold checkbox also reports through the in-use callback and is told apart by its
        // buttonView.
        holder.getCompoundButton(R.id.cb_template_detail_bold).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (onIsUseCheckedChangeListener != null) {
                            int position = holder.getAdapterPosition();
                            onIsUseCheckedChangeListener.onCheckedChanged(buttonView, isChecked, position);
                        }
                    }
                }
        );

        // The tapped view is cast to ColorPanelView before it is handed to the callback.
        holder.getColorPanelView(R.id.cpv_template_detail_color).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onColorPanelClickListener != null) {
                            // Unlike the other handlers, this one takes the row position from the
                            // base adapter's getPosition rather than from getAdapterPosition.
                            int position = getPosition(holder);
                            onColorPanelClickListener.OnColorClick((ColorPanelView) v, position);
                        }
                    }
                }
        );

        // onNothingSelected is left empty, so losing the selection reports nothing.
        holder.getAbsSpinner(R.id.sp_template_detail_align)
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (onSpinnerItemSelectedListener != null) {
                            int pos = holder.getmPosition();
                            // The arguments are passed in the order view, id, the chosen alignment
                            // index (position) and then the row index (pos).
                            onSpinnerItemSelectedListener.onItemSelected(view, id, position, pos);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // All seven edit-group handlers share one body. Each sends the tapped group view, the type
        // captured at bind time and the current position, so the callback tells the fields apart
        // by the view's id.
        holder.getView(R.id.ll_template_detail_caption).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        // The text group reports the same type as the caption group, so the view's id is the only
        // thing that separates the two.
        holder.getView(R.id.ll_template_detail_text).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        holder.getView(R.id.ll_template_detail_size).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        // The width, height, x and y handlers below repeat the same pattern, each with its own
        // group id.
        holder.getView(R.id.ll_template_detail_w).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        holder.getView(R.id.ll_template_detail_h).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        holder.getView(R.id.ll_template_detail_x).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );

        // The callback receives the tapped group view itself, not the value TextView inside it.
        holder.getView(R.id.ll_template_detail_y).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onEditClickListener != null) {
                            int position = holder.getAdapterPosition();
                            onEditClickListener.onEditClick(v, templateDetail.getType(), position);
                        }
                    }
                }
        );
    }


}
