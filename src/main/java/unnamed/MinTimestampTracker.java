/*
 * While the delegate dispatches an event, minState is the lower of its previous value and the
 * event's target state; once dispatch returns it is set to the target state.
 */
package unnamed;

public final class MinTimestampTracker {
    public LifecycleState minState;
    public EventDispatcher delegate;

    public final void recordTimestamp(HasLifecycle hasLifecycle, LifecycleEvent lifecycleEvent) {
        LifecycleState targetState = lifecycleEvent.getTargetState();
        LifecycleState current = this.minState;
        this.minState = targetState.compareTo(current) < 0 ? targetState : current;
        this.delegate.dispatch(hasLifecycle, lifecycleEvent);
        this.minState = targetState;
    }
}
