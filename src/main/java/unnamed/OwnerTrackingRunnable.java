/*
 * Wraps an OwnedTask as a Runnable whose run does nothing, records an owner thread through
 * AbstractOwnableSynchronizer, and prints as the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerTrackingRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final OwnedTask owner;
    public OwnerTrackingRunnable(OwnedTask owner) {
        this.owner = owner;
    }
    public void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }
    @Override public void run() {}
    @Override public String toString() {
        return owner.toString();
    }
}
