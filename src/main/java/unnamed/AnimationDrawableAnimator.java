/*
 * Plays an AnimationDrawable's frames with an ObjectAnimator on its "currentIndex" property,
 * driven by an m7 interpolator that holds each frame's duration in the order the frames are
 * visited. With forward true the index runs from the last frame to the first, otherwise from the
 * first to the last. The overridden e, p, s and t return the reversed flag and reverse, start or
 * cancel the animator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class AnimationDrawableAnimator extends th4 {

    private final boolean reversed;

    private final ObjectAnimator animator;

    public AnimationDrawableAnimator(AnimationDrawable animationDrawable, boolean forward, boolean reversed) {
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        final int i = 0 ;
        int fromFrame = forward ? numberOfFrames - 1 : 0;
        int toFrame = forward ? 0 : numberOfFrames - 1;
        m7 interpolator = new m7();
        int numberOfFrames2 = animationDrawable.getNumberOfFrames();

        interpolator.b = numberOfFrames2;

        int[] duaration = interpolator.a;

        // The interpolator's array is reused when it already holds enough slots.
        if ((duaration == null) || (duaration.length < numberOfFrames2)) {

            int[] iArr = new int[numberOfFrames2];

            interpolator.a = iArr;

            duaration = iArr;
        }
        int totalDuration = 0;
        for (int frame = i; frame < numberOfFrames2; frame++) {
            // With forward true the durations are stored back to front to match the visit order:
            // three frames of 100, 200 and 300 ms give 300, 200, 100 and a total of 600.
            int sourceFrame = forward ? (numberOfFrames2 - frame) - 1 : frame;

            int duration = animationDrawable.getDuration(sourceFrame);

            totalDuration += duration;

            duaration[frame] = duration;
        }
        interpolator.c = totalDuration;

        ObjectAnimator objectAnimatorOfInt = ObjectAnimator.ofInt(animationDrawable, "currentIndex", new int[]{fromFrame, toFrame});
        // Starting this animator cancels any running ObjectAnimator on the same drawable and
        // property.
        objectAnimatorOfInt.setAutoCancel(true);

        long j = interpolator.c;

        // The whole run lasts the sum of all frame durations.
        objectAnimatorOfInt.setDuration(j);

        objectAnimatorOfInt.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = objectAnimatorOfInt;
    }

    @Override
    public final boolean e() {
        return this.reversed;
    }

    @Override
    public final void p() {
        this.animator.reverse();
    }

    @Override
    public final void s() {
        this.animator.start();
    }

    @Override
    public final void t() {
        this.animator.cancel();
    }
}
