/*
 * Covers the media screens. MediasActivity lists images or videos opened from settings rows,
 * MediaDetailActivity adds, views, renames and deletes one item, and VieoPlayer plays a video.
 * Picked files reach the app through Robolectric's content resolver and activity-result shadows.
 * Outcomes are checked in MediaDao, in the files under the app's images and videos folders, and on
 * screen. The list controller is paused while a detail screen is in front and resumed afterwards,
 * and the rows only reflect changes after that resume. AppEnv.prepare seeds five images and five
 * videos, ten Media rows in all, and every count in the tests is measured against that.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;


/** Images and videos, listed from the settings tab, added from the phone, viewed, renamed, deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() throws Exception {
        AppEnv.prepare();
    }

    @Test
    public void imageIsAddedFromThePhoneThenViewedRenamedAndDeleted() throws Exception {
        // The list intent that the images row of settings starts.
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_image);
        try (ActivityController<MediasActivity> list = Robolectric.buildActivity(MediasActivity.class, listIntent).setup()) {
            // The five seeded images.
            assertEquals(5, rows(list.get()).getAdapter().getItemCount());

            // add: the document picker hands back a content Uri
            list.get().findViewById(R.id.iv_media_add).performClick();
            // The add button starts MediaDetailActivity with no media. That intent is replayed
            // below as the add screen.
            Intent addIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
            // The list stays paused while the add screen is in front. The resume further down
            // makes it show the new row.
            list.pause();
            byte[] png = png(Color.GREEN);
            // A content Uri whose document path is percent-encoded. The shadow resolver hands the
            // PNG bytes to whoever opens it.
            Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fkiwi.png");
            shadowOf(AppEnv.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
            try (ActivityController<MediaDetailActivity> add = Robolectric.buildActivity(MediaDetailActivity.class, addIntent).setup()) {
                add.get().findViewById(R.id.tv_media_detail_choose).performClick();
                ShadowActivity.IntentForResult pick = shadowOf(add.get()).getNextStartedActivityForResult();
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
                assertEquals("image/*", pick.intent.getType());
                // Delivers the result as if the picker returned the registered Uri.
                shadowOf(add.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
                AppEnv.typeIn(add.get(), add.get().findViewById(R.id.ll_media_name), "Kiwi");
                add.get().findViewById(R.id.tv_media_detail_save).performClick();
                // Back after saving must finish the add screen.
                add.get().findViewById(R.id.iv_media_detail_back).performClick();
                assertTrue(add.get().isFinishing());
            }
            List<Media> images = MediaDao.getAllImage();
            assertEquals(6, images.size());
            // The new image is last, at index 5, after the five seeded ones.
            Media kiwi = images.get(5);
            assertEquals("Kiwi", kiwi.getName());
            // The stored name keeps the .png extension.
            assertTrue(kiwi.getFilename().endsWith(".png"));
            // The copy in the images folder must be byte-identical to the picked PNG, and a
            // thumbnail must have been stored.
            assertArrayEquals(png, Files.readAllBytes(new File(FileUtils.getFilePath("images", kiwi.getFilename())).toPath()));
            assertNotNull(kiwi.getThumbnail());

            // the list shows it on return; its row opens it
            list.resume();
            // Idles the looper so the reload posted on resume runs before the adapter is read.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = rows(list.get());
            assertEquals(6, rows.getAdapter().getItemCount());
            View row = rows.findViewHolderForAdapterPosition(5).itemView;
            assertEquals("Kiwi", ((TextView) row.findViewById(R.id.tv_media_list_name)).getText().toString());
            ImageView thumbnail = row.findViewById(R.id.iv_media_list_view);
            // The thumbnail is set asynchronously, so this waits up to 5 s for a drawable.
            assertTrue(AppEnv.idleUntil(() -> thumbnail.getDrawable() != null, 5_000));
            row.performClick();
        }
        // The row click started the detail screen. The intent is taken after the list controller
        // has closed.
        Intent openIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
        try (ActivityController<MediaDetailActivity> open = Robolectric.buildActivity(MediaDetailActivity.class, openIntent).setup()) {
            MediaDetailActivity detail = open.get();
            // view: the image viewer opens
            detail.findViewById(R.id.iv_media_view).performClick();
            // Tapping the image opens a viewer dialog that must be showing.
            Dialog viewer = ShadowDialog.getLatestDialog();
            assertTrue(viewer.isShowing());
            viewer.dismiss();

            // rename
            AppEnv.typeIn(detail, detail.findViewById(R.id.ll_media_name), "Kiwi fruit");
            detail.findViewById(R.id.tv_media_detail_save).performClick();
            // Save updates both the stored name and the screen title.
            assertEquals("Kiwi fruit", MediaDao.getAllImage().get(5).getName());
            assertEquals("Kiwi fruit", ((TextView) detail.findViewById(R.id.tv_media_titel)).getText().toString());

            // delete: nothing uses it
            detail.findViewById(R.id.iv_media_detail_more).performClick();
            // The first item of the overflow menu deletes. The SweetAlert confirm then removes the
            // row and finishes the screen.
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
            ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            assertTrue(detail.isFinishing());
            // The count falls back to the five seeded images.
            assertEquals(5, MediaDao.getAllImage().size());
        }
    }

    @Test
    public void videoIsAddedFromThePhoneAndPlayed() throws Exception {
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_video);
        try (ActivityController<MediasActivity> list = Robolectric.buildActivity(MediasActivity.class, listIntent).setup()) {
            // Five seeded videos.
            assertEquals(5, rows(list.get()).getAdapter().getItemCount());
            list.get().findViewById(R.id.iv_media_add).performClick();
            Intent addIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
            list.pause();

            // the document picker hands back a file Uri
            File clip = new File(AppEnv.app().getCacheDir(), "clip.mp4");
            try (InputStream in = AppEnv.app().getAssets().open("Apple_Vertical_HalfScreen.mp4")) {
                Files.copy(in, clip.toPath());
            }
            Bitmap frame = Bitmap.createBitmap(80, 64, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.RED);
            // Robolectric decodes no video, so a frame registered at time -1 for the clip's path
            // is what the retriever can return when the app makes a thumbnail.
            ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), -1, frame);
            try (ActivityController<MediaDetailActivity> add = Robolectric.buildActivity(MediaDetailActivity.class, addIntent).setup()) {
                add.get().findViewById(R.id.tv_media_detail_choose).performClick();
                ShadowActivity.IntentForResult pick = shadowOf(add.get()).getNextStartedActivityForResult();
                assertEquals("video/*", pick.intent.getType());
                shadowOf(add.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
                AppEnv.typeIn(add.get(), add.get().findViewById(R.id.ll_media_name), "Clip");
                add.get().findViewById(R.id.tv_media_detail_save).performClick();
                add.get().findViewById(R.id.iv_media_detail_back).performClick();
            }
            Media video = MediaDao.getAllVideo().get(5);
            assertEquals("Clip", video.getName());
            // Equal lengths show the app copied the whole clip into its videos folder.
            assertEquals(clip.length(), new File(FileUtils.getFilePath("videos", video.getFilename())).length());
            assertNotNull(video.getThumbnail());

            list.resume();
            shadowOf(Looper.getMainLooper()).idle();
            rows(list.get()).findViewHolderForAdapterPosition(5).itemView.performClick();
        }
        Intent openIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
        try (ActivityController<MediaDetailActivity> open = Robolectric.buildActivity(MediaDetailActivity.class, openIntent).setup()) {
            open.get().findViewById(R.id.iv_media_view).performClick();
            // For a video, the view button starts the player activity instead of opening a dialog.
            Intent playIntent = shadowOf(open.get()).getNextStartedActivity();
            try (ActivityController<VieoPlayer> play = Robolectric.buildActivity(VieoPlayer.class, playIntent).setup()) {
                VieoPlayer player = play.get();
                // the player's own thread waits on the clock: let it run on
                assertTrue(AppEnv.idleUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    return player.player.getPlaybackState() == Player.STATE_READY;
                }, 10_000));
                // Playing with a positive duration shows the clip was read.
                assertTrue(player.player.isPlaying());
                assertTrue(player.player.getDuration() > 0);
                // leaving by a rotation releases the player
                play.recreate();
                // The player field still refers to the old activity's player. STATE_IDLE shows
                // that recreating the activity released it.
                assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
            }
        }
    }

    @Test
    public void withoutANameOrACopyOfItsFileNothingIsStored() throws Exception {
        Intent listIntent = AppEnv.fromSettings(R.id.ll_btn_sysparam_image);
        try (ActivityController<MediasActivity> list = Robolectric.buildActivity(MediasActivity.class, listIntent).setup()) {
            // The list is opened only to obtain the add intent.
            list.get().findViewById(R.id.iv_media_add).performClick();
        }
        Intent addIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
        File picked = new File(AppEnv.app().getCacheDir(), "plum.png");
        Files.write(picked.toPath(), png(Color.BLUE));
        // Counts the files in the app's images folder first, so a stray copy would show at the
        // end.
        File images = new File(AppEnv.app().getExternalFilesDir(null), "images");
        int files = images.list().length;
        try (ActivityController<MediaDetailActivity> add = Robolectric.buildActivity(MediaDetailActivity.class, addIntent).setup()) {
            add.get().findViewById(R.id.tv_media_detail_choose).performClick();
            Intent pick = shadowOf(add.get()).getNextStartedActivityForResult().intent;
            shadowOf(add.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // Saving with a file but no name shows the no-name warning and stores nothing.
            add.get().findViewById(R.id.tv_media_detail_save).performClick();
            assertEquals(AppEnv.app().getString(R.string.warning_no_name_set), AppEnv.alertText());

            // the picked file is gone by the time of saving: nothing is stored, the edits stay
            AppEnv.typeIn(add.get(), add.get().findViewById(R.id.ll_media_name), "Plum");
            // Deleting the picked file after choosing it makes the copy at save time fail.
            assertTrue(picked.delete());
            add.get().findViewById(R.id.tv_media_detail_save).performClick();
            // The copy failure shows its own warning. The save button stays visible, so the
            // entered name and pick are kept for a retry.
            assertEquals(AppEnv.app().getString(R.string.warning_file_not_copied), AppEnv.alertText());
            assertEquals(View.VISIBLE, add.get().findViewById(R.id.tv_media_detail_save).getVisibility());
        }
        // Neither failed save added a row or left a file behind.
        assertEquals(5, MediaDao.getAllImage().size());
        assertEquals(files, images.list().length);
    }

    @Test
    public void mediaAGoodOrADeviceUsesIsNotDeleted() throws Exception {
        Intent main = AppEnv.launch();
        // The expected refusal is built from the picture title and is compared for both lists, the
        // video list included.
        String refused = String.format(AppEnv.app().getString(R.string.warning_not_delete), AppEnv.app().getString(R.string.item_title_picture));
        // image 1 is good 1's picture, video 6 plays on device 1: both are the first row of their list
        for (int rowId : new int[]{R.id.ll_btn_sysparam_image, R.id.ll_btn_sysparam_video}) {
            Intent listIntent;
            try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
                // The settings row is tapped on a real main screen, and the intent it starts is
                // captured.
                listIntent = AppEnv.tapSetting(c.get(), rowId);
            }
            try (ActivityController<MediasActivity> list = Robolectric.buildActivity(MediasActivity.class, listIntent).setup()) {
                rows(list.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
            }
            Intent openIntent = shadowOf(AppEnv.app()).getNextStartedActivity();
            try (ActivityController<MediaDetailActivity> open = Robolectric.buildActivity(MediaDetailActivity.class, openIntent).setup()) {
                open.get().findViewById(R.id.iv_media_detail_more).performClick();
                // Delete is refused at once: the alert shows the refusal and the detail screen
                // stays open.
                ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
                assertEquals(refused, AppEnv.alertText());
                assertFalse(open.get().isFinishing());
            }
        }
        // All ten seeded Media rows remain.
        assertEquals(10, LitePal.count(Media.class));
    }
    private static RecyclerView rows(Activity activity) {
        // Idles the main looper first so pending list updates have run before the RecyclerView is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerView);
    }

    private static byte[] png(int color) {
        // A 40x30 image filled with one colour, so different colours give different bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
