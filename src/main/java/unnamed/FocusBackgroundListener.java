/*
 * Scales and fades the parts of a PromoCardView as focus changes, with the behavior chosen by
 * kind. Kind 0 on focus gain fades in the button, name and selector over 100 ms and scales the
 * card to 1.1; on loss it fades the selector and shrinks the card only if the button lacks focus.
 * Any other kind reacts only to focus loss, shrinking the card and hiding the button and name
 * unless the card view has focus.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final PromoCardView owner;

    public FocusBackgroundListener(PromoCardView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        byte kind = this.kind;
        PromoCardView owner = this.owner;
        switch (kind) {
            case 0: {
                CardPromoBonusBinding bindings = owner.bindings;
                if (hasFocus) {
                    AppUtils2.fadeIn((WidgetProfileButton) bindings.button, 100L);
                    AppUtils2.fadeIn((TextView) bindings.nameText, 100L);
                    AppUtils2.fadeIn((View) bindings.selector, 100L);
                    owner.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100L).start();
                } else {
                    View content = (View) bindings.selector;
                    View button = (WidgetProfileButton) bindings.button;
                    // The selector fades on every loss of focus, even when the button takes it.
                    AppUtils2.fadeOutDefault(content, null, 2);
                    // Keep the card enlarged while focus moved to its button
                    if (!button.hasFocus()) {
                        owner.animate().scaleX(1.0f).scaleY(1.0f)
                                .setDuration(100L).start();
                        AppUtils2.fadeOutDefault(button, null, 2);
                        AppUtils2.fadeOutDefault((TextView) bindings.nameText, null, 2);
                    }
                }
                return;
            }
            // Together with kind 0, the card returns to 1.0 only once neither the button nor the
            // card view holds focus.
            default:
                if (!hasFocus) {
                    CardPromoBonusBinding bindings = owner.bindings;
                    if (!((CardView) bindings.cardView).hasFocus()) {
                        owner.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                        AppUtils2.fadeOutDefault((WidgetProfileButton) bindings.button, null, 2);
                        AppUtils2.fadeOutDefault((TextView) bindings.nameText, null, 2);
                    }
                }
                return;
        }
    }
}
