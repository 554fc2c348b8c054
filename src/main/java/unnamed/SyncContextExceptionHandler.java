/*
 * Handles an exception that escapes the channel's synchronization context. It always logs the
 * exception, and on the first such exception it puts the channel into panic mode.
 */
package unnamed;

import java.util.logging.Level;

public final class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final ChannelOwner channel;

    public SyncContextExceptionHandler(ChannelOwner channelOwner) {
        this.channel = channelOwner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable thrown) {
        ChannelOwner.LOGGER.log(Level.SEVERE, "[" + this.channel.channelId + "] Uncaught exception in the SynchronizationContext. Panic!", thrown);
        ChannelOwner channelOwner = this.channel;
        // The panicking flag makes the steps below run only once; later exceptions are only
        // logged. The PanicPicker built from the exception is installed before the state becomes
        // TRANSIENT_FAILURE.
        if (!channelOwner.panicking) {
            channelOwner.panicking = true;
            channelOwner.updateState(true);
            channelOwner.updateIdleState(false);
            channelOwner.interceptor = new PanicPicker(thrown);
            PanicPicker panicPicker = (PanicPicker) channelOwner.interceptor;
            channelOwner.helper.updatePicker(panicPicker);
            channelOwner.nameResolver.start(null);
            channelOwner.channelLogger.log(4, "PANIC! Entering TRANSIENT_FAILURE");
            channelOwner.balancerState.setState(ChannelState.TRANSIENT_FAILURE);
        }
    }
}
