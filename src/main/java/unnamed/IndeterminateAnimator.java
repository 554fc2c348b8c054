/*
 * Drives an indeterminate progress animation with two lazily created ObjectAnimators. The first
 * loops endlessly, animating animationFraction from 0 to 1 over a 6000 ms cycle. The second
 * animates completeEndFraction over 500 ms. Both durations are multiplied by the spec's
 * durationScale. ensureAnimators must run before either animator is touched, and onShow and
 * onPause call it and reset the segment index, first color and last fraction. onDestroy starts the
 * completion animator only while the drawable is visible.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.R;

import java.util.ArrayList;

public final class IndeterminateAnimator extends BroadcastMenuPresenter {
    public static final CubicEasing EASING;
    public static final int[] SEGMENT_DELAYS;
    public static final float[] KEYFRAME_FRACTIONS;
    public static final ModeProperty ANIMATION_FRACTION_PROPERTY;
    public static final ModeProperty COMPLETE_END_PROPERTY;
    public final IndeterminateSpec spec;
    public final TimeInterpolator interpolator;
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator completeAnimator;
    public int segmentIndex = 0;
    public float startFraction;
    public float lastFraction;
    public DrawableTarget callback = null;

    static {
        EASING = Easings.STANDARD;
        SEGMENT_DELAYS = new int[]{0, 1500, 3000, 4500};
        KEYFRAME_FRACTIONS = new float[]{0.1f, 0.87f};
        ANIMATION_FRACTION_PROPERTY = new ModeProperty(Float.class, "animationFraction", (byte) 7);
        COMPLETE_END_PROPERTY = new ModeProperty(Float.class, "completeEndFraction", (byte) 8);
    }

    public IndeterminateAnimator(Context context, IndeterminateSpec indeterminateSpec) {
        this.spec = indeterminateSpec;
        // Looks up the theme's standard easing interpolator attribute, passing EASING as the
        // default.
        this.interpolator = Checks.resolveInterpolator(context, R.attr.motionEasingStandardInterpolator, EASING);
    }

    @Override
    public final void onStart() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        // rotationAnimator stays null until ensureAnimators runs, so nothing is cancelled before
        // the first show or pause.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void onPause() {
        ensureAnimators();
        ObjectAnimator objectAnimator = this.rotationAnimator;
        IndeterminateSpec indeterminateSpec = this.spec;
        // Durations are recomputed from the spec on each call, so a changed scale takes effect.
        // For example, a durationScale of 0.5 gives 3000 ms and 250 ms.
        objectAnimator.setDuration((long) (indeterminateSpec.durationScale * 6000.0f));
        ObjectAnimator objectAnimator2 = this.completeAnimator;
        objectAnimator2.setDuration((long) (indeterminateSpec.durationScale * 500.0f));
        this.segmentIndex = 0;
        ((ColorHolder) ((ArrayList) this.host).get(0)).color = indeterminateSpec.colors[0];
        this.lastFraction = 0.0f;
    }

    @Override
    public final void onChanged(DrawableTargetCallback drawableTarget) {
        this.callback = drawableTarget;
    }

    @Override
    public final void onDestroy() {
        ObjectAnimator objectAnimator = this.completeAnimator;
        // Returns without acting when the completion animator was never created or is already
        // running.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        // When receiver is not visible, onStart cancels the endless animator instead of playing
        // the completion.
        if (((VisibilityDrawable) this.receiver).isVisible()) {
            objectAnimator.start();
        } else {
            onStart();
        }
    }

    @Override
    public final void onShow() {
        ensureAnimators();
        this.segmentIndex = 0;
        ((ColorHolder) ((ArrayList) this.host).get(0)).color = this.spec.colors[0];
        this.lastFraction = 0.0f;
        // Only the endless animator starts here. completeAnimator is started from onDestroy.
        this.rotationAnimator.start();
    }

    @Override
    public final void onHide() {
        this.callback = null;
    }

    public final void ensureAnimators() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        IndeterminateSpec indeterminateSpec = this.spec;
        if (objectAnimator == null) {
            this.rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, new float[]{0.0f, 1.0f});
            this.rotationAnimator.setDuration((long) (indeterminateSpec.durationScale * 6000.0f));
            // A null interpolator makes the fraction advance linearly, and a repeat count of -1
            // (ObjectAnimator.INFINITE) loops it forever.
            this.rotationAnimator.setInterpolator(null);
            this.rotationAnimator.setRepeatCount(-1);
            this.rotationAnimator.addListener(new IndeterminateListener(this, (byte) 0));
        }
        if (this.completeAnimator == null) {
            this.completeAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_PROPERTY, new float[]{0.0f, 1.0f});
            this.completeAnimator.setDuration((long) (indeterminateSpec.durationScale * 500.0f));
            // Listener byte 1 goes to the completion animator, while byte 0 goes to the rotation
            // animator.
            this.completeAnimator.addListener(new IndeterminateListener(this, (byte) 1));
        }
    }
}
