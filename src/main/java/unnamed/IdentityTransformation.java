/*
 * Image transformation that returns every resource unchanged; the single shared object is
 * INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ImageTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds nothing to the cache key, since no parameter changes the output.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        // The size arguments are ignored and the same resource object is returned.
        return resource;
    }
}
