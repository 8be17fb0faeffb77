/*
 * Shows one price-tag device for adding or editing: its settings, its chosen template, and two
 * lists of linked goods and videos, with a rendered preview of the tag. onCreate reads the device
 * id, builds the views and adapters, then loads the stored device, or creates a new one in add
 * mode. Every edit from a dialog, a list action or a picker screen changes the in-memory Device
 * and lists and then calls showView(true), which redraws the screen and swaps the sync button for
 * save. saveDB checks the device against its template, writes the device before its detail rows
 * and deletes the rows that a template change dropped. Syncing runs on a worker thread that
 * uploads each task file in turn and polls uploadFlag, which showHandler sets on the main thread
 * from the upload callbacks. When the loop ends with the flag at 0, a final replay request goes to
 * the device's IP address.
 */
package com.quadarix.pricetag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quadarix.pricetag.adapter.DeviceDetailAdapter;
import com.quadarix.pricetag.adapter.RecyclerAdapter;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.dialog.BrightnessDialog;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.dialog.VolumeDialog;
import com.quadarix.pricetag.jsonperson.UploadPerson;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.FileUtils;
import com.quadarix.pricetag.utils.NetworkUtils;
import com.quadarix.pricetag.utils.TaskFileUtils;
import com.quadarix.pricetag.utils.ToastUtils;
import com.quadarix.pricetag.utils.http.BaseCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.LitePal;

public class DeviceDetailActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "DeviceDetailActivity";

    /**
     * Intent extra key for the device's database id. A missing extra reads as -1, and any value
     * below 1 puts the screen in add mode.
     */
    public static final String EXTRA_DEVICEID = "deviceId";

    private TextView tv_device_name;
    private ImageView iv_device_detail_back;
    private ImageView iv_device_detail_more;
    private ImageView iv_device_view;
    private TextView tv_device_detail_save;
    private TextView tv_device_detail_sync;

    private ScrollView sv_device_detail;
    private LinearLayout ll_wifi_state;

    private ImageView iv_device_detail_info_ctrl;
    private LinearLayout ll_btn_device_detail_info_title;
    private LinearLayout ll_btn_device_detail_info_detail;

    private TextView tv_device_detail_template;
    private TextView tv_device_detail_name;
    private TextView tv_device_detail_desc;
    private TextView tv_device_detail_blename;
    private TextView tv_device_detail_clintid;
    private TextView tv_device_detail_wifissid;
    private TextView tv_device_detail_ipaddr;
    private TextView tv_device_detail_volume;
    private TextView tv_device_detail_brightness;

    private LinearLayout ll_btn_device_detail_name;
    private LinearLayout ll_btn_device_detail_desc;
    private LinearLayout ll_btn_device_detail_template;
    private LinearLayout ll_btn_device_detail_blename;
    private LinearLayout ll_btn_device_detail_clintid;
    private LinearLayout ll_btn_device_detail_wifissid;
    private LinearLayout ll_btn_device_detail_ipaddr;
    private LinearLayout ll_btn_device_detail_volume;
    private LinearLayout ll_btn_device_detail_brightness;

    private LinearLayout ll_device_detail_videos;
    private long template_id;
    private RecyclerView rv_device_videos;
    private DeviceDetailAdapter adapter_device_videos;
    /**
     * Backing list handed to adapter_device_videos in initAdapter. It is only cleared and
     * refilled, never reassigned, so the adapter keeps showing this same object. It can hold
     * unsaved rows added from the media picker alongside stored ones.
     */
    private List<DeviceDetail> device_videos;
    private ImageView iv_device_detail_video_add;
    private ImageView iv_device_detail_video_del;
    private ImageView iv_device_detail_video_done;

    private LinearLayout ll_device_detail_goods;
    private RecyclerView rv_device_goods;
    private DeviceDetailAdapter adapter_device_goods;
    /**
     * Backing list handed to adapter_device_goods in initAdapter, filled in place like
     * device_videos. Its size is checked against the template's goods count before another good
     * may be picked, and saveDB requires at least one entry when that count is positive.
     */
    private List<DeviceDetail> device_goods;
    private ImageView iv_device_detail_good_add;
    private ImageView iv_device_detail_good_del;
    private ImageView iv_device_detail_good_done;
    // Stored rows a template change took out of the lists; saveDB deletes them.
    private List<DeviceDetail> device_cleared = new ArrayList<>();


    FloatingActionButton fb_scroll_top;

    /**
     * The activity itself, used inside anonymous listeners and the handler, where `this` would
     * mean the listener, as the owner of warning dialogs, progress dialogs and the popup menu.
     */
    private DeviceDetailActivity self;

    private SingleEditDialog singleEditDialog;
    private VolumeDialog volumeDialog;
    private BrightnessDialog brightnessDialog;

    /**
     * Unsaved-edit flag, written only by showView. It decides whether the save button runs saveDB
     * and whether leaving the screen asks for confirmation first.
     */
    private boolean isChanged;
    private boolean display_detail_show;
    /**
     * Whether the device info block is expanded. It starts true and flips on each tap of the info
     * title row.
     */
    private boolean info_detail_show;

    private Device device;
    /**
     * Id read from EXTRA_DEVICEID. Values below 1 mean add mode, both for the title chosen in
     * initView and for the new Device created in initData.
     */
    private long deviceId;

    /**
     * Carries out the HTTP file uploads and the final replay post during sync. getWifiState treats
     * a null instance as no network.
     */
    private NetworkUtils networkScanUtils;
    private SweetAlertDialog progressDialog;
    /**
     * Progress flag shared between the sync worker thread and showHandler. 1 means a request is in
     * flight, 0 means the last request succeeded, and 2 means it failed. The worker polls it while
     * the handler sets it on the main thread, so it is volatile.
     */
    private volatile int uploadFlag;

    /**
     * Callback for the final replay post. Each stage becomes a showHandler message: 101 before the
     * request, 100 on success, 102 on failure or error, so the dialogs and uploadFlag change only
     * in handleMessage.
     */
    private BaseCallBack<String> replayCallBack = new BaseCallBack<String>() {
        @Override
        protected void OnRequestBefore(Request request) {
            Log.e("replayCallBack","OnRequestBefore = "+request.url());
            // Code 101 sets uploadFlag to 1 and shows the configuration-update progress dialog.
            showHandler.sendEmptyMessage(101);
        }

        @Override
        protected void onFailure(Call call, IOException e) {
            Log.e("replayCallBack","onFailure = "+e);
            // Code 102 carries the exception text, which handleMessage shows in a warning after
            // closing the progress dialog.
            Message message = new Message();
            message.what = 102;
            message.obj = e.getMessage();
            showHandler.sendMessage(message);
        }

        @Override
        protected void onSuccess(Call call, Response response, String msg) {
            Log.e("replayCallBack","onSuccess = "+msg);

            // The success message is posted from a new thread after a 2000 ms sleep, so the
            // configuration progress dialog stays up at least two seconds before code 100 closes
            // it and shows the response text.
            Message message = new Message();
            message.what = 100;
            message.obj = msg;
            Runnable runnable = new Runnable(){
                @Override
                public void run() {
                    delay(2000);
                    showHandler.sendMessage(message);
                }
            };
            new Thread(runnable).start();
        }

        @Override
        protected void onResponse(Response response) {
            Log.e("replayCallBack","onResponse = "+response.body().toString());
        }

        @Override
        protected void onError(Call call, int statusCode, Exception e) {
            Log.e("replayCallBack","onError = "+e);
            Message message = new Message();
            message.what = 102;
            message.obj = e.getMessage();
            showHandler.sendMessage(message);
        }

        @Override
        protected void inProgress(int progress, long total, int id) {
            Log.e("replayCallBack","inProgress = "+progress+" total = "+total+" id = "+id);
        }
    };
    /**
     * Callback for each task file upload. Its codes drive the wait loop in syncDevice: 1 before
     * the request, 0 on success, 2 on failure or error.
     */
    private BaseCallBack<String> uploadCallBack = new BaseCallBack<String>() {
        @Override
        protected void OnRequestBefore(Request request) {
            Log.e("uploadCallBack","OnRequestBefore = "+request.header("file_path"));
            // Code 1 sets uploadFlag to the 1 that syncDevice already set before the call and
            // shows the file-upload progress dialog.
            showHandler.sendEmptyMessage(1);
        }

        @Override
        protected void onFailure(Call call, IOException e) {
            Log.e("uploadCallBack","onFailure = "+e);
            Message message = new Message();
            message.what = 2;
            message.obj = e.getMessage();
            showHandler.sendMessage(message);
        }

        @Override
        protected void onSuccess(Call call, Response response, String msg) {
            Log.e("uploadCallBack","onSuccess = "+msg);
            Message message = new Message();
            // Code 0 sets uploadFlag to 0 on the main thread, which lets the worker's poll loop
            // move to the next file.
            message.what = 0;
            message.obj = msg;
            showHandler.sendMessage(message);
        }

        @Override
        protected void onResponse(Response response) {
            Log.e("uploadCallBack","onResponse = "+response.body().toString());
        }

        @Override
        protected void onError(Call call, int statusCode, Exception e) {
            Log.e("uploadCallBack","onError = "+e);
            // The error path sends code 2 with no object. It still sets uploadFlag to 2, which
            // makes the worker stop its remaining uploads.
            showHandler.sendEmptyMessage(2);
        }

        @Override
        protected void inProgress(int progress, long total, int id) {
            Log.e("uploadCallBack","inProgress = "+progress+" total = "+total+" id = "+id);
        }
    };

    /**
     * Sets up the screen in a fixed order: views, adapters, listeners, then data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);

        self = this;
        Intent intent = getIntent();
        // With no extra the id is -1, which every later check (deviceId < 1) reads as add mode.
        deviceId = intent.getLongExtra(EXTRA_DEVICEID, -1);

        // initAdapter has to run before initData, because createDeviceDetail fills the lists the
        // adapters were built on, and showView notifies both adapters.
        initView();
        initAdapter();
        initListener();
        initData();

    }

    /**
     * Looks up every widget, sets the starting visibilities, and picks the title from deviceId.
     */
    private void initView() {
        //init widget
        networkScanUtils = new NetworkUtils(InitApplication.getInstance());
        ll_wifi_state = findViewById(R.id.ll_wifi_state);
        // The no-network banner stays hidden until getWifiState finds that no network is
        // available.
        ll_wifi_state.setVisibility(View.GONE);

        sv_device_detail = findViewById(R.id.sv_device_detail);
        rv_device_goods = findViewById(R.id.rv_device_goods);
        rv_device_videos = findViewById(R.id.rv_device_videos);

        //init  button
        tv_device_name = findViewById(R.id.tv_device_name);
        tv_device_detail_save = findViewById(R.id.tv_device_detail_save);
        tv_device_detail_sync = findViewById(R.id.tv_device_detail_sync);
        iv_device_detail_back = findViewById(R.id.iv_device_detail_back);
        iv_device_detail_more = findViewById(R.id.iv_device_detail_more);
        iv_device_view = findViewById(R.id.iv_device_view);

        // init device info
        ll_btn_device_detail_info_title = findViewById(R.id.ll_btn_device_detail_info_title);
        ll_btn_device_detail_info_detail = findViewById(R.id.ll_btn_device_detail_info_detail);

        ll_btn_device_detail_name = findViewById(R.id.ll_btn_device_detail_name);
        ll_btn_device_detail_desc = findViewById(R.id.ll_btn_device_detail_desc);
        ll_btn_device_detail_blename = findViewById(R.id.ll_btn_device_detail_blename);
        ll_btn_device_detail_clintid = findViewById(R.id.ll_btn_device_detail_clintid);
        ll_btn_device_detail_wifissid = findViewById(R.id.ll_btn_device_detail_wifissid);
        ll_btn_device_detail_ipaddr = findViewById(R.id.ll_btn_device_detail_ipadddr);
        ll_btn_device_detail_volume = findViewById(R.id.ll_btn_device_detail_volume);
        ll_btn_device_detail_brightness = findViewById(R.id.ll_btn_device_detail_brightness);
        ll_btn_device_detail_template = findViewById(R.id.ll_btn_device_detail_template);

        ll_device_detail_videos = findViewById(R.id.ll_device_detail_videos);
        ll_device_detail_goods = findViewById(R.id.ll_device_detail_goods);

        iv_device_detail_info_ctrl = findViewById(R.id.iv_device_detail_info_ctrl);

        tv_device_detail_template = findViewById(R.id.tv_device_detail_template);
        tv_device_detail_name = findViewById(R.id.tv_device_detail_name);
        tv_device_detail_desc = findViewById(R.id.tv_device_detail_desc);
        tv_device_detail_blename = findViewById(R.id.tv_device_detail_blename);
        tv_device_detail_clintid = findViewById(R.id.tv_device_detail_clintid);
        tv_device_detail_wifissid = findViewById(R.id.tv_device_detail_wifissid);
        tv_device_detail_ipaddr = findViewById(R.id.tv_device_detail_ipaddr);
        tv_device_detail_volume = findViewById(R.id.tv_device_detail_volume);
        tv_device_detail_brightness = findViewById(R.id.tv_device_detail_brightness);

        iv_device_detail_video_add = findViewById(R.id.iv_device_detail_video_add);
        iv_device_detail_video_del = findViewById(R.id.iv_device_detail_video_del);
        iv_device_detail_video_done = findViewById(R.id.iv_device_detail_video_done);

        iv_device_detail_good_add = findViewById(R.id.iv_device_detail_good_add);
        iv_device_detail_good_del = findViewById(R.id.iv_device_detail_good_del);
        iv_device_detail_good_done = findViewById(R.id.iv_device_detail_good_done);

        fb_scroll_top = findViewById(R.id.fb_scroll_top);
        // The scroll-to-top button starts hidden. Only scrollOnTouchListener shows it, once the
        // user scrolls down.
        fb_scroll_top.setVisibility(View.GONE);

        // Both sections start expanded. The info arrow toggling in onClick relies on
        // info_detail_show matching this initial visible state.
        info_detail_show = true;
        display_detail_show = true;

        //init title
        if (deviceId < 1) {
            tv_device_name.setText(InitApplication.getInstance().getString(R.string.title_add_device));
        } else {
            tv_device_name.setText(InitApplication.getInstance().getString(R.string.title_device_details));
        }
    }

    /**
     * Sends taps on the device rows, list toolbar icons, header buttons, floating button and
     * preview to onClick, and watches scrolling for the floating button.
     */
    private void initListener() {
        // device info  listener
        ll_btn_device_detail_info_title.setOnClickListener(this);
        ll_btn_device_detail_info_detail.setOnClickListener(this);

        ll_btn_device_detail_name.setOnClickListener(this);
        ll_btn_device_detail_desc.setOnClickListener(this);
        ll_btn_device_detail_blename.setOnClickListener(this);
        ll_btn_device_detail_clintid.setOnClickListener(this);
        ll_btn_device_detail_wifissid.setOnClickListener(this);
        ll_btn_device_detail_ipaddr.setOnClickListener(this);
        ll_btn_device_detail_volume.setOnClickListener(this);
        ll_btn_device_detail_brightness.setOnClickListener(this);

        ll_btn_device_detail_template.setOnClickListener(this);

        iv_device_detail_video_add.setOnClickListener(this);
        iv_device_detail_video_del.setOnClickListener(this);
        iv_device_detail_video_done.setOnClickListener(this);

        iv_device_detail_good_add.setOnClickListener(this);
        iv_device_detail_good_del.setOnClickListener(this);
        iv_device_detail_good_done.setOnClickListener(this);

        iv_device_detail_back.setOnClickListener(this);
        iv_device_detail_more.setOnClickListener(this);
        tv_device_detail_save.setOnClickListener(this);
        tv_device_detail_sync.setOnClickListener(this);

        // The touch listener only adjusts the floating button and returns false, so the scroll
        // view still scrolls.
        sv_device_detail.setOnTouchListener(scrollOnTouchListener);
        fb_scroll_top.setOnClickListener(this);
        iv_device_view.setOnClickListener(this);
    }

    /**
     * Builds both list adapters over the fields device_goods and device_videos. Both share
     * onAdapterEditClickListener, which tells the lists apart by each item's type. Change and move
     * animations run for 300 ms each.
     */
    private void initAdapter() {
        device_goods = new ArrayList<>();
        adapter_device_goods = new DeviceDetailAdapter(InitApplication.getInstance(), device_goods);
        adapter_device_goods.setOnEditClickListener(onAdapterEditClickListener);
        rv_device_goods.setLayoutManager(new LinearLayoutManager(InitApplication.getInstance(), RecyclerView.VERTICAL, false));
        rv_device_goods.addItemDecoration(new DividerItemDecoration(InitApplication.getInstance(), DividerItemDecoration.VERTICAL));
        rv_device_goods.getItemAnimator().setChangeDuration(300);
        rv_device_goods.getItemAnimator().setMoveDuration(300);
        rv_device_goods.setAdapter(adapter_device_goods);

        device_videos = new ArrayList<>();
        adapter_device_videos = new DeviceDetailAdapter(InitApplication.getInstance(), device_videos);
        adapter_device_videos.setOnEditClickListener(onAdapterEditClickListener);
        rv_device_videos.setLayoutManager(new LinearLayoutManager(InitApplication.getInstance(), RecyclerView.VERTICAL, false));
        rv_device_videos.addItemDecoration(new DividerItemDecoration(InitApplication.getInstance(), DividerItemDecoration.VERTICAL));
        rv_device_videos.getItemAnimator().setChangeDuration(300);
        rv_device_videos.getItemAnimator().setMoveDuration(300);
        rv_device_videos.setAdapter(adapter_device_videos);

    }

    /**
     * Handles taps inside list items. Text taps open the linked good or video, and delete-icon
     * taps remove the item from the list and from storage.
     */
    private RecyclerAdapter.OnEditClickListener onAdapterEditClickListener = new RecyclerAdapter.OnEditClickListener() {
        // list item click
        @Override
        public void onEditClick(View view, Object item, int position) {
            DeviceDetail att = (DeviceDetail) item;
            String media_type = att.getType();
            // The tapped view's id separates a tap on the item text from a tap on its delete icon.
            switch (view.getId()) {
                case R.id.tv_device_text:
                    switch (media_type) {
                        case "good":
                            // While delete mode is on, a tap on the text does nothing, so only the
                            // delete icon acts.
                            if (!adapter_device_goods.getDelflag()) {
                                long goodId = device_goods.get(position).getLink_id();
                                // Items whose link id is not positive open nothing.
                                if (goodId > 0) {
                                    Intent intent = new Intent(InitApplication.getInstance(), GoodDetailActivity.class)
                                            .putExtra("goodId", goodId);
                                    // GOODDETAIL_RESULT_DEFINE comes back to onActivityResult,
                                    // which only refreshes the view and marks it changed.
                                    startActivityForResult(intent, GoodDetailActivity.GOODDETAIL_RESULT_DEFINE);
                                } else {
                                    return;
                                }
                            }
                            break;
                        case "video":
                            if (!adapter_device_videos.getDelflag()) {
                                long videoId = device_videos.get(position).getLink_id();
                                if (videoId > 0) {
                                    // Starting an activity from the application context rather
                                    // than the activity requires FLAG_ACTIVITY_NEW_TASK.
                                    InitApplication.getInstance().startActivity(new Intent(InitApplication.getInstance(), MediaDetailActivity.class)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .putExtra("media_type", MediaDetailActivity.MEDIA_TYPE_VIDEO)
                                            .putExtra("media_id", videoId));
                                } else {
                                    return;
                                }
                            }
                            break;
                    }
                    break;
                // Removes the item at once: the row's delete() runs before the list entry is
                // dropped. showView(true) then redraws the preview without it and marks the screen
                // changed.
                case R.id.iv_device_list_del:
                    switch (media_type) {
                        case "good":
                            device_goods.get(position).delete();
                            device_goods.remove(position);
                            adapter_device_goods.notifyDataSetChanged();
                            break;
                        case "video":
                            device_videos.get(position).delete();
                            device_videos.remove(position);
                            adapter_device_videos.notifyDataSetChanged();
                            break;
                    }
                    // Runs after either delete branch, so the save button appears even though the
                    // stored row is already gone.
                    showView(true);
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes to exitDialog. Repeat events from a held key are
        // ignored, and the method returns false in both cases.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
            exitDialog();
            return false;
        }
        return false;
    }

    /**
     * Central click dispatcher for every control registered in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_btn_device_detail_info_title:
                int visibility_info;
                int ico_info;
                // Collapsing hides the detail rows and shows the down arrow. The flag then flips,
                // so the next tap shows the rows again with the up arrow.
                if (info_detail_show) {
                    visibility_info = View.GONE;
                    ico_info = R.drawable.ic_ll_down;
                } else {
                    visibility_info = View.VISIBLE;
                    ico_info = R.drawable.ic_ll_up;
                }
                ll_btn_device_detail_info_detail.setVisibility(visibility_info);
                iv_device_detail_info_ctrl.setImageResource(ico_info);

                info_detail_show = !info_detail_show;
                break;
            case R.id.ll_btn_device_detail_name:
                // The row id goes into the dialog and comes back through getViewId in
                // onEditClickListener, which tells name edits from description edits.
                showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, InitApplication.getInstance().getString(R.string.item_title_name), device.getName());
                break;
            case R.id.ll_btn_device_detail_desc:
                showEditDialog(v.getId(), InputType.TYPE_CLASS_TEXT, InitApplication.getInstance().getString(R.string.item_title_desc), device.getDesc());
                break;
            case R.id.ll_btn_device_detail_volume:
                // The dialog opens at the device's current volume. The saved value is the seek bar
                // progress read in onVolumeClickListener.
                showVolumeDialog(R.id.ll_btn_device_detail_volume, InitApplication.getInstance().getString(R.string.item_title_volume), device.getVolume());
                break;
            case R.id.ll_btn_device_detail_brightness:
                showBrightnessDialog(R.id.ll_btn_device_detail_brightness, InitApplication.getInstance().getString(R.string.item_title_brightness), device.getBrightness());
                break;
            case R.id.ll_btn_device_detail_template:
                // Picking a template may clear both lists, so this goes through the confirmation
                // in changeTemplateDialog.
                changeTemplateDialog();
                break;
            case R.id.iv_device_detail_good_add:
                Template template_good = device.getTemplate();
                if (template_good == null) {
                    ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_template_selected));
                    return;
                }
                // Goods are capped by the template's goods count. With goodsnum 3 and three goods
                // listed, 3 >= 3, so a warning shows and the picker does not open.
                int maxgoods = template_good.getGoodsnum();
                int countgoods = device_goods.size();
                if (countgoods >= maxgoods) {
                    ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_out_maxnum_goods));
                    return;
                }
                Intent intentgood = new Intent(InitApplication.getInstance(), GoodsActivity.class);
                intentgood.putExtra("flag", 2);
                intentgood.putExtra("templateId", device.getTemplate_id());
                // 8193 is the request code matched in onActivityResult, which reads the chosen
                // good's id from the goodsResult extra.
                startActivityForResult(intentgood, 8193);
                break;
            case R.id.iv_device_detail_good_del:
                // Enters delete mode for goods: add and delete icons hide, done shows, and the
                // adapter is told to redraw with its delete flag set.
                adapter_device_goods.setDelflag(true);
                iv_device_detail_good_add.setVisibility(View.GONE);
                iv_device_detail_good_del.setVisibility(View.GONE);
                iv_device_detail_good_done.setVisibility(View.VISIBLE);
                adapter_device_goods.notifyDataSetChanged();
                break;
            case R.id.iv_device_detail_good_done:
                // Leaves delete mode: the icons are restored, and text taps open good details
                // again.
                adapter_device_goods.setDelflag(false);
                iv_device_detail_good_add.setVisibility(View.VISIBLE);
                iv_device_detail_good_del.setVisibility(View.VISIBLE);
                iv_device_detail_good_done.setVisibility(View.GONE);
                adapter_device_goods.notifyDataSetChanged();
                break;
            case R.id.iv_device_detail_video_add:
                Template template_video = device.getTemplate();
                if (template_video == null) {
                    ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_template_selected));
                    return;
                }
                // Videos are capped at three, whatever the template allows.
                if (device_videos.size() >= 3) {
                    ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_out_maxnum_videos));
                    return;
                }
                Intent intentvideo = new Intent(InitApplication.getInstance(), MediasActivity.class);
                intentvideo.putExtra("flag", MediasActivity.MEDIA_FLAG_SELECT);
                intentvideo.putExtra("media_type", MediasActivity.MEDIA_TYPE_VIDEO);
                // The chosen video id comes back under this request code in the mediaResult extra.
                startActivityForResult(intentvideo, MediasActivity.IMAGES_RESULT_DEFINE);
                break;
            case R.id.iv_device_detail_video_del:
                adapter_device_videos.setDelflag(true);
                iv_device_detail_video_add.setVisibility(View.GONE);
                iv_device_detail_video_del.setVisibility(View.GONE);
                iv_device_detail_video_done.setVisibility(View.VISIBLE);
                adapter_device_videos.notifyDataSetChanged();
                break;
            case R.id.iv_device_detail_video_done:
                adapter_device_videos.setDelflag(false);
                iv_device_detail_video_add.setVisibility(View.VISIBLE);
                iv_device_detail_video_del.setVisibility(View.VISIBLE);
                iv_device_detail_video_done.setVisibility(View.GONE);
                adapter_device_videos.notifyDataSetChanged();
                break;
            case R.id.iv_device_detail_back:
                exitDialog();
                break;
            case R.id.iv_device_detail_more:
                menuDialog(v);
                break;
            case R.id.tv_device_detail_save:
                // The save button is visible only when isChanged is true, and this check also
                // keeps saveDB from running on an unchanged device.
                if (isChanged)
                    saveDB();
                break;
            case R.id.tv_device_detail_sync:
                uploadDialog();
                break;
            case R.id.fb_scroll_top:
                // Jumps to the top and hides the button until the next scroll past the threshold.
                sv_device_detail.fullScroll(ScrollView.FOCUS_UP);
                fb_scroll_top.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Add mode starts with a new unsaved Device. Otherwise the device is loaded by id through
     * DeviceDao. If that gives null, createDeviceDetail and showView both return early and the
     * screen stays unfilled.
     */
    private void initData() {
        if (deviceId < 1) {
            device = new Device();
        } else {
            device = DeviceDao.getDevice(deviceId);
        }
        createDeviceDetail();

        // false starts the screen as unchanged: save hidden, sync and more shown.
        showView(false);
    }

    /**
     * Copies the device's stored good and video rows into the adapter-backed lists in place,
     * notifying the adapter after each added row. An empty result leaves a list empty.
     */
    private void createDeviceDetail() {
        if (device == null)
            return;

        device_goods.clear();
        List<DeviceDetail> list_goods = device.getDeviceDetails("good");
        for (int i = 0; i < list_goods.size(); i++) {
            device_goods.add(list_goods.get(i));
            adapter_device_goods.notifyDataSetChanged();
        }
        device_videos.clear();
        List<DeviceDetail> list_videos = device.getDeviceDetails("video");
        for (int i = 0; i < list_videos.size(); i++) {
            device_videos.add(list_videos.get(i));
            adapter_device_videos.notifyDataSetChanged();
        }
    }

    /**
     * Validation comes first, and any failed rule shows a warning and saves nothing. The rules are
     * a non-empty name, a template, at least one good when the template has goods slots, and at
     * least one video when the template's video area is large.
     */
    private void saveDB() {
        if (device.getName() == null || device.getName().isEmpty()) {
            ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_name_set));
            return;
        }
        if (device.getTemplate() == null) {
            ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_template_selected));
            return;
        }
        // A template with goodsnum 0 lets a device be saved with no goods.
        if (device.getTemplate().getGoodsnum() > 0) {
            if (device_goods.size() < 1) {
                ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_goods_selected));
                return;
            }
        }
        Style style = device.getTemplate().getStyle();
        if (style != null) {
            int video_w = style.getVedio_w();
            int video_h = style.getVedio_h();
            // A video is required only when both sides exceed 100. A 1920 by 1080 area needs one,
            // while a 100 by 100 area does not.
            if (video_w > 100 && video_h > 100) {
                if (device_videos.size() < 1) {
                    ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_video_selected));
                    return;
                }
            }
        }
        // The device row is written (inserted in add mode) before the detail rows, so each detail
        // points at the current device when it is saved.
        device.save();

        // Rows set aside by a template change are deleted only now, at save time. The list is then
        // cleared so a second save does not delete them again.
        for (int i = 0; i < device_cleared.size(); i++) {
            device_cleared.get(i).delete();
        }
        device_cleared.clear();
        for (int i = 0; i < device_videos.size(); i++) {
            // Each detail is linked to the device again after device.save(), so rows created while
            // a new device was still unsaved point at the stored device.
            device_videos.get(i).setDevice(device);
            device_videos.get(i).save();
        }
        for (int i = 0; i < device_goods.size(); i++) {
            device_goods.get(i).setDevice(device);
            device_goods.get(i).save();
        }
        ToastUtils.showDialogSuccess(self, InitApplication.getInstance().getString(R.string.msg_save_successful));
        // Returns the screen to the unchanged state, which hides save and shows sync again.
        showView(false);
    }

    /**
     * Redraws every field, both lists and the preview from the in-memory device, and records
     * whether there are unsaved edits. Every edit path calls it with true, and load and save call
     * it with false.
     */
    private void showView(boolean isChanged) {
        if (device == null)
            return;

        // The parameter shadows the field. This line is the only place isChanged is written.
        this.isChanged = isChanged;
        // Save and sync are never shown together: an unsaved device offers only save, and a saved
        // one offers sync and the more menu.
        if (isChanged) {
            tv_device_detail_save.setVisibility(View.VISIBLE);
            tv_device_detail_sync.setVisibility(View.GONE);
            iv_device_detail_more.setVisibility(View.GONE);
        } else {
            tv_device_detail_save.setVisibility(View.GONE);
            tv_device_detail_sync.setVisibility(View.VISIBLE);
            iv_device_detail_more.setVisibility(View.VISIBLE);
        }
        tv_device_name.setText(device.getName());
        tv_device_detail_name.setText(device.getName());
        tv_device_detail_desc.setText(device.getDesc());
        tv_device_detail_blename.setText(device.getBlename());
        tv_device_detail_clintid.setText(device.getClientid());
        tv_device_detail_wifissid.setText(device.getWifissid());
        tv_device_detail_ipaddr.setText(device.getIpaddr());
        // Volume and brightness are ints. Appending "" turns them into text, because
        // TextView.setText(int) would treat the number as a string resource id.
        tv_device_detail_volume.setText(device.getVolume() + "");
        tv_device_detail_brightness.setText(device.getBrightness() + "");

        adapter_device_videos.notifyDataSetChanged();
        adapter_device_goods.notifyDataSetChanged();

        int video_w = 0;
        int video_h = 0;

        Template templateInfo = device.getTemplate();
        // Without a template there is nothing to lay out, so sync and both list sections are
        // hidden.
        if (templateInfo == null) {
            tv_device_detail_sync.setVisibility(View.GONE);
            ll_device_detail_videos.setVisibility(View.GONE);
            ll_device_detail_goods.setVisibility(View.GONE);
        } else if (templateInfo != null) {
            Style style_info = templateInfo.getStyle();
            if (style_info != null) {
                video_w = style_info.getVedio_w();
                video_h = style_info.getVedio_h();
            }

            tv_device_detail_template.setText(templateInfo.getName());
            // The video section shows only when both sides are at least 100. For example, a 320 by
            // 90 area hides it because 90 < 100.
            if (video_w < 100 || video_h < 100) {
                ll_device_detail_videos.setVisibility(View.GONE);
            } else {
                ll_device_detail_videos.setVisibility(View.VISIBLE);
            }
            ll_device_detail_goods.setVisibility(View.VISIBLE);

            // The preview is rebuilt from the current device and both lists on every call, so each
            // edit is reflected right away.
            Bitmap newBitmap = BitmapUtils.createDeviceBitmap(InitApplication.getInstance(), device, device_goods, device_videos, false);
            // 从内存中加载
            Glide.with(InitApplication.getInstance())
                    .load(newBitmap)
                    .thumbnail(0.1f)
                    .into(iv_device_view);

            // The compressed preview is set on the in-memory device only. Nothing is written to
            // the database here.
            byte[] imgbyte = BitmapUtils.bitmapToBytes(newBitmap, 300);
            device.setThumbnail(imgbyte);

            // The tag image file is written only when there are goods. It is named after the
            // client id, so client id T01 gives T01.jpg.
            if (device_goods.size() > 0) {
                Bitmap bmp = BitmapUtils.createTagBitmap(device, device_goods, false);
                String fileName = device.getClientid() + ".jpg";
                FileUtils.bitmap2TagFile(bmp, fileName);
            }
        }

        // This runs after the template branch, so a device with no goods and no videos never
        // offers sync, even with a template set.
        if (device_goods.size() < 1 && device_videos.size() < 1) {
            tv_device_detail_sync.setVisibility(View.GONE);
        }
    }

    /**
     * Picking a new template clears both lists, as seen under TEMPLATE_RESULT_DEFINE in
     * onActivityResult. So confirmation is asked only when there is something to lose.
     */
    protected void changeTemplateDialog() {
        int goodsize = device_goods.size();
        int videosize = device_videos.size();
        if (goodsize > 0 || videosize > 0) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(InitApplication.getInstance().getString(R.string.msg_ask_change_template))
                    .setContentText(InitApplication.getInstance().getString(R.string.msg_ask_continue))
                    .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_continue))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(InitApplication.getInstance(), TemplatesActivity.class);
                            intent.putExtra("flag", 2);
                            startActivityForResult(intent, TemplatesActivity.TEMPLATE_RESULT_DEFINE);
                        }
                    })
                    .setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_back),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                    .show();
        } else {
            Intent intent = new Intent(InitApplication.getInstance(), TemplatesActivity.class);
            intent.putExtra("flag", 2);
            startActivityForResult(intent, TemplatesActivity.TEMPLATE_RESULT_DEFINE);
        }

    }

    /**
     * Does nothing unless getWifiState finds a network. The confirm button syncs without video
     * files (syncDevice(false)), and the cancel button syncs with them (syncDevice(true)).
     */
    protected void uploadDialog() {
        if (!getWifiState())
            return;

        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(InitApplication.getInstance().getString(R.string.msg_select_sync_content))
                .setCustomImage(R.drawable.ic_upload)
                .setContentText("")
                .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_only_tag))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // false makes the upload loop skip entries whose file type is video.
                        syncDevice(false);
                    }
                })
                .setCancelText(InitApplication.getInstance().getString(R.string.caption_btn_tag_and_video))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        syncDevice(true);
                    }
                })
                .show();
    }

    /**
     * Asks before removing the device row by id through LitePal and closing the screen. Unsaved
     * edits on the screen are dropped.
     */
    protected void deleteDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(InitApplication.getInstance().getString(R.string.msg_ask_delete))
                .setContentText("")
                .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // In add mode the device may never have been saved, and its id is then
                        // whatever the new Device holds.
                        LitePal.delete(Device.class, device.getId());
                        finish();
                    }
                })
                .setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_cancel),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                .show();
    }

    /**
     * Closes at once when nothing has changed. With unsaved edits, the confirm button dismisses
     * the dialog and stays, and the cancel button closes without saving.
     */
    protected void exitDialog() {
        if (isChanged) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(InitApplication.getInstance().getString(R.string.msg_data_has_modified))
                    .setContentText("")
                    .setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_back))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_exit),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    finish();
                                }
                            })
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Popup anchored on the more icon. Item 0 asks to delete the device, and item 1 opens
     * DeviceInfoActivity for this device with its id, isAdd false and its BLE name and address.
     */
    protected void menuDialog(View v) {
        new XPopup.Builder(self)
                .atView(v)
                .asAttachList(new String[]{InitApplication.getInstance().getString(R.string.menu_delete_device),
                                InitApplication.getInstance().getString(R.string.menu_device_config)},
                        new int[]{R.drawable.ic_menu_del, R.drawable.ic_menu_info},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                switch (position) {
                                    case 0:
                                        deleteDialog();
                                        break;
                                    case 1:
                                        startActivity(new Intent(InitApplication.getInstance(), DeviceInfoActivity.class)
                                                .putExtra("deviceId", device.getId())
                                                .putExtra("isAdd", false)
                                                .putExtra("bleName", device.getBlename())
                                                .putExtra("bleAddress", device.getBlemac()));
                                        break;
                                }
                            }
                        })
                .setContentGravity(Gravity.LEFT)
                .show();
    }

    /**
     * Needs an IP address, and shows a warning without one. The work runs on a new thread because
     * it blocks, sleeping in 200 ms steps while it waits for each upload result.
     */
    private void syncDevice(boolean upvideo) {
        if (device.getIpaddr() == null || device.getIpaddr().isEmpty()) {
            ToastUtils.showDialogWarning(self, InitApplication.getInstance().getString(R.string.warning_no_ip_addr));
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Builds the task's file list for this device id. A null result becomes code 999,
                // which shows a warning, and nothing is uploaded.
                List<UploadPerson> persons = TaskFileUtils.createTaskFile(InitApplication.getInstance(), device.getId());
                if (persons == null) {
                    showHandler.sendEmptyMessage(999);
                    return;
                }
                for (int i = 0; i < persons.size(); i++) {
                    String filepath = persons.get(i).getFilepath();
                    String realfilepath = persons.get(i).getRealfilepath();
                    String filetype = persons.get(i).getFiletype();
                    Log.e("2345", "" + i + " " + filepath + " " + realfilepath);
                    // Entries missing either path are skipped without any upload. They leave
                    // uploadFlag unchanged, so the wait loop below passes straight through.
                    if (filepath != null && !filepath.isEmpty() && realfilepath != null && !realfilepath.isEmpty()) {
                        if (upvideo) {
                            // The flag is set before the request so the poll loop waits even if
                            // the handler has not yet processed code 1.
                            uploadFlag = 1;
                            networkScanUtils.doUploadFile(device.getIpaddr(), filepath, new File(realfilepath), uploadCallBack);
                        } else {
                            if (!filetype.equals("video")) {
                                uploadFlag = 1;
                                networkScanUtils.doUploadFile(device.getIpaddr(), filepath, new File(realfilepath), uploadCallBack);
                            }
                        }
                    }
                    // wait until the handler reports the upload result
                    while (uploadFlag == 1) {
                        delay(200);
                    }
                    // Code 2 from a failed upload stops the remaining files. The replay below is
                    // then not sent.
                    if (uploadFlag == 2) {
                        break;
                    }
                }

                // The replay goes out only if the last recorded result is success. With three
                // files and the second failing, the flag ends at 2 and no replay is posted.
                if (uploadFlag == 0) {
                    String urlpath = TaskFileUtils.getTaskPath();
                    networkScanUtils.doPostReplay(device.getIpaddr(), urlpath, replayCallBack);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * A state of 0 from NetworkUtils.getAvailableNet counts as connected: the method returns true
     * and the banner is hidden. Any other state shows the banner and returns false. The instance
     * field is only checked for null, since the state comes from a static call.
     */
    private boolean getWifiState() {
        if (networkScanUtils != null) {
            int state = NetworkUtils.getAvailableNet();
            ll_wifi_state.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            return state == 0;
        }
        return false;
    }

    /**
     * On each move event the button shows once the scroll passes 50 px and is hidden again within
     * 20 px of the bottom. With content 2000, view 800 and scrollY 1190, 2000 - 1190 = 810 <= 820,
     * so it is hidden.
     */
    private View.OnTouchListener scrollOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    int scrollY = sv_device_detail.getScrollY();
                    int viewHeight = sv_device_detail.getHeight();
                    if (scrollY > 50) {
                        fb_scroll_top.setVisibility(View.VISIBLE);
                    } else {
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                    }
                    int contentHeight = sv_device_detail.getChildAt(0).getMeasuredHeight();
                    if (contentHeight - scrollY <= (viewHeight + 20)) {
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            return false;
        }
    };

    /**
     * Opens the single-line text dialog with the caller's row id and current text. The volume and
     * brightness dialogs use the same fragment tag.
     */
    public void showEditDialog(int viewid, int inputType, String title, String oldtext) {
        singleEditDialog = new SingleEditDialog(onEditClickListener, viewid, inputType, title, oldtext);
        singleEditDialog.show(getSupportFragmentManager(), "myDialog2");
    }

    /**
     * Handles the text dialog's buttons. Cancel just dismisses it, and save writes the trimmed
     * text to the field chosen by the dialog's row id.
     */
    private View.OnClickListener onEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_single_cancel:
                    singleEditDialog.dismiss();
                    break;
                case R.id.btn_dialog_single_save:
                    int viewid = singleEditDialog.getViewId();
                    String newtext = singleEditDialog.edt_text.getText().toString().trim();
                    // Blank or whitespace-only input is ignored and the dialog stays open, so name
                    // and description can't be set empty here.
                    if (newtext.isEmpty()) {
                        return;
                    }
                    switch (viewid) {
                        case R.id.ll_btn_device_detail_name:
                            device.setName(newtext);
                            break;
                        case R.id.ll_btn_device_detail_desc:
                            device.setDesc(newtext);
                            break;
                        default:
                            break;
                    }
                    singleEditDialog.dismiss();
                    // The edit counts as a change only after it is applied, and showView(true)
                    // then reveals the save button.
                    showView(true);
                    break;
            }
        }
    };

    /**
     * Opens the volume dialog for the given row, starting at value. onVolumeClickListener handles
     * its buttons.
     */
    public void showVolumeDialog(int viewid, String title, int value) {
        volumeDialog = new VolumeDialog(onVolumeClickListener, viewid, title, value);
        volumeDialog.show(getSupportFragmentManager(), "myDialog2");
    }

    private View.OnClickListener onVolumeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_single_cancel:
                    volumeDialog.dismiss();
                    break;
                case R.id.btn_dialog_single_save:
                    // Only the volume row id writes the seek bar progress to the device. Any other
                    // id leaves the device untouched but still marks the screen changed.
                    int viewid = volumeDialog.getSelfViewId();
                    int value = 0;
                    switch (viewid) {
                        case R.id.ll_btn_device_detail_volume:
                            value = volumeDialog.sb_volume.getProgress();
                            device.setVolume(value);
                            break;
                        default:
                            break;
                    }
                    volumeDialog.dismiss();
                    showView(true);
                    break;
            }
        }
    };

    /**
     * Opens the brightness dialog for the given row, starting at value. onBrightnessClickListener
     * handles its buttons.
     */
    public void showBrightnessDialog(int viewid, String title, int value) {
        brightnessDialog = new BrightnessDialog(onBrightnessClickListener, viewid, title, value);
        brightnessDialog.show(getSupportFragmentManager(), "myDialog2");
    }

    private View.OnClickListener onBrightnessClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dialog_single_cancel:
                    brightnessDialog.dismiss();
                    break;
                case R.id.btn_dialog_single_save:
                    // Only the brightness row id writes the seek bar progress to the device. Any
                    // other id only marks the screen changed.
                    int viewid = brightnessDialog.getSelfViewId();
                    int value = 0;
                    switch (viewid) {
                        case R.id.ll_btn_device_detail_brightness:
                            value = brightnessDialog.sb_brightness.getProgress();
                            device.setBrightness(value);
                            break;
                        default:
                            break;
                    }
                    brightnessDialog.dismiss();
                    showView(true);
                    break;
            }
        }
    };

    /**
     * Applies what the picker screens return. Cancelled or empty results are ignored, and every
     * accepted result calls showView(true), so the screen is marked changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        switch (requestCode) {
            case 8193:
                // A missing extra reads as 0, so nothing is added, but showView(true) still marks
                // the screen changed.
                long good_id = data.getLongExtra("goodsResult", 0);
                if (good_id > 0) {
                    DeviceDetail good_detail = new DeviceDetail();
                    good_detail.setDevice(device);
                    good_detail.setType("good");
                    good_detail.setLink_id(good_id);
                    device_goods.add(good_detail);
                }

                showView(true);
                break;
            case MediasActivity.IMAGES_RESULT_DEFINE:
                long video_id = data.getLongExtra("mediaResult", 0);
                if (video_id > 0) {
                    // New video rows are unsaved until saveDB. They show in the list and preview
                    // at once.
                    DeviceDetail video_detail = new DeviceDetail();
                    video_detail.setDevice(device);
                    video_detail.setType("video");
                    video_detail.setLink_id(video_id);
                    device_videos.add(video_detail);
                }
                showView(true);
                break;
            case TemplatesActivity.TEMPLATE_RESULT_DEFINE:
                long template_id = data.getLongExtra("templateResult", 0);
                // Only a positive id replaces the template. Doing so clears goods and videos from
                // memory. Their stored rows stay until the next save deletes them.
                if (template_id > 0) {
                    device.setTemplate_id(template_id);
                    device_cleared.addAll(device_goods);
                    device_cleared.addAll(device_videos);
                    device_goods.clear();
                    device_videos.clear();
                }

                showView(true);
                break;
            case GoodDetailActivity.GOODDETAIL_RESULT_DEFINE:
                showView(true);
                break;
        }
    }

    /**
     * Sleeps the calling thread. An interrupt is printed and ends the wait early. The sync worker
     * and the replay success thread call it, never the main thread.
     */
    public void delay(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * handler 线程处理机制
     */
    Handler showHandler = new NoLeakHandler(this) {
        // Runs on the main thread, because the handler is created while the activity is built
        // there. Codes 0, 1 and 2 report file uploads, 100, 101 and 102 the replay, and 999 a
        // failed task build. Codes other than 999 set uploadFlag, which the sync worker polls.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    uploadFlag = 0;
                    ToastUtils.closeProgressDialog();
                    ToastUtils.showToast(self, msg.obj + "");
                    break;
                case 1:
                    uploadFlag = 1;
                    ToastUtils.showProgressDialog(self, "", InitApplication.getInstance().getString(R.string.msg_uploading_file));
                    break;
                case 2:
                    uploadFlag = 2;
                    ToastUtils.closeProgressDialog();
                    ToastUtils.showDialogWarning(self, msg.obj + "");
                    break;
                case 100:
                    uploadFlag = 0;
                    ToastUtils.closeProgressDialog();
                    ToastUtils.showDialogSuccess(self, msg.obj + "");
                    break;
                case 101:
                    uploadFlag = 1;
                    ToastUtils.showProgressDialog(self, "", InitApplication.getInstance().getString(R.string.msg_updating_configuration));
                    break;
                case 102:
                    uploadFlag = 2;
                    ToastUtils.closeProgressDialog();
                    ToastUtils.showDialogWarning(self, msg.obj + "");
                    break;
                case 999:
                    ToastUtils.closeProgressDialog();
                    ToastUtils.showDialogWarning(self, "价签内容有错误, 无法生成同步任务");
                    break;
            }
        }
    };

    /**
     * Handler whose only added state is a WeakReference to the activity. Message handling comes
     * from the anonymous subclass assigned to showHandler.
     */
    private static class NoLeakHandler extends Handler {
        WeakReference<DeviceDetailActivity> wf;

        private NoLeakHandler(DeviceDetailActivity activity) {
            wf = new WeakReference<>(activity);
        }
    }

}
