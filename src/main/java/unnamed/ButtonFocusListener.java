package unnamed;

import android.view.View;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

/**
 * The subscription card's button: when it loses focus to anything but the card's info container,
 * the button fades out and the card scales back, as FocusHighlightListener does for the container.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final View infoContainer;
    public final WidgetProfileButton button;
    public final View scaledView;
    public final SubscriptionAdapter adapter;

    public ButtonFocusListener(View infoContainer, WidgetProfileButton button, View scaledView, SubscriptionAdapter adapter) {
        this.infoContainer = infoContainer;
        this.button = button;
        this.scaledView = scaledView;
        this.adapter = adapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && !infoContainer.hasFocus()) {
            AppUtils2.fadeOutDefault(button, null, 3);
            scaledView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
        }
    }
}
