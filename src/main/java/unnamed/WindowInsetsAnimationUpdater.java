/*
 * Drives a window insets animation frame by frame: each animator update feeds the fraction to the
 * animation, reads back its interpolated fraction, builds insets for that point, and dispatches
 * them to the view as progress with this animation as the only one running. The builder type
 * depends on the SDK level and starts from startInsets, and each of the ten single-bit inset types
 * from 1 to 512 is set on it before build.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class WindowInsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsSnapshot startInsets;
    public final int typeMask;

    public final InsetsAnimationHelper animation;
    public final InsetsSnapshot endInsets;
    public final View view;

    public WindowInsetsAnimationUpdater(InsetsAnimationHelper animation, InsetsSnapshot startInsets, InsetsSnapshot endInsets, int typeMask, View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();

        InsetsAnimationHelper animation = this.animation;
        AnimationImpl impl = animation.impl;

        // The fraction must be set before getInterpolatedFraction is read, or the insets would lag
        // one frame.
        impl.setFraction(fraction);

        float fraction2 = impl.getInterpolatedFraction();

        final PathInterpolator partialUpdateInterpolator = InsetsUtils.DEFAULT_INTERPOLATOR;
        final InsetsBuilder builder;
        int sdk = Build.VERSION.SDK_INT;
        InsetsSnapshot startInsets = this.startInsets;

        // The highest matching SDK level wins; below 29 the default builder is used.
        if (sdk >= 36) {
            builder = new Api36Builder(startInsets);
        } else if (sdk >= 35) {
            builder = new Api35Builder(startInsets);
        } else if (sdk >= 34) {
            builder = new Api34Builder(startInsets);
        } else if (sdk >= 31) {
            builder = new Api31Builder(startInsets);
        } else if (sdk >= 30) {
            builder = new Api30Builder(startInsets);
        } else if (sdk >= 29) {
            builder = new Api29Builder(startInsets);
        } else {
            builder = new DefaultBuilder(startInsets);
        }

        // Animated types move from the end insets towards the start insets; others keep the start insets
        int i = 1;
        // i takes each single-bit type 1, 2, 4 up to 512, ten in all.
        while (i <= 512){
            if ((this.typeMask & i) != 0) {
                InsetValues redactedStatusBarStart = startInsets.state.getInsets(i);
                InsetValues redactedStatusBarEnd = this.endInsets.state.getInsets(i);

                // Each gap is start minus end, scaled by what is left of the animation and rounded
                // by adding 0.5 before truncation: start 100, end 0 and fraction 0.25 give 75.5,
                // so 75; a gap of -100 gives -74.5, truncated to -74.
                int diffLeft = (int) (((float)(redactedStatusBarStart.left - redactedStatusBarEnd.left)) * (1.0f - fraction2) + 0.5);
                int diffTop = (int) ((redactedStatusBarStart.top - redactedStatusBarEnd.top) * (1.0f - fraction2) + 0.5);
                int diffRight = (int) ((redactedStatusBarStart.right - redactedStatusBarEnd.right) * (1.0f - fraction2) + 0.5);
                int diffBottom = (int) ((redactedStatusBarStart.bottom - redactedStatusBarEnd.bottom) * (1.0f - fraction2) + 0.5);

                InsetValues redactedStatusBarStartEnd = InsetsSnapshot.insetBy(redactedStatusBarStart, diffLeft, diffTop, diffRight, diffBottom);

                builder.setInsets(i, redactedStatusBarStartEnd);
            } else {
                WindowInsetsState gmInsetsState = startInsets.state;
                InsetValues gmInsets = gmInsetsState.getInsets(i);
                builder.setInsets(i, gmInsets);
            }

            i <<= 1;
        }

        InsetsSnapshot gmInsets = builder.build();
        // A one-element immutable list holding just this animation.
        List animationsGm = Collections.singletonList(animation);
        InsetsUtils.dispatchProgress(this.view, gmInsets, animationsGm);
    }
}
