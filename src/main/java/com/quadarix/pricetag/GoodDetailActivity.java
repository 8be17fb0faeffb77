/*
 * Creates or edits one product: its name, description, chosen template and per-field values, with
 * a rendered preview. onCreate reads the good id and add flag from the intent, then runs initView,
 * initAdapter, initListener and initData in that order. The adapter and listeners need the views,
 * and initData fills the list the adapter was built with. Edits from the text dialog, the template
 * picker and the media picker all end in showView(true), which sets isChanged, swaps the header to
 * the save button and redraws the preview. saveDB writes through LitePal and then calls
 * showView(false).
 */
package com.quadarix.pricetag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quadarix.pricetag.adapter.GoodDetailAdapter;
import com.quadarix.pricetag.adapter.RecyclerAdapter;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.DeviceDetailDao;
import com.quadarix.pricetag.dao.GoodsDao;
import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.dao.TemplateDetailDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.FileUtils;
import com.quadarix.pricetag.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import org.litepal.LitePal;

public class GoodDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "GoodDetailActivity";


    private GoodDetailActivity self;
    /**
     * Intent extra keys. When EXTRA_ADD is true a blank good is created; otherwise EXTRA_GOODID
     * names the stored good to load.
     */
    public static final String EXTRA_ADD = "isAdd";
    public static final String EXTRA_GOODID = "goodId";
    private Good goodsInfo;
    /**
     * Rows shown by the adapter, one per template field. createGoodDetail clears and refills this
     * list in place rather than assigning a new one.
     */
    private List<GoodDetail> goodsDetails;

    /**
     * isChanged holds the last argument passed to showView. It decides both whether save writes
     * anything and whether leaving asks for confirmation.
     */
    private boolean isAdd, isChanged;
    private long goodId;
    /**
     * Index into goodsDetails of the row last tapped. The edit dialog's save handler writes the
     * new text back to this row.
     */
    int itemPosition;
    /**
     * Set from the good's template in showView or from the template picker result, and passed on
     * to the adapter.
     */
    private long template_id;
    /**
     * The last media id returned by the media picker, which createThumbnail reads.
     */
    private long image_id;

    private GoodDetailAdapter adapter;
    private RecyclerView rv_good_detail;
    private ScrollView sv_good_detail;

    private ImageView
            iv_good_detail_back,
            iv_good_detail_more,
            iv_good_detail_info_ctrl,
            iv_good_view;


    private LinearLayout
            ll_good_detail_conent,
            ll_btn_good_detail_info_title,
            ll_btn_good_detail_info_detail,
            ll_btn_good_detail_content_title,
            ll_btn_good_detail_content_detail,
            ll_btn_good_detail_name,
            ll_btn_good_detail_desc,
            ll_btn_good_detail_template;
    /**
     * Whether the info section is expanded. It starts true and flips on each tap of its title.
     */
    private boolean info_detail_show;

    private TextView
            tv_good_name,
            tv_good_detail_name,
            tv_good_detail_desc,
            tv_good_detail_template,
            tv_good_detail_save;


    // Editdialog
    private SingleEditDialog singleEditDialog;


    public static final int GOODDETAIL_RESULT_DEFINE = 0x6001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_good_detail);

        self = this;

        // This is -1 when the extra is missing; in add mode the id is not used.
        goodId = getIntent().getLongExtra(EXTRA_GOODID,-1L);
        isAdd = getIntent().getBooleanExtra(EXTRA_ADD,false);

        initView();
        initAdapter();
        initListener();
        initData();
    }

    private void initView() {
        sv_good_detail =  findViewById(R.id.sv_good_detail);
        rv_good_detail =  findViewById(R.id.rv_good_detail);

        ll_good_detail_conent = findViewById(R.id.ll_good_detail_conent);
        ll_btn_good_detail_info_title =  findViewById(R.id.ll_btn_good_detail_info_title);
        ll_btn_good_detail_info_detail =  findViewById(R.id.ll_btn_good_detail_info_detail);
        ll_btn_good_detail_content_title =  findViewById(R.id.ll_btn_good_detail_content_title);
        ll_btn_good_detail_content_detail =  findViewById(R.id.ll_btn_good_detail_content_detail);

        ll_btn_good_detail_name = findViewById(R.id.ll_btn_good_detail_name);
        ll_btn_good_detail_desc = findViewById(R.id.ll_btn_good_detail_desc);
        ll_btn_good_detail_template = findViewById(R.id.ll_btn_good_detail_template);

        tv_good_name = findViewById(R.id.tv_good_name);
        tv_good_detail_name = findViewById(R.id.tv_good_detail_name);
        tv_good_detail_desc = findViewById(R.id.tv_good_detail_desc);
        tv_good_detail_template = findViewById(R.id.tv_good_detail_template);

        iv_good_detail_back = findViewById(R.id.iv_good_detail_back);
        iv_good_detail_more = findViewById(R.id.iv_good_detail_more);
        tv_good_detail_save = findViewById(R.id.tv_good_detail_save);

        iv_good_view = findViewById(R.id.iv_good_view);
        iv_good_detail_info_ctrl = findViewById(R.id.iv_good_detail_info_ctrl);

        // fb_scroll_top
        fb_scroll_top = findViewById(R.id.fb_scroll_top);
        // The button stays hidden until the scroll listener sees the view moved past 50 px.
        fb_scroll_top.setVisibility(View.GONE);

        ll_btn_good_detail_info_detail.setVisibility(View.VISIBLE);
        info_detail_show = true;
        // In edit mode, showView later replaces this title with the good's name.
        if (isAdd) {
            tv_good_name.setText(InitApplication.getInstance().getString(R.string.title_add_good));
        }
        else {
            tv_good_name.setText(InitApplication.getInstance().getString(R.string.title_good_details));
        }
    }

    /**
     * Handles both buttons of the single-line edit dialog. The dialog carries the id it was opened
     * for: the name row id, the description row id, or 10999 for a template field row, which
     * writes to the row at itemPosition.
     */
    private View.OnClickListener onEditDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            switch (v.getId()){
                case R.id.btn_dialog_single_cancel:
                    singleEditDialog.dismiss();
                    break;
                case R.id.btn_dialog_single_save:
                    String strValue = singleEditDialog.edt_text.getText().toString().trim();
                    // An empty or all-blank entry leaves the dialog open and changes nothing.
                    if(strValue.isEmpty())break;
                    int viewId = singleEditDialog.getViewId();
                    switch (viewId) {
                        case R.id.ll_btn_good_detail_name:
                            // Edits change only the in-memory good; nothing is stored until save
                            // is pressed.
                            goodsInfo.setName(strValue);
                            break;
                        case R.id.ll_btn_good_detail_desc:
                            goodsInfo.setDesc(strValue);
                            break;
                        case 10999:
                            goodsDetails.get(itemPosition).setText(strValue);
                            break;
                    }
                    singleEditDialog.dismiss();
                    // Marks the good as modified and redraws the fields and preview with the new
                    // value.
                    showView(true);
                    break;
                default:
                    break;
            }
        }
    };

    private void initListener() {
        ll_btn_good_detail_info_title.setOnClickListener(this);
        ll_btn_good_detail_info_detail.setOnClickListener(this);

        ll_btn_good_detail_content_title.setOnClickListener(this);
        ll_btn_good_detail_content_detail.setOnClickListener(this);

        ll_btn_good_detail_name.setOnClickListener(this);
        ll_btn_good_detail_desc.setOnClickListener(this);
        ll_btn_good_detail_template.setOnClickListener(this);

        iv_good_detail_back.setOnClickListener(this);
        iv_good_detail_more.setOnClickListener(this);
        tv_good_detail_save.setOnClickListener(this);

        //ScrollView
        sv_good_detail.setOnTouchListener(scrollOnTouchListener);
        fb_scroll_top.setOnClickListener(this);
    }



    private RecyclerAdapter.OnItemClickListener onAdapterItemClickListener = new RecyclerAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            itemPosition = position;
            // The field's type and caption come from the current template, looked up by the row's
            // number.
            TemplateDetail templateDetail = TemplateDetailDao.getTemplateDetail(template_id,goodsDetails.get(position).getNo());
            // Text, QR code and barcode fields are edited as plain text. Image fields open the
            // media picker, and its result comes back in onActivityResult under request code
            // IMAGES_RESULT_DEFINE.
            switch (templateDetail.getType()){
                case "text":
                case "qrcode":
                case "barcode":
                    // 10999 is the marker the dialog handler uses to send the edited text to
                    // goodsDetails at itemPosition.
                    showEditDialog(10999,InputType.TYPE_CLASS_TEXT,templateDetail.getCaption(),goodsDetails.get(position).getText());
                    break;
                case "image":
                    // The picker opens in select mode with the row's current media id. The chosen
                    // id comes back as the "mediaResult" extra.
                    Intent i = new Intent(InitApplication.getInstance(), MediasActivity.class);
                    i.putExtra("flag",MediasActivity.MEDIA_FLAG_SELECT);
                    // The row's text holds the current media id; an empty text gives 0.
                    i.putExtra("media_id",NumberUtils.toLong(goodsDetails.get(position).getText()));
                    startActivityForResult(i, MediasActivity.IMAGES_RESULT_DEFINE);
                    break;
            }
        }
    };

    private void initAdapter(){
        //RecyclerView的adapter设置和数据加载
        goodsDetails = new ArrayList<>();

        // template_id is still 0 at this point. showView hands the adapter the real id once the
        // good is loaded.
        adapter = new GoodDetailAdapter(InitApplication.getInstance(),goodsDetails,template_id);
        adapter.setOnItemClickListener(onAdapterItemClickListener);

        rv_good_detail.setLayoutManager(new LinearLayoutManager(InitApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
        rv_good_detail.addItemDecoration(new DividerItemDecoration(InitApplication.getInstance(), DividerItemDecoration.VERTICAL));

        // Row change and move animations last 300 ms.
        rv_good_detail.getItemAnimator().setChangeDuration(300);
        rv_good_detail.getItemAnimator().setMoveDuration(300);

        rv_good_detail.setAdapter(adapter);
    }

    /**
     * Pops a one-entry menu anchored to the tapped view. Position 0, the only entry, starts
     * deletion.
     */
    protected void menuDialog(View v){
        new XPopup.Builder(self)
                .atView(v)  // 依附于所点击的View
                .asAttachList(new String[]{InitApplication.getInstance().getString(R.string.menu_delete_good)},
                        new int[]{R.drawable.ic_menu_del},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position){
                                    case 0:
                                        deleteDialog();
                                        break;
                                }
                            }
                        })
                .setContentGravity(Gravity.LEFT)
                .show();
    }

    protected void deleteDialog(){
        // A good still assigned to any device cannot be deleted; the user gets a warning naming
        // the goods tab instead.
        List<DeviceDetail> deviceDetailList = DeviceDetailDao.getDataByGood(goodsInfo.getId());
        if(deviceDetailList.size()>0){
            ToastUtils.showDialogWarning(self, String.format(InitApplication.getInstance().getString(R.string.warning_not_delete),
                    InitApplication.getInstance().getString(R.string.tabs_goods)));
        }
        else {
            deleteData();
        }
    }

    private void deleteData(){
        // Deletes the good by id only after the user confirms, then closes the screen.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setContentText(InitApplication.getInstance().getString(R.string.msg_ask_delete))
                .setTitleText("")
                .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // LitePal SQLite 中删除数据
                        LitePal.delete(Good.class, goodsInfo.getId());
                        // The screen closes without setting a result.
                        finish();
                    }
                })
                .setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }


    /**
     * With unsaved changes, the confirm button keeps the user on the screen and the cancel button
     * leaves. Either way, leaving reports RESULT_OK with an empty intent.
     */
    protected void exitDialog() {
        if (isChanged) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText(InitApplication.getInstance().getString(R.string.msg_data_has_modified))
                    .setTitleText("")
                    .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_back))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_exit), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent();
                            // 设置返回数据
                            GoodDetailActivity.this.setResult(RESULT_OK, intent);
                            // 关闭Activity
                            GoodDetailActivity.this.finish();
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through exitDialog. Only the first event of a held key acts, so holding
        // Back opens one dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitDialog();
            return false;
        }
        return false;
    }

    FloatingActionButton fb_scroll_top;

    @Override
    public void onClick(View v) {
        int ico;
        switch (v.getId()){
            case R.id.fb_scroll_top:
                // Jumps to the top and hides the button until the next drag past 50 px.
                sv_good_detail.fullScroll(ScrollView.FOCUS_UP);
                fb_scroll_top.setVisibility(View.GONE);
                break;
            case R.id.iv_good_detail_back:
                exitDialog();
                break;
            case R.id.iv_good_detail_more:
                menuDialog(v);
                break;
            case R.id.ll_btn_good_detail_info_title:
                // When expanded, this hides the detail and shows the down arrow; when collapsed,
                // it does the reverse.
                ico = info_detail_show?R.drawable.ic_ll_down:R.drawable.ic_ll_up;
                int ll_status = info_detail_show?View.GONE:View.VISIBLE;
                ll_btn_good_detail_info_detail.setVisibility(ll_status);
                iv_good_detail_info_ctrl.setImageResource(ico);
                info_detail_show = !info_detail_show;
                break;
            case R.id.ll_btn_good_detail_name:
                showEditDialog(v.getId(),InputType.TYPE_CLASS_TEXT, InitApplication.getInstance().getString(R.string.item_title_name),goodsInfo.getName());
                break;
            case R.id.ll_btn_good_detail_desc:
                showEditDialog(v.getId(),InputType.TYPE_CLASS_TEXT,InitApplication.getInstance().getString(R.string.item_title_desc),goodsInfo.getDesc());
                break;
            case R.id.ll_btn_good_detail_template:
                // Opens the template picker with its "flag" and "novideo" extras. The picked id
                // comes back in onActivityResult.
                Intent i = new Intent(InitApplication.getInstance(), TemplatesActivity.class);
                i.putExtra("flag",2);
                i.putExtra("novideo",1);
                startActivityForResult(i, TemplatesActivity.TEMPLATE_RESULT_DEFINE);
                break;
            case R.id.tv_good_detail_save:
                // Save does nothing when nothing changed; showView shows the save button only in
                // the changed state.
                if (isChanged) {
                    saveDB();
                }
                break;
        }
    }


    private void initData() {
        // In add mode the good starts empty with no template, so createGoodDetail adds no rows
        // until a template is picked.
        if (isAdd) {
            goodsInfo = new Good();
        } else {
            goodsInfo = GoodsDao.getGoodbyID(goodId);
        }
        createGoodDetail();
        showView(false);
    }

    /**
     * Builds the rows for the good's current template. With no good or no template, the list is
     * left as it was.
     */
    private void createGoodDetail(){
        if(goodsInfo==null)return;
        Template templateInfo = goodsInfo.getTemplate();
        if(templateInfo != null){
            goodsDetails.clear();
            // A new good gets one fresh row per template field, linked to the good and seeded with
            // the field's default text. An existing good keeps its stored rows in stored order.
            if (isAdd) {
                List<TemplateDetail> list = templateInfo.getTemplateDetails();
                for(int i=0; i<list.size(); i++){
                    TemplateDetail templateDetail = list.get(i);
                    GoodDetail goodDetail = new GoodDetail();
                    goodDetail.setGood(goodsInfo);
                    goodDetail.setNo(templateDetail.getNo());
                    goodDetail.setText(templateDetail.getText());
                    goodsDetails.add(goodDetail);
                }
            }
            else {
                List<GoodDetail> list = goodsInfo.getGoodDetails();
                for(int i=0; i<list.size(); i++){
                    // Rows whose field is missing from the template or not in use are dropped from
                    // the displayed list only, not from the database.
                    TemplateDetail templateDetail = TemplateDetailDao.getTemplateDetail(goodsInfo.getTemplate_id(),list.get(i).getNo());
                    if(templateDetail != null){
                        if(templateDetail.isIsuse())
                            goodsDetails.add(list.get(i));
                    }
                }
            }
        }
    }

    /**
     * Requires a name and a template, and shows a warning for whichever is missing. In add mode
     * the good is saved before its detail rows, which are linked to it. In edit mode each record
     * updates by its own id.
     */
    private void saveDB() {
        if (goodsInfo.getName() == null || goodsInfo.getName().isEmpty()) {
            ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_name_set));
        } else {
            if (goodsInfo.getTemplate() == null) {
                ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_template_selected));
            } else {
                if (isAdd) {
                    goodsInfo.save();

                    for(int i=0; i<goodsDetails.size(); i++){
                        goodsDetails.get(i).save();
                    }

                } else {
                    goodsInfo.update(goodsInfo.getId());
                    for(int i=0; i<goodsDetails.size(); i++){
                        goodsDetails.get(i).update(goodsDetails.get(i).getId());
                    }
                }
                ToastUtils.showDialogSuccess(self, InitApplication.getInstance().getString(R.string.msg_save_successful));
                showView(false);
            }
        }
    }

    /**
     * Applies the modified flag to the header buttons and refreshes every displayed field. In add
     * mode the more menu stays hidden whatever the flag, since nothing is stored yet to delete.
     */
    private void showView(boolean isChanged) {
        if(goodsInfo==null)return;
        this.isChanged = isChanged;
        if (isChanged) {
            tv_good_detail_save.setVisibility(View.VISIBLE);
            iv_good_detail_more.setVisibility(View.GONE);
        } else {
            tv_good_detail_save.setVisibility(View.GONE);
            iv_good_detail_more.setVisibility(View.VISIBLE);
        }
        if (!isAdd) {
            tv_good_name.setText(goodsInfo.getName());
        }
        else {
            iv_good_detail_more.setVisibility(View.GONE);
        }
        tv_good_detail_name.setText(goodsInfo.getName());
        tv_good_detail_desc.setText(goodsInfo.getDesc());
        Template templateInfo = goodsInfo.getTemplate();
        if(templateInfo != null){
            tv_good_detail_template.setText(templateInfo.getName());

            // Each redraw resets template_id from the good's template, so the adapter and later
            // row lookups follow it.
            template_id = templateInfo.getId();
            adapter.setTemplate_id(template_id);
            adapter.notifyDataSetChanged();

            Style styleInfo = templateInfo.getStyle();
            if(styleInfo != null){

                // The preview is drawn at the style's tag size. Its PNG bytes, scaled to 146 px
                // high, become the stored thumbnail, replacing any thumbnail set earlier.
                Bitmap newBitmap = BitmapUtils.createGoodBitmap(goodsInfo,goodsDetails,styleInfo.getTag_w(),styleInfo.getTag_h(),false);
                Glide.with(InitApplication.getInstance()).load(newBitmap).into(iv_good_view);
                goodsInfo.setThumbnail(BitmapUtils.bitmapToBytes(newBitmap, 146));
            }
        }
    }

    /**
     * The viewid comes back through the dialog's getViewId, so the save handler knows which value
     * to update.
     */
    private void showEditDialog(int viewid, int inputType, String title, String text){
        singleEditDialog = new SingleEditDialog(onEditDialogClickListener,viewid,inputType, title, text);
        singleEditDialog.show(getSupportFragmentManager(), "myDialog2");
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one returning no data, changes nothing and does not mark the good
        // modified.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode){
                case TemplatesActivity.TEMPLATE_RESULT_DEFINE:
                    // A missing extra gives 0. Only a positive id is stored on the good and
                    // rebuilds the rows, though the adapter receives the id either way.
                    template_id = data.getLongExtra("templateResult",0);
                    adapter.setTemplate_id(template_id);
                    if (template_id > 0) {
                        goodsInfo.setTemplate_id(template_id);
                        createGoodDetail();
                    }
                    break;
                case MediasActivity.IMAGES_RESULT_DEFINE:
                    image_id = data.getLongExtra("mediaResult",0);
                    if(image_id>0){
                        // Every image-type field of the template gets the picked media id, and the
                        // thumbnail is regenerated from that media file each time.
                        for(int i=0; i< goodsDetails.size();i++){
                            TemplateDetail templateDetail = TemplateDetailDao.getTemplateDetail(goodsInfo.getTemplate_id(), goodsDetails.get(i).getNo());
                            if(templateDetail.getType().equals("image")){
                                goodsDetails.get(i).setText(String.valueOf(image_id));
                                createThumbnail();
                            }
                        }
                    }
                    break;
            }
            // Any accepted result marks the good modified and redraws it. A thumbnail set by
            // createThumbnail therefore survives only when the template has no style.
            showView(true);
        }
    }

    /**
     * Looks up the media record for image_id and builds the thumbnail from its file name.
     */
    private void createThumbnail(){
        Media media = MediaDao.getMedia(image_id);
        String imageFileName = media.getFilename();

        // The thumbnail comes from the file in the app's images folder, scaled to 50 px high.
        String imagePath = FileUtils.getFilePath("images",imageFileName);
        // An empty path leaves the earlier thumbnail unchanged.
        if (TextUtils.isEmpty(imagePath) == false) {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(imagePath);
            goodsInfo.setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 50));
        }
    }

    /**
     * On drags, shows the scroll-to-top button once scrolled past 50 px. Returning false lets the
     * ScrollView still handle the touch itself.
     */
    private View.OnTouchListener scrollOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                int scrollY = sv_good_detail.getScrollY();
                int height = sv_good_detail.getHeight();
                if (scrollY > 50) {
                    fb_scroll_top.setVisibility(View.VISIBLE);
                } else {
                    fb_scroll_top.setVisibility(View.INVISIBLE);
                }
                // hide the button again once scrolled near the bottom
                int contentHeight = sv_good_detail.getChildAt(0).getMeasuredHeight();
                // Example: content 2000 px high and view 800 px high. At scrollY 1190 the
                // remaining 810 px is within 820, so the button hides.
                if ((contentHeight - scrollY) <= (height + 20)) {
                    fb_scroll_top.setVisibility(View.INVISIBLE);
                }
            }
            return false;
        }
    };
}
