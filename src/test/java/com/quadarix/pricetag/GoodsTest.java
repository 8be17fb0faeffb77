/*
 * Tests the goods screens with Robolectric over the seeded LitePal data: the goods tab of the main
 * screen, the good detail screen, and the template and media pickers answered through AppEnv.pick.
 * The detail screen is opened from the tab or from a hand-built intent. Each test drives the
 * screen with taps that idle the looper afterwards. It then reads Good and its GoodDetail rows
 * back to check a save or delete, or to check that a refused action left the counts of 5 goods and
 * 65 detail rows as they were. A detail row's position is its field number minus one, so row 0 is
 * field 1.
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
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.GoodDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The goods tab lists goods; a good is added, edited, previewed, saved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Before
    public void setUp() throws Exception {
        // Every test expects five seeded goods, so this preparation has to give each test that
        // same starting data.
        AppEnv.prepare();
    }

    @Test
    public void goodsTabAddsAGoodWithEveryKindOfField() throws Exception {
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            Fragment goods = goodsTab(m.get());
            // The tab lists five goods, so the added good becomes id 6 and the list grows to 6.
            assertEquals(5, list(goods.getView()).getAdapter().getItemCount());
            goods.getView().findViewById(R.id.iv_goods_add).performClick();
            Intent add = shadowOf(AppEnv.app()).getNextStartedActivity();
            assertTrue(add.getBooleanExtra("isAdd", false));
            // Stopping main while the detail screen runs lets the later start and resume reload
            // the list, which the last assert checks.
            m.pause().stop();

            try (ActivityController<GoodDetailActivity> c = Robolectric.buildActivity(GoodDetailActivity.class, add).setup()) {
                GoodDetailActivity a = c.get();
                AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_good_detail_name), "Pear");
                AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_good_detail_desc), "Juicy pear");
                tap(a.findViewById(R.id.ll_btn_good_detail_template));
                // Row 0 of the template picker returns template 1, which gives the good one detail
                // row per template field.
                assertEquals(1L, AppEnv.pick(a, TemplatesActivity.class, 0, R.id.iv_templates_done).getLongExtra("templateResult", 0));
                // template 1: no 1 image, 2 barcode, 3 QR code, 5 name text
                assertEquals(13, ((RecyclerView) a.findViewById(R.id.rv_good_detail)).getAdapter().getItemCount());
                // Position is field number minus one, so rows 1, 2 and 4 fill fields 2, 3 and 5,
                // checked after saving.
                AppEnv.typeIn(a, detailRow(a, 1), "6901234567892");
                AppEnv.typeIn(a, detailRow(a, 2), "https://shop.example/pear");
                AppEnv.typeIn(a, detailRow(a, 4), "Pear from the hills");
                // Row 0, the image field, opens the media picker. Its row 2 returns media 3, which
                // is stored as the text "3" of field 1.
                tap(detailRow(a, 0));
                assertEquals(3L, AppEnv.pick(a, MediasActivity.class, 2, R.id.iv_media_done).getLongExtra("mediaResult", 0));
                tap(a.findViewById(R.id.tv_good_detail_save));
                assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
            }

            Good saved = LitePal.find(Good.class, 6);
            assertEquals("Pear", saved.getName());
            assertEquals("Juicy pear", saved.getDesc());
            assertEquals(1L, saved.getTemplate_id());
            // The thumbnail has to decode as a bitmap, so it must hold real image bytes.
            assertNotNull("the preview is stored", BitmapFactory.decodeByteArray(saved.getThumbnail(), 0, saved.getThumbnail().length));
            // All 13 fields are stored, including those left blank.
            assertEquals(13, saved.getGoodDetails().size());
            assertEquals("3", text(saved, 1));
            assertEquals("6901234567892", text(saved, 2));
            assertEquals("https://shop.example/pear", text(saved, 3));
            assertEquals("Pear from the hills", text(saved, 5));

            // back on the goods tab the list reloads
            m.start().resume();
            // Resuming main reloads the goods list, and the 200 wait lets it show the sixth good.
            AppEnv.idleUntil(() -> false, 200);
            assertEquals(6, list(goodsTab(m.get()).getView()).getAdapter().getItemCount());
        }
    }

    @Test
    public void editingASeededGoodMarksItsImageInThePickerSavesAndDeletes() throws Exception {
        Intent main = AppEnv.launch();
        Intent open;
        try (ActivityController<MainActivity> m = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            // List row 1 is good 2, which no device shows, so the delete at the end of the test is
            // allowed.
            AppEnv.row(list(goodsTab(m.get()).getView()), 1).performClick();
            open = shadowOf(AppEnv.app()).getNextStartedActivity();
            assertEquals(2L, open.getLongExtra("goodId", 0));
        }
        try (ActivityController<GoodDetailActivity> c = Robolectric.buildActivity(GoodDetailActivity.class, open).setup()) {
            GoodDetailActivity a = c.get();
            AppEnv.typeIn(a, a.findViewById(R.id.ll_btn_good_detail_name), "Green apple");
            // good 2 shows image 2: the picker gets its id and marks that image
            tap(detailRow(a, 0));
            // The image field passes its current media id, 2, to the picker.
            ShadowActivity.IntentForResult asked = shadowOf(a).peekNextStartedActivityForResult();
            assertEquals(2L, asked.intent.getLongExtra("media_id", 0));
            // A separate picker built from that intent shows which row is checked: only row 1,
            // image 2, may show the check mark.
            try (ActivityController<MediasActivity> p = Robolectric.buildActivity(MediasActivity.class, asked.intent).setup()) {
                AppEnv.idleUntil(() -> false, 200);
                RecyclerView images = p.get().findViewById(R.id.recyclerView);
                for (int i = 0; i < images.getAdapter().getItemCount(); i++) {
                    assertEquals(i == 1, AppEnv.row(images, i).findViewById(R.id.iv_media_list_check).getVisibility() == View.VISIBLE);
                }
            }
            // Row 3 of the picker returns media 4, which replaces 2 as the text of field 1 once
            // saved.
            assertEquals(4L, AppEnv.pick(a, MediasActivity.class, 3, R.id.iv_media_done).getLongExtra("mediaResult", 0));
            tap(a.findViewById(R.id.tv_good_detail_save));
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
            // The save writes to the database at once, so the result is read here while the screen
            // is still open.
            assertEquals("Green apple", LitePal.find(Good.class, 2).getName());
            assertEquals("4", text(LitePal.find(Good.class, 2), 1));

            // no device shows good 2, so the menu deletes it with its fields
            tap(a.findViewById(R.id.iv_good_detail_more));
            // Item 0 of the popup is delete. Because no device links good 2, a confirm appears,
            // and confirming it finishes the screen.
            shadowOf(AppEnv.app()).getLatestListPopupWindow().performItemClick(0);
            AppEnv.idleUntil(() -> false, 200);
            tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
            assertTrue(a.isFinishing());
        }
        assertNull(LitePal.find(Good.class, 2));
        // The good's field rows are deleted with it.
        assertEquals(0, LitePal.where("good_id = ?", "2").find(GoodDetail.class).size());
    }

    @Test
    public void deletingAGoodADeviceShowsAndSavingWithoutANameAreRefused() throws Exception {
        AppEnv.launch();
        // device 1 shows good 1
        Intent open = new Intent(AppEnv.app(), GoodDetailActivity.class).putExtra("goodId", 1L);
        try (ActivityController<GoodDetailActivity> c = Robolectric.buildActivity(GoodDetailActivity.class, open).setup()) {
            GoodDetailActivity a = c.get();
            tap(a.findViewById(R.id.iv_good_detail_more));
            shadowOf(AppEnv.app()).getLatestListPopupWindow().performItemClick(0);
            AppEnv.idleUntil(() -> false, 200);
            // The refusal text is the not-delete warning with the goods tab name filled in.
            assertWarning(a, String.format(a.getString(R.string.warning_not_delete), a.getString(R.string.tabs_goods)));
            assertFalse(a.isFinishing());
        }
        assertNotNull(LitePal.find(Good.class, 1));

        Intent add = new Intent(AppEnv.app(), GoodDetailActivity.class).putExtra("isAdd", true);
        try (ActivityController<GoodDetailActivity> c = Robolectric.buildActivity(GoodDetailActivity.class, add).setup()) {
            GoodDetailActivity a = c.get();
            tap(a.findViewById(R.id.ll_btn_good_detail_template));
            AppEnv.pick(a, TemplatesActivity.class, 0, R.id.iv_templates_done);
            tap(a.findViewById(R.id.tv_good_detail_save));
            assertWarning(a, a.getString(R.string.warning_no_name_set));
        }
        // Neither refused action changed the counts of goods and detail rows.
        assertEquals(5, LitePal.count(Good.class));
        assertEquals(65, LitePal.count(GoodDetail.class));
    }

    private static void assertWarning(Activity a, String text) {
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, warning.getAlertType());
        assertEquals(text, warning.getContentText());
    }

    /**
     * Switches the bottom bar to the goods tab, waits up to 2000 for a GoodsFragment in the
     * container, then 200 more so its list can load.
     */
    private static Fragment goodsTab(MainActivity activity) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.tab_goods);
        AppEnv.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container) instanceof GoodsFragment, 2_000);
        AppEnv.idleUntil(() -> false, 200);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }
    /**
     * Returns the text of the first detail with field number no, or null when the good has none.
     */
    private static String text(Good good, int no) {
        for (GoodDetail d : good.getGoodDetails()) if (d.getNo() == no) return d.getText();
        return null;
    }

    /**
     * Clicks the view, then idles 100 so the click's effects run.
     */
    private static void tap(View v) throws Exception {
        v.performClick();
        AppEnv.idleUntil(() -> false, 100);
    }

    /**
     * A row of the good detail list, one row per template field.
     */
    private static View detailRow(Activity a, int position) {
        return AppEnv.row(a.findViewById(R.id.rv_good_detail), position);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

}
