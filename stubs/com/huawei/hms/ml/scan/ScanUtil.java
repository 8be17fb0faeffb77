package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

/**
 * Stand-in for the HMS Scan Kit's decoder: only what ScanActivity calls. Decodes a picture through
 * zxing; live camera scanning (a device) is not offered.
 */
public final class ScanUtil {
    private ScanUtil() {
    }

    /** The code (QR, barcode...) found in bitmap, or null if there is none. */
    public static HmsScan decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new HmsScan(new MultiFormatReader().decode(image,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText());
        } catch (NotFoundException e) {
            return null;
        }
    }
}
