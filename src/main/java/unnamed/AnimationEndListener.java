package unnamed;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

/** Runs onEnd, when given, as the animation ends (kind 0 AppUtils2.fadeOut, 1 the player's panels, 2 the filter dialog). */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final Function0 onEnd;
    public final byte kind;

    public AnimationEndListener(Function0 onEnd, byte kind) {
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
