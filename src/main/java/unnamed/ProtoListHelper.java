/*
 * Reads and writes list fields inside message objects at raw field offsets through UnsafeAccess.
 * The helper can freeze such a list, merge one message's list into another's, or create a mutable
 * list. Every list it creates comes from ListFactory.newList.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ProtoListHelper {
    public static final ListFactory listFactory = new ListFactory();
    public static final ImmutableListFactory immutableListFactory = new ImmutableListFactory();

    public void makeImmutable(long offset, Object message) {
        List list = (List) UnsafeAccess.getObject(offset, message);
        List toStore;
        // Freezing takes one of three paths. A ManagedList makes its own immutable copy, and a
        // list already of the unmodifiable class is left as it is. Any other list is wrapped in
        // Collections.unmodifiableList, except mutable-marked indexed lists.
        if (list instanceof ManagedList) {
            toStore = ((ManagedList) list).makeImmutableCopy();
        } else if (!ListFactory.unmodifiableListClass.isAssignableFrom(list.getClass())) {
            if ((list instanceof MutableMarker) && (list instanceof IndexedList)) {
                // such lists are frozen in place instead of being wrapped
                AbstractProtoList protoList = (AbstractProtoList) list;
                if (protoList.mutable) {
                    protoList.mutable = false;
                }
                return;
            }
            toStore = Collections.unmodifiableList(list);
        } else {
            return;
        }
        UnsafeAccess.putObject(message, offset, toStore);
    }

    public void mergeLists(Object message, long offset, Object other) {
        List otherList = (List) UnsafeAccess.getObject(offset, other);
        List list = ListFactory.newList(message, offset, otherList.size());
        int size = list.size();
        int size2 = otherList.size();
        // When both lists hold elements, the other message's elements are appended to this
        // message's list; for example, sizes 2 and 3 give 5.
        if (size > 0 && size2 > 0) {
            list.addAll(otherList);
        }
        // If this message's list was empty, the other message's list object itself is stored, so
        // both messages then share one list instance.
        if (size > 0) {
            otherList = list;
        }
        UnsafeAccess.putObject(message, offset, otherList);
    }

    public List mutableList(long offset, Object message) {
        // 10 is passed as the size argument to newList.
        return ListFactory.newList(message, offset, 10);
    }
}
