package unnamed;

/**
 * A TypedPair of a BitmapSeekMap and a PriceValue, adding nothing.
 */
public final class CardPriceItem extends TypedPair {

    public CardPriceItem(BitmapSeekMap bitmapSeekMap, PriceValue priceValue) {
        super(bitmapSeekMap, priceValue);
    }
}
