package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the XXPermissions library's result callback: only the members this app calls.
 * Called on the main thread.
 */
public interface OnPermissionCallback {

    /** Some permissions are granted (those in the list); allGranted tells whether all asked are. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some permissions are denied (those in the list); doNotAskAgain: the system no longer asks. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
