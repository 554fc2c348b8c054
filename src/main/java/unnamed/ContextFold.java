/*
 * Fold step over context elements, where kind picks the accumulator operation: joining element
 * text with commas, merging an element into a context while repositioning any ContinuationKey
 * entry, adding elements with plus, counting elements, finding or counting ThreadLocalElement
 * entries, or recording each ThreadLocalElement's swapped value into a ThreadLocalSnapshot. Each
 * call takes the running accumulator and one element and returns the next accumulator. The caller
 * must therefore start with a value of the type that the chosen kind casts to, or a
 * ClassCastException follows.
 */
package unnamed;

public final class ContextFold implements SuspendFunction2 {

    public final byte kind;

    public ContextFold(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object another) {
        switch (kind) {
            case 0: {
                String str = (String) acc;
                ContextElement element = (ContextElement) another;
                // An empty accumulator means no element has been joined yet, so no separator is
                // added; folding elements A and then B gives "A" and then "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                StringBuilder stringBuilder = new StringBuilder(str);
                stringBuilder.append((CharSequence) ", ");
                stringBuilder.append(element);
                return stringBuilder.toString();
            }
            case 1: {
                ContextSet acc1 = (ContextSet) acc;
                ContextElement element = (ContextElement) another;
                // The element's key is removed first, so an element replaces an earlier one with
                // the same key instead of being added twice.
                ContextSet left = acc1.minusKey(element.getKey());
                Object result = element;
                // If nothing else remains after the removal, the element alone becomes the result.
                if (left != EmptyContext.INSTANCE) {
                    ContinuationKey key = ContinuationKey.KEY;
                    // When the remaining context holds a ContinuationKey entry, that entry is
                    // taken out and combined separately around the element and the rest, so it
                    // keeps a fixed place whatever is added; without one, the element is combined
                    // with the rest directly.
                    CoroutineDispatcher interceptor = (CoroutineDispatcher) left.get(key);
                    if (interceptor == null) {
                        result = new CombinedContext(element, left);
                    } else {
                        ContextSet minusInterceptor = left.minusKey(key);
                        if (minusInterceptor == EmptyContext.INSTANCE) {
                            result = new CombinedContext(interceptor, element);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(element, minusInterceptor));
                        }
                    }
                }
                return result;
            }
            case 2: {
                boolean count = (Boolean) acc;
                ContextElement element = (ContextElement) another;
                return Boolean.valueOf(count);
            }
            // Kinds 3 and 4 both add the element to the accumulated context through plus.
            case 3:
                return ((ContextSet) acc).plus((ContextElement) another);
            case 4:
                return ((ContextSet) acc).plus((ContextElement) another);
            case 5: {
                // Counts elements: the Integer accumulator grows by one per element, so three
                // elements folded from 0 give 3.
                int count2 = (Integer) acc;
                ContextElement element = (ContextElement) another;
                return Integer.valueOf(count2 + 1);
            }
            case 6: {
                // Elements that are not ThreadLocalElement leave the accumulator untouched; a null
                // or non-Integer accumulator counts as 1, so the first ThreadLocalElement folded
                // from null yields 2.
                ContextElement element2 = (ContextElement) another;
                if (element2 instanceof ThreadLocalElement) {
                    Integer count = acc instanceof Integer ? (Integer) acc : null;
                    int depth = 1;
                    if (count != null) {
                        depth = count;
                    }
                    // A zero count means the element itself is returned instead of a count
                    if (depth == 0) {
                        acc = element2;
                    } else {
                        acc = depth + 1;
                    }
                }
                return acc;
            }
            case 7: {
                // Keeps the first ThreadLocalElement seen; once found is non-null, later elements
                // are ignored.
                ThreadLocalElement found = (ThreadLocalElement) acc;
                ContextElement element3 = (ContextElement) another;
                if (found == null) {
                    if (element3 instanceof ThreadLocalElement) {
                        found = (ThreadLocalElement) element3;
                    }
                }
                return found;
            }
            default: {
                // For each ThreadLocalElement, the swapped-out value is stored at the snapshot's
                // current size index and the element at the same index in elements before size
                // advances, so both arrays must have room for every such element.
                ThreadLocalSnapshot elementLocals = (ThreadLocalSnapshot) acc;
                ContextElement element4 = (ContextElement) another;
                if (element4 instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocals = (ThreadLocalElement) element4;
                    ContextSet context = elementLocals.context;
                    Object oldValue = threadLocals.swapValue();
                    Object[] values = elementLocals.values;
                    int index = elementLocals.size;
                    values[index] = oldValue;
                    int nextIndex = index + 1;
                    elementLocals.size = nextIndex;
                    elementLocals.elements[index] = threadLocals;
                    return elementLocals;
                }
                return elementLocals;
            }
        }
    }
}
