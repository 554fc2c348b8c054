/*
 * Sets a scroll view's frame content velocity, and turns a LinkageError at runtime into a no-op.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollViewHelper {
    public static void setFrameVelocitySafely(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch(LinkageError ignored) {
        }
    }
}
