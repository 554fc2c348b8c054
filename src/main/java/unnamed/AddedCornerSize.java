/*
 * Measures a rectangle by adding a fixed offset to another RectMeasurer's result, clamping at
 * zero; nested instances are collapsed when constructed, so only one wrapping layer remains.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements RectMeasurer {
    public final RectMeasurer delegate;
    public final float offset;

    public AddedCornerSize(float offset, RectMeasurer other) {
        // Unwraps chains so that new AddedCornerSize(1, new AddedCornerSize(2, base)) ends with
        // delegate base and offset 3, which lets equals compare the collapsed forms.
        while (other instanceof AddedCornerSize) {
            AddedCornerSize cornerSizeOfOther = (AddedCornerSize) other;
            other = cornerSizeOfOther.delegate;
            offset += cornerSizeOfOther.offset;
        }

        this.delegate = other;
        this.offset = offset;
    }

    @Override
    public final float measure(RectF bounds) {
        // Clamping is applied once to the summed offset, so a base of 5 with offset -8 gives
        // max(0, -3) = 0.
        return Math.max(0.0F, this.delegate.measure(bounds) + this.offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddedCornerSize)) {
            return false;
        } else {
            AddedCornerSize cornerSizeOfOther = (AddedCornerSize)other;
            return this.delegate.equals(cornerSizeOfOther.delegate) && this.offset == cornerSizeOfOther.offset;
        }
    }

    @Override
    public final int hashCode() {
        // The offset is boxed so that it is hashed together with the delegate, matching the two
        // fields that equals compares.
        Float value = this.offset;
        return Arrays.hashCode(new Object[]{this.delegate, value});
    }
}
