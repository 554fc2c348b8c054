/*
 * Loading indicator that fades in on show and out on hide while keeping a minimum time on screen;
 * a main-looper handler holds the delayed hide, and show, hide and detach each clear it first.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ua.lormelor.androidtv.R;

import unnamed.AppUtils2;
import unnamed.LoadingWidgetTask;

public final class WidgetLoading extends FrameLayout {
    public long lastShownTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WidgetLoading(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.widget_loading, this, true);
        // Focusable in both modes so that show can move focus onto it.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
    }

    /**
     * A visible indicator shown at least 500 ms ago fades out at once; otherwise a task is posted
     * for the remainder, e.g. a hide 200 ms after show waits 300 ms. When the indicator is not
     * visible, this only clears queued tasks.
     */
    public final void hide() {
        final Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        if (AppUtils2.isVisible(this)) {
            // Keep the indicator on screen for at least 500 ms
            final long elapsed = System.currentTimeMillis() - this.lastShownTime;
            if (elapsed >= 500L) {
                AppUtils2.fadeOutDefault(this, null, 3);
            } else {
                handler.postDelayed(new LoadingWidgetTask(this, (byte) 0), 500L - elapsed);
            }
        }
    }

    public final void setLoading(final boolean loading) {
        if (loading) {
            this.show();
        } else {
            this.hide();
        }
    }

    /**
     * Cancels a pending delayed hide, so a quick show after hide keeps the indicator up; only a
     * hidden indicator fades in over 250 ms, records the show time that hide relies on, and takes
     * focus.
     */
    public final void show() {
        this.handler.removeCallbacksAndMessages(null);
        if (!AppUtils2.isVisible(this)) {
            AppUtils2.fadeIn(this, 250L);
            this.lastShownTime = System.currentTimeMillis();
            this.requestFocus();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
