/*
 * Holder for seven views of an inflated card_promo_bonus layout: the card, its image and name, top
 * and bottom price texts, a selector view and a WidgetProfileButton.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** The views of card_promo_bonus (PromoCardView). */
public final class CardPromoBonusBinding {
    public final TextView bonusPriceBottomText;
    public final TextView bonusPriceTopText;
    public final WidgetProfileButton button;
    public final CardView cardView;
    public final ImageView image;
    public final TextView nameText;
    public final View selector;

    /**
     * There is no bind method: the caller finds each view and passes it here, stored as given
     * without null checks.
     */
    public CardPromoBonusBinding(TextView bonusPriceBottomText, TextView bonusPriceTopText, WidgetProfileButton button, CardView cardView,
            ImageView image, TextView nameText, View selector) {
        this.bonusPriceBottomText = bonusPriceBottomText;
        this.bonusPriceTopText = bonusPriceTopText;
        this.button = button;
        this.cardView = cardView;
        this.image = image;
        this.nameText = nameText;
        this.selector = selector;
    }
}
