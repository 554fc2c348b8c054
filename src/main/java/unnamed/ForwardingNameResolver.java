/*
 * Name resolver wrapper that forwards authority lookup, start and shutdown to a delegate. On
 * refresh it also runs work through a backoff helper. On start it hands the delegate a listener
 * wrapper instead of the caller's listener.
 */
package unnamed;

public final class ForwardingNameResolver extends ViewModelFactories {

    public final ViewModelFactories delegate;

    public final DnsBackoffScheduler helper;

    public final SerialExecutor syncContext;

    public static final Key RESOLUTION_RESULT_LISTENER_KEY =
            new Key("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");

    public ForwardingNameResolver(
            NameResolver delegate, DnsBackoffScheduler helper, SerialExecutor syncContext) {
        // Passes the fixed kind byte 11 to the shared base class.
        super((byte) 11);
        this.delegate = delegate;
        this.helper = helper;
        this.syncContext = syncContext;
    }

    @Override
    public String getServiceAuthority() {
        return this.delegate.getServiceAuthority();
    }

    @Override
    public final void refresh() {
        // The delegate refreshes first. The helper's serial executor is then drained before a
        // dispatch task bound to the helper is handed to the same executor.
        this.delegate.refresh();
        DnsBackoffScheduler dnsBackoffScheduler = this.helper;
        SerialExecutor serialExecutor = dnsBackoffScheduler.scheduler;
        serialExecutor.drain();
        serialExecutor.execute(new DispatchRunnable3(dnsBackoffScheduler, (byte) 10));
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final void start(ActivityResult2 activityResult2) {
        // The delegate never receives the caller's listener directly. It reports through a wrapper
        // that holds both this resolver and the original listener.
        ListenerWrapper listenerWrapper = new ListenerWrapper(this, activityResult2);
        this.delegate.start(listenerWrapper);
    }

    @Override
    public final String toString() {
        AudioManagerHolder audioManagerHolder = AppUtils2.classNameOf(this);
        audioManagerHolder.add(this.delegate, "delegate");
        return audioManagerHolder.toString();
    }
}
