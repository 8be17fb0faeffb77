package com.quadarix.pricetag.utils;

import android.content.Context;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class ToastUtils {

    /**
     * One Toast is reused, so a new message replaces the one on screen instead of queueing behind
     * it. It holds the application context, so it keeps no screen alive.
     */
    private static Toast toast = null;
    private static SweetAlertDialog progressDialog = null;

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showDialogSuccess(Context context, String msg) {
        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("")
                .setContentText(msg)
                .show();
    }

    public static void showDialogWarning(Context context, String msg) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("")
                .setContentText(msg)
                .show();
    }

    /**
     * Any earlier progress dialog is closed first, as closeProgressDialog only reaches the newest
     * one.
     */
    public static void showProgressDialog(Context context, String title, String content) {
        closeProgressDialog();
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        // Touching outside the dialog does not close it, so it stays until closeProgressDialog is
        // called.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitleText(title);
        progressDialog.setContentText(content);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
