/*
 * Turns off repeats on an AnimatedImageDrawable by setting its repeat count to zero.
 */
package unnamed;

import android.graphics.drawable.AnimatedImageDrawable;

public abstract class AnimatedDrawables {
    public static void disableLooping(AnimatedImageDrawable animatedImageDrawable) {
        animatedImageDrawable.setRepeatCount(0);
    }
}
