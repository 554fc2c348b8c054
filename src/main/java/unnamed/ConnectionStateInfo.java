/*
 * Immutable pair of a PickState and a CallStatus, compared on both fields and printed as the bare
 * state when the status reports OK. Instances come from the constructor or, for any state except
 * TRANSIENT_FAILURE, from ofState.
 */
package unnamed;

public final class ConnectionStateInfo
{
    public final PickState state;
    public final CallStatus status;

    /**
     * The status must be non-null. The state is not checked here, but equals, hashCode and
     * toString dereference it.
     */
    public ConnectionStateInfo(PickState pickState, CallStatus status) {
        this.state = pickState;
        Checks.checkNotNull(status, "status is null");
        this.status = status;
    }

    /**
     * Builds an instance with an OK status. Passing TRANSIENT_FAILURE fails the argument check, so
     * a failure state needs a constructor call with its own status.
     */
    public static ConnectionStateInfo ofState(PickState pickState) {
        Checks.checkArgument(pickState != PickState.TRANSIENT_FAILURE, "state is TRANSIENT_ERROR. Use forError() instead");
        return new ConnectionStateInfo(pickState, CallStatus.OK);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectionStateInfo)) {
            return false;
        }
        ConnectionStateInfo stateInfo = (ConnectionStateInfo)obj;
        return this.state.equals(stateInfo.state) && this.status == stateInfo.status;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        CallStatus status = this.status;
        if (status.isOk()) {
            return this.state.toString();
        }
        return this.state + "(" + status + ")";
    }
}
