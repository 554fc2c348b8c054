/*
 * Routes each new call through the config selector held in state, which starts at
 * ChannelManager.INITIAL_PICKER. Until updatePicker replaces that initial value, createTransformer
 * hands out PendingTransport objects and queues their start on the manager's serial executor. The
 * first update starts every transport in the manager's pending collection. After that, routeCall
 * builds the transformer directly: through the delayed transport when there is no selector or it
 * is a ServiceConfigProvider, and otherwise through a PickerTransformer on the manager's call
 * executor.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigSelectingChannel extends MediaUtils {
    public final ChannelManager manager;
    public final DelayedTransport delayedTransport;
    public final AtomicReference state;
    public final String authority;

    public ConfigSelectingChannel(ChannelManager manager, String authority) {
        this.manager = manager;
        this.state = new AtomicReference(ChannelManager.INITIAL_PICKER);
        DelayedTransport delayedTransport = new DelayedTransport(this);
        this.delayedTransport = delayedTransport;
        Checks.checkNotNull(authority, "authority");
        this.authority = authority;
    }

    public Transformer routeCall(BuiltRequest RequestOptions, Options Options) {
        ConfigSelectorProvider selectorProvider = (ConfigSelectorProvider) this.state.get();
        DelayedTransport delayed = this.delayedTransport;
        if (selectorProvider == null) {
            return delayed.createTransformer(RequestOptions, Options);
        }
        if (selectorProvider instanceof ServiceConfigProvider) {
            ServiceConfigSelection selection = ((ServiceConfigProvider) selectorProvider).selection;
            // Looks up the service's entry first, then the method's entry, then the default. The
            // first non-null one is attached to the options under ConfigEntry.CONFIG_KEY; if there
            // is none, the options pass through unchanged.
            ConfigEntry selected = (ConfigEntry) selection.serviceConfigs.get(RequestOptions.service);
            if (selected == null) {
                String method = RequestOptions.method;
                selected = (ConfigEntry) selection.methodConfigs.get(method);
            }
            if (selected == null) {
                selected = selection.defaultConfig;
            }
            if (selected != null) {
                Options = Options.withOption(ConfigEntry.CONFIG_KEY, selected);
            }
            return delayed.createTransformer(RequestOptions, Options);
        }
        return new PickerTransformer(selectorProvider, delayed, this.manager.callExecutor, RequestOptions, Options);
    }

    public void updatePicker(ConfigSelectorProvider picker) {
        AtomicReference state = this.state;
        ConfigSelectorProvider oldPicker = (ConfigSelectorProvider) state.get();
        state.set(picker);
        // Only the switch away from the initial picker starts pending transports; later updates
        // just swap the picker, and a null collection is skipped.
        if (oldPicker == ChannelManager.INITIAL_PICKER) {
            Collection<PendingTransport> pendingTransports = this.manager.pendingTransports;
            if (pendingTransports != null) {
                for (PendingTransport pendingTransport : pendingTransports) {
                    pendingTransport.start();
                }
            }
        }
    }

    @Override
    public Transformer createTransformer(BuiltRequest RequestOptions, Options Options) {
        SerialExecutor channelExecutor;
        ChannelManager manager = this.manager;
        SerialExecutor executor = manager.executor;
        AtomicReference state = this.state;
        if (state.get() != ChannelManager.INITIAL_PICKER) {
            return routeCall(RequestOptions, Options);
        }
        executor.execute(new ChannelShutdownTask(this, (byte) 2));
        // State is read again after queuing the task because updatePicker may have replaced the
        // initial picker meanwhile. In that case the call is routed at once instead of waiting as
        // a pending transport.
        if (state.get() != ChannelManager.INITIAL_PICKER) {
            return routeCall(RequestOptions, Options);
        }
        if (manager.shutdown.get()) {
            return new FailingTransport((byte) 2);
        }
        GrpcContext context = GrpcContext.current();
        PendingTransport pending = new PendingTransport(this, context, RequestOptions, Options);
        channelExecutor = executor;
        channelExecutor.execute(new StartPendingTask(this, pending, (byte) 1));
        return pending;
    }
}
