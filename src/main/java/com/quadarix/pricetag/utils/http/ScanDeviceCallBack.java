/*
 * Scan callback where subclasses must handle each device, while start, stop and failure hooks
 * default to doing nothing.
 */
package com.quadarix.pricetag.utils.http;

public abstract class ScanDeviceCallBack<T> {

    public abstract void onLeScan(T device);

    public void onStart() {

    }

    public void onStop() {

    }

    public void onScanFailed(int errorCode) {

    }
}
