/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary): only the members this app calls.
 * The adapter's state is Android's (BluetoothManager / BluetoothAdapter); the radio is not
 * rebuilt: scans hear, and connections reach, the stand-in price tag standin.tag.BleTag.
 * Every callback is delivered on the main thread, unless cancelCallback removed it first.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import standin.tag.BleTag;
import standin.tag.TagSettings;

public class Ble<T extends BleDevice> {
    /** How long a scan runs before it stops by itself. */
    private static final long SCAN_PERIOD = 10000;
    /** How long after a scan starts the tag's advertisement is heard. */
    private static final long ADVERTISING_DELAY = 200;
    /** Link-layer connection, then service discovery. */
    private static final long CONNECT_DELAY = 300;
    private static final long DISCOVERY_DELAY = 200;
    /** How long a connection to a device that does not answer is tried. */
    private static final long CONNECT_TIMEOUT = 10000;
    /** Android's status for a connection attempt that failed. */
    private static final int GATT_ERROR = 133;

    private static Ble<?> instance;

    private final Context context;
    private final Options options;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object locker = new Object();
    /** Callbacks that may still be called; cancelCallback takes them out. */
    private final Set<Object> callbacks = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /** The latest connection asked for, by address. */
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private BleStatusCallback statusCallback;
    private BleScanCallback<T> scanCallback;
    private final Runnable heard = this::heard;
    private final Runnable scanEnd = this::stopScan;

    /** One connection: the device object the app passed to connect, and its callbacks. */
    private final class Link {
        final T device;
        final BleConnectCallback<T> connectCallback;
        BleNotifyCallback<T> notifyCallback;

        Link(T device, BleConnectCallback<T> connectCallback) {
            this.device = device;
            this.connectCallback = connectCallback;
        }

        /** Whether this is still the device's current connection, in the given state. */
        boolean is(int state) {
            return links.get(device.getBleAddress()) == this
                    && (state == BleDevice.CONNECTED ? device.isConnected() : device.isConnecting());
        }
    }

    private Ble(Context context, Options options) {
        this.context = context;
        this.options = options;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (statusCallback != null && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF)) {
                    statusCallback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    public static Options options() {
        return new Options();
    }

    /** The lock the app holds while it handles a scan result. */
    public Object getLocker() {
        return locker;
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportBle(Context context) {
        return adapter(context) != null;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Told on the main thread when Bluetooth is switched on or off. */
    public void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    /**
     * Scans for SCAN_PERIOD: onStart, onLeScan for the tag (a device made by the factory), onStop.
     * Does nothing while a scan runs; with Bluetooth off it fails.
     */
    public void startScan(BleScanCallback<T> callback) {
        if (isScanning()) {
            return;
        }
        if (!isBleEnable()) {
            handler.post(() -> callback.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR));
            return;
        }
        scanCallback = callback;
        handler.post(callback::onStart);
        handler.postDelayed(heard, ADVERTISING_DELAY);
        handler.postDelayed(scanEnd, SCAN_PERIOD);
    }

    @SuppressWarnings("unchecked")
    private void heard() {
        T device = (T) options.factory.create(TagSettings.address(), TagSettings.name());
        scanCallback.onLeScan(device, BleTag.RSSI, BleTag.advertisement());
    }

    public void stopScan() {
        if (!isScanning()) {
            return;
        }
        BleScanCallback<T> callback = scanCallback;
        scanCallback = null;
        handler.removeCallbacks(heard);
        handler.removeCallbacks(scanEnd);
        handler.post(callback::onStop);
    }

    /**
     * Connects the device unless it is already connecting or connected. For the tag:
     * onConnectionChanged (connecting), onConnectionChanged (connected), onServicesDiscovered,
     * onReady. For an address nothing answers at: connecting, then after CONNECT_TIMEOUT
     * disconnected and onConnectFailed, and again while the device is auto-connecting.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        if (!device.isDisconnected()) {
            return;
        }
        callbacks.add(callback);
        attempt(device, callback);
    }

    private void attempt(T device, BleConnectCallback<T> callback) {
        Link link = new Link(device, callback);
        links.put(device.getBleAddress(), link);
        device.setConnectionState(BleDevice.CONNECTING);
        deliver(callback, () -> callback.onConnectionChanged(device));
        if (!device.getBleAddress().equalsIgnoreCase(TagSettings.address())) {
            handler.postDelayed(() -> {
                if (!link.is(BleDevice.CONNECTING)) return;
                device.setConnectionState(BleDevice.DISCONNECTED);
                call(callback, () -> callback.onConnectionChanged(device));
                call(callback, () -> callback.onConnectFailed(device, GATT_ERROR));
                if (device.isAutoConnecting()) {
                    attempt(device, callback);
                }
            }, CONNECT_TIMEOUT);
            return;
        }
        handler.postDelayed(() -> {
            if (!link.is(BleDevice.CONNECTING)) return;
            device.setConnectionState(BleDevice.CONNECTED);
            call(callback, () -> callback.onConnectionChanged(device));
            handler.postDelayed(() -> {
                if (!link.is(BleDevice.CONNECTED)) return;
                call(callback, () -> callback.onServicesDiscovered(device, null));
                if (BleTag.SERVICE.equals(options.uuidService)
                        && BleTag.WRITE_CHARACTERISTIC.equals(options.uuidWriteCha)
                        && BleTag.NOTIFY_CHARACTERISTIC.equals(options.uuidReadCha)) {
                    call(callback, () -> callback.onReady(device));
                }
            }, DISCOVERY_DELAY);
        }, CONNECT_DELAY);
    }

    /** Stops a connection attempt: the device is disconnected, then onConnectCancel. */
    public void cancelConnecting(T device) {
        Link link = links.get(device.getBleAddress());
        if (link == null || !link.is(BleDevice.CONNECTING)) {
            return;
        }
        link.device.setConnectionState(BleDevice.DISCONNECTED);
        deliver(link.connectCallback, () -> link.connectCallback.onConnectCancel(link.device));
    }

    /** Drops the connection: the device is disconnected, then onConnectionChanged. */
    public void disconnect(T device) {
        Link link = links.get(device.getBleAddress());
        if (link == null || !link.is(BleDevice.CONNECTED)) {
            return;
        }
        link.device.setConnectionState(BleDevice.DISCONNECTED);
        deliver(link.connectCallback, () -> link.connectCallback.onConnectionChanged(link.device));
    }

    /** No device connects again by itself. */
    public void cancelAutoConnects() {
        for (Link link : links.values()) {
            link.device.setAutoConnecting(false);
        }
    }

    /** The callback (of any kind) is not called any more. */
    public void cancelCallback(Object callback) {
        callbacks.remove(callback);
    }

    /** Asks the connected device at address for an MTU; it agrees to at most BleTag.MAX_MTU. */
    public void setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        Link link = links.get(address);
        if (link == null || !link.is(BleDevice.CONNECTED)) {
            return;
        }
        callbacks.add(callback);
        deliver(callback, () -> callback.onMtuChanged(link.device, Math.min(mtu, BleTag.MAX_MTU), BluetoothGatt.GATT_SUCCESS));
    }

    /** Turns the device's notifications on (to callback) or off, once the device has been told. */
    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        Link link = links.get(device.getBleAddress());
        if (link == null || !link.is(BleDevice.CONNECTED)) {
            return;
        }
        callbacks.add(callback);
        handler.post(() -> link.notifyCallback = enable ? callback : null);
    }

    /**
     * Writes data to the connected device's write characteristic; returns false when the device is
     * not connected. onWriteSuccess follows, then the tag's answer if notifications are on.
     */
    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        Link link = links.get(device.getBleAddress());
        if (link == null || !link.is(BleDevice.CONNECTED)) {
            return false;
        }
        callbacks.add(callback);
        handler.post(() -> {
            if (!link.is(BleDevice.CONNECTED)) return;
            byte[] answer = BleTag.write(data);
            call(callback, () -> callback.onWriteSuccess(device, characteristic(BleTag.WRITE_CHARACTERISTIC,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE, data)));
            BleNotifyCallback<T> notifyCallback = link.notifyCallback;
            if (answer != null && notifyCallback != null) {
                deliver(notifyCallback, () -> notifyCallback.onChanged(device, characteristic(BleTag.NOTIFY_CHARACTERISTIC,
                        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ, answer)));
            }
        });
        return true;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties, int permissions, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties, permissions);
        characteristic.setValue(value);
        return characteristic;
    }

    /** Calls back later on the main thread, if the callback is still wanted then. */
    private void deliver(Object callback, Runnable call) {
        handler.post(() -> call(callback, call));
    }

    /** Calls back now (on the main thread), if the callback is still wanted. */
    private void call(Object callback, Runnable call) {
        if (callbacks.contains(callback)) {
            call.run();
        }
    }

    /** The library's settings: the service and characteristics to use and the device factory. */
    public static final class Options {
        private UUID uuidService;
        private UUID uuidWriteCha;
        private UUID uuidReadCha;
        private BleFactory<?> factory;

        public Options setUuidService(UUID uuid) {
            uuidService = uuid;
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidReadCha(UUID uuid) {
            uuidReadCha = uuid;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        /** Makes the instance getInstance() returns from now on. */
        public <T extends BleDevice> Ble<T> create(Context context) {
            Ble<T> ble = new Ble<>(context.getApplicationContext(), this);
            instance = ble;
            return ble;
        }
    }
}
