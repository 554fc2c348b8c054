/*
 * DataElement that wraps an OrderedTreeMap created with a false flag. Equality and hashing
 * delegate to the map, so two wrappers are equal exactly when their maps are equal.
 */
package unnamed;

public final class ValueWrapper extends DataElement {
    public final OrderedTreeMap value;

    public ValueWrapper() {
        MultiComparator selector = OrderedTreeMap.DEFAULT_ORDER;
        this.value = new OrderedTreeMap(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ValueWrapper) {
            if (((ValueWrapper) other).value.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
