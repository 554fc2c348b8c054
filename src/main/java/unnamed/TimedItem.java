/*
 * Adds a mutable long value to the IndexedMinHeap base type.
 */
package unnamed;

public final class TimedItem extends IndexedMinHeap {
    public long value;
}
