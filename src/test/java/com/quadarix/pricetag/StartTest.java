/*
 * Tests the app's start-up and main screen. Launching seeds the LitePal tables with fixed counts
 * of media, styles, templates, goods, devices and their details, and stores an appid and
 * appsecret; a second launch must keep those values. Denying the camera permission must leave the
 * app on the splash screen and store no SysParam row. The main screen's bottom navigation swaps
 * the fragment in fl_main_container, and each tab's list must show the seeded number of rows.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.SysParam;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


/** Start and seed, and the main screen tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test. The seeded counts below, and the zero SysParam rows expected in
        // the permission test, depend on the state this call leaves behind.
        AppEnv.prepare();
    }

    @Test
    public void firstStartSeedsEverythingThenOpensMain() throws Exception {
        // The intent returned must name MainActivity, which shows that start-up got past the
        // splash screen.
        Intent main = AppEnv.launch();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // These numbers are the seeded data set. If the seed changes, these numbers must change
        // too, along with the counts in TemplateStyleTest and the row counts in
        // mainTabsSwitchBetweenDevicesGoodsAndSettings.
        assertEquals(10, LitePal.count(Media.class));
        assertEquals(8, LitePal.count(Style.class));
        assertEquals(4, LitePal.count(Template.class));
        assertEquals(52, LitePal.count(TemplateDetail.class));
        assertEquals(5, LitePal.count(Good.class));
        assertEquals(65, LitePal.count(GoodDetail.class));
        assertEquals(2, LitePal.count(Device.class));
        assertEquals(3, LitePal.count(DeviceDetail.class));
        // The appid and appsecret values are generated, so only their lengths are fixed: 16 and 32
        // characters.
        assertEquals(16, SysParamDao.getSysParam("appid").length());
        assertEquals(32, SysParamDao.getSysParam("appsecret").length());
        for (Media media : LitePal.findAll(Media.class)) {
            // The filename is used as the failure message, so a failure names the media row whose
            // file is missing. The folder name is the media type with "s" appended.
            assertNotNull(media.getFilename(), FileUtils.getFilePath(media.getType() + "s", media.getFilename()));
            assertNotNull(media.getFilename(), media.getThumbnail());
        }
        // Every seeded style, template, good and device must already hold a thumbnail after the
        // first launch.
        for (Style style : LitePal.findAll(Style.class)) assertNotNull(style.getThumbnail());
        for (Template template : LitePal.findAll(Template.class)) assertNotNull(template.getThumbnail());
        for (Good good : LitePal.findAll(Good.class)) assertNotNull(good.getThumbnail());
        for (Device device : LitePal.findAll(Device.class)) assertNotNull(device.getThumbnail());

        // a second start keeps what the first one stored
        String appid = SysParamDao.getSysParam("appid");
        // A second launch must neither re-seed nor regenerate the keys. The appid stays the same
        // and the SysParam count stays 2, so no duplicate rows were added.
        AppEnv.launch();
        assertEquals(appid, SysParamDao.getSysParam("appid"));
        assertEquals(2, LitePal.count(SysParam.class));
    }

    @Test
    public void withoutAllPermissionsTheSplashStays() throws Exception {
        // Only CAMERA is denied, so the start screen has to ask for it.
        shadowOf(AppEnv.app()).denyPermissions(android.Manifest.permission.CAMERA);
        // The launcher intent is resolved through the package manager, so StartActivity starts as
        // it would from the home screen.
        Intent launcher = AppEnv.app().getPackageManager().getLaunchIntentForPackage(AppEnv.app().getPackageName());
        try (ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup()) {
            // Gives StartActivity time to make its permission request. The condition is never met,
            // so the wait ends only at the 500 ms limit.
            AppEnv.idleUntil(() -> false, 500);
            // the system asks for the camera and the user taps Deny
            ShadowActivity.PermissionsRequest asked = shadowOf(start.get()).getLastRequestedPermission();
            // The first permission in the last request must be CAMERA. This proves the activity
            // asked for the permission that was denied.
            assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // Robolectric shows no permission dialog, so the test delivers the denial itself,
            // reusing the request code and permissions the activity asked with.
            start.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            // Waits 3 seconds so that any delayed move to the main screen would already have
            // started.
            AppEnv.idleUntil(() -> false, 3_000);
            // Drains every recorded activity start. None of them may target MainActivity.
            for (Intent next; (next = shadowOf(AppEnv.app()).getNextStartedActivity()) != null; ) {
                assertNotEquals(new ComponentName(AppEnv.app(), MainActivity.class), next.getComponent());
            }
            // No SysParam row means the seeding never ran without the permission.
            assertEquals(0, LitePal.count(SysParam.class));
        }
    }

    @Test
    public void mainTabsSwitchBetweenDevicesGoodsAndSettings() throws Exception {
        // Launching first seeds the database before MainActivity is built from the returned
        // intent.
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            MainActivity activity = c.get();
            // The devices tab is the first fragment shown, and its list holds the 2 seeded
            // devices.
            assertTrue(shown(activity) instanceof DevicesFragment);
            assertEquals(2, rows(activity));

            BottomNavigationView nav = activity.findViewById(R.id.bnv_main);
            nav.setSelectedItemId(R.id.tab_goods);
            // The fragment switch may not happen at once, so the test waits up to 2 seconds for
            // the new fragment before counting rows.
            AppEnv.idleUntil(() -> shown(activity) instanceof GoodsFragment, 2_000);
            assertEquals(5, rows(activity));

            nav.setSelectedItemId(R.id.tab_setting);
            AppEnv.idleUntil(() -> shown(activity) instanceof SettingFragment, 2_000);
            android.widget.TextView appid = activity.findViewById(R.id.tv_appid);
            // The settings tab must display the stored appid exactly as its text.
            assertEquals(SysParamDao.getSysParam("appid"), appid.getText().toString());

            nav.setSelectedItemId(R.id.tab_device);
            // Switching back must show the devices list again with the same 2 rows.
            AppEnv.idleUntil(() -> shown(activity) instanceof DevicesFragment, 2_000);
            assertEquals(2, rows(activity));
        }
    }

    /**
     * Returns the fragment now in fl_main_container. If there is none, this returns null and rows
     * throws a NullPointerException.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    /**
     * Counts the items in the shown fragment's list. Each tab's layout must contain a RecyclerView
     * with the id recyclerView and an adapter already set.
     */
    private static int rows(MainActivity activity) {
        View root = shown(activity).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }
}
