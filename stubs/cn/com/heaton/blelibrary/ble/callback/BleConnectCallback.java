/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Connection events, each on the main thread, in the order a connection gives them:
 * onConnectionChanged (connecting, connected), onServicesDiscovered, onReady.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleConnectCallback<T extends BleDevice> {

    /** The device's connection state changed; read it from the device. */
    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }

    /** The device's services are known. The stand-in has no GATT client, so gatt is null. */
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** The configured service and characteristics were found: the device can be written to. */
    public void onReady(T device) {
    }
}
