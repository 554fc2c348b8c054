/*
 * Provides compare-and-set for the waiters, listeners and value fields of an r1 by locking on that
 * r1, and plain setters for the a and b fields of a q1. Each compare-and-set compares by
 * reference, and it excludes only other callers that also synchronize on the same future.
 */
package unnamed;

public abstract class AtomicHelper {
    public void setThread(q1 waiter, Thread thread) {
        waiter.a = thread;
    }

    public void setNext(q1 waiter, q1 next) {
        waiter.b = next;
    }

    /**
     * Returns false and writes nothing when the current waiters is not the very same reference as
     * expect, so an equal but distinct object fails.
     */
    public boolean compareAndSetWaiters(r1 future, q1 expect, q1 update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    public boolean compareAndSetListeners(r1 future, m1 expect, m1 update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    public boolean compareAndSetValue(r1 future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
