/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * The library's log, written to android.util.Log.
 */
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {

    public static void i(String tag, String msg) {
        // Logs every message in this stub; the library's BleLog writes only when its logging is
        // turned on.
        Log.i(tag, msg);
    }
}
