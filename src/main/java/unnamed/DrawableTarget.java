/*
 * Base for receivers of a drawable, with an optional change hook that does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {
    public DrawableCallback callback;

    public void onDrawableChanged(Drawable drawable) {
    }

    public abstract void setDrawable(Drawable drawable);
}
