/*
 * Node of a lock-free list whose packed int state is updated both through an
 * AtomicIntegerFieldUpdater and through Unsafe at a field offset computed once. A segment counts
 * as removed when the state equals getSegmentSize, so no pointers remain and that many slots are
 * cleaned, and it has a next node. tryAcquirePointer adds a pointer unless the segment is removed;
 * releasePointer drops one, and markCleaned counts a cleaned slot and unlinks the segment when the
 * state reaches getSegmentSize.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class ReferenceSegment extends LockFreeNode implements BaseListener {

    // Upper 16 bits count pointers, lower bits count cleaned slots
    private volatile int cleanedAndPointers$volatile;
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ReferenceSegment.class, "cleanedAndPointers$volatile");
    public static final long stateOffset;
    public final long id;

    static {
        try {
            stateOffset = UnsafeHolder.UNSAFE.objectFieldOffset(
                    ReferenceSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReferenceSegment(long id, ReferenceSegment prev, int pointers) {
        super(prev);
        this.id = id;
        // Each initial pointer adds 65536, one unit of the upper field; for example 2 pointers
        // start the state at 131072.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract void cleanSlot(int slot, ContextSet context);

    public abstract int getSegmentSize();

    @Override
    public final boolean isRemoved() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, stateOffset) == getSegmentSize() && getNext() != null;
    }

    public final boolean releasePointer() {
        // Returns true when dropping this pointer leaves the segment in the removed state.
        return stateUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public final void markCleaned() {
        // remove runs only for the increment that reaches exactly getSegmentSize.
        if (stateUpdater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryAcquirePointer() {
        Unsafe unsafe;
        long offset;
        int state;

        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = stateOffset;
            state = unsafe.getIntVolatile(this, offset);
            if (state == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, state, state + 65536));
        return true;
    }

    // Rethrows the original throwable unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
