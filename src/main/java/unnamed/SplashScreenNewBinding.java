/*
 * Holder for the splash layout's views, filled once through the constructor so callers reach each
 * view as a final field. It keeps no logic and no state beyond these references.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetTriolanSupport;

/** The views of the splash_screen_new layout, bound by SplashScreenNew. */
public final class SplashScreenNewBinding {
    public final SplashScreenNew root;
    public final FrameLayout brandContainer;
    public final LinearLayout errorContainer;
    public final ProgressBar logo;
    public final ImageView logoIsp;
    public final ImageView logoPoweredBy;
    public final TextView message;
    public final ProgressBar progressBar;
    public final WidgetDialogButton retryButton;
    public final ImageView splashImage;
    public final LinearLayout infoContainer;
    public final WidgetTriolanSupport triolanSupport;

    /**
     * Arguments follow the field order. Several share a type (ImageView, LinearLayout,
     * ProgressBar), so swapping two of them compiles but binds the wrong views.
     */
    public SplashScreenNewBinding(SplashScreenNew root, FrameLayout brandContainer, LinearLayout errorContainer,
            ProgressBar logo, ImageView logoIsp, ImageView logoPoweredBy, TextView message, ProgressBar progressBar,
            WidgetDialogButton retryButton, ImageView splashImage, LinearLayout infoContainer,
            WidgetTriolanSupport triolanSupport) {
        // Each field is assigned straight from its argument with no null check, so a view missing
        // from the layout stays null here.
        this.root = root;
        this.brandContainer = brandContainer;
        this.errorContainer = errorContainer;
        this.logo = logo;
        this.logoIsp = logoIsp;
        this.logoPoweredBy = logoPoweredBy;
        this.message = message;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.splashImage = splashImage;
        this.infoContainer = infoContainer;
        this.triolanSupport = triolanSupport;
    }
}
