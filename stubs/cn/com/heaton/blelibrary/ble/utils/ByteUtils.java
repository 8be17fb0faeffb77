/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 */
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {

    /** Upper-case hex, two digits a byte, no separators. */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
