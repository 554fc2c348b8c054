/*
 * Interrupts the thread that constructed this node when the job is cancelled, and uses one
 * compare-and-swap state word so that cancellation and completion cannot both win. invoke moves
 * the state from 0 to 2, interrupts the runner and then publishes 3. markCompleted either claims 0
 * to 1 and disposes the handle, spins while the state is 2, or clears the interrupt flag once it
 * sees 3. Because runner is captured at construction and Thread.interrupted clears the flag of the
 * calling thread, the node must be built on the thread that is to be interrupted, and
 * markCompleted must be called on that same thread.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CancellableRunner extends JobNode {
    // State: 0 running, 1 completed, 2 interrupting, 3 interrupted.
    private volatile int _state$volatile;
    public static final long STATE_OFFSET;

    static {
        try {
            // Resolves the field offset once so every Unsafe read and compare-and-swap below can
            // address the state word; if the field lookup fails, the error is rethrown unchecked.
            STATE_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(CancellableRunner.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            // The throw statement ends the block for the compiler so the final STATE_OFFSET is
            // definitely assigned; rethrow itself throws the original exception unchanged.
            throw rethrow(e);
        }
    }
    public final Thread runner = Thread.currentThread();
    /**
     * Disposed by markCompleted only when it wins the 0 to 1 transition; when it is null there is
     * nothing to dispose.
     */
    public CancelHandle handle;

    public static void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean isInvokeOnCancel() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        Unsafe unsafe;
        long offset;
        int state;
        do {
            unsafe = UnsafeHolder.unsafe;
            offset = STATE_OFFSET;
            // Re-read on every retry after a failed compare-and-swap; any of states 1, 2 or 3
            // means completion or another cancellation got there first, so the method returns
            // without interrupting.
            state = unsafe.getIntVolatile(this, offset);
            if (state == 0) {
            } else if (state == 1 || state == 2 || state == 3) {
                return;
            } else {
                illegalState(state);
                // Never reached, because illegalState always throws; it only marks the branch as
                // ending.
                throw null;
            }
        } while (!unsafe.compareAndSwapInt(this, STATE_OFFSET, 0, 2));
        // Runs only after winning the 0 to 2 transition, and state 2 makes markCompleted wait
        // until state 3 is published, so the interrupt cannot land on the runner after
        // markCompleted has already returned.
        this.runner.interrupt();
        unsafe.putIntVolatile(this, offset, 3);
    }

    public final void markCompleted() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.unsafe;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            if (state == 0) {
                if (unsafe.compareAndSwapInt(this, offset, 0, 1)) {
                    CancelHandle currentHandle = this.handle;
                    if (currentHandle != null) {
                        currentHandle.dispose();
                        return;
                    }
                    return;
                }
            } else if (state != 2) {
                if (state == 3) {
                    // Clears the interrupt flag set by invoke.
                    Thread.interrupted();
                    return;
                } else {
                    illegalState(state);
                    throw null;
                }
            }
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, including a checked one, is thrown
     * as is without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
