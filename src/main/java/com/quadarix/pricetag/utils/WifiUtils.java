/*
 * Reads the Wi-Fi networks cached from the system's latest scan, through the application context;
 * nothing here starts a new scan.
 */
package com.quadarix.pricetag.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiUtils {

    /** The Wi-Fi networks the phone's last scan found. */
    public static List<ScanResult> getWifiList(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }
}
