package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the BGAQRCode library's encoder: only the members this app calls. Codes are drawn
 * black on white through zxing.
 */
public final class QRCodeEncoder {
    private static final Map<EncodeHintType, Object> HINTS =
            Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8");

    private QRCodeEncoder() {
    }

    /** A QR code of content, size x size pixels; null if zxing cannot encode content. */
    public static Bitmap syncEncodeQRCode(String content, int size) {
        return encode(content, BarcodeFormat.QR_CODE, size, size);
    }

    /**
     * A Code 128 barcode of content, width x height pixels (wider if the bars need more room);
     * null if zxing cannot encode content (e.g. non-ASCII text). textSize is the size of a
     * caption under the bars; the app always passes 0, which draws none.
     */
    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        return encode(content, BarcodeFormat.CODE_128, width, height);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, HINTS);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
