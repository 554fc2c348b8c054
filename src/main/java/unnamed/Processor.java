/*
 * Encodes the text with ZXing's QR writer into a bit matrix, then paints each cell into an ARGB
 * bitmap, black where the cell is set and white elsewhere.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws a text as a black-on-white QR code bitmap of width by height pixels.
 */
public final class Processor {
    public final String text;
    public int width;
    public int height;

    public Processor(String text) {
        this.text = text;
    }

    public Bitmap build() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            // The checked encoding failure is rethrown unchecked, so callers of build need not
            // declare WriterException.
            throw new IllegalStateException(e);
        }
        // The matrix's own size is used, because the writer can return a matrix larger than the
        // requested width and height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The pixels are in row-major order: in a 10-wide matrix, x=2, y=1 lands at index
                // 12, and the same w serves as the setPixels stride.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
