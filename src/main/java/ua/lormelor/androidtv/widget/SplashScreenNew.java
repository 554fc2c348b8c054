/*
 * Splash and error screen that binds its child views once and then switches between three
 * displays. With no UserInterface it shows a progress bar. A logo containing DEFAULT_LOGO shows a
 * full-screen background image, and any other logo shows that logo with an optional powered-by
 * mark. setUi stores the interface and redraws only when it changes. setMessage and setError
 * switch to the error panel, and resetUi clears it and redraws. A runnable posted to the main
 * thread two seconds after construction receives this view.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.ColorScheme;
import ua.lormelor.common.models.UserInterface;

import unnamed.AppUtils2;
import unnamed.BrandConfig;
import unnamed.ButtonClickListener;
import unnamed.ClickListener2;
import unnamed.ImageLoadListener;
import unnamed.Logger3;
import unnamed.PreferenceUtils;
import unnamed.SplashClickListener;
import unnamed.SplashScreenNewBinding;
import unnamed.UiActionRunnable;

public final class SplashScreenNew extends FrameLayout {
    /**
     * Bound child views; assigned only when every required child was found, so the other methods
     * can use it without null checks.
     */
    public final SplashScreenNewBinding views;

    /**
     * Raw List whose elements setInfoLines casts to String, so every element must be a String.
     */
    public List infoLines;

    /**
     * Null until setUi supplies an interface; updateUi and resetUi treat null as still loading.
     */
    public UserInterface userInterface;

    public long startTime;

    public int brandContainer;

    public SplashScreenNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With this view as root, the layout's children are attached here, which lets the lookups
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.splash_screen_new, this);
        // bind the child views, failing when one of them is missing
        int id = R.id.brand_ui;
        FrameLayout brandUi = (FrameLayout) ViewBindings.findChildViewById(this, id);
        if (brandUi != null) {
            id = R.id.error_container;
            LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(this, id);
            if (errorContainer != null) {
                id = R.id.logo;
                ProgressBar logo = (ProgressBar) ViewBindings.findChildViewById(this, id);
                if (logo != null) {
                    id = R.id.logo_isp;
                    ImageView logoIsp = (ImageView) ViewBindings.findChildViewById(this, id);
                    if (logoIsp != null) {
                        id = R.id.logo_powered_by;
                        ImageView logoPoweredBy = (ImageView) ViewBindings.findChildViewById(this, id);
                        if (logoPoweredBy != null) {
                            id = R.id.message;
                            TextView message = (TextView) ViewBindings.findChildViewById(this, id);
                            if (message != null) {
                                id = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, id);
                                if (progressBar != null) {
                                    id = R.id.retry_button;
                                    WidgetDialogButton retryButton = (WidgetDialogButton) ViewBindings.findChildViewById(this, id);
                                    if (retryButton != null) {
                                        id = R.id.splash_image;
                                        ImageView splashImage = (ImageView) ViewBindings.findChildViewById(this, id);
                                        if (splashImage != null) {
                                            id = R.id.splash_log;
                                            LinearLayout splashLog = (LinearLayout) ViewBindings.findChildViewById(this, id);
                                            if (splashLog != null) {
                                                id = R.id.widget_triolan_support;
                                                WidgetTriolanSupport triolanSupport = (WidgetTriolanSupport) ViewBindings.findChildViewById(this,
                                                        id);
                                                if (triolanSupport != null) {
                                                    // Created only after all eleven lookups succeed;
                                                    // every other path falls through to the exception.
                                                    views = new SplashScreenNewBinding(this, brandUi, errorContainer, logo, logoIsp,
                                                            logoPoweredBy, message, progressBar, retryButton, splashImage,
                                                            splashLog, triolanSupport);
                                                    // Starts empty rather than null, so infoLines is
                                                    // never null before setInfoLines is called.
                                                    infoLines = CollectionsKt.emptyList();
                                                    setBackgroundColor(Color.parseColor("#020202"));
                                                    setOnClickListener(new ClickListener2((byte) 3));

                                                    views.retryButton.setOnClickListener(new ButtonClickListener(context, (byte)15));

                                                    Handler handler = new Handler(Looper.getMainLooper());
                                                    // Runs once on the main looper after 2000 ms,
                                                    // whatever state the screen is in by then.
                                                    handler.postDelayed(new UiActionRunnable(this, (byte) 11), 2000L);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so the message
        // names the first missing child in the order checked.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    /**
     * Builds the fallback background URL from the brand key and the saved theme index.
     */
    private String getImageUrl() {
        String brandKey = BrandConfig.getBrandKey(getContext());
        SharedPreferences sp = PreferenceUtils.getPreferences(getContext());
        String splashFilename = "splash_screen_";
        // A missing theme preference reads as 0.
        int theme = sp.getInt("ua.lormelor.androidtv.settings.theme.lormelor", 0);
        // Themes 1 to 4 give suffixes 2 to 5, and every other value, including 0 and negatives,
        // gives 1. For example, theme 3 gives splash_screen_4 and theme 7 gives splash_screen_1.
        switch (theme) {
            default:
                splashFilename += "1";
                break;

            case 1:
                splashFilename += "2";
                break;

            case 2:
                splashFilename += "3";
                break;

            case 3:
                splashFilename += "4";
                break;

            case 4:
                splashFilename += "5";
                break;
        }
        // The result is the brand key and the chosen file name, ending in .jpg.
        return "https://static.splash-cdn.example/images/splash/" + brandKey + "/" + splashFilename + ".jpg";
    }

    /**
     * Chooses the display from userInterface and sets each view's visibility to match; calling it
     * again just reapplies the choice.
     */
    public final void updateUi() {
        UserInterface ui = userInterface;
        SplashScreenNewBinding views = this.views;
        // No interface yet: only the progress bar is shown.
        if (ui == null) {
            Logger3.log(new Object[0]);
            views.brandContainer.setVisibility(View.GONE);
            views.splashImage.setVisibility(View.GONE);
            views.progressBar.setVisibility(View.VISIBLE);
        } else if (StringsKt.contains((CharSequence) ui.getLogo(), (CharSequence) "DEFAULT_LOGO", false)) {
            UserInterface userInterface1 = userInterface;
            ColorScheme colorScheme;
            String bgImage = null;
            // The splash image comes from the color scheme when there is one; a missing scheme
            // leaves bgImage null.
            if (userInterface1 != null && (colorScheme = userInterface1.getColorScheme()) != null) {
                bgImage = colorScheme.getSplash();
            }
            // load the background image
            Logger3.log(new Object[0]);
            // A null or empty scheme image falls back to the URL built from brand and theme.
            if (bgImage == null || bgImage.length() == 0) {
                bgImage = getImageUrl();
            }
            views.splashImage.setVisibility(View.VISIBLE);
            // Glide loads the image into the splash view with automatic disk caching. The listener
            // receives this view, so it can act when loading finishes.
            Glide.with(getContext())
                    .load(bgImage)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .listener(new ImageLoadListener(this, (byte) 0))
                    .into(views.splashImage);
            views.brandContainer.setVisibility(View.GONE);
            views.progressBar.setVisibility(View.GONE);
        } else if (userInterface != null) {
            views.splashImage.setVisibility(View.GONE);
            Glide.with(getContext()).load(userInterface.getLogo()).into(views.logoIsp);
            setBackgroundColor(Color.BLACK);
            // The powered-by mark is shown only when the interface asks for it.
            views.logoPoweredBy.setVisibility(userInterface.isShowPoweredBy() ? View.VISIBLE : View.GONE);
            // The brand container fades in over 250 ms instead of appearing at once.
            AppUtils2.fadeIn(views.brandContainer, 250L);
            views.splashImage.setVisibility(View.GONE);
            views.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Clears any error text and hides the error panel before redrawing, so the normal display
     * replaces the error display.
     */
    public final void resetUi() {
        SplashScreenNewBinding views = this.views;
        views.message.setText("");
        views.errorContainer.setVisibility(View.GONE);
        updateUi();
        if (userInterface == null) {
            // Fades the progress bar in, but only when no interface has arrived yet.
            AppUtils2.fadeIn(views.progressBar, 250L);
        }
        // The support widget stays hidden after a reset.
        views.triolanSupport.setVisibility(View.GONE);
    }

    /**
     * Always stores the lines, but rebuilds the rows only while the container is visible. Lines
     * set while it is hidden stay in infoLines without being drawn.
     */
    public final void setInfoLines(List lines) {
        infoLines = lines;
        SplashScreenNewBinding views = this.views;
        LinearLayout log = views.infoContainer;
        if (AppUtils2.isVisible(log)) {
            // Removes the old rows first so repeated calls replace the list instead of appending
            // to it.
            log.removeAllViews();
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                TextView tv = new TextView(this.getContext());
                tv.setTextColor(Color.WHITE);
                tv.setText(line);
                // Each row is full width (-1, MATCH_PARENT) and as tall as its text (-2,
                // WRAP_CONTENT).
                log.addView(tv, new LinearLayout.LayoutParams(-1, -2));
            }
        }
    }

    /**
     * On becoming visible the screen takes focus and a new click listener. On any other visibility
     * the info container is hidden.
     */
    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean visible = visibility == View.VISIBLE;
        Logger3.log(new Object[0]);
        if (visible) {
            setFocusable(true);
            requestFocus();
            // A new listener is set on every show, replacing the one from construction.
            setOnClickListener(new SplashClickListener(this, (byte) 1));
        } else {
            views.infoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A null error is passed to setMessage as null and gives status 0. Only status 513 changes the
     * retry button's text and listener.
     */
    public final void setError(ApiError error) {
        setMessage(error != null ? error.getMessage() : null);

        int code = error != null ? error.getStatus() : 0;
        if (code == 513) {
            views.retryButton.setText(R.string.button_refresh);
            views.retryButton.setOnClickListener(new SplashClickListener(this, (byte) 0));
        }

    }

    /**
     * A null message leaves the error panel as it is and only hides progress and focuses retry. An
     * empty message is replaced by the cannot-connect string before the panel is shown.
     */
    public final void setMessage(String message) {
        SplashScreenNewBinding views = this.views;
        views.progressBar.setVisibility(View.GONE);
        if (message != null) {
            if (message.length() == 0) {
                message = this.getContext().getString(R.string.error_cant_connect_to_server);
            }

            views.splashImage.setVisibility(View.GONE);
            views.brandContainer.setVisibility(View.GONE);
            views.message.setText(message);
            views.errorContainer.setVisibility(View.VISIBLE);
            views.progressBar.setVisibility(View.GONE);
            views.logo.setVisibility(View.GONE);
        }
        // Retry gets focus on every call, so the remote control lands on it.
        views.retryButton.requestFocus();
        views.progressBar.setVisibility(View.GONE);
    }

    /**
     * areEqual compares with equals and also handles null, so passing an equal interface, or null
     * twice, skips the redraw.
     */
    public final void setUi(UserInterface ui) {
        if (Intrinsics.areEqual(userInterface, ui)) {
            return;
        }

        userInterface = ui;
        updateUi();
    }

    /** Drops the splash image once the splash is hidden (MainActivity.hideSplash). */
    public final void release() {
        // Cancels any pending Glide load into the splash view and releases its image.
        Glide.with(getContext()).clear(views.splashImage);
    }
}
