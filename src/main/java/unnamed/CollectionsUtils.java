/*
 * Static list helpers: copying any iterable into a collection, deleting every element a predicate
 * accepts, and removing the last element either strictly or quietly. removeAllMatching picks its
 * strategy by whether the list is RandomAccess: other lists are filtered through their iterator's
 * remove, while random-access lists are compacted in place and then trimmed from the end.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public abstract class CollectionsUtils extends CollectionsBase {

    /**
     * A null iterable throws NullPointerException from getClass; a Collection is copied in one
     * addAll call, any other iterable element by element.
     */
    public static void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        iterable.getClass();
        if (iterable instanceof Collection) {
            abstractCollection.addAll((Collection) iterable);
            return;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            abstractCollection.add(next);
        }
    }

    public static void removeAllMatching(List list, Function1 function1) {
        int i;
        list.getClass();
        if (!(list instanceof RandomAccess)) {
            // A list typed as MutableIterableType but not MutableListType is passed to
            // DensityUtil.throwCce instead of being changed.
            if ((list instanceof MutableIterableType) && !(list instanceof MutableListType)) {
                DensityUtil.throwCce(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((Boolean) function1.invoke(it.next())).booleanValue()) {
                    it.remove();
                }
            }
            return;
        }
        // Example with [1, 2, 3, 4] and an even-number predicate: 1 stays at 0, 3 is set to index
        // 1, writeIndex ends at 2, then indices 3 and 2 are removed, leaving [1, 3]. An empty list
        // gives lastIndex -1, so nothing runs.
        int lastIndex = list.size() - 1;
        i = 0;
        if (lastIndex >= 0) {
            // keep the non-matching elements at the front, in order
            int writeIndex = 0;
            while (true) {
                Object obj = list.get(i);
                if (!((Boolean) function1.invoke(obj)).booleanValue()) {
                    if (writeIndex != i) {
                        list.set(writeIndex, obj);
                    }
                    writeIndex++;
                }
                if (i == lastIndex) {
                    i = writeIndex;
                    break;
                }
                i++;
            }
        }
        if (i < list.size()) {
            // drop the tail left behind by the compaction
            int lastIndex2 = list.size() - 1;
            if (i > lastIndex2) {
                return;
            }
            // Removing from the highest index down keeps every remaining index valid and never
            // shifts elements in an ArrayList.
            while (true) {
                list.remove(lastIndex2);
                if (lastIndex2 == i) {
                    return;
                } else {
                    lastIndex2--;
                }
            }
        }
    }

    /**
     * Throws on an empty list, unlike dropLast, which then does nothing.
     */
    public static Object removeLastOrThrow(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    public static void dropLast(ArrayList arrayList) {
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.remove(arrayList.size() - 1);
    }
}
