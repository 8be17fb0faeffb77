package com.quadarix.pricetag;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.tag.LanTag;

/**
 * Not a test: the host that starts the app under Robolectric (the README's start command). It
 * gives the app a phone (AppEnv), starts the tag stand-in's LAN face (its BLE face answers through
 * the BLE library stand-in), opens StartActivity through its launcher intent, follows it to the
 * main screen and saves a picture of each tab under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    /**
     * Stopped in tearDown so the port is freed even when start fails partway.
     */
    @After
    public void tearDown() {
        LanTag.stop();
    }

    @Test
    public void start() throws Exception {
        AppEnv.prepare();
        LanTag.start();
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            MainActivity activity = c.get();
            // the first LAN scan of the devices tab, until its progress dialog closes
            AppEnv.idleUntil(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog == null || !dialog.isShowing();
            }, 30_000);
            // Half a second more lets the last layout pass finish before drawing.
            AppEnv.idleUntil(() -> false, 500);
            save(activity.getWindow().getDecorView(), "devices");
            BottomNavigationView nav = activity.findViewById(R.id.bnv_main);
            nav.setSelectedItemId(R.id.tab_goods);
            // Each tab switch gets the same 500 ms so its views are laid out before the picture is
            // taken.
            AppEnv.idleUntil(() -> false, 500);
            save(activity.getWindow().getDecorView(), "goods");
            nav.setSelectedItemId(R.id.tab_setting);
            AppEnv.idleUntil(() -> false, 500);
            save(activity.getWindow().getDecorView(), "settings");
        }
    }

    private static void save(View view, String name) throws Exception {
        // Uses the laid-out size. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing real pixels relies on the native graphics mode set on this class.
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored. A folder that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
