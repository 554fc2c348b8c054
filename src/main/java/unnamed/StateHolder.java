/*
 * Holds a StateValue in an atomic channel, starting from NoValue, and merges new values in with a
 * compare-and-set retry loop.
 */
package unnamed;

public final class StateHolder {
    public final EventChannel state;

    public StateHolder() {
        this.state = ActivityResult2.create(NoValue.INSTANCE);
    }

    public StateValue getValue() {
        return (StateValue) this.state.getValue();
    }

    /**
     * Merge rules: an empty or replaceable current value is replaced; a ranked value is replaced
     * only by a higher priority, so 2 gives way to 3 but not to 2; a fixed value is kept; any
     * other type ends in noWhenBranchMatched without storing anything.
     */
    public void update(StateValue ok) {
        EventChannel channel;
        Object oldState;
        Object newState;
        do {
            channel = this.state;
            oldState = channel.getValue();
            StateValue next = (StateValue) oldState;
            Object merged = next;

            if (!(next instanceof ReplaceableValue) && !Equality.areEqual(next, NoValue.INSTANCE)) {
                if (next instanceof RankedValue) {
                    // A ranked value is only replaced by one of higher priority
                    if (ok.priority > next.priority) {
                        merged = ok;
                    }
                } else if (!(next instanceof FixedValue)) {
                    Failures.noWhenBranchMatched();
                    return;
                }
            } else {
                merged = ok;
            }

            newState = merged;
            Object marker = ResultWrapper.NULL_MARKER;
            if (oldState == null) {
                oldState = marker;
            }
            if (newState == null) {
                newState = marker;
            }
        } while (!channel.compareAndSet(oldState, newState));
    }

    /**
     * Starts from a zeroed int array of length init instead of NoValue.
     */
    public StateHolder(int init) {
        this.state = ActivityResult2.create(new int[init]);
    }
}
