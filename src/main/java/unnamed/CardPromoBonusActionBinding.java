/*
 * Holder for six views of an inflated card_promo_bonus_action layout, the ConstraintLayout root
 * among them, set once and final.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of card_promo_bonus_action (PromoBonusActionView). */
public final class CardPromoBonusActionBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView message;
    public final TextView percentText;
    public final TextView title;
    public final TextView value;

    /**
     * Arguments are stored exactly as given, with no lookups or null checks, so the caller must
     * find each view first.
     */
    public CardPromoBonusActionBinding(ConstraintLayout root, ImageView image, TextView message, TextView percentText, TextView title, TextView value) {
        this.root = root;
        this.image = image;
        this.message = message;
        this.percentText = percentText;
        this.title = title;
        this.value = value;
    }
}
