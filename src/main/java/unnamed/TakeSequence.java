/*
 * Lazy sequence limited to the first count items of source, iterated through TakeSequenceIterator,
 * which receives this object.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements LazySequence, DroppableSequence {
    public final int count;
    public final LazySequence source;

    public TakeSequence(LazySequence sequence, int i) {
        sequence.getClass();
        this.source = sequence;
        this.count = i;
        // A negative count is rejected at construction through Logger2.failWithValue.
        if (i < 0) {
            Logger2.failWithValue(i, 46, "count must be non-negative, but was ");
            throw null;
        }
    }

    @Override
    public final LazySequence drop(int i) {
        // Adds i to count and builds a new take over source. If the sum overflows to a negative
        // value, it wraps this sequence with i instead.
        int i2 = this.count + i;
        if (i2 < 0) {
            return new TakeSequence(this, i);
        }
        return new TakeSequence(this.source, i2);
    }

    @Override
    public final Iterator iterator() {
        return new TakeSequenceIterator(this);
    }
}
