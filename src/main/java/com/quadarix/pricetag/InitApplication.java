package com.quadarix.pricetag;

import android.app.Application;

import com.quadarix.pricetag.bean.BleRssiDevice;

import org.litepal.LitePal;

import java.util.UUID;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleFactory;

/**
 * The application: keeps its own instance for the DAOs and screens, starts LitePal and the BLE
 * library, and remembers whether the devices list has run its first LAN scan.
 */
public class InitApplication extends Application {
    private static InitApplication instance;
    private static boolean started;

    public static InitApplication getInstance() {
        return instance;
    }

    public static boolean getStarted() {
        return started;
    }

    public static void setStarted(boolean isStarted) {
        started = isStarted;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        Ble.options()
                .setUuidService(UUID.fromString(Api.ecServiceId))
                .setUuidWriteCha(UUID.fromString(Api.ecWriteCharacteristicId))
                .setUuidReadCha(UUID.fromString(Api.ecReadCharacteristicId))
                .setFactory(new BleFactory<BleRssiDevice>() {
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        return new BleRssiDevice(address, name);
                    }
                })
                .create(this);
    }
}
