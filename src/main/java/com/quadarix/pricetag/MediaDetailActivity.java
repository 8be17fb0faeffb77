/*
 * Shows one stored image or video record and lets the user add a new one, or preview, edit and
 * delete an existing one. onCreate reads the record id, the add flag and the media type from the
 * launching intent, then finds the views, wires the listeners and loads or creates the Media
 * object that every later handler shares. Picking a file keeps its path and a thumbnail in memory,
 * and the single-line dialog changes the name or description. showView redraws the screen and
 * records whether there are unsaved changes. saveDB copies a picked file into app storage for new
 * records and writes the record through LitePal.
 */
package com.quadarix.pricetag;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.dao.DeviceDetailDao;
import com.quadarix.pricetag.dao.GoodsDetailDao;
import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.FileUtils;
import com.quadarix.pricetag.utils.SignUtils;
import com.quadarix.pricetag.utils.ToastUtils;
import com.xuexiang.xaop.annotation.Permission;
import com.xuexiang.xutil.app.IntentUtils;
import com.xuexiang.xutil.app.PathUtils;

import java.io.IOException;
import java.util.List;

import org.litepal.LitePal;

public class MediaDetailActivity extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "MediaDetailActivity";
	/**
	 * Type codes read from EXTRA_MEDIA_TYPE; any other value matches no case in initView, initData
	 * or the file handlers, so those steps do nothing for it.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;
	/**
	 * Static, and set to the application instance in onCreate, so string lookups and Glide loads
	 * here use the application context rather than this activity.
	 */
	protected static Context mContext;
	public static final String EXTRA_CHECK_ID = "media_id";
	public static final String EXTRA_ADD = "isAdd";
	public static final String EXTRA_MEDIA_TYPE = "media_type";
	public static final String EXTRA_FLAG = "flag";

	private FloatingActionButton fb_scroll_top;
	private LinearLayout ll_media_desc, ll_media_name;//名称、描述编辑项
	private ImageView iv_media_view, iv_media_view_play, iv_media_detail_logo;  //图片预览
	private ImageView iv_media_detail_back, iv_media_detail_more;  //顶部操作菜单
	private TextView tv_media_detail_choose, tv_media_detail_save;   //底部按钮
	private TextView tv_media_titel, tv_media_desc, tv_media_name;   //显示的文字信息
	private ScrollView sv_media_detail;

	private long media_id;
	private int media_type;
	/**
	 * isAdd is fixed from the intent; isChanged is assigned only inside showView and decides
	 * whether save does anything and whether leaving asks first.
	 */
	private boolean isAdd, isChanged;
	private MediaDetailActivity self;
	private Media media;
	private Bitmap bitmap = null;
	/**
	 * realFilePath holds the picked file until a successful save clears it; fileName is the base
	 * name that saveDB extends with the file's extension; filetype is the type string given to a
	 * new record.
	 */
	private String realFilePath, fileName, filetype;

	private SingleEditDialog singleEditDialog;/*编辑对话框*/

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media_detail);

		mContext = InitApplication.getInstance();
		self = this;
		Intent intent = getIntent();
		// -1 is used when no id is passed; in edit mode it goes to MediaDao.getMedia as is.
		media_id = intent.getLongExtra(EXTRA_CHECK_ID, -1);
		isAdd = intent.getBooleanExtra(EXTRA_ADD, false);
		media_type = intent.getIntExtra(EXTRA_MEDIA_TYPE, MEDIA_TYPE_IMAGE);
		fileName = SignUtils.getAppId();

		initView();
		initListener();
		// initData must come after initView, because showView writes into the views found there.
		initData();
	}

	private void initView() {
		sv_media_detail = findViewById(R.id.sv_media_detail);
		ll_media_name = findViewById(R.id.ll_media_name);
		ll_media_desc = findViewById(R.id.ll_media_desc);

		tv_media_titel = findViewById(R.id.tv_media_titel);
		tv_media_name = findViewById(R.id.tv_media_name);
		tv_media_desc = findViewById(R.id.tv_media_desc);

		//滚动窗口
		fb_scroll_top = findViewById(R.id.fb_scroll_top);
		fb_scroll_top.setVisibility(View.GONE);

		//顶部按钮
		iv_media_detail_back = findViewById(R.id.iv_media_detail_back);
		iv_media_detail_more = findViewById(R.id.iv_media_detail_more);
		//底部按钮
		tv_media_detail_choose = findViewById(R.id.tv_media_detail_choose);
		tv_media_detail_save = findViewById(R.id.tv_media_detail_save);

		//预览图像
		iv_media_view = findViewById(R.id.iv_media_view);
		iv_media_view_play = findViewById(R.id.iv_media_view_play);
		iv_media_detail_logo = findViewById(R.id.iv_media_detail_logo);

		//根据类型初始化显示
		switch (media_type) {
			case MEDIA_TYPE_IMAGE:
				if (isAdd) {
					tv_media_titel.setText(mContext.getString(R.string.title_add_picture));
				} else {
					tv_media_titel.setText(mContext.getString(R.string.title_picture_detail));
				}
				iv_media_detail_logo.setImageResource(R.drawable.ic_page_picture);
				iv_media_view_play.setVisibility(View.GONE);
				break;
			case MEDIA_TYPE_VIDEO:
				if (isAdd) {
					tv_media_titel.setText(mContext.getString(R.string.title_add_video));
				} else {
					tv_media_titel.setText(mContext.getString(R.string.title_video_detail));
				}
				iv_media_detail_logo.setImageResource(R.drawable.ic_page_video);
				iv_media_view_play.setVisibility(View.VISIBLE);
				break;
		}
	}

	private void initListener() {
		//顶部按钮
		iv_media_detail_back.setOnClickListener(this);
		iv_media_detail_more.setOnClickListener(this);
		//底部按钮
		tv_media_detail_choose.setOnClickListener(this);
		tv_media_detail_save.setOnClickListener(this);
		//预览图像
		iv_media_view.setOnClickListener(this);
		//滚动处理
		fb_scroll_top.setOnClickListener(this);
		// The touch listener returns false, so the ScrollView still scrolls normally.
		sv_media_detail.setOnTouchListener(scrollOnTouchListener);
		//列表标签处理
		ll_media_name.setOnClickListener(this);

		ll_media_desc.setOnClickListener(this);
	}

	//更多操作菜单
	@SuppressLint("NonConstantResourceId")
	protected void menuDialog(View v) {
		// A one-entry menu anchored to the tapped view; position 0 is the delete entry and leads
		// to deleteDialog.
		new XPopup.Builder(self)
				.atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
				.asAttachList(new String[]{mContext.getString(R.string.menu_delete)},
						new int[]{R.drawable.ic_menu_del},
						new OnSelectListener() {
							@SuppressLint("NonConstantResourceId")
							@Override
							public void onSelect(int position, String text) {
								switch (position) {
									case 0:
										deleteDialog();
										break;
									default:

								}
							}
						})
				.setContentGravity(Gravity.LEFT)
				.show();
	}

	protected void deleteDialog() {
		List<GoodDetail> goodDetailList;
		List<DeviceDetail> deviceDetailList;

		// A record still referenced by any goods detail or device detail is not deleted; only when
		// both lookups are empty does the confirmation dialog open.
		goodDetailList = GoodsDetailDao.getDataByMedia(media.getId());
		deviceDetailList = DeviceDetailDao.getDataByMedia(media.getId());
		if ((goodDetailList.size() <= 0) && (deviceDetailList.size() <= 0)) {
			deleteData();
		} else {
			ToastUtils.showDialogWarning(self, String.format(mContext.getString(R.string.warning_not_delete), mContext.getString(R.string.item_title_picture)));
		}
	}

	private void deleteData() {
		new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(mContext.getString(R.string.msg_ask_delete))
				.setContentText("")
				.setConfirmText(mContext.getString(R.string.caption_btn_confirm))
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();

						// The row is deleted only after confirmation, and the activity then closes
						// without setting a result.
						LitePal.delete(Media.class, media.getId());
						finish();
					}
				})
				.setCancelButton(mContext.getString(R.string.caption_btn_cancel), new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
					}
				})
				.show();
	}

	//重写返回按钮
	protected void exitDialog() {
		//返回时保存检查
		if (isChanged) {
			// With unsaved changes the confirm button, labelled back, only closes the dialog and
			// stays here; the cancel button, labelled exit, drops the edits and finishes with
			// RESULT_OK.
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
					.setCancelButton(mContext.getString(R.string.caption_btn_exit), new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();
							Intent i = new Intent();
							setResult(RESULT_OK, i);
							finish();
						}
					})
					.show();
		} else {
			Intent i = new Intent();
			setResult(RESULT_OK, i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {   //重写返回键
		// The first key-down of a back press goes to exitDialog instead of closing at once;
		// repeats from a held key are not acted on.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitDialog();
			return false;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_media_detail_back:  //返回后台界面
				exitDialog();
				break;
			case R.id.iv_media_detail_more:
				menuDialog(v);
				break;
			case R.id.tv_media_detail_choose:   //选择文件
				chooseFile(media_type);
				break;
			case R.id.tv_media_detail_save:   //保存数据
				// Save does nothing until an edit or a file pick has set isChanged.
				if (isChanged) {
					saveDB();
				}
				break;
			case R.id.fb_scroll_top:    //向上滑动条标
				sv_media_detail.fullScroll(View.FOCUS_UP);
				fb_scroll_top.setVisibility(View.GONE);
				break;
			case R.id.iv_media_view:     //预览多媒体文件对应浏览界面
				String filePath;
				switch (media_type) {
					case MEDIA_TYPE_IMAGE:
						// A null path skips the viewer, so tapping a record whose file cannot be
						// found does nothing.
						filePath = FileUtils.getFilePath("images", media.getFilename());
						if (filePath != null) {
							new XPopup.Builder(self)
									.asImageViewer(iv_media_view, filePath, new SmartGlideImageLoader())
									.show();
						}
						break;
					case MEDIA_TYPE_VIDEO:
						filePath = FileUtils.getFilePath("videos", media.getFilename());
						if (filePath != null) {
							// The resolved video path is handed to VieoPlayer under the extra key
							// fileName.
							Intent intent = new Intent(self, VieoPlayer.class);
							intent.putExtra("fileName", filePath);
							startActivity(intent);
						}
						break;
				}
				break;
			case R.id.ll_media_name:
				// The row's view id goes into the dialog and is read back on save to decide which
				// field to set.
				showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.item_title_name), media.getName());
				break;
			case R.id.ll_media_desc:
				showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, mContext.getString(R.string.item_title_desc), media.getDesc());
				break;
		}
	}

	private void initData() {
		// A new record starts empty with only its type string set; an existing one is loaded by
		// id, and if that gives null, showView returns before filling anything.
		if (isAdd) {
			switch (media_type) {
				case MEDIA_TYPE_IMAGE:
					filetype = "image";
					break;
				case MEDIA_TYPE_VIDEO:
					filetype = "video";
					break;
			}
			media = new Media();
			media.setType(filetype);
		} else {
			media = MediaDao.getMedia(media_id);
		}
		showView(false);
	}

	private void saveDB() {
		// A name is required: saving without one shows a warning and leaves isChanged set.
		if (TextUtils.isEmpty(media.getName())) {
			ToastUtils.showDialogWarning(self, mContext.getString(R.string.warning_no_name_set));
			return;
		}
		Log.i("onActivityResult", "isAdd = " + isAdd);
		// Starts true so that a new record with no picked file is still saved, with fileName left
		// as the bare base name.
		boolean isCopied = true;
		if (isAdd) {
			if (!TextUtils.isEmpty(realFilePath)) {
				Log.i("onActivityResult", "realFilePath = " + realFilePath);
				String file_ext = FileUtils.getFileExt(realFilePath);
				// fileName becomes the base name followed by whatever FileUtils.getFileExt returns
				// for the picked path, and that combined name is what the copy uses.
				fileName += file_ext;
				switch (media_type) {
					case MEDIA_TYPE_IMAGE:
						isCopied = FileUtils.copyImage(realFilePath, fileName);
						Log.i("onActivityResult", "copyImage = " + isCopied);
						break;
					case MEDIA_TYPE_VIDEO:
						isCopied = FileUtils.copyVideo(realFilePath, fileName);
						Log.i("onActivityResult", "copyImage = " + isCopied);
						break;
				}
			}
			// A new record is written only if the copy succeeded. A failed copy shows a warning and
			// keeps the edits unsaved. Once copied, the file is not copied again on the next save.
			if (isCopied) {
				media.setFilename(fileName);
				media.save();
				realFilePath = null;
			} else {
				ToastUtils.showDialogWarning(self, mContext.getString(R.string.warning_file_not_copied));
				return;
			}
		} else {
			// Existing records are updated in place by id; the choose button is hidden for them,
			// so only the name and description can have changed.
			media.update(media.getId());
		}
		ToastUtils.showDialogSuccess(self, mContext.getString(R.string.msg_save_successful));
		// Redrawing with false clears isChanged, which hides the save button again.
		showView(false);
	}

	/**
	 * The parameter shadows the field and is copied into it; callers pass true after an edit or a
	 * pick and false after a load or a save.
	 */
	private void showView(boolean isChanged) {
		//未加载媒体信息
		if (media == null) {
			return;
		}
		this.isChanged = isChanged;

		tv_media_name.setText(media.getName());
		tv_media_desc.setText(media.getDesc());

		// In add mode the choose button stays visible and save shows only with changes; in edit
		// mode the title becomes the record name, choose is hidden, and save and the more menu
		// swap places with isChanged.
		if (isAdd) {
			if (isChanged) {
				tv_media_detail_choose.setVisibility(View.VISIBLE);
				tv_media_detail_save.setVisibility(View.VISIBLE);
				iv_media_detail_more.setVisibility(View.INVISIBLE);
			} else {
				tv_media_detail_choose.setVisibility(View.VISIBLE);
				tv_media_detail_save.setVisibility(View.GONE);
				tv_media_detail_choose.setVisibility(View.VISIBLE);
			}
		} else {
			tv_media_titel.setText(media.getName());
			tv_media_detail_choose.setVisibility(View.GONE);
			if (isChanged) {
				tv_media_detail_save.setVisibility(View.VISIBLE);
				iv_media_detail_more.setVisibility(View.GONE);
			} else {
				tv_media_detail_save.setVisibility(View.GONE);
				iv_media_detail_more.setVisibility(View.VISIBLE);
			}
		}

		// For an existing record whose stored file no longer resolves, the thumbnail is cleared,
		// the record is saved, and the preview is not drawn.
		if (!isAdd) {
			String filePath;
			switch (media_type) {
				case MEDIA_TYPE_IMAGE:
					String realFile = FileUtils.getFilePath("images", media.getFilename());
					if (realFile == null) {
						media.setThumbnail(null);
						media.save();
						return;
					}
					break;
				case MEDIA_TYPE_VIDEO:
					filePath = FileUtils.getFilePath("videos", media.getFilename());
					if (filePath == null) {
						media.setThumbnail(null);
						media.save();
						return;
					}
					break;
			}
		}

		// The bytes come from onActivityResult through BitmapUtils.bitmapToBytes; bytes that
		// cannot be decoded give a null bitmap and leave the preview as it was.
		byte[] bytes = media.getThumbnail();
		if (bytes != null) {
			// 使用BitmapFactory工厂，把字节数组转化为bitmap
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null) {
				Glide.with(mContext).load(bitmap).into(iv_media_view);
			}
		}
	}

	// Edit Dialog
	public void showEditDialog(int id, int inputType, String title, String originText) {
		// A new dialog is built on each call and kept in singleEditDialog, so the shared click
		// listener can read its view id and its text.
		singleEditDialog = new SingleEditDialog(onEditClickListener, id, inputType, title, originText);
		singleEditDialog.show(getSupportFragmentManager(), "myDialog2");
	}
	private View.OnClickListener onEditClickListener = new View.OnClickListener() {
		@SuppressLint("NonConstantResourceId")
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_dialog_single_cancel:
					singleEditDialog.dismiss();
					break;

				case R.id.btn_dialog_single_save:
					int viewId = singleEditDialog.getViewId();
					String strValue = singleEditDialog.edt_text.getText().toString().trim();
					// Blank or whitespace-only input keeps the dialog open and the field
					// unchanged, so a name cannot be cleared this way.
					if (strValue.isEmpty()) {
						return;
					}
					switch (viewId) {
						case R.id.ll_media_name:
							media.setName(strValue);
							break;
						case R.id.ll_media_desc:
							media.setDesc(strValue);
							break;
					}

					singleEditDialog.dismiss();
					showView(true);
					break;
			}
		}
	};

	//滚动时控制回到顶部按钮的显示
	private View.OnTouchListener scrollOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// Example: after scrolling 60 px the button shows; with content 1000 px tall
					// in a 900 px view at scrollY 85, 1000 - 85 = 915 <= 920, so it is hidden
					// again near the bottom.
					int scrollY = sv_media_detail.getScrollY();
					int viewHeight = sv_media_detail.getHeight();
					if (scrollY > 50) {
						fb_scroll_top.setVisibility(View.VISIBLE);
					} else {
						fb_scroll_top.setVisibility(View.INVISIBLE);
					}
					int contentHeight = sv_media_detail.getChildAt(0).getMeasuredHeight();
					//已滚动到底部时隐藏
					if (contentHeight - scrollY <= viewHeight + 20) {
						fb_scroll_top.setVisibility(View.INVISIBLE);
					}
					break;
			}
			return false;
		}
	};

	/**
	 * Annotated to need the storage permission group; each request code used here must match a
	 * case in onActivityResult.
	 */
	@Permission(value = {Manifest.permission_group.STORAGE})
	private void chooseFile(int type) {
		switch (type) {
			case MEDIA_TYPE_IMAGE:
				startActivityForResult(IntentUtils.getDocumentPickerIntent("image/*"), 1365);
				break;
			case MEDIA_TYPE_VIDEO:
				startActivityForResult(IntentUtils.getDocumentPickerIntent("video/*"), 1638);
				break;
		}
	}

	/* 接收选择的文件, 生成缩略图并转为byte[]数组保存到媒体信息中 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("onActivityResult", resultCode + "");
		// A cancelled pick leaves the earlier file path and thumbnail untouched.
		if (resultCode != RESULT_OK) return;
		bitmap = null;
		switch (requestCode) {
			case 1365:
				// The image is decoded at full size from its path; a file that cannot be read
				// leaves bitmap null.
				realFilePath = PathUtils.getFilePathByUri(InitApplication.getInstance(), data.getData());
				bitmap = BitmapFactory.decodeFile(realFilePath);
				break;
			case 1638:
				//获取视频文件截图
				realFilePath = PathUtils.getFilePathByUri(InitApplication.getInstance(), data.getData());
				// A document that gives no file path has no frame to read.
				if (realFilePath == null) break;

				MediaMetadataRetriever retriever = new MediaMetadataRetriever();
				retriever.setDataSource(realFilePath);
				// A negative time lets the retriever return any frame it considers representative;
				// release is wrapped because it is declared to throw IOException.
				bitmap = retriever.getFrameAtTime(-1);
				try {
					retriever.release();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		if (bitmap != null) {
			// The thumbnail is only held on the in-memory record until saveDB writes it.
			media.setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 300));
		}
		// Marked as changed even without a bitmap, since realFilePath may still have been set.
		showView(true);
	}
}
