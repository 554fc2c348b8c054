/*
 * Value class over a Price, an index and a nullable title. equals, hashCode and toString cover all
 * three fields, and toString labels the index as idx.
 */
package unnamed;

import ua.lormelor.common.models.vod.Price;

public final class PriceItem {
    public final Price price;
    public final int index;
    public final String title;

    public PriceItem(Price price, int index, String title) {
        this.price = price;
        this.index = index;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceItem) {
                PriceItem priceItem = (PriceItem) obj;
                if (this.price.equals(priceItem.price) && this.index == priceItem.index && kotlin.jvm.internal.Intrinsics.areEqual(this.title, priceItem.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a price hash of 2, index 1 and a null title give (2 * 31 + 1) * 31 + 0 = 1953.
        // A null title hashes as 0, matching areEqual treating two nulls as equal.
        return (((this.price.hashCode() * 31) + this.index) * 31) + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PriceItem(price=").append(this.price).append(", idx=").append(this.index).append(", title=");
        return builder.append(this.title).append(")").toString();
    }
}
