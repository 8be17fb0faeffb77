/*
 * Drives the app under Robolectric against LanTag, which answers on the LAN as a tag, to check the
 * devices tab's scan and the detail screen's sync. setUp publishes the tag's name and client id as
 * system properties, prepares the app and starts LanTag; tearDown undoes each step, so every test
 * starts with the same tag answering. Tests run the main looper through AppEnv.idleUntil, then
 * read the outcome from LitePal rows, the latest dialog, and the files and replay that LanTag
 * records.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.security.MessageDigest;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sun.net.httpserver.HttpServer;
import standin.tag.LanTag;
import standin.tag.TagSettings;

/** LAN scan of the devices tab, and syncing a device to its tag over the LAN. */
@RunWith(RobolectricTestRunner.class)
public class LanTest {
    /**
     * The BLE name the scanned row must show. The first test compares it with tv_blename of the
     * list's first row.
     */
    private static final String NAME = "@2205171C20";
    /**
     * Also names what the sync sends: the task files/test/<id>.js and the picture
     * files/test/<id>.jpg, both read back through LanTag.
     */
    private static final String CLIENT_ID = "2C0547C3661D";

    @Before
    public void setUp() throws Exception {
        System.setProperty("tag.name", NAME);
        System.setProperty("tag.clientid", CLIENT_ID);
        AppEnv.prepare();
        LanTag.start();
    }

    @After
    public void tearDown() {
        // Stops LanTag and clears both properties so no tag identity carries into the next test's
        // setUp.
        LanTag.stop();
        System.clearProperty("tag.name");
        System.clearProperty("tag.clientid");
        // Resets the flag so each test starts from a first start. On a first start the devices tab
        // scans as soon as it opens.
        InitApplication.setStarted(false);
    }

    @Test
    public void refreshScanFindsTheTagOnTheLan() throws Exception {
        Intent main = AppEnv.launch();
        // Device 2 is marked online before the scan. The assertion that it ends at 0 then proves
        // the scan clears devices no tag answered.
        Device other = LitePal.find(Device.class, 2);
        other.setOnline(1); // seen online before; no tag answers for it now
        other.update(2);
        // With the flag set, the tab does not scan on creation, so the only scan is the one the
        // refresh tap starts.
        InitApplication.setStarted(true);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            View tab = c.get().findViewById(R.id.fl_main_container);
            assertTrue(tab.findViewById(R.id.iv_add_refresh).performClick());
            // Both conditions must hold. The address shows device 1 was matched, and the closed
            // progress dialog shows the scan has ended before the online flags are read.
            assertTrue(AppEnv.idleUntil(() -> "127.0.0.1".equals(LitePal.find(Device.class, 1).getIpaddr())
                    && !progressShowing(), 20_000));

            assertEquals(1, LitePal.find(Device.class, 1).isOnline());
            assertEquals(0, LitePal.find(Device.class, 2).isOnline());
            RecyclerView list = tab.findViewById(R.id.recyclerView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frames lay the list out again
            TextView ip = list.getChildAt(0).findViewById(R.id.tv_ipaddr);
            assertEquals("127.0.0.1", ip.getText().toString());
            TextView ble = list.getChildAt(0).findViewById(R.id.tv_blename);
            assertEquals(NAME, ble.getText().toString());

            // a second tag answers on the next host too: both are online after the scan
            Device second = LitePal.find(Device.class, 2);
            String host = TagSettings.host().replaceAll("\\d+$", "2");
            // Binds on that address with the tag's port. A backlog of 0 lets HttpServer use the
            // system default.
            HttpServer tag = HttpServer.create(new InetSocketAddress(host, TagSettings.port()), 0);
            // Answers /Iotags with device 2's name and client id, so the scan matches this host to
            // device 2's row. Map.of rejects null values, so both fields must be set in the seeded
            // row.
            tag.createContext("/Iotags", exchange -> {
                byte[] body = new JSONObject(Map.of("name", second.getBlename(), "clientid", second.getClientid()))
                        .toString().getBytes(StandardCharsets.UTF_8);
                // The declared length equals the UTF-8 byte count, so the response is sent with a
                // fixed length.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            tag.start();
            try {
                assertTrue(tab.findViewById(R.id.iv_add_refresh).performClick());
                assertTrue(AppEnv.idleUntil(() -> host.equals(LitePal.find(Device.class, 2).getIpaddr())
                        && !progressShowing(), 20_000));
            } finally {
                // Stopping with a delay of 0 in finally frees the address at once, even when the
                // wait above fails.
                tag.stop(0);
            }
            // Both devices now answer, so a rescan marks both online and leaves device 1's earlier
            // result intact.
            assertEquals(1, LitePal.find(Device.class, 1).isOnline());
            assertEquals(1, LitePal.find(Device.class, 2).isOnline());
        }
    }

    @Test
    public void syncSendsPictureVideosAndTaskThenReplays() throws Exception {
        Intent main = AppEnv.launch();
        // Gives device 1 the loopback address so the sync reaches LanTag.
        Device device = LitePal.find(Device.class, 1);
        device.setIpaddr("127.0.0.1");
        device.update(1);
        try (ActivityController<DeviceDetailActivity> c = openDevice(main, 1)) {
            // "Tag only" on a fresh tag: its task names videos the tag lacks, so the replay is refused
            assertTrue(c.get().findViewById(R.id.tv_device_detail_sync).performClick());
            // The sync tap opens a choice dialog. Confirm is "Tag only" and cancel is "Tag and
            // videos".
            SweetAlertDialog choice = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(choice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick());
            // alertType is -1 until a showing SweetAlertDialog exists, so this waits up to 30 s
            // for the error alert.
            assertTrue(AppEnv.idleUntil(() -> alertType() == SweetAlertDialog.ERROR_TYPE, 30_000));
            // The refused replay surfaces as the HTTP status in the alert's text, and nothing is
            // replayed.
            assertEquals("HTTP 409", AppEnv.alertText());
            assertNull(LanTag.replayed());

            assertTrue(c.get().findViewById(R.id.tv_device_detail_sync).performClick());
            choice = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            // "Tag and videos"
            assertTrue(choice.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick());
            assertTrue(AppEnv.idleUntil(() -> alertType() == SweetAlertDialog.SUCCESS_TYPE, 30_000));

            String task = "files/test/" + CLIENT_ID + ".js";
            // After the full sync, LanTag replays the task file at this path.
            assertEquals(task, LanTag.replayed());
            // The sent picture must match the local tags/<id>.jpg byte for byte, compared by MD5.
            assertEquals(md5(Files.readAllBytes(Paths.get(FileUtils.getFilePath("tags", CLIENT_ID + ".jpg")))),
                    md5(LanTag.file("files/test/" + CLIENT_ID + ".jpg")));
            JSONObject json = new JSONObject(new String(LanTag.file(task), StandardCharsets.UTF_8));
            // The task's labelvideo.videolist must name exactly one video.
            JSONArray videos = json.getJSONObject("labelvideo").getJSONArray("videolist");
            assertEquals(1, videos.length());
            JSONObject video = videos.getJSONObject(0);
            // Its md5 field must equal the MD5 of the file LanTag stored at its path, so the video
            // arrived intact under the name the task uses.
            assertEquals(video.getString("md5"), md5(LanTag.file(video.getString("path"))));
        }
    }

    @Test
    public void withoutAnIpSyncWarnsAndSendsNothing() throws Exception {
        Intent main = AppEnv.launch();
        // Device 2 is given no address here, so the sync has no host to reach.
        try (ActivityController<DeviceDetailActivity> c = openDevice(main, 2)) {
            assertTrue(c.get().findViewById(R.id.tv_device_detail_sync).performClick());
            SweetAlertDialog choice = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(choice.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick());
            // A condition that never holds just runs the looper for 1 s; the returned false is
            // ignored.
            AppEnv.idleUntil(() -> false, 1_000);

            SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(SweetAlertDialog.ERROR_TYPE, warning.getAlertType());
            assertEquals(c.get().getString(R.string.warning_no_ip_addr), warning.getContentText());
            assertNull(LanTag.replayed());
            // No task file was written under that name.
            assertNull(LanTag.file("files/test/2C0547E35BA5.js"));
        }
    }

    @Test
    public void withWifiOffNothingScansOrSyncs() throws Exception {
        Intent main = AppEnv.launch();
        ConnectivityManager cm = AppEnv.app().getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clears the latest dialog, so the null checks below only see dialogs opened in this test.
        ShadowDialog.reset();
        // A first start would open the tab with a scan; with no network, no progress dialog may
        // appear.
        InitApplication.setStarted(false); // first start: the devices tab would scan at once
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            View tab = c.get().findViewById(R.id.fl_main_container);
            assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_wifi_state).getVisibility());
            assertTrue(tab.findViewById(R.id.iv_add_refresh).performClick());
            AppEnv.idleUntil(() -> false, 1_000);
            assertNull(ShadowDialog.getLatestDialog());
        }
        Device device = LitePal.find(Device.class, 1);
        device.setIpaddr("127.0.0.1");
        device.update(1);
        try (ActivityController<DeviceDetailActivity> c = openDevice(main, 1)) {
            assertTrue(c.get().findViewById(R.id.tv_device_detail_sync).performClick());
            // Sync without a network shows the same wifi banner on the detail screen and opens no
            // dialog.
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.ll_wifi_state).getVisibility());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    /** Opens the main screen and taps the device's row; returns its detail screen. */
    private static ActivityController<DeviceDetailActivity> openDevice(Intent main, long id) throws Exception {
        // Marks the app as started so the main screen opens without scanning.
        InitApplication.setStarted(true);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            RecyclerView list = c.get().findViewById(R.id.fl_main_container).findViewById(R.id.recyclerView);
            // Clicks every row whose name matches. With duplicate names, getNextStartedActivity
            // below takes the first detail launch.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_device_name);
                if (name.getText().toString().equals(LitePal.find(Device.class, id).getName())) {
                    list.getChildAt(i).performClick();
                }
            }
            Intent detail = shadowOf(AppEnv.app()).getNextStartedActivity();
            assertNotNull(detail);
            assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The main controller closes when this block ends. The returned detail controller
            // belongs to the caller, who closes it with try-with-resources.
            return Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup();
        }
    }

    /**
     * Returns -1 when there is no dialog, when it is not a SweetAlertDialog, or when it is
     * dismissed. Waits on a type therefore need the alert showing.
     */
    private static int alertType() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getAlertType() : -1;
    }

    private static boolean progressShowing() {
        return alertType() == SweetAlertDialog.PROGRESS_TYPE;
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x formats each byte as two lowercase hex digits, negative bytes included. The 16-byte
        // MD5 digest therefore becomes 32 characters, the form the task's md5 field is compared
        // with.
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
