package ua.lormelor.androidtv.util;

import android.content.res.Resources;

/** Small helpers for views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** dp as whole pixels at the screen's density, truncated toward zero. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
