/*
 * Shows one Style record as a screen of editable rows, for either an existing record or a new
 * blank one. onCreate reads the style id and add flag from the Intent, then finds the views, wires
 * the listeners and loads the Style. Tapping a row opens a SingleEditDialog, and its save handler
 * writes the value into the in-memory Style and calls showView(true), which swaps the menu icon
 * for the save button. Saving writes through LitePal with save() or update(), and deleting is
 * refused while any Template still uses the style. The isChanged flag decides whether save runs
 * and whether leaving asks for confirmation.
 */
package com.quadarix.pricetag;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.dao.StyleDao;
import com.quadarix.pricetag.dao.TemplateDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.ToastUtils;

import java.util.List;

import org.litepal.LitePal;

/**
 * Handles clicks for the header buttons, the scroll-to-top button and every field row in one
 * onClick, dispatched by view id.
 */
public class StyleDetailActivity extends AppCompatActivity implements View.OnClickListener  {

	private static final String TAG = "StyleDetailActivity";
	/**
	 * Intent extra holding the style id as a long; when it is missing, getLongExtra yields -1,
	 * which initData treats as a new, empty Style.
	 */
	public  static final String EXTRA_STYLEID = "styleId";
	/**
	 * Intent extra that chooses insert or update in saveDB, picks the title string and keeps the
	 * menu icon hidden.
	 */
	public  static final String EXTRA_ADD = "isAdd";
	/**
	 * Used as the Activity context for popups and dialogs, which need a window rather than the
	 * application context.
	 */
	private StyleDetailActivity self;
	/**
	 * Any value below 1, including the -1 default, means there is no stored row to load.
	 */
	private Long style_id;
	private boolean isAdd;
	/**
	 * Only showView writes this, so it is true exactly while accepted edits have not been saved.
	 */
	private boolean isChanged;//是否有数据修改
	/**
	 * Holds the application instance, used for string lookups and Glide, so loads are not tied to
	 * this Activity's lifecycle.
	 */
	protected static Context mContext;

	private ScrollView sv_style_detail;
	//返回、更多按钮
	private ImageView iv_style_detail_back;
	private ImageView iv_style_detail_more;
	private TextView tv_style_detail_save;
	/**
	 * Shown by the touch listener once the list is scrolled past 50 pixels and hidden again near
	 * the bottom or after use.
	 */
	FloatingActionButton fb_scroll_top;
	
	private LinearLayout ll_style_name; //样式名称
	private LinearLayout ll_style_desc; //简单描述
	private LinearLayout ll_style_detail_screen_w; //屏幕宽度
	private LinearLayout ll_style_detail_screen_h; //屏幕高度
	private LinearLayout ll_style_detail_tag_w; //标签宽度
	private LinearLayout ll_style_detail_tag_h; //标签高度
	private LinearLayout ll_style_detail_tag_x; //标签左上角X坐标
	private LinearLayout ll_style_detail_tag_y; //标签左上角Y坐标
	private LinearLayout ll_style_detail_video_w; //创意视频播放窗口宽度
	private LinearLayout ll_style_detail_video_h; //创意视频播放窗口高度
	private LinearLayout ll_style_detail_video_x; //创意视频播放窗口X坐标
	private LinearLayout ll_style_detail_video_y; //创意视频播放窗口Y坐标
	
	private TextView tv_style_titel; //标题
	private TextView tv_style_name;
	private TextView tv_style_desc;
	private TextView tv_style_detail_screen_w;
	private TextView tv_style_detail_screen_h;
	private TextView tv_style_detail_tag_w;
	private TextView tv_style_detail_tag_h; 
	private TextView tv_style_detail_tag_x;
	private TextView tv_style_detail_tag_y;
	private TextView tv_style_detail_video_w;
	private TextView tv_style_detail_video_h;
	private TextView tv_style_detail_video_x;
	private TextView tv_style_detail_video_y;
	private ImageView iv_style_view;

	//实体元素
	private Style style;

	//编辑对话框
	private SingleEditDialog singleEditDialog;

	/**
	 * Order matters: isAdd must be read before initView sets the title, listeners need the views
	 * initView finds, and initData runs last because showView writes into those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_style_detail);
		mContext = InitApplication.getInstance();
		self = StyleDetailActivity.this;
		style_id = getIntent().getLongExtra(EXTRA_STYLEID,-1);
		isAdd = getIntent().getBooleanExtra(EXTRA_ADD,false);
		initView();
		initListener();
		initData();
	}

	private void initView() {
		sv_style_detail = findViewById(R.id.sv_style_detail);
		ll_style_name = findViewById(R.id.ll_style_name);
		ll_style_desc = findViewById(R.id.ll_style_desc);
		ll_style_detail_screen_w = findViewById(R.id.ll_style_detail_screen_w);
		ll_style_detail_screen_h = findViewById(R.id.ll_style_detail_screen_h);
		ll_style_detail_tag_w = findViewById(R.id.ll_style_detail_tag_w);
		ll_style_detail_tag_h = findViewById(R.id.ll_style_detail_tag_h);
		ll_style_detail_tag_x = findViewById(R.id.ll_style_detail_tag_x);
		ll_style_detail_tag_y = findViewById(R.id.ll_style_detail_tag_y);
		ll_style_detail_video_w = findViewById(R.id.ll_style_detail_video_w);
		ll_style_detail_video_h = findViewById(R.id.ll_style_detail_video_h);
		ll_style_detail_video_x = findViewById(R.id.ll_style_detail_video_x);
		ll_style_detail_video_y = findViewById(R.id.ll_style_detail_video_y);
		
		tv_style_titel = findViewById(R.id.tv_style_titel);
		tv_style_name = findViewById(R.id.tv_style_name);
		tv_style_desc = findViewById(R.id.tv_style_desc);
		tv_style_detail_screen_w = findViewById(R.id.tv_style_detail_screen_w);
		tv_style_detail_screen_h = findViewById(R.id.tv_style_detail_screen_h);
		tv_style_detail_tag_w = findViewById(R.id.tv_style_detail_tag_w);
		tv_style_detail_tag_h = findViewById(R.id.tv_style_detail_tag_h);
		tv_style_detail_tag_x = findViewById(R.id.tv_style_detail_tag_x);
		tv_style_detail_tag_y = findViewById(R.id.tv_style_detail_tag_y);
		tv_style_detail_video_w = findViewById(R.id.tv_style_detail_video_w);
		tv_style_detail_video_h = findViewById(R.id.tv_style_detail_video_h);
		tv_style_detail_video_x = findViewById(R.id.tv_style_detail_video_x);
		tv_style_detail_video_y = findViewById(R.id.tv_style_detail_video_y);

		fb_scroll_top = findViewById(R.id.fb_scroll_top);
		// Starts hidden because the list starts at the top; only scrolling reveals it.
		fb_scroll_top.setVisibility(View.GONE);

		iv_style_detail_back = findViewById(R.id.iv_style_detail_back);
		iv_style_detail_more = findViewById(R.id.iv_style_detail_more);
		tv_style_detail_save = findViewById(R.id.tv_style_detail_save);
		iv_style_view = findViewById(R.id.iv_style_view);

		// This title holds only in add mode; in edit mode showView replaces it with the style's
		// name.
		if(isAdd){
			tv_style_titel.setText(mContext.getString(R.string.title_add_style));
		}else{
			tv_style_titel.setText(mContext.getString(R.string.title_style_detail));
		}
		
	}
	//注册事件
	private void initListener() {
		//退出、选单、保存
		iv_style_detail_back.setOnClickListener(this);
		iv_style_detail_more.setOnClickListener(this);
		tv_style_detail_save.setOnClickListener(this);
		fb_scroll_top.setOnClickListener(this);
		// Tracks drags on the list to show or hide the scroll-to-top button.
		sv_style_detail.setOnTouchListener(scrollOnTouchListener);
		//点击编辑
		ll_style_name.setOnClickListener(this);
		ll_style_desc.setOnClickListener(this);
		ll_style_detail_screen_w.setOnClickListener(this);
		ll_style_detail_screen_h.setOnClickListener(this);
		ll_style_detail_tag_w.setOnClickListener(this);
		ll_style_detail_tag_h.setOnClickListener(this);
		ll_style_detail_tag_x.setOnClickListener(this);
		ll_style_detail_tag_y.setOnClickListener(this);
		ll_style_detail_video_w.setOnClickListener(this);
		ll_style_detail_video_h.setOnClickListener(this);
		ll_style_detail_video_x.setOnClickListener(this);
		ll_style_detail_video_y.setOnClickListener(this);
	}
	//=====================================<点击事件>====================================
	//点击事件处理
	@Override
	public void onClick(View v) {
		// Each field row opens the edit dialog with its own view id, which comes back through
		// getViewId so the save handler knows which setter to call.
		switch (v.getId()) {
		case R.id.iv_style_detail_back: //退出
			exitDialog();
			break;
		case R.id.iv_style_detail_more: //选单
			menuDialog(v);
			break;
		case R.id.tv_style_detail_save: //保存
            // Save only runs after an edit. Once saved, initData reloads from the database, or
            // builds a blank Style again when style_id is still below 1, and showView(false) clears
            // the changed flag and swaps the save button back for the menu. A refused save keeps
            // the edits.
            if(isChanged && saveDB()){
                initData();
            }
			break;
		case R.id.ll_style_name: //样式名称
			// Text rows pass the current value as the dialog's starting text; these reads assume
			// initData produced a non-null Style.
			showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.item_title_name), style.getName());
			break;
		case R.id.ll_style_desc:  //简单描述
			showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.item_title_desc), style.getDesc());
			break;
		case R.id.ll_style_detail_screen_w: //屏幕宽度
			// Numeric rows ask for TYPE_CLASS_NUMBER input and pre-fill the int value, so a new
			// Style shows whatever its int fields hold by default.
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_screen_width), String.valueOf(style.getScreen_w()));
			break;
		case R.id.ll_style_detail_screen_h: //屏幕高度
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_screen_height), String.valueOf(style.getScreen_h()));
			break;
		case R.id.ll_style_detail_tag_w:  //标签宽度
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_tag_width), String.valueOf(style.getTag_w()));
			break;
		case R.id.ll_style_detail_tag_h:  //标签高度
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_tag_height), String.valueOf(style.getTag_h()));
			break;
		case R.id.ll_style_detail_tag_x: //标签左上角X坐标
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_tag_abscissa), String.valueOf(style.getTag_x()));
			break;
		case R.id.ll_style_detail_tag_y: //标签左上角Y坐标
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_tag_ordinate), String.valueOf(style.getTag_y()));
			break;
		case R.id.ll_style_detail_video_w: //创意视频播放窗口宽度
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_video_width), String.valueOf(style.getVedio_w()));
			break;
		case R.id.ll_style_detail_video_h: //创意视频播放窗口高度
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_video_height), String.valueOf(style.getVedio_h()));
			break;
		case R.id.ll_style_detail_video_x: //创意视频播放窗口X坐标
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_video_abscissa), String.valueOf(style.getVedio_x()));
			break;
		case R.id.ll_style_detail_video_y: //创意视频播放窗口Y坐标
			showEditDialog(v.getId(), InputType.TYPE_CLASS_NUMBER, mContext.getString(R.string.item_title_video_ordinate), String.valueOf(style.getVedio_y()));
			break;
		case R.id.fb_scroll_top: //滚动到顶部
			// Jumps to the top and hides the button at once, since no move event follows to update
			// it.
			sv_style_detail.fullScroll(ScrollView.FOCUS_UP);
			fb_scroll_top.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	//初始化数据
	private void initData(){
		// New styles start as an unsaved, empty Style; in add mode saveDB later inserts it.
		if(style_id < 1){
			style = new Style();
		}else{
			// If this yields null, showView returns without binding anything and the rows keep
			// their layout text.
			style = StyleDao.getStyle(style_id);
		}
		// Passing false clears the changed flag, so the header shows the menu icon instead of
		// save.
		showView(false);
	}

	//绑定数据到View
	private void showView(boolean ischanged) {
		// A null Style leaves isChanged and every view untouched.
		if(style == null)
			return;
		isChanged = ischanged;
		// The save button and the menu icon swap: only one of them is visible at a time.
		if(isChanged){
			tv_style_detail_save.setVisibility(View.VISIBLE);
			iv_style_detail_more.setVisibility(View.GONE);
		}else{
			tv_style_detail_save.setVisibility(View.GONE);
			iv_style_detail_more.setVisibility(View.VISIBLE);
		}
		// In add mode the menu icon is hidden whatever isChanged says, since a new Style has
		// nothing to delete yet.
		if(!isAdd){
			tv_style_titel.setText(style.getName());
		}else{
			iv_style_detail_more.setVisibility(View.GONE);
		}
		
		tv_style_name.setText(style.getName());
		tv_style_desc.setText(style.getDesc());
		tv_style_detail_screen_w.setText(String.valueOf(style.getScreen_w())); 
		tv_style_detail_screen_h.setText(String.valueOf(style.getScreen_h())); 
		tv_style_detail_tag_w.setText(String.valueOf(style.getTag_w())); 
		tv_style_detail_tag_h.setText(String.valueOf(style.getTag_h())); 
		tv_style_detail_tag_x.setText(String.valueOf(style.getTag_x())); 
		tv_style_detail_tag_y.setText(String.valueOf(style.getTag_y())); 
		tv_style_detail_video_w.setText(String.valueOf(style.getVedio_w())); 
		tv_style_detail_video_h.setText(String.valueOf(style.getVedio_h())); 
		tv_style_detail_video_x.setText(String.valueOf(style.getVedio_x())); 
		tv_style_detail_video_y.setText(String.valueOf(style.getVedio_y())); 

		// The preview is rebuilt from the current field values on every call, so each accepted
		// edit redraws it.
		Bitmap bitmap = BitmapUtils.createBitmapByStyle(mContext,style);
		Glide.with(mContext)
			 .load(bitmap)
			 .thumbnail(0.1f)
			 .into(iv_style_view);
		// The same bitmap is encoded with 146 as the second argument and stored on the Style, so
		// the next save writes a thumbnail matching the preview.
		style.setThumbnail(BitmapUtils.bitmapToBytes(bitmap,146));
	}

	//显示滚动事件
	private View.OnTouchListener scrollOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only drag moves are checked; down and up events leave the button as it is.
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					int scrollY = sv_style_detail.getScrollY();
					int viewHeight = sv_style_detail.getHeight();
					// Past 50 pixels of scroll the button shows; at 50 or less it becomes
					// INVISIBLE and still keeps its space.
					if(scrollY > 50){
						fb_scroll_top.setVisibility(View.VISIBLE);
					}else{
						fb_scroll_top.setVisibility(View.INVISIBLE);
					}
					// Hides the button near the bottom; for example, content 2000, view 800 and
					// scrollY 1190 give 2000 - 1190 = 810, which is at most 820, so it hides.
					int contentHeight = sv_style_detail.getChildAt(0).getMeasuredHeight();
					if(contentHeight - scrollY<= viewHeight+20)
						fb_scroll_top.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
			}
			// Returning false leaves the event unconsumed, so the ScrollView still scrolls
			// normally.
			return false;
		}
	};
	/*=========================菜单=============================*/
	protected void menuDialog(View v){

		// The labels and icons are matched by index, so both arrays must keep the same order and
		// length.
		String menu_items[] = {
			mContext.getString(R.string.menu_delete_style)
		};
		int menu_ico[] = {
			R.drawable.ic_menu_del
		};

		new XPopup.Builder(self)
				.atView(v)
				.asAttachList(menu_items, menu_ico,new OnSelectListener() {
					@Override
					public void onSelect(int position, String text) {
						// Position 0 is the only entry, the delete item.
						switch (position){
							case 0: //删除样式
								deleteDialog();
								break;
							default:
								break;
						}
					}

				})
				.setContentGravity(Gravity.LEFT)
				.show();

	}
	
	
	/*==========================对话框==============================*/
	//删除确认
	protected void deleteDialog(){
		// A style still used by any Template is not deleted; the user gets a warning naming the
		// item type.
		List<Template> templateList = TemplateDao.getDataByStyle(style.getId());
		if(templateList.size()>0){
			ToastUtils.showDialogWarning(self,
					String.format(mContext.getString(R.string.warning_not_delete),mContext.getString(R.string.item_title_style)));
			return;
		}
		deleteData();
	}
	//执行删除操作
	private void deleteData() {
		// Deletion happens only after this confirmation; cancel just dismisses the dialog.
		SweetAlertDialog dialog = new SweetAlertDialog(StyleDetailActivity.this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(mContext.getString(R.string.msg_ask_delete))
				.setContentText("")
				.setConfirmText(mContext.getString(R.string.caption_btn_confirm))
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
						// Deletes the row by id and closes the screen, since nothing remains to
						// show.
						LitePal.delete(Style.class,style.getId());
						finish();
					}
				})
				.setCancelButton(mContext.getString(R.string.caption_btn_cancel), new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();

					}
				});
		dialog.show();
	}
	//退出对话框
	protected void exitDialog() {
		// Without unsaved edits the screen closes at once, with no prompt.
		if(isChanged){
			SweetAlertDialog dialog = new SweetAlertDialog(StyleDetailActivity.this, SweetAlertDialog.WARNING_TYPE)
					.setTitleText(mContext.getString(R.string.msg_data_has_modified))
					.setContentText("")
					.setConfirmText(mContext.getString(R.string.caption_btn_back))
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();
						}
					})
					.setCancelButton(mContext.getString(R.string.caption_btn_exit), new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();
							finish();
						}
					});
			dialog.show();
		}else{
			finish();
		}
		
	}

	/*==========================编辑对话框，实现OnClickListener==============================*/
	public void showEditDialog(int viewid, int inputType, String title, String text){
		// A new dialog is built on each tap and kept in the field, so the save handler reads the
		// dialog that is showing.
		singleEditDialog =new SingleEditDialog(onEditClickListener, viewid, inputType, title, text);
		singleEditDialog.show(getSupportFragmentManager(), "myDialog2");
	}
	private View.OnClickListener onEditClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_dialog_single_cancel:
					singleEditDialog.dismiss();
					break;
				case R.id.btn_dialog_single_save:

					// The id passed in showEditDialog comes back here to choose which field the
					// text goes into.
					int viewId = singleEditDialog.getViewId();
					// Surrounding spaces are removed, so "  120 " becomes "120" and parses as 120.
					String strValue = singleEditDialog.edt_text.getText().toString().trim();
					// A blank entry is ignored and the dialog stays open, so no field can be set
					// to an empty string here.
					if(strValue.isEmpty())
						break;

					try {
						switch (viewId){
							case R.id.ll_style_name: //样式名称
								style.setName(strValue);
								break;
							case R.id.ll_style_desc: //简单描述
								style.setDesc(strValue);
								break;
							case R.id.ll_style_detail_screen_w: //屏幕宽度
								// Numeric fields go through Integer.parseInt; text that is not a plain
								// int, or one outside the int range, is caught below.
								style.setScreen_w(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_screen_h: //屏幕高度
								style.setScreen_h(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_tag_w: //标签宽度
								style.setTag_w(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_tag_h: //标签高度
								style.setTag_h(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_tag_x: //标签左上角X坐标
								style.setTag_x(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_tag_y: //标签左上角Y坐标
								style.setTag_y(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_video_w: //创意视频播放窗口宽度
								style.setVedio_w(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_video_h: //创意视频播放窗口高度
								style.setVedio_h(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_video_x: //创意视频播放窗口X坐标
								style.setVedio_x(Integer.parseInt(strValue));
								break;
							case R.id.ll_style_detail_video_y: //创意视频播放窗口Y坐标
								style.setVedio_y(Integer.parseInt(strValue));
								break;
						}
					} catch (NumberFormatException e) {
						// Like a blank entry, a number that does not fit leaves the dialog open.
						break;
					}
					// Reached only after the value was stored, so closing the dialog and marking
					// the screen changed happen together.
					singleEditDialog.dismiss();
					// Passing true rebinds every row and the preview and shows the save button.
					showView(true);
					break;
			}
		}
	};
	
	//保存到数据表
	private boolean saveDB() {
		// A name is required; without one nothing is written, and the false result keeps the edits
		// on screen.
		if(TextUtils.isEmpty(style.getName())){
			ToastUtils.showDialogWarning(self,mContext.getString(R.string.warning_no_name_set));
			return false;
		}
		// Add mode inserts a new row, while edit mode updates the row with this style's id.
		if(isAdd)
			style.save();
		else
			style.update(style.getId());
		// The success message is shown before returning true, which lets onClick reload the data.
		ToastUtils.showDialogSuccess(self,mContext.getString(R.string.msg_save_successful));
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Only the first Back press runs the exit check; auto-repeats from holding the key do not
		// open more dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
			exitDialog();
			return false;
		}
		// Other keys are also reported as unhandled, and super.onKeyDown is never called.
		return false;
	}

	
}
