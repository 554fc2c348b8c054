/*
 * Shows or hides a material progress indicator, chosen by mode. Mode 0 makes the indicator
 * visible, and any other mode hides it. Field e is set from the uptime clock on show when d_2 is
 * positive, and it is reset to -1 on hide.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final com.google.android.material.progressindicator.a indicator;
    public final byte mode;

    public VisibilityRunnable(com.google.android.material.progressindicator.a indicator, byte mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        com.google.android.material.progressindicator.a indicator = this.indicator;
        switch (mode) {
            case 0:
                if (indicator.d_2 > 0) {
                    indicator.e = SystemClock.uptimeMillis();
                }
                // Passing 0 equals View.VISIBLE.
                indicator.setVisibility(0);
                break;
            default:
                ((AnimatedVisibilityDrawable) indicator.getCurrentDrawable()).changeVisibility(false, false, true);
                // The view becomes INVISIBLE only when neither the progress drawable nor the
                // indeterminate drawable still reports visible. A missing drawable counts as not
                // visible.
                if (indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) {
                    if (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible()) {
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
                indicator.e = -1L;
                break;
        }
    }
}
