/*
 * Gives a bitmap transformation a fixed identity: its disk cache key digests one constant id
 * string, and every instance equals every other.
 */
package unnamed;

import java.security.MessageDigest;

public final class CenterInsideTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because equals treats all instances as equal.
        return -670243078;
    }
}
