/*
 * Scans for BLE price tags and lists those not yet stored, optionally filtered by a name prefix.
 * onCreate and onResume both run the support, Bluetooth and GPS checks that end in ble.startScan.
 * The shared scanCallback filters results by scanBleName and DeviceDao, deduplicates them by
 * address and feeds bleRssiDevices, which the adapter displays. Scanning a QR code replaces the
 * prefix with the tag name parsed from it and restarts the scan, while the refresh controls reset
 * the prefix to "@". Any running scan is stopped when the activity stops or is destroyed.
 */
package com.quadarix.pricetag;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.model.ScanRecord;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.ml.scan.HmsScan;
import com.quadarix.pricetag.adapter.BleScanAdapter;
import com.quadarix.pricetag.bean.BleRssiDevice;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanActivity extends AppCompatActivity {
    private String TAG = DeviceScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_SCAN_ONE = 0X01;
    private static final int REQUEST_CODE_DEFINE = 0X111;
    // 请求打开蓝牙
    private static final int REQUEST_ENABLE_BT = 1;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private FloatingActionButton floatingActionButton;
    private BleScanAdapter adapter;
    private List<BleRssiDevice> bleRssiDevices;
    private ObjectAnimator animator;
    private LinearLayout llBluetoothAdapterTip;         //提示未打开蓝牙
    private TextView tvAdapterStates;
    /**
     * Library singleton, so its status callback, scan state and locker are shared across the
     * process.
     */
    private Ble<BleRssiDevice> ble = Ble.getInstance();
    private ScrollView sv_device_scan;                  // 设备扫描背景

    /**
     * Name prefix that a scanned device must start with; it comes from the launching intent, from
     * a QR scan, or is "@" after a manual refresh.
     */
    private String scanBleName;

    public static final String RESULT = "SCAN_RESULT";
    public static final String DECODE_MODE = "decode_mode";
    public static final int DECODE = 1;
    public static final int GENERATE = 2;
    public static final int BLUETOOTH = 3;
    public static final int CAMERA_REQ_CODE = 111;
    public static final int DEFINED_CODE = 222;
    public static final int BITMAP_CODE = 333;
    public static final int MULTIPROCESSOR_SYN_CODE = 444;
    public static final int MULTIPROCESSOR_ASYN_CODE = 555;
    public static final int GENERATE_CODE = 666;
    public static final int DEVICE_ADD_RESULT_DEFINE = 0X9001;

    public static final String EXTRA_BLENAME = "bleName";

    /**
     * Set in onCreate to the most recently created instance.
     */
    public static DeviceScanActivity self;

    /* Android M 动态权限相关*/
    public final static int REQUEST_PERMISSION_LOCATION = 2;      //定位权限
    public final static int REQUEST_PERMISSION_WRITE = 3;         //SD卡存储
    public final static int REQUEST_GPS = 4;                      //打开GPS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        self = this;
        // Null when the launcher sent no extra, and onLeScan calls isEmpty on it, so callers are
        // expected to pass this extra.
        scanBleName = getIntent().getStringExtra(EXTRA_BLENAME);

        // Order matters: the views must exist before the adapter and listeners use them, and
        // initData comes last because it can start a scan whose results go to the adapter.
        initView();
        initAdapter();
        initListener();
        initData();

    }

    //配置adapter
    private void initAdapter() {
        bleRssiDevices = new ArrayList<>();
        adapter = new BleScanAdapter(this, bleRssiDevices);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        llBluetoothAdapterTip = findViewById(R.id.ll_adapter_tip);
        llBluetoothAdapterTip.setVisibility(View.GONE);
        tvAdapterStates = findViewById(R.id.tv_bleadapter_enable);
        swipeLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.recyclerView);
        floatingActionButton = findViewById(R.id.floatingButton);
        sv_device_scan = findViewById(R.id.sv_device_scan);
    }

    private void initData() {
        initBleStatus();
        checkBlueStatus();
    }

    private void initListener() {
        // 返回
        findViewById(R.id.iv_device_scan_back).setOnClickListener(v -> finish());
        // 扫描二维码
        findViewById(R.id.iv_device_scan_qrcode).setOnClickListener(v -> {
            // Stopping first keeps results from arriving while the QR screen is open; scanning
            // resumes from onActivityResult or onResume.
            if (ble.isScanning()) {
                ble.stopScan();
            }
            //扫码
            startActivityForResult(new Intent(InitApplication.getInstance(), ScanActivity.class), REQUEST_CODE_DEFINE);
        });
        //打开蓝牙
        tvAdapterStates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        });

        //刷新
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the prefix "@", only names that begin with "@" pass the filter in onLeScan.
                scanBleName = "@";
                rescan();
            }
        });

        //刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is hidden at once; the spinning button shows scan progress
                // instead.
                swipeLayout.setRefreshing(false);
                scanBleName = "@";
                rescan();
            }
        });

    }

    //监听蓝牙连接状态
    private void initBleStatus() {
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean isOn) {
                BleLog.i(TAG, "onBluetoothStatusOn: 蓝牙是否打开>>>>:" + isOn);
                // The tip bar shows whenever the adapter is off and hides when it comes back on.
                llBluetoothAdapterTip.setVisibility(isOn ? View.GONE : View.VISIBLE);
                if (isOn) {
                    // Turning Bluetooth on goes through the GPS check, which ends by starting a
                    // scan.
                    checkGpsStatus();
                } else {
                    if (ble.isScanning()) {
                        ble.stopScan();
                    }
                }
            }
        });
    }

    //检查蓝牙连接状态
    private void checkBlueStatus() {
        // 检查当前手机是否支持ble 蓝牙,如果不支持关闭页面
        if (!ble.isSupportBle(this)) {
            Utils.showToast(R.string.ble_not_supported);
            finish();
            return;
        }
        // 检查蓝牙是否已打开
        if (!ble.isBleEnable()) {
            // Returns without scanning; the scan starts later from the status callback or when the
            // enable request returns OK.
            llBluetoothAdapterTip.setVisibility(View.VISIBLE);
            return;
        }
        checkGpsStatus();
    }

    //检查gps连接状态
    private void checkGpsStatus() {
        // The GPS prompt is only shown on Android 6.0 and later, and it does not block, so the
        // scan below starts even if the user picks Cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !cn.com.heaton.blelibrary.ble.utils.Utils.isGpsOpen(this)) {
            new AlertDialog.Builder(this).setTitle("")
                    .setMessage(R.string.gps_not_open)
                    .setPositiveButton("OK", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_GPS);
                    })
                    .setNegativeButton("Cancel", null)
                    .create().show();
        }
        ble.startScan(scanCallback);
    }

    //重新扫描
    private void rescan() {
        // Does nothing while a scan runs, so the list is not cleared then; a prefix changed before
        // the call still applies to results that arrive afterwards.
        if (ble != null && !ble.isScanning()) {
            bleRssiDevices.clear();
            adapter.notifyDataSetChanged();
            ble.startScan(scanCallback);
        }
    }

    //蓝牙扫描结果回调
    private BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {

        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            // Results are handled under the library's locker so that list updates do not
            // interleave.
            synchronized (ble.getLocker()) {
                // Advertisements without a name are ignored.
                if (!TextUtils.isEmpty(device.getBleName())) {
                    // An empty prefix falls back to "@".
                    if (scanBleName.isEmpty()){
                        scanBleName = "@";
                    }
                    // If a stored device already has the prefix as its name, every result is
                    // dropped; for example, a QR-scanned tag that was already added lists nothing.
                    if (DeviceDao.isHaveBleName(scanBleName)) {
                        return;
                    }
                    // Devices already stored are not offered again.
                    if (DeviceDao.isHaveBleName(device.getBleName())) {
                        return;
                    }
                    if (device.getBleName().startsWith(scanBleName)) {
                        // A known address only gets its signal strength refreshed, and then the
                        // method returns.
                        for (int i = 0; i < bleRssiDevices.size(); i++) {
                            BleRssiDevice rssiDevice = bleRssiDevices.get(i);
                            if (TextUtils.equals(rssiDevice.getBleAddress(), device.getBleAddress())) {
                                if (rssiDevice.getRssi() != rssi) {
                                    // Changes in rssi are shown at most once per second per
                                    // device: after an update at 5000 ms, a new value at 5600 is
                                    // skipped and one at 6100 is shown.
                                    if (System.currentTimeMillis() - rssiDevice.getRssiUpdateTime() > 1000) {
                                        rssiDevice.setRssiUpdateTime(System.currentTimeMillis());
                                        rssiDevice.setRssi(rssi);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                                return;
                            }
                        }
                        // New device: its raw advertisement is parsed, then it is appended and the
                        // whole list is redrawn.
                        device.setScanRecord(ScanRecord.parseFromBytes(scanRecord));
                        device.setRssi(rssi);
                        bleRssiDevices.add(device);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
     }

        @Override
        public void onStart() {
            super.onStart();
            // The button spins for as long as the library reports a scan running.
            startScanLoadingAnim();
        }

        @Override
        public void onStop() {
            super.onStop();
            stopScanLoadingAnim();
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e(TAG, "onScanFailed: "+errorCode );
        }

    };

    public void startScanLoadingAnim() {
        floatingActionButton.setImageResource(R.drawable.ic_loading_png);
        // One full turn every 800 ms at constant speed, repeated until cancel is called.
        animator = ObjectAnimator.ofFloat(floatingActionButton, "rotation", 0f, 360f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(800);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stopScanLoadingAnim() {
        floatingActionButton.setImageResource(R.drawable.ic_bluetooth_audio_black_24dp);
        if (animator != null) {
            animator.cancel();
        }
        // cancel leaves the button at a partial angle, so it is set back to upright.
        floatingActionButton.setRotation(0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the checks again each time the activity comes back, which restarts the scan that
        // onStop ended.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scan is ended here so it does not keep running while the activity is hidden.
        if (ble.isScanning()) {
            ble.stopScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ble.isScanning()) {
            ble.stopScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Entered when a result came back OK with data, or for the enable-Bluetooth request
        // whatever its result; a return from GPS settings needs nothing here because onResume
        // reruns the checks.
        if (resultCode == RESULT_OK && data != null || requestCode == REQUEST_ENABLE_BT) {
            // Declining to turn Bluetooth on closes the screen.
            if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_CANCELED) {
                finish();
            } else if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
                ble.startScan(scanCallback);
            } else if (requestCode == REQUEST_GPS) {
            } else if (requestCode == REQUEST_CODE_DEFINE) {
                    // For a QR result, the scanned text is parsed, its name becomes the prefix,
                    // and the list is rebuilt by a new scan.
                    HmsScan hmsScan = data.getParcelableExtra("scanResult");
                    if (hmsScan != null) {
                        PriceTagPerson priceTagPerson = PriceTagPerson.parseEasyJson(hmsScan.getOriginalValue());
                        scanBleName = priceTagPerson.getName();
                        rescan();
                    }
            }
            // super is only called for results that pass the check above.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
