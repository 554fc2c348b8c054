/*
 * When an animation ends and a shared flag is set, returns the activity's description container to
 * wrap-content height by editing the held layout params and applying them to the binding again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.databinding.ActivityVideoDetailBinding;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;

public final class ChildHeightResetListener extends AnimatorListenerAdapter {
    public final Ref.BooleanRef state;
    public final ViewGroup.MarginLayoutParams params;
    public final VideoDetailActivity activity;

    public ChildHeightResetListener(Ref.BooleanRef state, ViewGroup.MarginLayoutParams params, VideoDetailActivity activity) {
        this.state = state;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.getClass();
        // The flag is read when the animation ends, not when the listener is built, so a change
        // made while the animation runs still counts.
        if (this.state.element) {
            ViewGroup.MarginLayoutParams params = this.params;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes to its content
            // instead of keeping a fixed height.
            params.height = -2;
            ActivityVideoDetailBinding binding = this.activity.binding;
            // If binding was never assigned, this throws UninitializedPropertyAccessException, so
            // the throw null below is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passing the params back through setLayoutParams is what makes the view lay out
            // again; changing the height field alone would not.
            binding.descriptionConteiner.setLayoutParams(params);
        }
    }
}
