/*
 * Edits the appid and appsecret system parameters through the settings tab. Tapping a row opens a
 * SingleEditDialog fragment tagged "myDialog2". Save writes the trimmed text both to SysParamDao
 * and to the row's label, and closes the dialog. Cancel closes it and changes neither. Each check
 * follows idling the main looper so the dialog's save or cancel has finished.
 */
package com.quadarix.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.dialog.SingleEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings tab shows and edits the app id and app secret. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppEnv.prepare();
    }

    @Test
    public void appIdAndSecretAreEditedAndSaved() throws Exception {
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            MainActivity activity = openSettings(c);
            TextView appid = activity.findViewById(R.id.tv_appid);
            TextView appsecret = activity.findViewById(R.id.tv_appsecret);
            // Opening the tab shows the stored secret as it is.
            assertEquals(SysParamDao.getSysParam("appsecret"), appsecret.getText().toString());

            String oldId = SysParamDao.getSysParam("appid");
            SingleEditDialog dialog = tapRow(activity, R.id.ll_btn_sysparam_appid);
            // The dialog opens pre-filled with the stored appid.
            assertEquals(oldId, dialog.edt_text.getText().toString());
            // Surrounding spaces must be trimmed, giving "shop-0042" in both the store and the
            // label.
            dialog.edt_text.setText("  shop-0042  ");
            dialog.getView().findViewById(R.id.btn_dialog_single_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("shop-0042", SysParamDao.getSysParam("appid"));
            assertEquals("shop-0042", appid.getText().toString());
            // Saving removes the dialog fragment.
            assertFalse(dialog.isAdded());

            dialog = tapRow(activity, R.id.ll_btn_sysparam_appsecret);
            dialog.edt_text.setText("s3cret");
            dialog.getView().findViewById(R.id.btn_dialog_single_save).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("s3cret", SysParamDao.getSysParam("appsecret"));
            assertEquals("s3cret", appsecret.getText().toString());
            // Saving the secret leaves the appid that was saved before it unchanged.
            assertEquals("shop-0042", SysParamDao.getSysParam("appid"));
        }
    }

    @Test
    public void cancelKeepsTheOldValue() throws Exception {
        Intent main = AppEnv.launch();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup()) {
            MainActivity activity = openSettings(c);
            String oldSecret = SysParamDao.getSysParam("appsecret");
            SingleEditDialog dialog = tapRow(activity, R.id.ll_btn_sysparam_appsecret);
            dialog.edt_text.setText("typed but cancelled");
            // Cancel discards the typed text. Both the stored secret and its label keep the old
            // value.
            dialog.getView().findViewById(R.id.btn_dialog_single_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
            assertEquals(oldSecret, SysParamDao.getSysParam("appsecret"));
            assertEquals(oldSecret, ((TextView) activity.findViewById(R.id.tv_appsecret)).getText().toString());
        }
    }

    private static MainActivity openSettings(ActivityController<MainActivity> c) throws InterruptedException {
        MainActivity activity = c.get();
        ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.tab_setting);
        // The settings views appear after the tab switch. The wait lasts up to 2 s and its result
        // is not checked, so a missing view only fails at the later lookups.
        AppEnv.idleUntil(() -> activity.findViewById(R.id.tv_appid) != null, 2_000);
        return activity;
    }

    private static SingleEditDialog tapRow(MainActivity activity, int rowId) {
        // Tapping the row shows the dialog fragment. Idling lets the fragment transaction run
        // before the lookup.
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its fragment tag. assertNotNull fails the test if the tap did not
        // open it.
        SingleEditDialog dialog = (SingleEditDialog) activity.getSupportFragmentManager().findFragmentByTag("myDialog2");
        assertNotNull(dialog);
        return dialog;
    }
}
