/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Gets the device's notifications, on the main thread, once Ble.enableNotify turned them on.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleNotifyCallback<T extends BleDevice> {

    /** characteristic is the notifying characteristic; its value is what the device sent. */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}
