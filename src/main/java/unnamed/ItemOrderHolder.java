/*
 * Holds items as an immutable list sorted by DEFAULT_COMPARATOR, which compares the keys taken by
 * ItemKeyExtractor kind 2 in natural order. EMPTY wraps an empty list.
 */
package unnamed;

import java.util.List;

public final class ItemOrderHolder {
    public static final KeyComparator DEFAULT_COMPARATOR =
            new KeyComparator(new ItemKeyExtractor((byte) 2), NaturalOrder.INSTANCE);

    public static final ItemOrderHolder EMPTY = new ItemOrderHolder(RegularImmutableList.EMPTY);

    static {
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
    }

    /**
     * Sorted Immutable List
     */
    public final RegularImmutableList items;

    public ItemOrderHolder(List keys) {
        this.items = ImmutableList.sortedCopyOf(keys, DEFAULT_COMPARATOR);
    }
}
