/*
 * Renders a recorded Picture into a new Bitmap through the platform's createBitmap(Picture)
 * overload.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class BitmapUtils {
    public static Bitmap pictureToBitmap(Picture picture) {
        Bitmap createBitmap = Bitmap.createBitmap(picture);
        return createBitmap;
    }
}
