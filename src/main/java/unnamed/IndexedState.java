/*
 * Plain holder pairing a fixed id and manual flag with a mutable ranges count.
 */
package unnamed;

public final class IndexedState {
    public final int id;
    public final boolean manual;
    public int ranges;

    public IndexedState(int id, boolean manual, int ranges) {
        this.id = id;
        this.manual = manual;
        this.ranges = ranges;
    }
}
