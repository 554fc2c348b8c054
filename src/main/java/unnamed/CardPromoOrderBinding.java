/*
 * Holder for the image, selector view and title of an inflated card_promo_order layout, stored
 * once through the constructor and final afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of card_promo_order (PromoOrderView). */
public final class CardPromoOrderBinding {
    public final ImageView image;
    public final View selector;
    public final TextView title;

    public CardPromoOrderBinding(ImageView image, View selector, TextView title) {
        this.image = image;
        this.selector = selector;
        this.title = title;
    }
}
