/*
 * Edits one price-tag template and its detail rows. onCreate reads the template id and add flag
 * from the Intent, builds the views, the RecyclerView adapter and the listeners, then loads either
 * a fresh template with default rows or a stored template with its own rows. Each edit path writes
 * into the shared template and templateDetails objects and then calls showView(true): the
 * single-field dialog, the colour pickers, the row toggles and spinner, the goods-count popup, and
 * the style or media pickers returning through onActivityResult. showView sets the isChanged flag,
 * swaps the save button for the menu icon, refreshes every label and, when a style is set, redraws
 * the preview bitmap and thumbnail. Saving through LitePal, deleting and leaving with unsaved
 * changes each go through a dialog.
 */
package com.quadarix.pricetag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jrummyapps.android.colorpicker.ColorPanelView;
import com.jrummyapps.android.colorpicker.ColorPickerDialog;
import com.jrummyapps.android.colorpicker.ColorPickerDialogListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quadarix.pricetag.adapter.RecyclerAdapter;
import com.quadarix.pricetag.adapter.TemplateDetailAdapter;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.GoodsDao;
import com.quadarix.pricetag.dao.TemplateDao;
import com.quadarix.pricetag.dao.TemplateDetailDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Implements View.OnClickListener so that one onClick switch handles the header rows, the toolbar
 * icons and the scroll-to-top button registered in initListener.
 */
public class TemplateDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate. A missing template id reads as -1 and a missing add flag
     * as false, which opens the edit path.
     */
    public static final String EXTRA_TEMPLATEID = "templateId";
    public static final String EXTRA_ADD = "isAdd";
    private static final String TAG = "TemplateDetailActivity";
    /**
     * Set to the application instance in onCreate, not to this activity. It serves string lookups,
     * the adapter, Intents and Glide, while the dialogs that need a window use self instead.
     */
    protected static Context mContext;
    /**
     * Row index recorded by the colour-panel callback. onColorSelected only receives a dialog id,
     * so pickerDialogListener reads this field to know which detail row gets the picked colour.
     */
    int colorPosition;
    /**
     * Row index of the last row edit click. Both the single-edit save handler and the image-pick
     * result write into this row, so it must still point at the same row when they return.
     */
    int edtPosition;
    private TemplateDetailActivity self;
    private ImageView iv_template_detail_back, iv_template_detail_more;
    private TextView tv_template_detail_save;
    private Template template;
    private Long templateId;
    private boolean isAdd;
    /**
     * Mirrors the last argument passed to showView. It gates the save button and decides whether
     * exitDialog asks before leaving.
     */
    private boolean isChanged = false;
    private RecyclerView recyclerView;
    private TemplateDetailAdapter adapter;
    /**
     * The one list instance handed to the adapter in initAdapter. createTemplateDetail refills it
     * in place rather than replacing it, so the adapter keeps seeing the same rows.
     */
    private List<TemplateDetail> templateDetails;
    private LinearLayout ll_template_info_title, ll_template_info_content;
    private ImageView iv_template_info_ctrl;
    /**
     * True while the template info panel is expanded; onClick flips it each time the info title
     * row is tapped.
     */
    private boolean info_content_show;
    private LinearLayout ll_template_detail_conent,
            ll_template_name, ll_template_desc, ll_template_style,
            ll_template_background_color, ll_template_background_image,
            ll_template_good_num;
    private TextView tv_template_titel, tv_template_name, tv_template_desc,
            tv_template_style, tv_template_background_image, tv_template_good_num;
    private ImageView iv_template_view;
    private ColorPanelView cpv_template_background_color;
    //RecyclerView.Adapter
    private RecyclerAdapter.OnSpinnerItemSelectedListener onSpinnerItemSelectedListener =
            new RecyclerAdapter.OnSpinnerItemSelectedListener() {
                // position is the adapter row and selectPosition the chosen spinner entry, which
                // is stored directly as that row's align value.
                @Override
                public void onItemSelected(View view, long id, int selectPosition, int position) {
                    // Only a real change marks the template dirty; the spinner also reports its
                    // selection each time a row is bound.
                    if (templateDetails.get(position).getAlign() != selectPosition) {
                        templateDetails.get(position).setAlign(selectPosition);
                        showView(true);
                    }
                    Log.i("9090","OnSpinnerItemSelectedListener");
                }
            };
    /**
     * Opens the matching edit for one tapped field of a detail row. The dialog carries the tapped
     * view id, so onEditClickListener can route the saved value back to the same field of row
     * edtPosition.
     */
    private RecyclerAdapter.OnEditClickListener onAdapterEditClickListener = new
            RecyclerAdapter.OnEditClickListener() {
                @Override
                public void onEditClick(View view, Object data, int position) {
                    edtPosition=position;
                    String dataType=data.toString();
                    switch (view.getId()) {
                        case R.id.ll_template_detail_text:
                            // The data object's string form selects the path. A row of type
                            // "image" opens the media picker and stores the chosen media id as its
                            // text (request IMAGES_GOOD_RESULT_DEFINE) instead of opening a text
                            // edit.
                            if(dataType.equals("image")){
                                Intent intent = new Intent(mContext, MediasActivity.class);
                                intent.putExtra("flag", MediasActivity.MEDIA_FLAG_SELECT);
                                startActivityForResult(intent, MediasActivity.IMAGES_GOOD_RESULT_DEFINE);
                            }else {
                                showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT,
                                        mContext.getString(R.string.item_title_default_text),
                                        templateDetails.get(position).getText());
                            }
                            break;
                        case R.id.ll_template_detail_caption:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT,
                                    mContext.getString(R.string.item_title_caption),
                                    templateDetails.get(position).getCaption());
                            break;
                        // The numeric fields open the dialog with the current int shown as text,
                        // so an x of 12 shows "12". onEditClickListener parses the saved text back
                        // into an int.
                        case R.id.ll_template_detail_x:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_NUMBER,
                                    mContext.getString(R.string.item_title_abscissa),
                                    String.valueOf(templateDetails.get(position).getX()));
                            break;
                        case R.id.ll_template_detail_y:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_NUMBER,
                                    mContext.getString(R.string.item_title_ordinate),
                                    String.valueOf(templateDetails.get(position).getY()));
                            break;
                        case R.id.ll_template_detail_w:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_NUMBER,
                                    mContext.getString(R.string.item_title_width),
                                    String.valueOf(templateDetails.get(position).getW()));
                            break;
                        case R.id.ll_template_detail_h:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_NUMBER,
                                    mContext.getString(R.string.item_title_height),
                                    String.valueOf(templateDetails.get(position).getH()));
                            break;
                        case R.id.ll_template_detail_size:
                            showEditDialog(view.getId(), InputType.TYPE_CLASS_NUMBER,
                                    mContext.getString(R.string.item_title_size),
                                    String.valueOf(templateDetails.get(position).getSize()));
                            break;
                        default:
                            break;
                    }
                }
            };
    /**
     * Routes the three row toggles by widget id to the row's isuse, bold or showcaption flag.
     */
    private RecyclerAdapter.OnCompoundBtnCheckedChangeListener onCompoundBtnCheckedChangeListener = new
            RecyclerAdapter.OnCompoundBtnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked, int position) {
                    // wasChecked holds the previous value, so a refresh only happens when the value
                    // really changes. This also skips the callback fired when a recycled row is
                    // rebound with the same state.
                    boolean wasChecked=false;
                    switch (compoundButton.getId()) {
                        case R.id.sw_temlate_detail_isuse:
                            wasChecked=templateDetails.get(position).isIsuse();
                            templateDetails.get(position).setIsuse(isChecked);
                            break;
                        case R.id.cb_template_detail_bold:
                            wasChecked=templateDetails.get(position).isBold();
                            templateDetails.get(position).setBold(isChecked);
                            break;
                        case R.id.cb_template_caption_isshow:
                            wasChecked=templateDetails.get(position).isShowcaption();
                            templateDetails.get(position).setShowcaption(isChecked);
                            break;
                        default:
                            break;
                    }
                    Log.i("9090","OnCompoundBtnCheckedChangeListener");
                    // An id not listed above leaves wasChecked false, so checking true on it would
                    // still mark the template dirty.
                    if(wasChecked!=isChecked){
                        showView(true);
                    }
                }
            };
    private RecyclerAdapter.OnColorPanelViewClickListener onColorPanelViewClickListener = new
            RecyclerAdapter.OnColorPanelViewClickListener() {
                @Override
                public void OnColorClick(ColorPanelView colorPanelView, int position) {
                    // colorPosition is stored before the dialog opens, because the picker's result
                    // carries only the dialog id and not the row.
                    int color = colorPanelView.getColor();
                    colorPosition = position;
                    // Builds a custom-only picker with an alpha slider, seeded with the panel's
                    // current colour. The row colour dialog id it carries sends the result to
                    // templateDetails instead of the background.
                    ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder().setColor(color).
                            setDialogType(ColorPickerDialog.TYPE_CUSTOM).setShowAlphaSlider(true).
                            setDialogId(R.id.cpv_template_detail_color).setAllowPresets(false).create();
                    colorPickerDialog.setColorPickerDialogListener(pickerDialogListener);
                    colorPickerDialog.show(getFragmentManager(), "color-picker-dialog");
                }
            };
    /**
     * Save and cancel handler shared by every SingleEditDialog. The dialog's stored view id
     * decides whether the value goes to the template name or description, or to one field of row
     * edtPosition.
     */
    private View.OnClickListener onEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_dialog_single_save:
                    // singleEditDialog always holds the latest dialog created by showEditDialog,
                    // so this reads the dialog that is currently open.
                    int vid = singleEditDialog.getViewId();
                    String strValue = singleEditDialog.edt_text.getText().toString().trim();
                    // Input that trims to nothing, such as only spaces, is ignored and the dialog
                    // stays open.
                    if (strValue.isEmpty()) {
                        return;
                    }
                    try {
                        switch (vid) {
                            case R.id.ll_template_name:
                                template.setName(strValue);
                                break;
                            case R.id.ll_template_desc:
                                template.setDesc(strValue);
                                break;
                            case R.id.ll_template_detail_text:
                                templateDetails.get(edtPosition).setText(strValue);
                                break;
                            case R.id.ll_template_detail_caption:
                                templateDetails.get(edtPosition).setCaption(strValue);
                                break;
                            case R.id.ll_template_detail_x:
                                // Numeric fields use Integer.parseInt. Input that does not parse, or
                                // is out of int range such as "3000000000", is caught below. The
                                // dialog is opened with TYPE_CLASS_NUMBER for these fields.
                                templateDetails.get(edtPosition).setX(Integer.parseInt(strValue));
                                break;
                            case R.id.ll_template_detail_y:
                                templateDetails.get(edtPosition).setY(Integer.parseInt(strValue));
                                break;
                            case R.id.ll_template_detail_w:
                                templateDetails.get(edtPosition).setW(Integer.parseInt(strValue));
                                break;
                            case R.id.ll_template_detail_h:
                                templateDetails.get(edtPosition).setH(Integer.parseInt(strValue));
                                break;
                            case R.id.ll_template_detail_size:
                                templateDetails.get(edtPosition).setSize(Integer.parseInt(strValue));
                                break;
                            default:
                                break;
                        }
                    } catch (NumberFormatException e) {
                        // Like empty input, a number that does not fit leaves the dialog open.
                        return;
                    }
                    // The dialog is dismissed and the view refreshed only after the value is
                    // stored, so the preview is redrawn with the new value.
                    singleEditDialog.dismiss();
                    showView(true);
                    break;
                case R.id.btn_dialog_single_cancel:
                    singleEditDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Shared by both colour pickers. The dialog id set when each picker is built tells a row
     * colour apart from the template background.
     */
    private ColorPickerDialogListener pickerDialogListener = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, @ColorInt int color) {
            switch (dialogId) {
                case R.id.cpv_template_detail_color:
                    templateDetails.get(colorPosition).setColor(color);
                    // A row colour lives in the adapter's rows, so the list is refreshed here, and
                    // showView below refreshes it again together with the preview.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.cpv_template_background_color:
                    // Updates the background panel directly and also stores the colour on the
                    // template. showView later sets the panel from the template again.
                    cpv_template_background_color.setColor(color);
                    template.setBackground_color(color);
                    break;
                default:
                    break;
            }
            // Runs for any dialog id, so even an id not matched above marks the template dirty.
            showView(true);
        }

        @Override
        public void onDialogDismissed(int dialogId) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        // From here on mContext refers to the application, not this activity.
        mContext = InitApplication.getInstance();
        self = this;
        // Falls back to -1 when the extra is missing. Only the edit path in initData uses it.
        templateId = getIntent().getLongExtra(EXTRA_TEMPLATEID, -1);
        isAdd = getIntent().getBooleanExtra(EXTRA_ADD, false);
        // Order matters here. initAdapter and initListener use the views found by initView.
        // initData runs last because showView touches the views, the adapter and templateDetails.
        initView();
        initAdapter();
        initListener();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_template_detail);
        //标题头
        ll_template_info_title = findViewById(R.id.ll_template_info_title);
        ll_template_info_content = findViewById(R.id.ll_template_info_content);
        iv_template_info_ctrl = findViewById(R.id.iv_template_info_ctrl);

        ll_template_detail_conent = findViewById(R.id.ll_template_detail_conent);
        //参数内容
        ll_template_name = findViewById(R.id.ll_template_name);
        ll_template_desc = findViewById(R.id.ll_template_desc);
        ll_template_style = findViewById(R.id.ll_template_style);
        ll_template_background_color = findViewById(R.id.ll_template_background_color);
        ll_template_background_image = findViewById(R.id.ll_template_background_image);
        ll_template_good_num = findViewById(R.id.ll_template_good_num);
        tv_template_titel = findViewById(R.id.tv_template_titel);
        tv_template_name = findViewById(R.id.tv_template_name);
        tv_template_desc = findViewById(R.id.tv_template_desc);
        tv_template_style = findViewById(R.id.tv_template_style);
        cpv_template_background_color = findViewById(R.id.cpv_template_background_color);
        tv_template_background_image = findViewById(R.id.tv_template_background_image);
        tv_template_good_num = findViewById(R.id.tv_template_good_num);
        sv_template_detail = findViewById(R.id.sv_template_detail);
        fb_scroll_top = findViewById(R.id.fb_scroll_top);
        // Hidden at start. The scroll touch listener shows the button once the content has been
        // dragged down.
        fb_scroll_top.setVisibility(View.GONE);

        //顶部控制
        iv_template_detail_back = findViewById(R.id.iv_template_detail_back);
        iv_template_detail_more = findViewById(R.id.iv_template_detail_more);
        tv_template_detail_save = findViewById(R.id.tv_template_detail_save);

        iv_template_view = findViewById(R.id.iv_template_view);

        //信息窗口
        info_content_show = true;
        //背景图片项不显示
        ll_template_background_image.setVisibility(View.GONE);
        //标题头
        if (isAdd) {
            // isAdd is read from the Intent before initView runs, so this title matches the mode.
            // When editing, showView later replaces it with the template name.
            tv_template_titel.setText(mContext.getString(R.string.title_add_template));
        } else {
            tv_template_titel.setText(mContext.getString(R.string.title_template_detail));
        }
    }

    private void initListener() {
        ll_template_info_title.setOnClickListener(this);
        ll_template_name.setOnClickListener(this);
        ll_template_desc.setOnClickListener(this);
        ll_template_style.setOnClickListener(this);
        ll_template_background_color.setOnClickListener(this);
        ll_template_background_image.setOnClickListener(this);
        ll_template_good_num.setOnClickListener(this);
        sv_template_detail.setOnTouchListener(scrollOnTouchListener);
        fb_scroll_top.setOnClickListener(this);
        iv_template_detail_back.setOnClickListener(this);
        iv_template_detail_more.setOnClickListener(this);
        tv_template_detail_save.setOnClickListener(this);
    }

    /**
     * The four row callbacks are registered before setAdapter, so rows bound in the first layout
     * already report back to this activity.
     */
    private void initAdapter() {
        templateDetails = new ArrayList<>();
        adapter = new TemplateDetailAdapter(mContext, templateDetails);
        adapter.setIsUseOnCheckedChangeListener(onCompoundBtnCheckedChangeListener);
        adapter.setOnColorPanelClickListener(onColorPanelViewClickListener);
        adapter.setOnEditClickListener(onAdapterEditClickListener);
        adapter.setOnSpinnerItemSelectedListener(onSpinnerItemSelectedListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Change and move animations of the default item animator run for 300 ms.
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Attaches a popup with a single entry to the tapped view. Position 0 is the delete entry.
     */
    protected void menuDialog(View view) {
        new XPopup.Builder(self).atView(view).asAttachList(new String[]{
                mContext.getString(R.string.menu_delete_template)
        }, new int[]{
                R.drawable.ic_menu_del
        }, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        deleteDialog();
                        break;
                    default:
                        break;
                }
            }
        }).setContentGravity(Gravity.LEFT).show();
    }

    /**
     * Refuses to delete while any goods still use this template and shows a warning instead.
     * Otherwise it asks for confirmation in deleteData.
     */
    protected void deleteDialog() {
        List<Good> goodList = GoodsDao.getDataByTemplateId(template.getId());
        if (goodList.size() > 0) {
            ToastUtils.showDialogWarning(self,
                    String.format(mContext.getString(R.string.warning_not_delete),
                    mContext.getString(R.string.item_title_template)));
            return;
        }
        deleteData();
    }

    private void deleteData() {
        // On confirm, deletes the template row by id through LitePal and closes the activity.
        // Cancel only dismisses the dialog.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mContext.getString(R.string.msg_ask_delete))
                .setContentText("")
                .setConfirmText(mContext.getString(R.string.caption_btn_confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        LitePal.delete(Template.class, template.getId());
                        finish();
                    }
                })
                .setCancelButton(mContext.getString(R.string.caption_btn_cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                .show();
    }

    /**
     * When there are unsaved changes, the confirm button, labelled back, keeps the user on the
     * page. The cancel button, labelled exit, drops the changes and finishes the activity.
     */
    protected void exitDialog() {
        //修改的才提示
        if(isChanged){
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(mContext.getString(R.string.msg_data_has_modified))
                    .setContentText("")
                    .setConfirmText(mContext.getString(R.string.caption_btn_back))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setCancelButton(mContext.getString(R.string.caption_btn_exit),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    finish();
                                }
                            })
                    .show();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key opens exitDialog; repeat events are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitDialog();
            return false;//设置为false则不再调用系统的后退事件
        }
        return false;
    }

    /**
     * One handler for every view registered in initListener, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_template_info_title:
                // Both values are read from the state before the toggle: a shown panel gets hidden
                // with the down icon, and only then is the flag flipped.
                int visibility_info = info_content_show ? View.GONE : View.VISIBLE;
                int ico_info = info_content_show ? R.drawable.ic_ll_down : R.drawable.ic_ll_up;
                ll_template_info_content.setVisibility(visibility_info);
                iv_template_info_ctrl.setImageResource(ico_info);
                info_content_show = !info_content_show;
                break;
            case R.id.ll_template_name:
                showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT,
                        mContext.getString(R.string.dialog_title_template_name),
                        template.getName());
                break;
            case R.id.ll_template_desc:
                showEditDialog(view.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.dialog_title_template_desc), template.getDesc());
                break;
            case R.id.ll_template_good_num:
                // Offers the fixed choices 0, 1, 2, 4 and 8, and the chosen text is parsed back
                // into an int, so choosing "4" stores a goodsnum of 4. Choosing 0 makes showView
                // hide the detail row section.
                new XPopup.Builder(self)
                        .asCenterList(mContext.getString(R.string.dialog_title_select_goodsnum), new String[]{"0", "1", "2", "4", "8"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        template.setGoodsnum(Integer.parseInt(text));
                                        showView(true);
                                    }
                                })
                        .show();
                break;
            case R.id.ll_template_background_color:
                int color = cpv_template_background_color.getColor();
                // Same picker setup as for a row colour, but it carries the background dialog id,
                // so the result goes to the template.
                ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder().setColor(color).
                        setDialogType(ColorPickerDialog.TYPE_CUSTOM).setShowAlphaSlider(true).
                        setDialogId(R.id.cpv_template_background_color).setAllowPresets(false).create();
                colorPickerDialog.setColorPickerDialogListener(pickerDialogListener);
                colorPickerDialog.show(getFragmentManager(), "color-picker-dialog");
                break;
            case R.id.ll_template_background_image:
                // The chosen media id comes back through onActivityResult under
                // IMAGES_BACKGROUND_RESULT_DEFINE.
                Intent intent = new Intent(mContext, MediasActivity.class);
                intent.putExtra("flag", MediasActivity.MEDIA_FLAG_SELECT);
                startActivityForResult(intent, MediasActivity.IMAGES_BACKGROUND_RESULT_DEFINE);
                break;
            case R.id.ll_template_style:
                // The chosen style id comes back through onActivityResult under
                // STYLES_RESULT_DEFINE.
                Intent intent_sty = new Intent(mContext, StylesActivity.class);
                intent_sty.putExtra("flag", 2);
                startActivityForResult(intent_sty, StylesActivity.STYLES_RESULT_DEFINE);
                break;
            case R.id.iv_template_detail_back:
                exitDialog();
                break;
            case R.id.iv_template_detail_more:
                menuDialog(view);
                break;
            case R.id.tv_template_detail_save:
                // Saving does nothing until an edit has set isChanged.
                if(isChanged) {saveDB();};
                break;
            case R.id.fb_scroll_top:
                // Scrolls to the top and hides the button, which reappears on the next drag more
                // than 50 px down.
                sv_template_detail.fullScroll(ScrollView.FOCUS_UP);
                fb_scroll_top.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private ScrollView sv_template_detail;
    FloatingActionButton fb_scroll_top;

    /**
     * Shows the scroll-to-top button while dragging away from both ends of the page. For example,
     * with a view height of 800, scrollY 400 and content 1300 tall, 1300 - 400 = 900 is above 820,
     * so the button shows. With content 1210 tall, 810 is at most 820, so the button is hidden
     * near the bottom.
     */
    private View.OnTouchListener scrollOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    final int scrollY = sv_template_detail.getScrollY();
                    final int viewHeight = sv_template_detail.getHeight();
                    if (scrollY > 50) {
                        fb_scroll_top.setVisibility(View.VISIBLE);
                    } else {
                        // Within 50 px of the top the button is made invisible.
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                    }
                    final int contentHeight = sv_template_detail.getChildAt(0).getMeasuredHeight();
                    //滚动到底部附近时隐藏
                    if (contentHeight - scrollY <= viewHeight + 20) {
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false leaves the event to the ScrollView, so the scrolling itself still
            // works.
            return false;
        }
    };

    private void initData() {
        //基础初始化
        if (isAdd) {
            template = new Template();
            // A new template starts with a white background, and all other fields keep their
            // Template defaults.
            template.setBackground_color(Color.WHITE);
        } else {
            // Loads the template by the id from the Intent. createTemplateDetail and showView both
            // return early if this yields null.
            template = TemplateDao.getTemplate(templateId);
        }
        createTemplateDetail();
        // Passes false so the freshly loaded state is not marked dirty and the save button stays
        // hidden.
        showView(false);
    }

    /**
     * For a new template the rows come from TemplateDetailDao's default set; otherwise they are
     * the rows linked to the loaded template.
     */
    private void createTemplateDetail(){
        if (template == null) {
            return;
        };
        // Cleared first so that a second call does not duplicate the rows.
        templateDetails.clear();
        if (isAdd) {
            List<TemplateDetail> d= TemplateDetailDao.getDefaultdata();
            for (int i=0;i<d.size();i++){
                templateDetails.add(d.get(i));
            }
        } else {
            List<TemplateDetail> d= template.getTemplateDetails();
            for (int i=0;i<d.size();i++){
                templateDetails.add(d.get(i));
            }
        }
    }

    private void saveDB() {
        // A missing or empty name blocks saving, and so does a missing style, which the template
        // list and every tag picture read. Every other field is accepted as it stands.
        if (template.getName() == null||template.getName().isEmpty()) {
            ToastUtils.showDialogWarning(self,mContext.getString(R.string.warning_no_name_set));
            return;
        }
        if (template.getStyle() == null) {
            ToastUtils.showDialogWarning(self,mContext.getString(R.string.warning_no_style_selected));
            return;
        }
        // New templates insert the template and every detail row. Existing ones are saved again,
        // which writes every field, also one set back to 0 or false.
        if (isAdd) {
            // The template is saved before its rows, so it has its stored id when each row is
            // linked to it below.
            template.save();
            for (int i=0;i<templateDetails.size();i++){
                templateDetails.get(i).setTemplate(template);
                templateDetails.get(i).save();
            }
        } else {
            template.save();
            for (int i=0;i<templateDetails.size();i++){
                templateDetails.get(i).save();
            }
        }
        ToastUtils.showDialogSuccess(self,mContext.getString(R.string.msg_save_successful));
        // Clears the dirty state and redraws. isAdd is not changed here, so a new template keeps
        // the add-mode header and the hidden menu.
        showView(false);
    }

    /**
     * The single refresh point called after every edit. It stores the flag, then rebuilds every
     * label and the preview from template and templateDetails.
     */
    private void showView(boolean isChanged) {
        if(template==null){
            return;
        }
        this.isChanged=isChanged;
        if(isChanged){
            tv_template_detail_save.setVisibility(View.VISIBLE);
            iv_template_detail_more.setVisibility(View.GONE);
        }else {
            tv_template_detail_save.setVisibility(View.GONE);
            iv_template_detail_more.setVisibility(View.VISIBLE);
        }
        // In edit mode the page title becomes the template name. In add mode the menu icon is
        // always hidden, overriding the branch above.
        if (!isAdd) {
            tv_template_titel.setText(template.getName());
        }else {
            iv_template_detail_more.setVisibility(View.GONE);
        }
        tv_template_name.setText(template.getName());
        tv_template_desc.setText(template.getDesc());
        cpv_template_background_color.setColor(template.getBackground_color());
        tv_template_good_num.setText(String.valueOf(template.getGoodsnum()));
        // A goods count below 1, which from the popup means 0, hides the detail row section.
        if (template.getGoodsnum() < 1) {
            ll_template_detail_conent.setVisibility(View.GONE);
        } else {
            ll_template_detail_conent.setVisibility(View.VISIBLE);
        }

        Media media = template.getMedia();
        if (media!= null) {
            tv_template_background_image.setText(media.getName());
        } else {
            tv_template_background_image.setText("");
        }
        Style styleInfo = template.getStyle();
        if (styleInfo != null) {
            tv_template_style.setText(styleInfo.getDesc());
            // The preview needs a style, so it is only drawn when one is set. The bitmap is shown
            // through Glide and also encoded by bitmapToBytes into the template's thumbnail, which
            // saveDB later persists with the template.
            Bitmap bmp=BitmapUtils.createDeviceBitmapByTemplate(mContext, template, templateDetails,true);
            Glide.with(mContext).load(bmp).thumbnail(0.1f).into(iv_template_view);
            template.setThumbnail(BitmapUtils.bitmapToBytes(bmp,146));
        }else {
            tv_template_style.setText("");
        }
        // Refreshes all rows, so the list reflects any row edit made before this call.
        adapter.notifyDataSetChanged();
    }

    private SingleEditDialog singleEditDialog;

    /**
     * Creates a new dialog on each call and stores it in singleEditDialog. The view id travels
     * with the dialog, so onEditClickListener knows which field to write.
     */
    public void showEditDialog(int viewid, int inputType, String title, String text) {
        singleEditDialog = new SingleEditDialog(onEditClickListener, viewid, inputType, title, text);
        singleEditDialog.show(getSupportFragmentManager(), "myDialog2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or missing data leaves everything unchanged. Any OK result with data
        // marks the template dirty, even when the returned id is 0 or missing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        long new_id;
        switch (requestCode) {
            case StylesActivity.STYLES_RESULT_DEFINE://Styles
                new_id = data.getLongExtra("stylesResult", 0);
                // Only ids above 0 are stored. 0 is the fallback when the extra is missing, and it
                // leaves the current style in place.
                if (new_id > 0 ) {
                    template.setStyle_id(new_id);
                }
                break;
            case MediasActivity.IMAGES_BACKGROUND_RESULT_DEFINE://Medias
                new_id = data.getLongExtra("mediaResult", 0);
                // As for styles, an id of 0 or less keeps the current background image.
                if (new_id > 0 ) {
                    template.setBackground_image(new_id);
                }
                break;
            case MediasActivity.IMAGES_GOOD_RESULT_DEFINE://Medias
                new_id = data.getLongExtra("mediaResult", 0);
                if (new_id > 0 ) {
                    // Stores the chosen media id as text in the row last clicked, so id 42 becomes
                    // the text "42".
                    templateDetails.get(edtPosition).setText(String.valueOf(new_id));
                    Log.i("4567",String.valueOf(new_id));
                }
                break;
            default:
                break;
        }
        showView(true);
    }
}
