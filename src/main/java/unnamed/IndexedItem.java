/*
 * Pairs an arbitrary value with an int index in final fields.
 */
package unnamed;

public final class IndexedItem {
    public final Object value;
    public final int index;

    public IndexedItem(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
