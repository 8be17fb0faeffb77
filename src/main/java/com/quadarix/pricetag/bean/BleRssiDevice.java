package com.quadarix.pricetag.bean;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * A BLE device as the scan list and DeviceInfoActivity use it: the library's device plus its last
 * signal strength, when that was last updated, and how many connection changes were counted.
 */
public class BleRssiDevice extends BleDevice {
    private int rssi;
    private long rssiUpdateTime;
    private int reConnectNum;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getRssiUpdateTime() {
        return rssiUpdateTime;
    }

    public void setRssiUpdateTime(long rssiUpdateTime) {
        this.rssiUpdateTime = rssiUpdateTime;
    }

    public int getReConnectNum() {
        return reConnectNum;
    }

    public void setReConnectNum(int reConnectNum) {
        this.reConnectNum = reConnectNum;
    }
}
