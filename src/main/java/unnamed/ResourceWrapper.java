/*
 * Holds one resource of a kind fixed by a type byte and answers size, class and value queries for
 * it. Type 0 is an AnimatedImageDrawable, type 1 a byte array, type 2 any non-null object, and any
 * other type a Bitmap. Only the single-argument constructors check for null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class ResourceWrapper implements ResourceHolder {

    public final byte type;

    public final Object value;

    public ResourceWrapper(Object value, byte type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void recycle() {
        // Only the animated drawable needs cleanup. It is stopped and its animation callbacks are
        // cleared. Every other type does nothing.
        switch (this.type) {
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
        }
    }

    @Override
    public final int getByteSize() {
        switch (this.type) {
            case 0:
                // Width times height times bytes per ARGB_8888 pixel, doubled. For example, with 4
                // bytes per pixel a 100×50 drawable counts 40,000 bytes.
                int intrinsicWidth = ((AnimatedImageDrawable) this.value).getIntrinsicWidth();
                return ViewFinder.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                        * (((AnimatedImageDrawable) this.value).getIntrinsicHeight() * intrinsicWidth)
                        * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // A generic object counts as one byte whatever it holds.
                return 1;
            default:
                return ViewFinder.getBitmapByteCount((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Reports the object's runtime class, not the declared Object.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    /**
     * Passing a byte[] picks the more specific byte[] constructor below, not this one.
     */
    public ResourceWrapper(Object value) {
        MediaUtils.requireNotNullWithMessage(value, "Argument must not be null");
        this.type = 2;
        this.value = value;
    }

    public ResourceWrapper(byte[] value) {
        this.type = 1;
        MediaUtils.requireNotNullWithMessage(value, "Argument must not be null");
        this.value = value;
    }
}
