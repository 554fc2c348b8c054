/*
 * Animator update callback that copies each animated Float onto the end icon view of the given
 * delegate. The mode byte is fixed at construction and picks the property: alpha, or equal X and Y
 * scale. It holds no state beyond these two final fields.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final ClearIconDelegate target;

    public FadeScaleUpdateListener(ClearIconDelegate clearIconDelegate, byte b) {
        mode = b;
        target = clearIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = mode;
        // A ClearIconDelegate is assignable to IconDelegate, so endIconView is reached through
        // that supertype.
        IconDelegate target = this.target;
        // mode 0 animates the icon's alpha, any other mode its scale
        switch (b) {
            case 0:
                // The animator must produce Float values; any other value type makes this cast
                // throw ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                target.endIconView.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = target.endIconView;
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
        }
    }
}
