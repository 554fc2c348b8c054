/*
 * Not-loading state whose equality, hash and text depend only on endOfPaginationReached. Two
 * shared instances cover both flag values.
 */
package unnamed;

public final class LoadStateNotLoading extends LoadState2 {
    public static final LoadStateNotLoading reachedEnd = new LoadStateNotLoading(true);

    public static final LoadStateNotLoading notReachedEnd = new LoadStateNotLoading(false);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LoadStateNotLoading) {
            LoadStateNotLoading it = (LoadStateNotLoading) other;
            if (this.endOfPaginationReached == it.endOfPaginationReached) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal states
        // always hash alike.
        if (this.endOfPaginationReached) {
            return 1231;
        }
        return 1237;
    }

    @Override
    public final String toString() {
        return "NotLoading(endOfPaginationReached=" + this.endOfPaginationReached + ")";
    }

    public LoadStateNotLoading(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }
}
