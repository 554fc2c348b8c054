/*
 * Keeps ScheduledTask2 items in an array as a binary min-heap ordered by compareTo. The parent of
 * slot i is (i-1)/2 and its children are 2i+1 and 2i+2. Each item stores its own slot in index,
 * which lets removeAt take an item from any position. The size is a volatile int read and written
 * through Unsafe, so size() needs no lock. remove holds the monitor, while add, removeAt, siftUp
 * and swap take no lock themselves.
 */
package unnamed;

import java.util.Arrays;

public abstract class IndexedMinHeap {

    /**
     * Memory offset of _size$volatile, used by every Unsafe read and write of the size.
     */
    public static final long sizeOffset;
    private volatile int _size$volatile;
    public ScheduledTask2[] items;

    static {
        try {
            // The size field is looked up by name for volatile access through Unsafe.
            sizeOffset = UnsafeHolder.unsafe.objectFieldOffset(IndexedMinHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void add(ScheduledTask2 item) {
        // The cast throws unless this heap is a ScheduledTaskQueue.
        item.setHeap((ScheduledTaskQueue) this);
        ScheduledTask2[] current = items;
        if (current == null) {
            // Capacity starts at 4 and doubles when full: 4, 8, 16, and so on.
            current = new ScheduledTask2[4];
            items = current;
        } else if (size() >= current.length) {
            current = Arrays.copyOf(current, size() * 2);
            items = current;
        }
        int i = size();
        // The size is raised before the slot is filled. For example, at size 3 the item goes into
        // slot 3, the size becomes 4, and the item is then sifted up from slot 3.
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, i + 1);
        current[i] = item;
        item.index = i;
        siftUp(i);
    }

    public final int size() {
        return UnsafeHolder.unsafe.getIntVolatile(this, sizeOffset);
    }

    public final void remove(ScheduledTask2 item) {
        synchronized (this) {
            // A detached item is skipped, so a second remove of the same item does nothing.
            if (item.getHeap() != null) {
                removeAt(item.index);
            }
        }
    }

    public final ScheduledTask2 removeAt(int i) {
        ScheduledTask2[] localValues = items;
        // The size shrinks first, so size() now names the old last slot. For example, with size 5,
        // removeAt(1) sets the size to 4 and swaps slot 4 into slot 1. That moved item is sifted
        // up if it is smaller than its parent, or down otherwise.
        UnsafeHolder.unsafe.putIntVolatile(this, sizeOffset, size() - 1);
        if (i < size()) {
            swap(i, size());
            int i2 = (i - 1) / 2;
            if (i > 0 && localValues[i].compareTo(localValues[i2]) < 0) {
                swap(i, i2);
                siftUp(i2);
            } else {
                // sift the moved item down towards the leaves
                while (true) {
                    int left = (i * 2) + 1;
                    if (left >= size()) {
                        break;
                    }
                    ScheduledTask2[] current = items;
                    int j = left + 1;
                    if (j < size()) {
                        // Picks the smaller child; on a tie the left child wins.
                        if (current[j].compareTo(current[left]) >= 0) {
                            j = left;
                        }
                    } else {
                        j = left;
                    }
                    if (current[i].compareTo(current[j]) <= 0) {
                        break;
                    }
                    swap(i, j);
                    i = j;
                }
            }
        }
        // After the swap, the removed item sits at the old last slot. It is detached by clearing
        // its heap, setting its index to -1 and nulling the slot.
        ScheduledTask2 last = localValues[size()];
        last.setHeap(null);
        last.index = -1;
        localValues[size()] = null;
        return last;
    }

    public final void siftUp(int i) {
        ScheduledTask2[] localValues;
        ScheduledTask2 item;
        while (i > 0) {
            localValues = items;
            int parent = (i - 1) / 2;
            Comparable parentItem = localValues[parent];
            item = items[i];
            // Stops once the parent is not larger, so equal keys are never swapped.
            if (parentItem.compareTo(item) > 0) {
                swap(i, parent);
                i = parent;
            } else {
                return;
            }
        }
    }

    public final void swap(int i, int parent) {
        ScheduledTask2[] localValues = items;
        ScheduledTask2 item = localValues[parent];
        ScheduledTask2 item2 = localValues[i];
        localValues[i] = item;
        localValues[parent] = item2;
        item.index = i;
        // Both items get their new slots, so each item's index always matches its position in the
        // array.
        item2.index = parent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
