/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * Told when the phone's Bluetooth is switched on or off.
 */
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleStatusCallback {

    public abstract void onBluetoothStatusChanged(boolean isOn);
}
