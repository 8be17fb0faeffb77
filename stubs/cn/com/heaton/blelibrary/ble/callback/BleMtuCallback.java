/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Told on the main thread the MTU the device agreed to.
 */
package cn.com.heaton.blelibrary.ble.callback;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleMtuCallback<T extends BleDevice> {

    /** status is BluetoothGatt.GATT_SUCCESS when mtu was agreed. */
    public void onMtuChanged(BleDevice device, int mtu, int status) {
    }
}
