package ua.lormelor.androidtv.util;

import android.content.res.Resources;
import android.view.View;

/** Small helpers for views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** dp as whole pixels at the screen's density, truncated toward zero. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Disabled views get half the alpha, so 0.8 becomes 0.4. */
    public static void applyDisabledAlpha(View view, float alpha) {
        view.setAlpha(view.isEnabled() ? alpha : alpha / 2.0f);
    }
}
