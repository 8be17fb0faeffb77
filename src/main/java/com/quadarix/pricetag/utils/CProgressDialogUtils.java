/*
 * Keeps one loading dialog in a static field shared by all callers and tied to the activity that
 * showed it. Showing from the same activity updates and reuses that dialog, while showing from a
 * different activity cancels the old one and builds a new one. The cancel methods close it and
 * clear the field, so the next show starts fresh.
 */
package com.quadarix.pricetag.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class CProgressDialogUtils {

	/**
	 * Throws so that the class is used only through its static methods, even when the constructor
	 * is reached by reflection.
	 */
	private CProgressDialogUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static final String TAG = CProgressDialogUtils.class
			.getSimpleName();
	/**
	 * Holds the current dialog, or null after a cancel, and with it a reference to its owner
	 * activity until cleared.
	 */
	private static ProgressDialog sCircleProgressDialog = null;

	public static void showProgressDialog(Activity activity) {
		// Overloads without a listener make the dialog non-cancelable by the back key; those with
		// a listener make it cancelable.
		showProgressDialog(activity, "加载中", false, null);
	}

	public static void showProgressDialog(Activity activity,
			DialogInterface.OnCancelListener listener) {
		showProgressDialog(activity, "加载中", true, listener);
	}

	public static void showProgressDialog(Activity activity, String msg) {
		showProgressDialog(activity, msg, false, null);
	}

	public static void showProgressDialog(Activity activity, String msg,
			DialogInterface.OnCancelListener listener) {
		showProgressDialog(activity, msg, true, listener);
	}

	/**
	 * 显示转动加载框
	 * 
	 * @param activity
	 * @param msg
	 *            加载信息
	 * @param cancelable
	 *            是否可用back键取消
	 * @param listener
	 *            back取消监听器
	 */
	public static void showProgressDialog(Activity activity, String msg,
			boolean cancelable, DialogInterface.OnCancelListener listener) {
		// No dialog is shown for a null or finishing activity.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (sCircleProgressDialog == null) {
			sCircleProgressDialog = new ProgressDialog(activity);
			sCircleProgressDialog.setMessage(msg);
			sCircleProgressDialog.setOwnerActivity(activity);
			sCircleProgressDialog.setOnCancelListener(listener);
			sCircleProgressDialog.setCancelable(cancelable);
		} else if (activity.equals(sCircleProgressDialog.getOwnerActivity())) {
			// Same owner: the existing dialog is updated in place and stays on screen if it is
			// already showing.
			sCircleProgressDialog.setMessage(msg);
			sCircleProgressDialog.setCancelable(cancelable);
			sCircleProgressDialog.setOnCancelListener(listener);
		} else {
			// Different owner: the old dialog is closed first so it does not stay attached to the
			// previous activity.
			cancelProgressDialog();
			sCircleProgressDialog = new ProgressDialog(activity);
			sCircleProgressDialog.setMessage(msg);
			sCircleProgressDialog.setCancelable(cancelable);
			sCircleProgressDialog.setOwnerActivity(activity);
			sCircleProgressDialog.setOnCancelListener(listener);
		}
		// Show is called only when the dialog is not already visible, so repeated calls with new
		// text just change the message.
		if (!sCircleProgressDialog.isShowing()) {
			sCircleProgressDialog.show();
		}
	}

	/**
	 * 根据activity取消加载框框
	 * 
	 * @param activity
	 */
	public static void cancelProgressDialog(Activity activity) {
		// The owner is compared by reference, so a call from any other activity leaves the dialog
		// open.
		if (sCircleProgressDialog != null
				&& sCircleProgressDialog.getOwnerActivity() == activity) {
			if (sCircleProgressDialog.isShowing()) {
				sCircleProgressDialog.cancel();
			}
			// Clearing the field, even for a dialog already closed with the back key, lets the
			// next show call build a fresh dialog and releases the activity.
			sCircleProgressDialog = null;
		}
	}

	/**
	 * 取消加载框框
	 * 
	 */
	public static void cancelProgressDialog() {
		// Closes whatever dialog exists, regardless of its owner.
		if (sCircleProgressDialog != null) {
			if (sCircleProgressDialog.isShowing()) {
				sCircleProgressDialog.cancel();
			}
			sCircleProgressDialog = null;
		}
	}
}
