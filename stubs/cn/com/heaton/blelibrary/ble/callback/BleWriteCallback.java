/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Told on the main thread when a write reached the device.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleWriteCallback<T extends BleDevice> {

    /** characteristic is the written characteristic, holding the value written. */
    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);
}
