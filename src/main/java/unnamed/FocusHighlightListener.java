/*
 * One focus listener serves two uses, chosen by kind, and each branch casts the anchor view and
 * the four state objects to different types. Kind 0 recolours a profile menu row's text, and also
 * its icon when the item has no image URL; on focus it schedules the row's ProfileMenuItem to
 * become the fragment's selected item. Any other kind shows the anchor only while it is focused.
 * Through the Handler taken from a SubscriptionAdapter, it then delays a fade-in of a
 * WidgetProfileButton and a scale-up of another view. The casts throw ClassCastException if the
 * constructor was given objects of other types.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final Object state1;
    public final Object state2;
    public final Object state3;
    public final Object state4;
    public final View anchorView;

    public FocusHighlightListener(View view, Object state1, Object state2, Object state3, Object state4, byte kind) {
        this.kind = kind;
        this.anchorView = view;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View anchor = this.anchorView;
        Object first = this.state1;
        Object second = this.state2;
        Object third = this.state3;
        Object fourth = this.state4;
        switch (this.kind) {
            case 0: {
                TextView textView = (TextView) anchor;
                ItemFocusStyle focusAction = (ItemFocusStyle) first;
                SessionExpiryHandler sessionExpiryHandler = (SessionExpiryHandler) second;
                ProfileMenuItem profileMenuItem = (ProfileMenuItem) third;
                String iconUrl = profileMenuItem.imageUrl;
                ImageView iconView = (ImageView) fourth;
                CharSequence text = textView.getText();
                view.isSelected();
                Objects.toString(text);
                Object[] args = new Object[0];
                Logger3.d(args);
                if (hasFocus) {
                    focusAction.invoke(view);
                    sessionExpiryHandler.getClass();
                    ProfileFragment profileFragment = sessionExpiryHandler.fragment;
                    ProfileMenuItem selectedMenuItem = profileFragment.selectedItem;
                    Handler handler = profileFragment.mainHandler;
                    // Only a change of item reschedules. Pending callbacks are removed first, so
                    // only the runnable for the latest focused item runs. While initialFocus is
                    // true the post waits 500 ms; otherwise it has no delay.
                    if (!profileMenuItem.equals(selectedMenuItem)) {
                        profileFragment.selectedItem = profileMenuItem;
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new DelayedRunnable(profileFragment, profileMenuItem, (byte) 19), profileFragment.initialFocus ? 500L : 0L);
                    }
                    textView.setTextColor(ColorPalette.accentColor);
                    // items without a remote icon tint the local one
                    if (iconUrl == null) {
                        iconView.setColorFilter(ColorPalette.accentColor);
                    }
                } else {
                    // -1 is opaque white, restoring the unfocused colour.
                    textView.setTextColor(-1);
                    if (iconUrl == null) {
                        iconView.setColorFilter(-1);
                    }
                }
                return;
            }
            default: {
                SubscriptionAdapter subscriptionAdapter = (SubscriptionAdapter) first;
                Handler handler2 = (Handler) subscriptionAdapter.callbacks;
                WidgetProfileButton widgetProfileButton = (WidgetProfileButton) second;
                View scaledView = (View) third;
                Ref.BooleanRef booleanHolder = (Ref.BooleanRef) fourth;
                // 0 is View.VISIBLE and 8 is View.GONE.
                anchor.setVisibility(hasFocus ? 0 : 8);
                // Drops any reveal still waiting, so fast focus moves don't run a stale one.
                handler2.removeCallbacksAndMessages(null);
                if (hasFocus) {
                    // After 200 ms the button fades in over 250 ms when the flag is set; the view always scales to 105%.
                    handler2.postDelayed(() -> {
                        if (booleanHolder.element) {
                            AppUtils2.fadeIn(widgetProfileButton, 250L);
                        }
                        scaledView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200L).start();
                    }, 200L);
                } else if (!widgetProfileButton.hasFocus()) {
                    AppUtils2.fadeOutDefault(widgetProfileButton, null, 3);
                    scaledView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                }
                return;
            }
        }
    }
}
