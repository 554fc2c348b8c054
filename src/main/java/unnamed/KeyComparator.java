/*
 * Orders values by mapping each one through a key function and comparing the keys with a wrapped
 * ordering. Two instances are equal when both their functions and their orderings are equal, and
 * hashCode mixes the same two parts, so equal instances hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class KeyComparator extends OrderingBase implements Serializable {
    public final KeyFunction keyExtractor;
    public final OrderingBase comparator;

    public KeyComparator(KeyFunction function, OrderingBase ordering) {
        super(0);
        this.keyExtractor = function;
        this.comparator = ordering;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        KeyFunction function = this.keyExtractor;
        // The key function runs on both arguments on every call, so with a length key "ab" against
        // "xyz" compares 2 with 3 under the wrapped ordering.
        return this.comparator.compare(function.apply(obj), function.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof KeyComparator)) {
                return false;
            }
            KeyComparator keyComparator = (KeyComparator) obj;
            if (!this.keyExtractor.equals(keyComparator.keyExtractor) || !this.comparator.equals(keyComparator.comparator)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.comparator});
    }

    @Override
    public final String toString() {
        // Renders as comparator.onResultOf(function).
        return this.comparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
