package com.quadarix.pricetag.utils;

import android.widget.Toast;

import com.quadarix.pricetag.InitApplication;

public class Utils {

    /** A short Toast of a string resource, through the application context. */
    public static void showToast(int resId) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(InitApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
