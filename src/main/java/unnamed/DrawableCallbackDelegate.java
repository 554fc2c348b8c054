/*
 * Drawable.Callback that routes a drawable's invalidate and scheduling requests elsewhere, chosen
 * by kind. Kind 0, from the ThumbDrawable constructor, redirects them to that ThumbDrawable's own
 * invalidateSelf, scheduleSelf and unscheduleSelf. Kind 1, from the no-arg constructor, starts
 * with a null target; scheduling calls go to whatever Drawable.Callback is later stored in target
 * and are dropped while it is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final byte kind;
    public Object target;

    public DrawableCallbackDelegate(ThumbDrawable thumbDrawable) {
        this.kind = (byte) 0;
        this.target = thumbDrawable;
    }

    private final void ignoreDrawable(Drawable drawable) {
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        // For kind 1 invalidation is ignored; only the schedule calls are forwarded.
        switch (this.kind) {
            case 0:
                ((ThumbDrawable) this.target).invalidateSelf();
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                ((ThumbDrawable) this.target).scheduleSelf(what, when);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.scheduleDrawable(who, what, when);
                }
                break;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        switch (this.kind) {
            case 0:
                ((ThumbDrawable) this.target).unscheduleSelf(what);
                break;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(who, what);
                }
                break;
        }
    }

    public DrawableCallbackDelegate() {
        this.kind = (byte) 1;
    }
}
