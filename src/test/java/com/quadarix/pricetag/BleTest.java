/*
 * Robolectric tests that drive the app's device screens against BleTag, whose state shows what the
 * app wrote to the tag over BLE, and check both the screens and what the tag received. Each test
 * starts from AppEnv.prepare() and launches the app through AppEnv.launch(). tearDown clears the
 * tag.* system properties and resets BleTag so that one test's tag settings do not reach the next.
 * The helpers at the end follow started intents, wait for dialog fragments and popup menus, and
 * feed pictures to the QR screen. All waiting runs through AppEnv.idleUntil with a timeout, so a
 * stuck screen fails an assertion instead of hanging.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.huawei.hms.ml.scan.HmsScan;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.dao.WifiDao;
import com.quadarix.pricetag.dialog.BrightnessDialog;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.dialog.VolumeDialog;
import com.quadarix.pricetag.dialog.WifiDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.tag.BleTag;
import standin.tag.TagSettings;

/** Adding a tag found over BLE, filtering the BLE scan by a tag's QR code, configuring a tag over BLE. */
@RunWith(RobolectricTestRunner.class)
public class BleTest {
    /** A Wi-Fi password as people type them, with a quote and a backslash. */
    private static final String PASSWORD = "s3\"cr\\et";

    @Before
    public void setUp() throws Exception {
        // Grants permissions, turns on Wi-Fi, Bluetooth and location, and adds video frames before
        // the app starts.
        AppEnv.prepare();
    }

    @After
    public void tearDown() {
        System.clearProperty("tag.name");
        System.clearProperty("tag.address");
        System.clearProperty("tag.clientid");
        // BleTag's counts and settings are read through static methods, so they are reset after
        // each test.
        BleTag.reset();
    }

    @Test
    public void addTagFoundOverBleFromDevicesTab() throws Exception {
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            // The add button on the devices tab starts the BLE scan screen.
            c.get().findViewById(R.id.iv_add_device).performClick();
            Intent info;
            try (ActivityController<DeviceScanActivity> scan = start(DeviceScanActivity.class)) {
                RecyclerView list = scan.get().findViewById(R.id.recyclerView);
                // The scan has up to 3 s to list the tag as its first row.
                assertTrue(AppEnv.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 3_000));
                View row = list.findViewHolderForAdapterPosition(0).itemView;
                assertEquals(TagSettings.name(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
                row.performClick();
                // Tapping the row must start DeviceInfoActivity; next passes over any other
                // started activities.
                info = next(DeviceInfoActivity.class);
            }
            try (ActivityController<DeviceInfoActivity> add = Robolectric.buildActivity(DeviceInfoActivity.class, info).setup()) {
                DeviceInfoActivity activity = add.get();
                // connected, the tag's settings read while "reading device info" shows
                read(activity);
                assertEquals(TagSettings.clientId(), text(activity, R.id.tv_device_add_clintid));
                assertEquals(TagSettings.address(), text(activity, R.id.tv_device_add_blemac));
                // These values come from the tag over BLE, as BleTag holds them at the start of a
                // test.
                assertEquals("1.2.0", text(activity, R.id.tv_device_firmware_version));
                assertEquals("100", text(activity, R.id.tv_device_add_volume));

                // nothing changed yet: save does nothing
                activity.findViewById(R.id.tv_device_add_save).performClick();
                // Two devices are seeded, so a count that stays at 2 shows the unchanged save
                // stored nothing.
                assertEquals(2, LitePal.count(Device.class));

                activity.findViewById(R.id.ll_btn_device_add_name).performClick();
                // Each edit row opens a SingleEditDialog, and the typed text is saved through that
                // dialog's own save button.
                SingleEditDialog name = dialog(activity, SingleEditDialog.class);
                name.edt_text.setText("Shelf 7");
                name.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();
                activity.findViewById(R.id.ll_btn_device_add_desc).performClick();
                SingleEditDialog desc = dialog(activity, SingleEditDialog.class);
                desc.edt_text.setText("Dairy aisle");
                desc.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();
                // After the two edits, the save button must be visible.
                assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_device_add_save).getVisibility());
                activity.findViewById(R.id.tv_device_add_save).performClick();
                // Saving writes the protocol HTTP-SERVER to the tag. The wait allows up to 2 s,
                // and the assertions below check the outcome.
                AppEnv.idleUntil(() -> "HTTP-SERVER".equals(BleTag.protocol()), 2_000);

                List<Device> added = LitePal.where("blename = ?", TagSettings.name()).find(Device.class);
                assertEquals(1, added.size());
                assertEquals("Shelf 7", added.get(0).getName());
                assertEquals("Dairy aisle", added.get(0).getDesc());
                assertEquals(TagSettings.address(), added.get(0).getBlemac());
                assertEquals(TagSettings.clientId(), added.get(0).getClientid());
                // The tag must receive the app id stored in the appid system parameter.
                assertEquals(SysParamDao.getSysParam("appid"), BleTag.appId());
                assertEquals("HTTP-SERVER", BleTag.protocol());
                activity.findViewById(R.id.iv_device_add_back).performClick();
                // The back arrow finishes the screen.
                assertTrue(activity.isFinishing());
            }
            // back on the devices tab the new tag is listed
            c.pause().resume();
            RecyclerView devices = c.get().findViewById(R.id.recyclerView);
            assertTrue(AppEnv.idleUntil(() -> devices.getAdapter().getItemCount() == 3, 2_000));

            // a stored tag is left out of the next scan
            c.get().findViewById(R.id.iv_add_device).performClick();
            try (ActivityController<DeviceScanActivity> scan = start(DeviceScanActivity.class)) {
                RecyclerView list = scan.get().findViewById(R.id.recyclerView);
                // A full second passes before the empty list is checked, so the scan has had time
                // to list the tag if it were going to.
                AppEnv.idleUntil(() -> false, 1_000);
                assertEquals(0, list.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void qrCodeOfAnotherTagFiltersTheScanAndAPlainPictureReturnsNothing() throws Exception {
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            c.get().findViewById(R.id.iv_add_device).performClick();
            try (ActivityController<DeviceScanActivity> scan = start(DeviceScanActivity.class)) {
                RecyclerView list = scan.get().findViewById(R.id.recyclerView);
                // Waits until the scan lists exactly one tag, so a later drop to zero comes from
                // the QR filter.
                assertTrue(AppEnv.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3_000));

                scan.get().findViewById(R.id.iv_device_scan_qrcode).performClick();
                // The QR button must start ScanActivity.
                Intent scanIntent = next(ScanActivity.class);
                // The scan screen is paused while ScanActivity is in front and resumed once the
                // result is handed back, as Android would do.
                scan.pause();
                try (ActivityController<ScanActivity> qr = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup()) {
                    // a picture without a code: the screen stays and returns nothing
                    pick(qr.get(), picture(null));
                    assertFalse(qr.get().isFinishing());

                    // A tag's code is JSON with name, rang and clientid; here the name is
                    // @2399000001.
                    String code = "{\"name\":\"@2399000001\",\"rang\":\"A3\",\"clientid\":\"EC2399000001\"}";
                    pick(qr.get(), picture(code));
                    assertTrue(qr.get().isFinishing());
                    // The scanner returns RESULT_OK with the decoded HmsScan under
                    // ScanActivity.SCAN_RESULT, and that scan holds the text unchanged.
                    assertEquals(Activity.RESULT_OK, shadowOf(qr.get()).getResultCode());
                    Intent result = shadowOf(qr.get()).getResultIntent();
                    HmsScan hmsScan = result.getParcelableExtra(ScanActivity.SCAN_RESULT);
                    assertEquals(code, hmsScan.getOriginalValue());
                    // The result is handed to the scan screen as it would come back from
                    // startActivityForResult.
                    shadowOf(scan.get()).receiveResult(scanIntent, Activity.RESULT_OK, result);
                }
                scan.resume();
                // the stand-in tag's name does not start with the scanned one
                AppEnv.idleUntil(() -> false, 1_000);
                assertEquals(0, list.getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void configureStoredTagFromDeviceDetailMenu() throws Exception {
        // the stand-in is the seeded device 1
        System.setProperty("tag.name", "@2205171C20");
        System.setProperty("tag.address", "EC:22:05:17:1C:20");
        System.setProperty("tag.clientid", "2C0547C3661D");
        // The phone's Wi-Fi scan holds two networks, each SSID in quotes as Android reports them.
        // Index 1 in the dialog's list is backroom, as the assertions below expect.
        shadowOf(AppEnv.app().getSystemService(WifiManager.class)).setScanResults(List.of(
                new WifiScanResultBuilder().setSsid("\"shop\"").build(),
                new WifiScanResultBuilder().setSsid("\"backroom\"").build()));
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            RecyclerView devices = c.get().findViewById(R.id.recyclerView);
            // Both rows, the two seeded devices, must be bound before they are searched.
            assertTrue(AppEnv.idleUntil(() -> devices.findViewHolderForAdapterPosition(1) != null, 2_000));
            for (int i = 0; i < 2; i++) {
                View row = devices.findViewHolderForAdapterPosition(i).itemView;
                // Only the row whose BLE name matches the tag is tapped, whatever its position.
                if (TagSettings.name().equals(((TextView) row.findViewById(R.id.tv_blename)).getText().toString())) row.performClick();
            }
            Intent info;
            try (ActivityController<DeviceDetailActivity> detail = start(DeviceDetailActivity.class)) {
                detail.get().findViewById(R.id.iv_device_detail_more).performClick();
                // Item 1 of the detail screen's more menu opens the tag's settings screen.
                menu(1);
                info = next(DeviceInfoActivity.class);
            }
            try (ActivityController<DeviceInfoActivity> config = Robolectric.buildActivity(DeviceInfoActivity.class, info).setup()) {
                DeviceInfoActivity activity = config.get();
                read(activity);
                // The client id read over BLE matches the tag.clientid property set above.
                assertEquals("2C0547C3661D", text(activity, R.id.tv_device_add_clintid));

                activity.findViewById(R.id.ll_btn_device_add_wifi).performClick();
                WifiDialog wifi = dialog(activity, WifiDialog.class);
                wifi.sp_wifi_ssid.setSelection(1);
                // A 200 ms pause lets the spinner selection take effect before the password is
                // typed.
                AppEnv.idleUntil(() -> false, 200);
                // The password holds a quote and a backslash, and the value the tag receives must
                // carry both through unchanged.
                wifi.edt_wifi_password.setText(PASSWORD);
                wifi.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();

                activity.findViewById(R.id.ll_btn_device_add_volume).performClick();
                VolumeDialog volume = dialog(activity, VolumeDialog.class);
                volume.sb_volume.setProgress(40);
                volume.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();

                activity.findViewById(R.id.ll_btn_device_add_brightness).performClick();
                BrightnessDialog brightness = dialog(activity, BrightnessDialog.class);
                brightness.sb_brightness.setProgress(70);
                brightness.getDialog().findViewById(R.id.btn_dialog_single_save).performClick();
                // The wait ends when the brightness of 70 reaches the tag; the Wi-Fi and volume
                // values saved earlier are checked after it.
                assertTrue(AppEnv.idleUntil(() -> BleTag.brightness() == 70, 2_000));
                assertEquals("backroom", BleTag.wifiSsid());
                assertEquals(PASSWORD, BleTag.wifiPassword());
                assertEquals(40, BleTag.volume());
                // The password is also remembered in the app's Wi-Fi table under backroom.
                assertEquals(PASSWORD, WifiDao.getWifiBySsid("backroom").getPassword());

                // the remembered password comes back with its network
                activity.findViewById(R.id.ll_btn_device_add_wifi).performClick();
                WifiDialog again = dialog(activity, WifiDialog.class);
                again.sp_wifi_ssid.setSelection(1);
                // Selecting backroom again must fill in the remembered password within 2 s; cancel
                // then closes the dialog.
                assertTrue(AppEnv.idleUntil(() -> PASSWORD.equals(again.edt_wifi_password.getText().toString()), 2_000));
                again.getDialog().findViewById(R.id.btn_dialog_single_cancel).performClick();

                // read info shows what the tag holds now (its volume was changed elsewhere)
                BleTag.write("+SET-DEVICE:{\"volume\":55}".getBytes(StandardCharsets.UTF_8));
                activity.findViewById(R.id.iv_device_add_more).performClick();
                // Item 0 of the more menu reads the tag's settings again.
                menu(0);
                assertTrue(AppEnv.idleUntil(() -> "55".equals(text(activity, R.id.tv_device_add_volume)), 8_000));
                assertEquals("backroom", text(activity, R.id.tv_device_add_wifissid));
                // The Wi-Fi network and brightness set earlier must still be what the tag reports.
                assertEquals("70", text(activity, R.id.tv_device_add_brightness));

                activity.findViewById(R.id.iv_device_add_more).performClick();
                menu(1);
                // Item 1 of the more menu must clear the tag's resources exactly once.
                assertTrue(AppEnv.idleUntil(() -> BleTag.resourceClears() == 1, 2_000));
                // as a user would, wait until "reading device info" closes
                assertTrue(AppEnv.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000));

                // leaving the screen (to the location settings, say) drops the link; coming back
                // connects and reads the tag again
                config.pause().stop();
                // Volume 33 is set on the tag while the screen is stopped, so seeing it after
                // restart and resume shows a fresh read took place.
                BleTag.write("+SET-DEVICE:{\"volume\":33}".getBytes(StandardCharsets.UTF_8));
                config.restart().resume();
                assertTrue(AppEnv.idleUntil(() -> "33".equals(text(activity, R.id.tv_device_add_volume)), 8_000));

                // a dialog shown while the screen is recreated (a rotation) comes back
                int[] rows = {R.id.ll_btn_device_add_name, R.id.ll_btn_device_add_wifi,
                        R.id.ll_btn_device_add_volume, R.id.ll_btn_device_add_brightness};
                List<Class<? extends DialogFragment>> dialogs = List.of(SingleEditDialog.class, WifiDialog.class,
                        VolumeDialog.class, BrightnessDialog.class);
                // rows and dialogs pair by index: the name row opens a SingleEditDialog, the Wi-Fi
                // row a WifiDialog, and so on. After recreate, the same dialog type must be
                // showing on the new activity, and it is then dismissed before the next round.
                for (int i = 0; i < rows.length; i++) {
                    config.get().findViewById(rows[i]).performClick();
                    dialog(config.get(), dialogs.get(i));
                    config.recreate();
                    // config.get() is called again after recreate because the old activity
                    // instance has been replaced.
                    dialog(config.get(), dialogs.get(i)).dismiss();
                }
            }
        }
    }
    /** Builds the activity of the class the app started next (other starts are passed over). */
    private static <T extends Activity> ActivityController<T> start(Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, next(type)).setup();
    }

    private static Intent next(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        // Each poll takes one started intent off the queue and keeps it only when its class
        // matches, so intents of other classes are dropped. If nothing matches within 3 s, the
        // assertion fails with the class's simple name as its message.
        assertTrue(type.getSimpleName(), AppEnv.idleUntil(() -> {
            Intent i = shadowOf(AppEnv.app()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        }, 3_000));
        return found[0];
    }

    /** The dialog fragment of the given type once it is shown. */
    private static <T extends DialogFragment> T dialog(AppCompatActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), AppEnv.idleUntil(() -> {
            Object f = activity.getSupportFragmentManager().findFragmentByTag("myDialog2");
            // The fragment counts only when it has the requested type and its dialog exists and is
            // showing. SingleEditDialog, WifiDialog, VolumeDialog and BrightnessDialog are all
            // looked up under the same tag, myDialog2.
            found[0] = type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing() ? f : null;
            return found[0] != null;
        }, 2_000));
        return type.cast(found[0]);
    }

    /** Taps a row of the attach-list menu that is showing. */
    private static void menu(int position) throws InterruptedException {
        // The latest ListPopupWindow Robolectric recorded must exist, and performItemClick returns
        // false when the item could not be clicked.
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.performItemClick(position));
        // A 200 ms pause lets the menu's action run.
        AppEnv.idleUntil(() -> false, 200);
    }

    /** Waits until the tag's settings are read and "reading device info" has closed. */
    private static void read(DeviceInfoActivity activity) throws InterruptedException {
        // The firmware text 1.2.0 marks that the read has finished. Up to 8 s are allowed for the
        // read and 10 s for the progress dialog to close.
        assertTrue(AppEnv.idleUntil(() -> "1.2.0".equals(text(activity, R.id.tv_device_firmware_version)), 8_000));
        assertTrue(AppEnv.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A PNG holding a QR code of content, or a blank one for null; its file:// Uri. */
    private static Uri picture(String content) throws Exception {
        // For content, this is a 300-pixel QR image. For null, a 300 by 300 bitmap, which starts
        // transparent, is painted white so it carries no code.
        Bitmap bitmap = content == null ? Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888) : QRCodeEncoder.syncEncodeQRCode(content, 300);
        if (content == null) bitmap.eraseColor(Color.WHITE);
        // The file names are fixed, so each call overwrites the previous picture of its kind in
        // the cache directory.
        File file = new File(AppEnv.app().getCacheDir(), (content == null ? "blank" : "code") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the album button and picks the picture in the document picker. */
    private static void pick(ScanActivity activity, Uri picture) throws InterruptedException {
        activity.findViewById(R.id.img_btn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The album button must open the system document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker's answer carries the picture's Uri as its data, and a 100 ms pause lets the
        // scan screen decode it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        AppEnv.idleUntil(() -> false, 100);
    }
}
