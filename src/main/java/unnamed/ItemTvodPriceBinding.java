/*
 * Keeps the container and seven views of one TVOD price entry so a binder can fill them; the
 * constructor only stores each reference.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** The views of item_tvod_price (TvodPriceView). */
public final class ItemTvodPriceBinding {
    public final ConstraintLayout container;
    /**
     * A ConstraintLayout Group, so one visibility change shows or hides every view it references.
     */
    public final Group groupDownload;
    public final TextView priceCurrency;
    public final TextView priceOld;
    public final TextView pricePrice;
    public final TextView priceQuality;
    public final TextView priceSale;
    public final TextView priceTitle;

    /**
     * The TextView arguments follow the alphabetical field order; swapping two of them still
     * compiles but fills the wrong text.
     */
    public ItemTvodPriceBinding(ConstraintLayout container, Group groupDownload, TextView priceCurrency, TextView priceOld,
            TextView pricePrice, TextView priceQuality, TextView priceSale, TextView priceTitle) {
        this.container = container;
        this.groupDownload = groupDownload;
        this.priceCurrency = priceCurrency;
        this.priceOld = priceOld;
        this.pricePrice = pricePrice;
        this.priceQuality = priceQuality;
        this.priceSale = priceSale;
        this.priceTitle = priceTitle;
    }
}
