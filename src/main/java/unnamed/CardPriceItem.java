package unnamed;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/**
 * A ListRow of a HeaderItem and an ObjectAdapter, adding nothing.
 */
public final class CardPriceItem extends ListRow {

    public CardPriceItem(HeaderItem bitmapSeekMap, ObjectAdapter priceValue) {
        super(bitmapSeekMap, priceValue);
    }
}
