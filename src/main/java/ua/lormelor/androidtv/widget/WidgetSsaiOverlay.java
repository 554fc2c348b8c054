/*
 * Displays an SSAI overlay image stretched over its bounds; the image is hidden by default and
 * kept out of focus and accessibility. show clears any previous image, records the URI, fades the
 * view in and lets Glide load into it, handing the overlay to SsaiLoadListener. hide cancels
 * hideRunnable, releases animation callbacks and clears the image before going GONE. reload either
 * hides at once or fades out first, and canShow guards the Glide calls against a destroyed or
 * finishing activity.
 */
package ua.lormelor.androidtv.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import ua.lormelor.common.models.ssai.SsaiOverlay;

import unnamed.ActionDispatcher;
import unnamed.AppUtils2;
import unnamed.Logger3;
import unnamed.SsaiLoadListener;

/**
 * SSAI overlay image.
 */
public final class WidgetSsaiOverlay extends AppCompatImageView {
    /**
     * URI of the overlay last passed to show; it is null before the first show and after every
     * hide.
     */
    public String currentUri = null;
    /**
     * Despite its name, this runs reload; reload, hide and detaching each remove it from the
     * view's message queue first.
     */
    public final Runnable hideRunnable = this::reload;

    public WidgetSsaiOverlay(Context context) {
        this(context, null);
    }

    public WidgetSsaiOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScaleType(ImageView.ScaleType.FIT_XY);
        setFocusable(false);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        setVisibility(GONE);
    }

    public final void show(final SsaiOverlay overlay) {
        // An empty overlay, or a destroyed or finishing host activity, leaves the view exactly as
        // it was.
        if (overlay.isEmpty()) return;
        if (!canShow()) return;

        overlay.toString();
        Logger3.d(new Object[0]);
        // hide must run before currentUri is assigned, because hide resets currentUri to null.
        hide();
        currentUri = overlay.getUri();
        AppUtils2.fadeIn(this, 250L);
        Glide.with(this)
                .load(currentUri)
                .listener(new SsaiLoadListener(this, overlay))
                .into(this);
    }

    public final void reload() {
        // Cancelling first stops a pending post from running reload again while this call is still
        // in progress.
        removeCallbacks(this.hideRunnable);
        if (getVisibility() != View.VISIBLE) {
            hide();
        } else {
            // The URI is captured at this moment and handed to ActionDispatcher together with this
            // view, and fadeOutDefault receives that dispatcher.
            AppUtils2.fadeOutDefault(this, new ActionDispatcher(this, this.currentUri, (byte) 18), 1);
        }
    }

    public final void hide() {
        removeCallbacks(this.hideRunnable);
        this.currentUri = null;
        clearAnimation();
        Drawable previousDrawable = getDrawable();
        releaseDrawable(previousDrawable);
        // releaseDrawable does not detach the drawable, so this is true whenever an image is still
        // set.
        boolean recycle = getDrawable() != null;
        if (recycle) {
            // Glide.with rejects a destroyed activity, so when the host is gone the drawable is
            // dropped directly instead of through Glide.
            if (canShow()) {
                RequestManager glide = Glide.with(this);
                glide.clear(this);
            } else {
                setImageDrawable(null);
            }
        }
        setVisibility(View.GONE);
    }

    public final boolean canShow() {
        Context context = getContext();
        // Walks the ContextWrapper chain to the first Activity; for example, a ContextThemeWrapper
        // around an activity resolves to that activity. A chain without an activity, such as the
        // application context, counts as showable.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(this.hideRunnable);
        // Released before super, so an animated image stops calling back into a view that is
        // leaving the window.
        releaseDrawable(getDrawable());
        super.onDetachedFromWindow();
    }

    public static void releaseDrawable(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).clearAnimationCallbacks();
        }
        // AnimatedImageDrawable exists only from API 28, so the version check comes before the
        // type check; a null drawable fails both instanceof tests and is ignored.
        if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).clearAnimationCallbacks();
        }
    }
}
