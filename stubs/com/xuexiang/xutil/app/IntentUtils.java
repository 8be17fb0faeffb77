package com.xuexiang.xutil.app;

import android.content.Intent;

/**
 * Stand-in for the XUtil library's intent helpers: only the members this app calls.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** An intent for the system's document picker, offering openable files of mimeType ("image/*"...). */
    public static Intent getDocumentPickerIntent(String mimeType) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType);
    }
}
