/*
 * Links an observer registered on an EventSource to a lifecycle owner. The observer counts as
 * active while the owner's state is STARTED or later. On each owner state change, a DESTROYED
 * owner removes the observer from the event source. Any other state reports the current active
 * flag through activeStateChanged. detach unregisters this object from the owner's lifecycle.
 */
package unnamed;

public final class OwnerObserver extends AbstractEventWrapper implements StateChangeObserver {
    public final EventSource eventSource;
    public final HasLifecycle owner;

    public OwnerObserver(EventSource eventSource, HasLifecycle hasLifecycle, EventType eventType) {
        super(eventSource, eventType);
        this.eventSource = eventSource;
        this.owner = hasLifecycle;
    }

    @Override
    public final void detach() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isOwner(HasLifecycle hasLifecycle) {
        // Identity comparison, so only the exact owner instance matches.
        return this.owner == hasLifecycle;
    }

    @Override
    public final boolean isActive() {
        // compareTo uses the LifecycleState enum's declaration order, so states declared after
        // STARTED also count as active.
        return ((LifecycleStateRegistry) this.owner.getLifecycle()).state.compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(HasLifecycle hasLifecycle, LifecycleEvent lifecycleEvent) {
        HasLifecycle hasLifecycle2 = this.owner;
        LifecycleState lifecycleState = ((LifecycleStateRegistry) hasLifecycle2.getLifecycle()).state;

        if (lifecycleState == LifecycleState.DESTROYED) {
            this.eventSource.removeObserver(observer);
        } else {
            LifecycleState lifecycleState2 = null;

            // Re-evaluate until the owner's state stops changing during the callback
            while (lifecycleState2 != lifecycleState) {
                activeStateChanged(isActive());
                // Saving the state seen before this pass lets the loop repeat if
                // activeStateChanged moved the owner to a new state.
                lifecycleState2 = lifecycleState;
                lifecycleState = ((LifecycleStateRegistry) hasLifecycle2.getLifecycle()).state;
            }
        }
    }
}
