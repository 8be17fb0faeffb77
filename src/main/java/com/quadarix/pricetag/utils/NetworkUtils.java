/*
 * Finds devices on the local network and sends them HTTP requests. startScanDevice fires onStart
 * and runs a ScanDeviceThread. That thread gets host addresses from ScanDeviceTool, posts to each
 * host's /Iotags on a thread of its own, and waits until resultCount reaches the host count or
 * about 3 seconds pass. Each successful reply becomes a Device passed to onLeScan, and the scan
 * ends with stopScanDevice, which fires onStop. The static mContext is shared with the static
 * helpers that classify the active network.
 */
package com.quadarix.pricetag.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.utils.http.BaseCallBack;
import com.quadarix.pricetag.utils.http.NetCallBack;
import com.quadarix.pricetag.utils.http.ScanDeviceCallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NetworkUtils {

    public final static String TAG = NetworkUtils.class.getSimpleName();
    /**
     * Static, so every instance and the static helpers use the context from the latest
     * constructor. isNetConnection returns false while it is null, but getAvailableNet uses it
     * directly.
     */
    protected static Context mContext;
    /**
     * Set true by startScanDevice and by each new ScanDeviceThread, and false by stopScanDevice;
     * read only through getScanning.
     */
    private boolean scanning;
    private Model model;
    public static int NET_STATE_WIFI = 0;
    public static int NET_STATE_MOBILE = 1;
    public static int NET_STATE_UNKNOWN = 2;
    public static int NET_STATE_DISCONNECT = 3;

    final NetworkUtils self = this;

    public NetworkUtils(Context context) {
        mContext = context;
        model = new Model();
    }

    public boolean getScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    private ScanDeviceThread scanDeviceThread;

    /**
     * Made on demand. A Thread can be started only once, so the next scan works only after
     * stopScanDevice has cleared this field. Starting again before that throws
     * IllegalThreadStateException.
     */
    protected ScanDeviceThread getScanDeviceThread() {
        if (scanDeviceThread == null) {
            scanDeviceThread = new ScanDeviceThread();
        }
        return scanDeviceThread;
    }

    protected NetworkUtils setScanDeviceThread(ScanDeviceThread scanDeviceThread) {
        this.scanDeviceThread = scanDeviceThread;
        return this;
    }

    private ScanDeviceCallBack<Device> scanDeviceCallBack;

    /**
     * onStart fires before the thread starts, so it comes before any onLeScan or onStop of this
     * scan.
     */
    public void startScanDevice(ScanDeviceCallBack<Device> scanDeviceCallBack) {
        this.scanDeviceCallBack = scanDeviceCallBack;
        if (scanDeviceCallBack != null) {
            scanDeviceCallBack.onStart();
        }
        setScanning(true);
        resultCount = 0;
        getScanDeviceThread().start();
    }

    /**
     * The interrupt only cuts short the current sleep in the thread's wait loop. Clearing the
     * field lets the next start build a fresh thread and makes the running thread skip its own
     * stop call. Clearing the callback after onStop keeps a second call from firing onStop again.
     */
    public void stopScanDevice() {
        this.setScanning(false);
        if (scanDeviceThread != null) {
            getScanDeviceThread().interrupt();
            setScanDeviceThread(null);
        }
        if (scanDeviceCallBack != null) {
            scanDeviceCallBack.onStop();
            scanDeviceCallBack = null;
        }
    }

    /**
     * POST请求
     */
    public void doPostIotags(String ip, String user_name, BaseCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", SysParamDao.getSysParam("appid"));
        params.put("user_name", user_name);
        String url = "http://" + ip + "/Iotags";
        postIotagsRequest(ip, url, (HashMap<String, Object>) params, callBack);
    }

    public void doPostReplay(String ip, String task, BaseCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("task", task);
        String url = "http://" + ip + "/replay";
        postReplayRequest(ip, url, (HashMap<String, Object>) params, callBack);
    }

    public void doUploadFile(String ip, String name, File file, BaseCallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("file_path", name);
        String url = "http://" + ip + "/upload";
        uploadFileRequest(url, (HashMap<String, Object>) params, file, callBack);
    }

    /**
     * Replies counted for the current scan, whether success, failure or error. It is written from
     * network callbacks and read by the scan thread's wait loop, and it is reset by
     * startScanDevice and again before the requests go out.
     */
    private int resultCount = 0;

    public void postIotagsRequest(final String ip, String url, HashMap<String, Object> params, BaseCallBack<String> callBack) {
        // onFailure, onSuccess and onError each add one to resultCount, so the scan thread can
        // stop waiting once every host has answered. Only onSuccess reports a device.
        model.loadPostData(ip, url, params, new NetCallBack<String>() {

            @Override
            protected void onFailure(Call call, IOException e) {
                resultCount++;
            }

            @Override
            protected void onResponse(Response response) {
                super.onResponse(response);
            }

            @Override
            protected void onSuccess(Call call, Response response, String msg) {
                Log.e(TAG, "onSuccess ip = " + ip + " msg = " + msg);
                resultCount++;
                String client_id = "";
                String ble_name = "";
                try {
                    // If msg is not JSON, the exception is swallowed and a device is still
                    // reported with an empty name and client id. optString also gives an empty
                    // string for a missing key.
                    JSONObject jsonObject = new JSONObject(msg);
                    ble_name = jsonObject.optString("name");
                    client_id = jsonObject.optString("clientid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Replies that arrive after stopScanDevice are counted but not reported, because
                // the callback has been cleared. It is read once, as the scan thread may clear it.
                ScanDeviceCallBack<Device> callBack = scanDeviceCallBack;
                if (callBack != null) {
                    Device deviceInfo = new Device();
                    deviceInfo.setIpaddr(ip);
                    deviceInfo.setClientid(client_id);
                    deviceInfo.setBlename(ble_name);
                    deviceInfo.setOnline(1);
                    callBack.onLeScan(deviceInfo);
                }
            }

            @Override
            protected void onError(Call call, int statusCode, Exception e) {
                resultCount++;
            }
        });
    }

    public void postReplayRequest(String ip, String url, HashMap<String, Object> params, BaseCallBack<String> callBack) {
        model.loadPostData(ip, url, params, callBack);
    }

    public void uploadFileRequest(String url, HashMap<String, Object> params, File file, BaseCallBack<String> callBack) {
        model.loadPostUploadFile(url, params, file, callBack);
    }

    private class ScanDeviceThread extends Thread {

        public ScanDeviceThread() {
            self.setScanning(true);
        }

        @Override
        public void run() {
            super.run();

            ScanDeviceTool scanDeviceTool = new ScanDeviceTool(mContext);
            // A null or empty host list skips the requests and the wait and goes straight to the
            // stop call.
            List<String> pList = scanDeviceTool.scan();
            if (pList != null) {
                if (pList.size() > 0) {
                    resultCount = 0;
                    for (final String ip : pList) {
                        // One thread per host, so a slow host does not hold back the requests to
                        // the others.
                        new Thread() {
                            @Override
                            public void run() {
                                doPostIotags(ip, "test", null);
                            }
                        }.start();
                    }
                    // Polls every 10 ms. time counts only completed sleeps, so the loop gives up
                    // after 301 sleeps, about 3.01 s. With 4 hosts and only 3 replies it ends on
                    // that timeout; with all 4 replies it ends at the next check.
                    int time = 0;
                    while (resultCount < pList.size()) {
                        try {
                            Thread.sleep(10);
                            time += 10;
                            if (time > 3000) break;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Runs whether or not any hosts were found, so onStop always follows a finished scan,
            // unless this scan was stopped already and a newer one now runs.
            if (scanDeviceThread == this) {
                self.stopScanDevice();
            }
        }

    }

    public static boolean isNetConnection() {
        boolean connection = false;
        if (mContext != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    connection = true;
                }
            }
        }
        return connection;
    }

    /**
     * 获得当前网络状态
     * 0表示WIFI  1表示移动网络  2表示其它网络  3表示断开不可用
     */
    public static int getAvailableNet() {

        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        String desc = "";
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) { // 网络正常可用
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The state indexes mWifiStateArray, whose five entries follow the WifiManager
                // state constants 0 to 4.
                final int state = wm.getWifiState();
                final WifiInfo wifiInfo = wm.getConnectionInfo();
                final String SSID = wifiInfo.getSSID();
                // getSSID gives a placeholder containing "unknown" when no network name is known.
                // Either way the result is NET_STATE_WIFI; only the log differs.
                if (!TextUtils.isEmpty(SSID) && !SSID.contains("unknown")) {
                    desc = String.format("当前联网的网络类型是WiFi，状态是%s。WiFi名称是：%s", mWifiStateArray[state], SSID);
                } else {
                    desc = "当前联网的网络类型是WiFi，但未成功连接已知的WiFi信号";
                }
                Log.i(TAG, desc);
                return NET_STATE_WIFI;

            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int net_type = info.getSubtype();
                desc = String.format("当前联网的网络类型是 %d %s", net_type, "移动网络");
                Log.i(TAG, desc);
                return NET_STATE_MOBILE;
            } else {
                // Connected types other than WiFi and mobile, such as Ethernet, return
                // NET_STATE_UNKNOWN (2).
                desc = String.format("当前联网的网络类型是%d", info.getType());
                Log.i(TAG, desc);
                return NET_STATE_UNKNOWN;
            }
        } else {
            desc = "当前无上网连接";
            Log.i(TAG, desc);
            return NET_STATE_DISCONNECT;
        }
    }

    private static String[] mWifiStateArray = new String[]{
            "正在断开", "已断开", "正在连接", "已连接", "未知"
    };
}
