/*
 * Interpolator computing 1 + (f − 1)^5 whatever its type byte, so 0 maps to 0, 1 maps to 1 and 0.5
 * maps to 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DecelerateQuintInterpolator implements Interpolator {
    public final byte type;

    public DecelerateQuintInterpolator(byte b) {
        this.type = b;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.type) {
            default: {
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
            }
        }
    }
}
