/*
 * An empty node sequence shared through EMPTY. Slicing at any index returns EMPTY itself, and
 * iteration hands out the shared NoElementsIterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyNodeList implements NodeSequence, SliceableSequence {
    public static final EmptyNodeList EMPTY = new EmptyNodeList();

    @Override
    public final NodeSequence slice(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        NoElementsIterator this_ = NoElementsIterator.INSTANCE;
        return this_;
    }
}
