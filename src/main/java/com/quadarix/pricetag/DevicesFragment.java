/*
 * Shows the stored devices and marks which of them answer on the local network. initData reloads
 * the list from DeviceDao in place. scanIpAddress starts a LAN scan when the list is not empty and
 * Wi-Fi is available; it runs once on first start, from the refresh icon, or after a device is
 * added. Each scan result writes IP and online state to the database, using onlineIds so that
 * devices already seen online in this scan are not reset, and then reloads the list. The stop,
 * pause and destroy paths all end a running scan.
 */
package com.quadarix.pricetag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pricetag.adapter.DeviceAdapter;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.databinding.FragmentDevicesBinding;
import com.quadarix.pricetag.utils.NetworkUtils;
import com.quadarix.pricetag.utils.ToastUtils;
import com.quadarix.pricetag.utils.http.ScanDeviceCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DevicesFragment extends Fragment implements View.OnClickListener {
    private String TAG = DevicesFragment.class.getSimpleName();
    private FragmentDevicesBinding devicesBinding;
    private SwipeRefreshLayout sv_devices;              // 下拉刷新
    private RecyclerView recyclerView;
    private LinearLayout ll_wifi_state;
    FloatingActionButton fb_scroll_top;
    private ImageView iv_add_device;
    private ImageView iv_add_refresh;
    private DeviceAdapter adapter;
    private List<Device> deviceList;
    private NetworkUtils networkScanUtils;
    // 本次扫描中已在线的设备
    private final Set<Long> onlineIds = new HashSet<>();

    /**
     * Context of the inflated view, used for the progress dialog.
     */
    private Context self;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        devicesBinding = FragmentDevicesBinding.inflate(inflater, container, false);
        View root = devicesBinding.getRoot();
        self = root.getContext();

        // initAdapter creates networkScanUtils, so it must run before initData and before any scan
        // or lifecycle method that uses it.
        initView();
        initAdapter();
        initListener();
        initData();

        // 启动时扫描一次
        if (!InitApplication.getStarted()){
            scanIpAddress();
            InitApplication.setStarted(true);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag before stopScanDevice lets the next scanIpAddress start a fresh scan.
        if (networkScanUtils.getScanning()) {
            networkScanUtils.setScanning(false);
            networkScanUtils.stopScanDevice();
        }
        // Only the binding reference is dropped; the fields taken from it in initView stay set.
        devicesBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Reloads from the database and refreshes the Wi-Fi banner, but starts no scan.
        initData();
        getWifiState();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (networkScanUtils.getScanning()) {
            networkScanUtils.setScanning(false);
            networkScanUtils.stopScanDevice();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (networkScanUtils.getScanning()) {
            networkScanUtils.setScanning(false);
            networkScanUtils.stopScanDevice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkScanUtils.getScanning()) {
            networkScanUtils.setScanning(false);
            networkScanUtils.stopScanDevice();
        }
    }

    private void initView() {
        sv_devices = devicesBinding.svDevices;
        recyclerView = devicesBinding.recyclerView;
        ll_wifi_state = devicesBinding.llWifiState;
        ll_wifi_state.setVisibility(View.GONE);
        iv_add_device = devicesBinding.ivAddDevice;
        iv_add_refresh = devicesBinding.ivAddRefresh;
        fb_scroll_top = devicesBinding.fbScrollTop;
        // Hidden until the list is scrolled away from the top.
        fb_scroll_top.setVisibility(View.INVISIBLE);
    }

    private void initListener() {
        iv_add_device.setOnClickListener(this);
        iv_add_refresh.setOnClickListener(this);
        recyclerView.addOnScrollListener(rvListsScrollListener);
        fb_scroll_top.setOnClickListener(this);

        // 下拉刷新
        sv_devices.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only reloads stored data and the Wi-Fi banner; the refresh icon
                // also scans.
                sv_devices.setRefreshing(false);
                initData();
                getWifiState();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_scroll_top:
                recyclerView.smoothScrollToPosition(0);
                fb_scroll_top.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_add_device:
                Intent intent = new Intent(InitApplication.getInstance(), DeviceScanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 扫描所有设备
                intent.putExtra(DeviceScanActivity.EXTRA_BLENAME, "@");
                // Handled in onActivityResult when the result is OK with data, which reloads the
                // list and rescans.
                startActivityForResult(intent, DeviceScanActivity.DEVICE_ADD_RESULT_DEFINE);
                break;
            case R.id.iv_add_refresh:
                initData();
                scanIpAddress();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case DeviceScanActivity.DEVICE_ADD_RESULT_DEFINE:
                    initData();
                    scanIpAddress();

                    break;
            }
        }

    }

    //配置adapter
    private void initAdapter() {
        // The same instance is handed to the adapter and used for every scan in this fragment.
        networkScanUtils = new NetworkUtils(InitApplication.getInstance());
        deviceList = new ArrayList<>();
        adapter = new DeviceAdapter(InitApplication.getInstance(), deviceList, networkScanUtils);
        recyclerView.setLayoutManager(new LinearLayoutManager(InitApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setAdapter(adapter);
    }

    // 初始化数据
    private void initData() {
        // The list object given to the adapter is refilled rather than replaced, so the adapter
        // keeps seeing it.
        deviceList.clear();
        List<Device> list = DeviceDao.getAlldata();
        for (int i = 0; i < list.size(); i++) {
            deviceList.add(list.get(i));
        }
        adapter.notifyDataSetChanged();
    }

    //局域网扫描结果回调
    private ScanDeviceCallBack<Device> scanCallback = new ScanDeviceCallBack<Device>() {

        @Override
        public void onLeScan(Device device) {
            // 补充更新局域网扫描结果
            for (int i = 0; i < deviceList.size(); i++) {
                // A result matches a row by BLE name or by client id.
                if (device.getBlename().equals(deviceList.get(i).getBlename()) || device.getClientid().equals(deviceList.get(i).getClientid())) {
                    deviceList.get(i).setIpaddr(device.getIpaddr());
                    deviceList.get(i).setOnline(device.isOnline());
                    onlineIds.add(deviceList.get(i).getId());
                }else if (!onlineIds.contains(deviceList.get(i).getId())){
                    deviceList.get(i).setOnline(0);
                }
                // 更新设备ip 在线状态
                deviceList.get(i).update(deviceList.get(i).getId());
            }
            // Reloads from the database so the list shows the saved state.
            initData();
        }

        @Override
        public void onStart() {
            super.onStart();
            onlineIds.clear();
            // The progress dialog stays open until the scan reports onStop.
            ToastUtils.showProgressDialog(self,"", InitApplication.getInstance().getString(R.string.msg_querying_device_online_status));
        }

        @Override
        public void onStop() {
            super.onStop();
            // Clears the flag so that scanIpAddress can start the next scan.
            networkScanUtils.setScanning(false);
            ToastUtils.closeProgressDialog();
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.e(TAG, "onScanFailed: " + errorCode);
        }

    };

    // 局域网扫描设备
    private void scanIpAddress() {
        // With no stored devices there is nothing to check.
        if (deviceList.size() < 1) return;
        if (!getWifiState()) return;
        // Skipped when a scan is already running.
        if (networkScanUtils != null && !networkScanUtils.getScanning()) {
            networkScanUtils.startScanDevice(scanCallback);
        }
    }

    // 获取Wifi连接状态
    private boolean getWifiState() {
        if (networkScanUtils != null) {
            // Only state 0 counts as available: the banner hides and true is returned; any other
            // value shows the banner and returns false.
            int state = NetworkUtils.getAvailableNet();
            ll_wifi_state.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            return state == 0 ? true : false;
        } else {
            return false;
        }
    }

    // 回到顶部按钮隐藏或显示
    private final RecyclerView.OnScrollListener rvListsScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Acts only once scrolling has stopped.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // If item 0 is on screen the list is at the top, so the button hides; otherwise it
                // shows.
                if (recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                    if (fb_scroll_top.getVisibility() == View.VISIBLE) {
                        fb_scroll_top.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (fb_scroll_top.getVisibility() == View.INVISIBLE) {
                        fb_scroll_top.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };
}
