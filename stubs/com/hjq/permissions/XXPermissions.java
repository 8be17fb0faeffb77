package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the XXPermissions library: only the members this app calls. It reports the
 * system's real grant state and asks the system (through a headless fragment) for what is
 * missing. MANAGE_EXTERNAL_STORAGE is all-files access on Android 11+ (a settings page) and the
 * read/write storage permissions below.
 */
public final class XXPermissions {
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    /** Asks the system for the missing permissions, then reports to callback on the main thread. */
    public void request(OnPermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= isGranted(activity, permission);
        }
        if (allGranted) {
            new Handler(Looper.getMainLooper()).post(() -> report(activity, permissions, callback));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** Opens the app's page in the system settings, where every permission it declares is listed. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions list is ignored here. XXPermissions uses it to pick the settings page it
        // opens, such as the all-files page for MANAGE_EXTERNAL_STORAGE.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return isExternalStorageManager();
            }
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Below Android 12 the Bluetooth scan/connect permissions do not exist: nothing to ask.
        if ((Permission.BLUETOOTH_SCAN.equals(permission) || Permission.BLUETOOTH_CONNECT.equals(permission))
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** All-files access (Android 11+) to the primary external storage, as the no-argument form checks. */
    private static boolean isExternalStorageManager() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** The missing permissions the system asks for in its permission dialog. */
    private static List<String> missingRuntime(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                continue;
            }
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                missing.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return missing;
    }

    private static void report(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(activity, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // After a request, a denied permission the system gives no rationale for is one it
            // will not ask about again.
            boolean doNotAskAgain = false;
            for (String permission : missingRuntime(activity, denied)) {
                doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Headless fragment that asks the system, then reports and removes itself. */
    public static final class RequestFragment extends Fragment {
        private List<String> permissions;
        private OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> runtimeRequest = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> requestAllFiles());
        private final ActivityResultLauncher<Intent> allFilesRequest = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> finish());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request it belonged to was lost.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> missing = missingRuntime(requireContext(), permissions);
            if (missing.isEmpty()) {
                requestAllFiles();
            } else {
                runtimeRequest.launch(missing.toArray(new String[0]));
            }
        }

        private void requestAllFiles() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                    && !isExternalStorageManager()) {
                allFilesRequest.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", requireContext().getPackageName(), null)));
            } else {
                finish();
            }
        }

        private void finish() {
            report(requireActivity(), permissions, callback);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
