package ua.lormelor.androidtv.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import unnamed.ColorPalette;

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

    /** The brand logo (ColorPalette.logo, an address) in the view; with no logo the view is hidden. */
    public static void showLogo(ImageView view) {
        if (ColorPalette.logo.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        Glide.with(view).load(ColorPalette.logo).into(view);
    }
}
