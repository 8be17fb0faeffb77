/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Makes the device objects that scan results are reported with.
 */
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleFactory<T extends BleDevice> {

    public abstract T create(String address, String name);
}
