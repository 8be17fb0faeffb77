/*
 * Test helpers that set up the phone under Robolectric and drive the app's screens the way a user
 * would. prepare() must run before the app starts. launch() goes through the start screen to get
 * the main screen's intent, and fromSettings, tapSetting, pick and typeIn build on that. Every
 * wait goes through idleUntil, which advances the main looper in step with real time so that both
 * the app's background threads and its posted callbacks get to finish.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;

import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.bean.Media;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
        // The permissions come from the app's own manifest, so newly declared ones are granted
        // without editing this list.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);

        WifiManager wifi = app.getSystemService(WifiManager.class);
        // The phone's own Wi-Fi address becomes TagSettings.host().
        shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByName(TagSettings.host()));
        // Android reports an SSID wrapped in double quotes, so the name shop is stored the same
        // way.
        shadowOf(wifi.getConnectionInfo()).setSSID("\"shop\"");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Only seeded media of type video get a frame. The path is the videos folder under the
        // external files directory, which matches where FileUtils puts copied videos.
        for (Media video : MediaDao.getInitDatabases()) {
            if (!"video".equals(video.getType())) continue;
            String path = new File(app.getExternalFilesDir(null), "videos/" + video.getFilename()).getAbsolutePath();
            Bitmap frame = Bitmap.createBitmap(80, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "80");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
            // The frame sits at 500,000 microseconds, half of the 1,000 ms duration. It is an 80
            // by 64 dark grey picture, matching the width and height metadata.
            ShadowMediaMetadataRetriever.addFrame(path, 500_000, frame);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until done returns true or the
     * time runs out (the app's real threads work meanwhile).
     */
    static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Each round advances the looper clock by 50 ms and then sleeps 50 real ms, so the
            // condition is checked at least once even with a timeout of 0. With a condition that
            // is always false, the call is simply a pause of about timeoutMs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() >= end) return false;
            Thread.sleep(50);
        }
    }

    /** Starts the app through its launcher and waits until it opens the main screen; returns that intent. */
    static Intent launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<? extends Activity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        Intent[] next = new Intent[1];
        // Waits up to 20 seconds for the start screen to launch the next activity; if none does,
        // null comes back.
        idleUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 20_000);
        // The start screen is taken through pause, stop and destroy before its intent is used.
        start.pause().stop().destroy();
        return next[0];
    }

    /** Starts the app, opens the settings tab and taps a row; returns the intent the row started. */
    static Intent fromSettings(int rowId) throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch()).setup()) {
            return tapSetting(c.get(), rowId);
        }
    }

    static Intent tapSetting(MainActivity activity, int rowId) throws InterruptedException {
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.tab_setting);
        idleUntil(() -> activity.findViewById(rowId) != null, 2_000);
        activity.findViewById(rowId).performClick();
        // Null when the tapped row started no activity.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the picker the caller started for a result, taps a row and done, and hands the result back. */
    static <P extends Activity> Intent pick(Activity caller, Class<P> picker, int position, int doneId) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // Fails when the caller asked for a different picker class.
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        try (ActivityController<P> c = Robolectric.buildActivity(picker, asked.intent).setup()) {
            // A 200 ms pause lets the picker's list bind its rows before one is tapped.
            idleUntil(() -> false, 200);
            row(c.get().findViewById(R.id.recyclerView), position).performClick();
            c.get().findViewById(doneId).performClick();
            Intent result = shadowOf(c.get()).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
            // The picker's result goes back to the caller as its activity result, and a second
            // pause lets the caller act on it.
            shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, result);
            idleUntil(() -> false, 200);
            return result;
        }
    }

    /** Taps a row (or button) that opens the single edit dialog, types text and saves. */
    static void typeIn(FragmentActivity activity, View opener, String text) throws InterruptedException {
        opener.performClick();
        idleUntil(() -> false, 100);
        // The edit dialog is found by its fragment tag, myDialog2, after a 100 ms pause for it to
        // appear.
        SingleEditDialog dialog = (SingleEditDialog) activity.getSupportFragmentManager().findFragmentByTag("myDialog2");
        dialog.edt_text.setText(text);
        dialog.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();
        idleUntil(() -> false, 100);
    }

    static View row(RecyclerView list, int position) {
        // The row must already be laid out; for a position that is not bound yet, the holder is
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the SweetAlertDialog on screen. */
    static String alertText() {
        Dialog alert = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a SweetAlertDialog that is still showing.
        assertTrue(alert instanceof SweetAlertDialog && alert.isShowing());
        return ((TextView) alert.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }
}
