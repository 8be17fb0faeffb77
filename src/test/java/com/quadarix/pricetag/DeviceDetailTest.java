/*
 * Drives the device detail screen with Robolectric over the LitePal data that AppEnv.prepare
 * seeds. It then reads the stored Device and its DeviceDetail link rows back to check what the
 * screen wrote. Each test reaches the screen either through the intent captured from a tap on the
 * main device list, or through a bare intent that makes the screen add a device. The helpers at
 * the bottom click a view and then idle the looper, so that dialogs and started activities exist
 * before the next step. Pickers are answered through AppEnv.pick, whose returned result intent the
 * screen then acts on.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.dialog.BrightnessDialog;
import com.quadarix.pricetag.dialog.VolumeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A device row opens the device detail; edit, template, goods, videos, preview, save, delete. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {

    /**
     * Every test expects device 1 with template 1, good 1 and video 6, as the final asserts of the
     * second test show, so this preparation has to give each test that same starting data.
     */
    @Before
    public void setUp() throws Exception {
        AppEnv.prepare();
    }

    @Test
    public void deviceDetailEditsSavesReopensAndDeletes() throws Exception {
        // Row 0 of the main list carries deviceId 1, and this same intent opens the screen twice:
        // once to edit and once to check the reload.
        Intent detail = openFromDeviceList(0);
        assertEquals(1L, detail.getLongExtra("deviceId", 0));
        // Kept so that, after saving, the test can show that a new preview thumbnail replaced the
        // seeded one.
        byte[] seededPicture = LitePal.find(Device.class, 1).getThumbnail();
        // The picture file that the screen writes for the device's tag. The test deletes it and
        // expects removing a good to write it again.
        File tagFile = new File(AppEnv.app().getExternalFilesDir(null), "tags/2C0547C3661D.jpg");

        try (ActivityController<DeviceDetailActivity> c = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup()) {
            DeviceDetailActivity a = c.get();
            AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_device_detail_name), "Shelf A");
            AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_device_detail_desc), "Fruit aisle");
            // The volume dialog is a DialogFragment whose seek bar is set directly. Its save
            // button carries 40 into the screen, which the stored volume later shows.
            tap(a, R.id.ll_btn_device_detail_volume);
            ((VolumeDialog) dialog(a)).sb_volume.setProgress(40);
            tapInDialog(a, R.id.btn_dialog_single_save);
            tap(a, R.id.ll_btn_device_detail_brightness);
            ((BrightnessDialog) dialog(a)).sb_brightness.setProgress(70);
            tapInDialog(a, R.id.btn_dialog_single_save);

            // the device shows a good and a video, so changing the template asks first
            tap(a, R.id.ll_btn_device_detail_template);
            sweetButton(cn.pedant.SweetAlert.R.id.confirm_button);
            // Row 1 of the template picker returns template 2. Taking a new template empties the
            // device's goods, so the list shows no rows.
            assertEquals(2L, AppEnv.pick(a, TemplatesActivity.class, 1, R.id.iv_templates_done).getLongExtra("templateResult", 0));
            assertEquals(0, rows(a, R.id.rv_device_goods));

            // template 2 holds goods 2 and 3; add both, then a video, then remove good 2
            tap(a, R.id.iv_device_detail_good_add);
            Intent goods = shadowOf(a).peekNextStartedActivityForResult().intent;
            // The goods picker receives the chosen template id, 2. Its row 0 returns good 2 and
            // its row 1 returns good 3.
            assertEquals(2L, goods.getLongExtra("templateId", 0));
            assertEquals(2L, AppEnv.pick(a, GoodsActivity.class, 0, R.id.iv_goods_done).getLongExtra("goodsResult", 0));
            tap(a, R.id.iv_device_detail_good_add);
            assertEquals(3L, AppEnv.pick(a, GoodsActivity.class, 1, R.id.iv_goods_done).getLongExtra("goodsResult", 0));
            tap(a, R.id.iv_device_detail_video_add);
            // Row 1 of the media picker returns video 7.
            assertEquals(7L, AppEnv.pick(a, MediasActivity.class, 1, R.id.iv_media_done).getLongExtra("mediaResult", 0));
            // Deleting the file first means the isFile check below can only pass if removing a
            // good writes the picture again.
            assertTrue(tagFile.delete());
            // The delete icon turns on the goods list's remove control, and row 0, which is good
            // 2, is removed, leaving good 3.
            tap(a, R.id.iv_device_detail_good_del);
            row(a, R.id.rv_device_goods, 0).findViewById(R.id.iv_device_list_del).performClick();
            // Idles with a condition that never holds, bounded by 200, so work posted by the
            // removal, such as writing the tag picture, runs before the checks.
            AppEnv.idleUntil(() -> false, 200);
            assertEquals(1, rows(a, R.id.rv_device_goods));
            assertTrue("the tag picture is written again", tagFile.isFile());

            tap(a, R.id.tv_device_detail_save);
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        }

        Device saved = LitePal.find(Device.class, 1);
        assertEquals("Shelf A", saved.getName());
        assertEquals("Fruit aisle", saved.getDesc());
        assertEquals(40, saved.getVolume());
        assertEquals(70, saved.getBrightness());
        assertEquals(2L, saved.getTemplate_id());
        assertFalse("the preview is stored", Arrays.equals(seededPicture, saved.getThumbnail()));
        // The links follow the final lists and not every pick: good 2 was added and then removed,
        // so only good 3 is stored.
        assertEquals(Arrays.asList(3L), links(saved, "good"));
        assertEquals(Arrays.asList(7L), links(saved, "video"));

        // reopening shows what was saved; the menu deletes the device and its links
        try (ActivityController<DeviceDetailActivity> c = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup()) {
            DeviceDetailActivity a = c.get();
            // Gives the saved device time to load into the views before they are read.
            AppEnv.idleUntil(() -> false, 200);
            assertEquals("Shelf A", ((TextView) a.findViewById(R.id.tv_device_detail_name)).getText().toString());
            assertEquals("Fruit aisle", ((TextView) a.findViewById(R.id.tv_device_detail_desc)).getText().toString());
            assertEquals("40", ((TextView) a.findViewById(R.id.tv_device_detail_volume)).getText().toString());
            assertEquals("70", ((TextView) a.findViewById(R.id.tv_device_detail_brightness)).getText().toString());
            // Template, good and video appear by name, compared with the names stored for ids 2, 3
            // and 7.
            assertEquals(LitePal.find(Template.class, 2).getName(),
                    ((TextView) a.findViewById(R.id.tv_device_detail_template)).getText().toString());
            assertEquals(LitePal.find(Good.class, 3).getName(), rowText(a, R.id.rv_device_goods));
            assertEquals(LitePal.find(Media.class, 7).getName(), rowText(a, R.id.rv_device_videos));

            tap(a, R.id.iv_device_detail_more);
            // Item 0 of the overflow popup is delete. It raises a SweetAlert confirm, and
            // confirming it finishes the screen.
            shadowOf(AppEnv.app()).getLatestListPopupWindow().performItemClick(0);
            AppEnv.idleUntil(() -> false, 200);
            sweetButton(cn.pedant.SweetAlert.R.id.confirm_button);
            assertTrue(a.isFinishing());
        }
        assertNull(LitePal.find(Device.class, 1));
        // Only rows with device_id 1 must go; exactly one DeviceDetail row remains overall.
        assertEquals(0, LitePal.where("device_id = ?", "1").find(DeviceDetail.class).size());
        assertEquals(1, LitePal.count(DeviceDetail.class));
    }

    @Test
    public void savingATemplateThatNeedsGoodsWithoutGoodsWarnsAndStoresNothing() throws Exception {
        Intent detail = openFromDeviceList(0);
        try (ActivityController<DeviceDetailActivity> c = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup()) {
            DeviceDetailActivity a = c.get();
            tap(a, R.id.ll_btn_device_detail_template);
            sweetButton(cn.pedant.SweetAlert.R.id.confirm_button);
            AppEnv.pick(a, TemplatesActivity.class, 1, R.id.iv_templates_done);
            tap(a, R.id.tv_device_detail_save);

            SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(SweetAlertDialog.ERROR_TYPE, warning.getAlertType());
            assertEquals(a.getString(R.string.warning_no_goods_selected),
                    warning.getContentText());
        }
        // Nothing was written: the stored device still has its seeded template and links.
        Device stored = LitePal.find(Device.class, 1);
        assertEquals(1L, stored.getTemplate_id());
        assertEquals(Arrays.asList(1L), links(stored, "good"));
        assertEquals(Arrays.asList(6L), links(stored, "video"));
    }

    @Test
    public void deviceDetailWithoutAnIdAddsTheDevice() throws Exception {
        AppEnv.launch();
        try (ActivityController<DeviceDetailActivity> c = Robolectric.buildActivity(DeviceDetailActivity.class).setup()) {
            DeviceDetailActivity a = c.get();
            AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_device_detail_name), "Shelf B");
            tap(a, R.id.ll_btn_device_detail_template);
            AppEnv.pick(a, TemplatesActivity.class, 1, R.id.iv_templates_done);
            tap(a, R.id.iv_device_detail_good_add);
            // Row 0 of the goods picker for template 2 returns good 2, which is the only good link
            // checked below.
            AppEnv.pick(a, GoodsActivity.class, 0, R.id.iv_goods_done);
            tap(a, R.id.iv_device_detail_video_add);
            AppEnv.pick(a, MediasActivity.class, 1, R.id.iv_media_done);
            tap(a, R.id.tv_device_detail_save);
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        }
        List<Device> added = LitePal.where("name = ?", "Shelf B").find(Device.class);
        // Exactly one device is named Shelf B, so the save inserted once.
        assertEquals(1, added.size());
        assertEquals(2L, added.get(0).getTemplate_id());
        assertEquals(Arrays.asList(2L), links(added.get(0), "good"));
        assertEquals(Arrays.asList(7L), links(added.get(0), "video"));
    }

    /** Starts the app, opens the main screen and taps a row of the device list; returns the detail intent. */
    private static Intent openFromDeviceList(int position) throws Exception {
        // The main controller closes when the try ends, so only the captured intent leaves this
        // method. The list gets 200 to load before the row is tapped.
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            AppEnv.idleUntil(() -> false, 200);
            row(c.get(), R.id.recyclerView, position).performClick();
            Intent next = shadowOf(AppEnv.app()).getNextStartedActivity();
            // The captured intent must target the detail screen before it is returned.
            assertEquals(DeviceDetailActivity.class.getName(), next.getComponent().getClassName());
            return next;
        }
    }
    /**
     * Collects the link ids of one link type, "good" or "video", in the order getDeviceDetails
     * returns them, which is the order the list asserts compare.
     */
    private static List<Long> links(Device device, String type) {
        List<Long> ids = new ArrayList<>();
        for (DeviceDetail d : device.getDeviceDetails(type)) ids.add(d.getLink_id());
        return ids;
    }

    /**
     * The volume and the brightness dialogs are both looked up under the tag "myDialog2". The cast
     * at each call site picks the type.
     */
    private static DialogFragment dialog(AppCompatActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("myDialog2");
    }

    /**
     * Clicks a view inside the dialog fragment's own window, which the activity's findViewById
     * cannot reach, then idles 100.
     */
    private static void tapInDialog(AppCompatActivity a, int id) throws Exception {
        dialog(a).getDialog().findViewById(id).performClick();
        AppEnv.idleUntil(() -> false, 100);
    }

    private static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        AppEnv.idleUntil(() -> false, 100);
    }

    /**
     * Clicks a button of the latest shown dialog, here a SweetAlert confirm, and idles 200 for the
     * action it triggers.
     */
    private static void sweetButton(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppEnv.idleUntil(() -> false, 200);
    }

    private static View row(Activity a, int listId, int position) {
        return AppEnv.row(a.findViewById(listId), position);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen count too.
     */
    private static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String rowText(Activity a, int listId) {
        // Fails unless the list holds exactly one row, then returns that row's text.
        assertEquals(1, rows(a, listId));
        return ((TextView) row(a, listId, 0).findViewById(R.id.tv_device_text)).getText().toString();
    }
}
