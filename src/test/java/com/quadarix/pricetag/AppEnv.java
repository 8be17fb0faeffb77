package com.quadarix.pricetag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.bean.Media;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;

import standin.tag.TagSettings;

/**
 * What the phone gives the app under Robolectric, as a user would have it: every permission the
 * app declares granted, Wi-Fi connected at TagSettings.host(), Bluetooth and location on, and a
 * first frame for each seeded video (Robolectric decodes no video).
 */
final class AppEnv {
    private AppEnv() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void prepare() throws Exception {
        Application app = app();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);

        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByName(TagSettings.host()));
        shadowOf(wifi.getConnectionInfo()).setSSID("\"shop\"");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        for (Media video : MediaDao.getInitDatabases()) {
            if (!"video".equals(video.getType())) continue;
            String path = new File(app.getExternalFilesDir(null), "videos/" + video.getFilename()).getAbsolutePath();
            Bitmap frame = Bitmap.createBitmap(80, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "80");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
            ShadowMediaMetadataRetriever.addFrame(path, 500_000, frame);
        }
    }

    /** Runs the main looper until done returns true or the time runs out (real threads work meanwhile). */
    static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Starts the app through its launcher and waits until it opens the main screen; returns that intent. */
    static Intent launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<? extends Activity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 20_000);
        start.pause().stop().destroy();
        return next[0];
    }
}
