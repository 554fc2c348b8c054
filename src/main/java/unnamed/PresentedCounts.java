/*
 * Records four item counts and reports how many items were presented on the prepend or append side
 * for a load type; REFRESH has no such count.
 */
package unnamed;

public abstract class PresentedCounts {
    public final int prependCount;
    public final int appendCount;
    public final int sourceCount;
    public final int placeholderCount;

    public PresentedCounts(
            int prependCount,
            int appendCount,
            int sourceCount,
            int placeholderCount) {
        this.prependCount = prependCount;
        this.appendCount = appendCount;
        this.sourceCount = sourceCount;
        this.placeholderCount = placeholderCount;
    }

    public final int presentedItemsFor(LoadType loadType) {
        // Ordinal 0 is handled as REFRESH, which logs a warning and returns 0. Ordinal 1 gives
        // prependCount and ordinal 2 gives appendCount. Any other ordinal goes to
        // throwNoWhenBranch.
        switch (loadType.ordinal()) {
            case 0:
                Logger2.warn("Cannot get presentedItems for loadType: REFRESH");
                return 0;
            case 1:
                return this.prependCount;
            case 2:
                return this.appendCount;
            default:
                CodecHelper.throwNoWhenBranch();
                return 0;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PresentedCounts)) {
            return false;
        }
        PresentedCounts that = (PresentedCounts) other;
        // Equality requires all four counts to match and accepts any PresentedCounts subclass.
        return this.prependCount == that.prependCount
                && this.appendCount == that.appendCount
                && this.sourceCount == that.sourceCount
                && this.placeholderCount == that.placeholderCount;
    }

    public int hashCode() {
        // The hash is a plain sum, so equal objects hash alike, but distinct counts can collide:
        // for example, 1,2,0,0 and 2,1,0,0 both give 3.
        return this.prependCount + this.appendCount + this.sourceCount + this.placeholderCount;
    }
}
