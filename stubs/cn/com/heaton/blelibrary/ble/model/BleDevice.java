/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * A BLE device as the library knows it: its address and name, its connection state (set by Ble
 * for the object passed to Ble.connect), and the advertising record it was heard with.
 */
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private final String bleName;
    private volatile int connectionState = DISCONNECTED;
    private volatile boolean autoConnecting;
    private ScanRecord scanRecord;

    protected BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    /** Devices of this library are found by LE scans. */
    public int getDeviceType() {
        return BluetoothDevice.DEVICE_TYPE_LE;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }

    /** Whether Ble connects again when the device is lost. */
    public boolean isAutoConnecting() {
        return autoConnecting;
    }

    public void setAutoConnecting(boolean autoConnecting) {
        this.autoConnecting = autoConnecting;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }
}
