package unnamed;

/**
 * Stands in before a real policy is chosen. Resolved addresses are rejected with an exception.
 * Resolution errors report TRANSIENT_FAILURE carrying the status. Shutdown has nothing to release.
 */
public final class GracefulSwitchHandler extends LoadBalancer {
    public final GracefulSwitcher switcher;

    public GracefulSwitchHandler(GracefulSwitcher gracefulSwitcher) {
        super((byte) 0);
        this.switcher = gracefulSwitcher;
    }

    @Override
    public final void acceptResolvedAddresses(ResolvedAddresses
                                              resolvedAddresses) {
        throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
    }

    @Override
    public final void handleNameResolutionError(Status status) {
        GracefulSwitcher gracefulSwitcher = this.switcher;
        gracefulSwitcher.helper.updateBalancingState(
                ConnectivityState.TRANSIENT_FAILURE,
                new ErrorPicker(
                        PickResult2.forError(status), (byte) 1));
    }

    @Override
    public final void shutdown() {
    }
}
