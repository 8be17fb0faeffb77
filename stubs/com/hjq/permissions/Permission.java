package com.hjq.permissions;

import android.Manifest;

/**
 * Stand-in for the XXPermissions library's permission names: only the ones this app asks for.
 * Each is the system's own name; MANAGE_EXTERNAL_STORAGE is handled apart by XXPermissions.
 */
public final class Permission {
    private Permission() {
    }

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String BLUETOOTH_CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    public static final String BLUETOOTH_SCAN = Manifest.permission.BLUETOOTH_SCAN;
}
