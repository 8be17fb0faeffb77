/*
 * Drives the template and style screens opened from the settings tab. It runs Robolectric with
 * native graphics, so generated previews and thumbnails are real bitmaps whose pixels can be read.
 * The tests add a template with its elements and a chosen style, add a style, edit and delete
 * seeded items, check that a template or style in use is not deleted, and check that reused
 * adapter rows show only their own item. Helpers run the main looper before finding views, enter
 * values through SingleEditDialog, the list dialog and the colour-picker dialog, and delete
 * through the overflow popup. The expected counts rest on the seed: 4 templates and 8 styles.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadarix.pricetag.adapter.RecyclerAdapter;
import com.quadarix.pricetag.adapter.RecyclerViewHolder;
import com.quadarix.pricetag.adapter.StyleAdapter;
import com.quadarix.pricetag.adapter.TemplateAdapter;
import com.quadarix.pricetag.adapter.TemplateDetailAdapter;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dialog.SingleEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.time.Duration;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Templates and styles, from the settings tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateStyleTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from AppEnv.prepare. The counts of 4 templates and 8 styles below are
        // those of the seed.
        AppEnv.prepare();
    }

    @Test
    public void templateIsAddedWithItsElementsAndReopened() throws Exception {
        // Gets the intent that the settings row starts; the test then builds TemplatesActivity
        // from it.
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_template);
        try (ActivityController<TemplatesActivity> list = Robolectric.buildActivity(TemplatesActivity.class, listIntent).setup()) {
            assertEquals(4, rows(list.get(), R.id.recyclerView).getAdapter().getItemCount());
            list.get().findViewById(R.id.iv_templates_add).performClick();
            // Robolectric records the started intent instead of launching it, so the test builds
            // TemplateDetailActivity from that intent itself.
            Intent addIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
            // The list is paused while the detail screen is in front. Its resume() later is what
            // must make the new row appear, asserted as 5 rows.
            list.pause();
            try (ActivityController<TemplateDetailActivity> add = Robolectric.buildActivity(TemplateDetailActivity.class, addIntent).setup()) {
                TemplateDetailActivity a = add.get();
                AppEnv.typeIn(a, a.findViewById(R.id.ll_template_name), "Fruit shelf");
                AppEnv.typeIn(a, a.findViewById(R.id.ll_template_desc), "two goods");
                a.findViewById(R.id.ll_template_good_num).performClick();
                // The chosen entry is checked later as getGoodsnum() == 2.
                pickFromList(2);  // "2"
                a.findViewById(R.id.ll_template_background_color).performClick();
                // The hex value is ARGB, so FFFFEE00 is later expected as 0xFFFFEE00.
                pickColour(a, "FFFFEE00");
                // the template list and tag pictures need a style: saving without one is refused
                a.findViewById(R.id.tv_template_detail_save).performClick();
                // The save is refused with a warning, and the template count is still 4, so
                // nothing was inserted.
                assertEquals(a.getString(R.string.warning_no_style_selected), AppEnv.alertText());
                assertEquals(4, LitePal.count(Template.class));
                // the style from the styles picker (style 2)
                a.findViewById(R.id.ll_template_style).performClick();
                // The style row starts StylesActivity for a result. The test runs the picker
                // itself and feeds its result back.
                Intent pickIntent = shadowOf(a).getNextStartedActivityForResult().intent;
                try (ActivityController<StylesActivity> picker = Robolectric.buildActivity(StylesActivity.class, pickIntent).setup()) {
                    // Adapter positions are 0-based, so position 1 is the second seeded style; it
                    // is later expected as getStyle_id() == 2.
                    rows(picker.get(), R.id.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
                    picker.get().findViewById(R.id.iv_styles_done).performClick();
                    // Passes the picker's result code and intent back under the same request
                    // intent, as the system would after the picker finishes.
                    shadowOf(a).receiveResult(pickIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
                }
                ImageView preview = a.findViewById(R.id.iv_template_view);
                // The preview appears only after a style is known and may be drawn later, so the
                // test waits up to 5 seconds for a drawable.
                assertTrue(AppEnv.idleUntil(() -> preview.getDrawable() != null, 5_000));

                // element 4 (the first text): caption, text, size, colour, alignment, bold, position
                AppEnv.typeIn(a, element(a, 3, R.id.ll_template_detail_caption), "Name");
                // Position 3 is the fourth element row. element() runs the looper first, so the
                // row exists before it is looked up.
                AppEnv.typeIn(a, element(a, 3, R.id.ll_template_detail_text), "Kiwi");
                AppEnv.typeIn(a, element(a, 3, R.id.ll_template_detail_size), "28");
                AppEnv.typeIn(a, element(a, 3, R.id.ll_template_detail_x), "12");
                AppEnv.typeIn(a, element(a, 3, R.id.ll_template_detail_y), "34");
                // Tapping the row's colour view opens the colour-picker dialog that pickColour
                // fills in.
                element(a, 3, R.id.cpv_template_detail_color).performClick();
                pickColour(a, "FF00AA00");
                ((Spinner) element(a, 3, R.id.sp_template_detail_align)).setSelection(2);
                ((CompoundButton) element(a, 3, R.id.cb_template_detail_bold)).setChecked(true);
                // element 3 (the QR code) is switched off
                ((CompoundButton) element(a, 2, R.id.sw_temlate_detail_isuse)).setChecked(false);
                // Lets the queued work from the spinner and the switches run before saving, so the
                // edits are in place when save reads them.
                shadowOf(Looper.getMainLooper()).idle();

                a.findViewById(R.id.tv_template_detail_save).performClick();
                // After a valid save, the latest dialog is a SweetAlertDialog of the success type.
                assertEquals(SweetAlertDialog.SUCCESS_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
            }
            List<Template> templates = LitePal.findAll(Template.class);
            assertEquals(5, templates.size());
            // This assumes findAll returns rows in id order, so the new template comes last at
            // index 4.
            Template added = templates.get(4);
            assertEquals("Fruit shelf", added.getName());
            assertEquals("two goods", added.getDesc());
            assertEquals(2, added.getGoodsnum());
            assertEquals(0xFFFFEE00, added.getBackground_color());
            // The stored style id is 2, from adapter position 1 in the picker.
            assertEquals(2, added.getStyle_id());
            assertNotNull(added.getThumbnail());
            List<TemplateDetail> elements = added.getTemplateDetails();
            // The new template gets 13 elements, the same number seeded template 2 keeps.
            assertEquals(13, elements.size());
            TemplateDetail firstText = elements.get(3);
            assertEquals("Name", firstText.getCaption());
            assertEquals("Kiwi", firstText.getText());
            assertEquals(28, firstText.getSize());
            assertEquals(12, firstText.getX());
            assertEquals(34, firstText.getY());
            assertEquals(0xFF00AA00, firstText.getColor());
            // The spinner position, 2, is stored as the align value.
            assertEquals(2, firstText.getAlign());
            assertTrue(firstText.isBold());
            // Element index 2 was switched off before saving, so isuse is false.
            assertFalse(elements.get(2).isIsuse());
            // the seeded templates keep their own elements
            assertEquals(13, LitePal.find(Template.class, 2).getTemplateDetails().size());

            // back in the list it is there; its row reopens it with its elements
            list.resume();
            // After resume the list shows the new row: 5 in all.
            RecyclerView rows = rows(list.get(), R.id.recyclerView);
            assertEquals(5, rows.getAdapter().getItemCount());
            // Row 4 opens the new template. The intent is read after the list controller has
            // closed.
            rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        }
        Intent openIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
        try (ActivityController<TemplateDetailActivity> open = Robolectric.buildActivity(TemplateDetailActivity.class, openIntent).setup()) {
            TemplateDetailActivity a = open.get();
            // The title view shows the stored template name.
            assertEquals("Fruit shelf", ((TextView) a.findViewById(R.id.tv_template_titel)).getText().toString());
            assertEquals(13, rows(a, R.id.rv_template_detail).getAdapter().getItemCount());
            // Reopened, the fourth element's text view shows the saved text "Kiwi".
            assertEquals("Kiwi", ((TextView) element(a, 3, R.id.tv_template_detail_text)).getText().toString());
        }
    }

    @Test
    public void seededTemplateIsEditedAndAnUnusedOneDeleted() throws Exception {
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_template);
        try (ActivityController<TemplatesActivity> list = Robolectric.buildActivity(TemplatesActivity.class, listIntent).setup()) {
            RecyclerView rows = rows(list.get(), R.id.recyclerView);
            // Row 0 is the template with id 1, read back below with LitePal.find(Template.class,
            // 1).
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            try (ActivityController<TemplateDetailActivity> open = Robolectric.buildActivity(TemplateDetailActivity.class,
                    shadowOf(AppEnv.app()).getNextStartedActivity()).setup()) {
                TemplateDetailActivity a = open.get();
                AppEnv.typeIn(a, a.findViewById(R.id.ll_template_name), "Renamed");
                // typeTooLarge leaves the size unchanged and closes its dialog; after that, 44 is
                // typed and accepted.
                typeTooLarge(a, element(a, 4, R.id.ll_template_detail_size));
                AppEnv.typeIn(a, element(a, 4, R.id.ll_template_detail_size), "44");
                a.findViewById(R.id.tv_template_detail_save).performClick();
            }
            Template edited = LitePal.find(Template.class, 1);
            assertEquals("Renamed", edited.getName());
            // The edit at element position 4 was saved to the element at index 4.
            assertEquals(44, edited.getTemplateDetails().get(4).getSize());

            // template 4: no good uses it
            rows.findViewHolderForAdapterPosition(3).itemView.performClick();
            // This activity comes from row 3, which the test takes to be template 4.
            try (ActivityController<TemplateDetailActivity> open = Robolectric.buildActivity(TemplateDetailActivity.class,
                    shadowOf(AppEnv.app()).getNextStartedActivity()).setup()) {
                // Deleting asks for confirmation first, and only the confirm button carries it
                // out.
                deleteFromMenu(open.get(), R.id.iv_template_detail_more);
                ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
                // After deleting, the screen finishes by itself.
                assertTrue(open.get().isFinishing());
            }
            // find returns null for the deleted id, and the count drops from 4 to 3.
            assertNull(LitePal.find(Template.class, 4));
            assertEquals(3, LitePal.count(Template.class));
        }
    }

    @Test
    public void styleIsAddedWithItsTenSizesAndPreviewed() throws Exception {
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_style);
        try (ActivityController<StylesActivity> list = Robolectric.buildActivity(StylesActivity.class, listIntent).setup()) {
            // The list starts with the 8 seeded styles.
            assertEquals(8, rows(list.get(), R.id.recyclerView).getAdapter().getItemCount());
            list.get().findViewById(R.id.iv_styles_add).performClick();
            Intent addIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
            list.pause();
            try (ActivityController<StyleDetailActivity> add = Robolectric.buildActivity(StyleDetailActivity.class, addIntent).setup()) {
                StyleDetailActivity a = add.get();
                // 3000000000 is past the int range, so it is not taken for the screen width.
                typeTooLarge(a, a.findViewById(R.id.ll_style_detail_screen_w));
                // saving without a name is refused, and what was typed stays
                AppEnv.typeIn(a, a.findViewById(R.id.ll_style_detail_screen_w), "800");
                a.findViewById(R.id.tv_style_detail_save).performClick();
                assertEquals(a.getString(R.string.warning_no_name_set), AppEnv.alertText());
                // The refused save keeps the "800" already entered, shown in the row's text view.
                assertEquals("800", ((TextView) a.findViewById(R.id.tv_style_detail_screen_w)).getText().toString());
                // a screen split down the middle: the tag on the left, the video on the right
                String[][] values = {
                        {"ll_style_name", "Split"}, {"ll_style_desc", "tag left, video right"},
                        {"ll_style_detail_screen_w", "800"}, {"ll_style_detail_screen_h", "1280"},
                        {"ll_style_detail_tag_w", "400"}, {"ll_style_detail_tag_h", "1280"},
                        {"ll_style_detail_tag_x", "0"}, {"ll_style_detail_tag_y", "0"},
                        {"ll_style_detail_video_w", "400"}, {"ll_style_detail_video_h", "1280"},
                        {"ll_style_detail_video_x", "400"}, {"ll_style_detail_video_y", "0"}};
                for (String[] v : values) {
                    // Each view id is looked up by its name in the table. If a name matches no id,
                    // getIdentifier returns 0 and typeIn receives null.
                    AppEnv.typeIn(a, a.findViewById(a.getResources().getIdentifier(v[0], "id", a.getPackageName())), v[1]);
                }
                ImageView preview = a.findViewById(R.id.iv_style_view);
                // The preview is drawn from the entered numbers; the test waits up to 5 seconds
                // for it.
                assertTrue(AppEnv.idleUntil(() -> preview.getDrawable() != null, 5_000));
                a.findViewById(R.id.tv_style_detail_save).performClick();
            }
            List<Style> styles = LitePal.findAll(Style.class);
            assertEquals(9, styles.size());
            // The new style is the ninth row, at index 8.
            Style split = styles.get(8);
            assertEquals("Split", split.getName());
            assertEquals("tag left, video right", split.getDesc());
            assertEquals(800, split.getScreen_w());
            assertEquals(1280, split.getScreen_h());
            assertEquals(400, split.getTag_w());
            assertEquals(1280, split.getTag_h());
            // The getters spelled Vedio hold the video area's size and position.
            assertEquals(400, split.getVedio_w());
            assertEquals(1280, split.getVedio_h());
            assertEquals(400, split.getVedio_x());
            // its stored picture: the video area (bg_video, blue-grey) on the right half of the
            // screen, the background (bg_tag, grey) on the left; the canvas has a 60-pixel border
            byte[] bytes = split.getThumbnail();
            Bitmap thumbnail = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The height is 1280 plus a 60-pixel border at top and bottom, which gives 1400. For a
            // 700-pixel-high thumbnail, scale is 0.5, y is 350, the video sample is at x =
            // round(660 × 0.5) = 330 (the middle of the right half, 400 + 200, plus 60), and the
            // background sample is at x = 130.
            float scale = thumbnail.getHeight() / 1400f;
            int y = Math.round(700 * scale);
            int video = thumbnail.getPixel(Math.round((60 + 600) * scale), y);
            int background = thumbnail.getPixel(Math.round((60 + 200) * scale), y);
            // A grey pixel has equal red and blue values.
            assertEquals(Color.red(background), Color.blue(background));
            // The blue-grey video area has blue more than 10 above red.
            assertTrue(Color.blue(video) > Color.red(video) + 10);

            list.resume();
            // Resumed, the list shows 9 styles.
            assertEquals(9, rows(list.get(), R.id.recyclerView).getAdapter().getItemCount());
        }
    }

    @Test
    public void seededStyleIsEditedAndAnUnusedOneDeleted() throws Exception {
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_style);
        try (ActivityController<StylesActivity> list = Robolectric.buildActivity(StylesActivity.class, listIntent).setup()) {
            RecyclerView rows = rows(list.get(), R.id.recyclerView);
            // style 2: no template uses it
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Opens the second style row, style id 2, which the test deletes after editing it.
            try (ActivityController<StyleDetailActivity> open = Robolectric.buildActivity(StyleDetailActivity.class,
                    shadowOf(AppEnv.app()).getNextStartedActivity()).setup()) {
                StyleDetailActivity a = open.get();
                AppEnv.typeIn(a, a.findViewById(R.id.ll_style_desc), "narrow tag");
                AppEnv.typeIn(a, a.findViewById(R.id.ll_style_detail_tag_h), "300");
                a.findViewById(R.id.tv_style_detail_save).performClick();
                // The save writes at once, so the database is checked while the activity is still
                // open.
                assertEquals("narrow tag", LitePal.find(Style.class, 2).getDesc());
                assertEquals(300, LitePal.find(Style.class, 2).getTag_h());

                // Deleting from the same screen right after the edit; confirming it finishes the
                // activity.
                deleteFromMenu(a, R.id.iv_style_detail_more);
                ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
                assertTrue(a.isFinishing());
            }
            assertNull(LitePal.find(Style.class, 2));
            // One of the 8 seeded styles is gone, which leaves 7.
            assertEquals(7, LitePal.count(Style.class));
        }
    }

    @Test
    public void templateOrStyleInUseIsNotDeleted() throws Exception {
        // Launching first seeds the database; the settings intents are then taken from
        // MainActivity.
        Intent main = AppEnv.launch();
        // template 1 shows goods 1 and 4; style 1 lays out templates 1 and 2
        Intent templates, styles;
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            // Both list intents are collected while the main screen is up. The main controller is
            // closed before either list is built.
            templates = AppEnv.tapSetting(c.get(), R.id.ll_btn_sysparam_template);
            styles = AppEnv.tapSetting(c.get(), R.id.ll_btn_sysparam_style);
        }
        try (ActivityController<TemplatesActivity> list = Robolectric.buildActivity(TemplatesActivity.class, templates).setup()) {
            // Row 0 of each list is item 1, which the data still uses, so the delete that follows
            // must be refused.
            rows(list.get(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        try (ActivityController<TemplateDetailActivity> open = Robolectric.buildActivity(TemplateDetailActivity.class,
                shadowOf(AppEnv.app()).getNextStartedActivity()).setup()) {
            deleteFromMenu(open.get(), R.id.iv_template_detail_more);
            // The refusal text is the warning formatted with the item's title.
            assertEquals(refused(R.string.item_title_template), AppEnv.alertText());
            // The refused delete leaves the screen open.
            assertFalse(open.get().isFinishing());
        }
        try (ActivityController<StylesActivity> list = Robolectric.buildActivity(StylesActivity.class, styles).setup()) {
            rows(list.get(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        try (ActivityController<StyleDetailActivity> open = Robolectric.buildActivity(StyleDetailActivity.class,
                shadowOf(AppEnv.app()).getNextStartedActivity()).setup()) {
            deleteFromMenu(open.get(), R.id.iv_style_detail_more);
            assertEquals(refused(R.string.item_title_style), AppEnv.alertText());
            assertFalse(open.get().isFinishing());
        }
        // No template or style was removed.
        assertEquals(4, LitePal.count(Template.class));
        assertEquals(8, LitePal.count(Style.class));
    }
    @Test
    public void aRecycledRowShowsOnlyItsOwnItem() throws Exception {
        AppEnv.launch();
        // A bare parent is enough for onCreateViewHolder; the holders are bound by hand, with no
        // RecyclerView.
        FrameLayout parent = new FrameLayout(AppEnv.app());
        // template 1's element 2 is a barcode, element 4 a text with a caption and a size
        TemplateDetailAdapter elements = new TemplateDetailAdapter(AppEnv.app(), LitePal.find(Template.class, 1).getTemplateDetails());
        RecyclerViewHolder element = elements.onCreateViewHolder(parent, 0);
        // The same holder is bound to a barcode and then to a text element. Parts hidden for the
        // barcode must show again for the text.
        elements.onBindViewHolder(element, 1);
        elements.onBindViewHolder(element, 3);
        assertEquals(View.VISIBLE, element.getView(R.id.ll_template_detail_caption).getVisibility());
        assertEquals(View.VISIBLE, element.getView(R.id.ll_template_detail_size_color).getVisibility());

        // an item without a picture shows the plain tag, not the picture of the one bound before
        Template plain = new Template();
        // A template with a style but no stored thumbnail; new Style() likewise has none.
        plain.setStyle_id(1);
        RecyclerAdapter<?>[] lists = {new StyleAdapter(AppEnv.app(), List.of(LitePal.find(Style.class, 1), new Style()), 1),
                new TemplateAdapter(AppEnv.app(), List.of(LitePal.find(Template.class, 1), plain), 1)};
        int[] pictures = {R.id.iv_style_view, R.id.iv_template_view};
        for (int i = 0; i < lists.length; i++) {
            RecyclerViewHolder row = lists[i].onCreateViewHolder(parent, 0);
            ImageView picture = row.getView(pictures[i]);
            lists[i].onBindViewHolder(row, 0);
            // The first item's picture may load later, so the test waits until it is set and is
            // not the bg_tag drawable.
            assertTrue(AppEnv.idleUntil(() -> picture.getDrawable() != null
                    && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.bg_tag, 5_000));
            lists[i].onBindViewHolder(row, 1);
            // A short wait, so that any late load for the item bound before would already have
            // replaced the picture.
            AppEnv.idleUntil(() -> false, 200);
            // getCreatedFromResId shows the drawable was built from bg_tag itself.
            assertEquals(R.drawable.bg_tag, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    private static RecyclerView rows(Activity activity, int id) {
        // Runs pending main-looper work first, so the list has been laid out before it is found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /** A view of an element's row, once the list has been laid out again (as a user sees it). */
    private static View element(TemplateDetailActivity activity, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, which would end in
        // a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = activity.findViewById(R.id.rv_template_detail);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** Types a number past the int range: it is not taken, and the dialog stays open until cancelled. */
    private static void typeTooLarge(AppCompatActivity activity, View opener) throws InterruptedException {
        AppEnv.typeIn(activity, opener, "3000000000");
        // SingleEditDialog is found by its fragment tag "myDialog2"; its dialog must still be
        // showing after the refused value.
        Dialog dialog = ((SingleEditDialog) activity.getSupportFragmentManager().findFragmentByTag("myDialog2")).getDialog();
        assertTrue(dialog.isShowing());
        // Cancelling closes the dialog; the idle lets the dismissal run before the next step.
        dialog.findViewById(R.id.btn_dialog_single_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the centre list on screen. */
    private static void pickFromList(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // getChildAt counts only visible children, so the position must be on screen.
        items.performItemClick(items.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a colour into the colour picker on screen and taps its select button. */
    private static void pickColour(Activity activity, String hex) {
        shadowOf(Looper.getMainLooper()).idle();
        // The colour picker is a framework DialogFragment, so it is looked up through
        // getFragmentManager, not the support manager.
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("color-picker-dialog");
        Dialog dialog = picker.getDialog();
        EditText field = dialog.findViewById(com.jrummyapps.android.colorpicker.R.id.cpv_hex);
        // The hex field is focused before the text is set, as it would be when a user types.
        field.requestFocus();
        field.setText(hex);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the select action and the dialog's dismissal before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void deleteFromMenu(Activity activity, int moreId) {
        // The more button opens a popup list; item 0 is taken as the delete entry.
        activity.findViewById(moreId).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        // Idles so that the confirm dialog or the warning is showing before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String refused(int what) {
        // warning_not_delete is a format string; the item's title fills its placeholder.
        return String.format(AppEnv.app().getString(R.string.warning_not_delete), AppEnv.app().getString(what));
    }
}
