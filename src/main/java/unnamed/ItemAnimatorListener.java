/*
 * Animator listener that finishes one item animation for an AnimationAdapter, in a mode chosen by
 * which constructor is used. Mode 0 (animator before view) tracks a holder in removeAnimations,
 * and mode 1 (view before animator) tracks one in addAnimations. When the animation ends, the
 * listener detaches itself from the ViewPropertyAnimator and reports the holder finished. It then
 * drops the holder from the matching list and lets the adapter check whether all animations are
 * done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimationAdapter adapter;
    public final BaseViewHolder holder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    public ItemAnimatorListener(AnimationAdapter adapter, BaseViewHolder holder, ViewPropertyAnimator animator, View view) {
        super();
        this.mode = (byte) 0;
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView = view;
    }

    public ItemAnimatorListener(AnimationAdapter adapter, BaseViewHolder holder, View view, ViewPropertyAnimator animator) {
        super();
        this.mode = (byte) 1;
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only mode 1 acts on cancel, by restoring full alpha; mode 0 restores alpha in
        // onAnimationEnd instead.
        switch (mode) {
            case 0:
                super.onAnimationCancel(animation);
                break;
            case 1:
                itemView.setAlpha(1F);
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                // The listener is cleared first, so later animations on the same
                // ViewPropertyAnimator do not call back into this one.
                this.animator.setListener(null);
                this.itemView.setAlpha(1F);
                adapter.dispatchFinished(holder);
                // The holder is removed before dispatchFinishedWhenDone runs, so that check no
                // longer counts it.
                adapter.removeAnimations.remove(holder);
                adapter.dispatchFinishedWhenDone();
                break;
            default:
                this.animator.setListener(null);
                adapter.dispatchFinished(holder);
                adapter.addAnimations.remove(holder);
                adapter.dispatchFinishedWhenDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
            case 1:
                // Start does nothing beyond a null check on adapter.
                adapter.getClass();
        }
    }
}
