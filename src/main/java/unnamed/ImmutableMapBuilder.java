/*
 * Collects key-value pairs in one flat array and turns them into a Constants instance through
 * Constants.create. Keys and values alternate in entries: the key of pair i is at 2i and its value
 * at 2i+1, and size counts pairs. put does not look for repeated keys, so duplicate keys reach
 * Constants.create as separate pairs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapBuilder {
    public Object[] entries;
    public int size;
    public BuildFailure failure;

    public ImmutableMapBuilder(int expectedSize) {
        this.entries = new Object[expectedSize * 2];
        this.size = 0;
    }

    public final Constants build(boolean force) {
        BuildFailure exception;
        // With force set, a failure already recorded is thrown first. The check runs again after
        // create, because create receives this builder, so a failure recorded during creation also
        // throws.
        if (force && (exception = failure) != null) {
            throw exception.toException();
        }
        Constants result = Constants.create(this.size, this.entries, this);
        if (force && (exception = failure) != null) {
            throw exception.toException();
        }
        return result;
    }

    public final void put(Object key, Object value) {
        // There must be room for size+1 pairs. For example, with size 3 and an array of length 6,
        // minCapacity is 8, so the array is copied to the length returned by ArrayCapacity.grow.
        int minCapacity = (this.size + 1) * 2;
        Object[] objArry = this.entries;
        if (minCapacity > objArry.length) {
            this.entries = Arrays.copyOf(objArry, ArrayCapacity.grow(objArry.length, minCapacity));
        }
        // The entry is checked before it is written, so a pair that fails the check leaves size
        // unchanged.
        ApiErrorUtils.checkEntry(key, value);
        Object[] objArray2 = this.entries;
        int offset = this.size;
        objArray2[offset * 2] = key;
        objArray2[offset * 2 + 1] = value;
        offset++;
        this.size = offset;
    }

    public final void putAll(Set set) {
        // When the set's size is known, the array is grown once for the whole set, so the puts
        // below do not each have to grow it.
        if (SizeChecks.isSized(set)) {
            int minCapacity = (this.size + set.size()) * 2;
            Object[] objArray1 = this.entries;
            if (minCapacity > objArray1.length) {
                this.entries = Arrays.copyOf(objArray1, ArrayCapacity.grow(objArray1.length, minCapacity));
            }
        }
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            put(entry.getKey(), entry.getValue());
        }
    }
}
