/*
 * A runnable that performs one of three lifecycle steps on a ConfigSelectingChannel, chosen by the
 * mode byte. Mode 0 shuts down when the core tracks no subchannels, mode 1 forces a shutdown, and
 * any other mode asks the core to leave idle. Modes 0 and 1 clear the channel's state reference
 * only while it still holds the core's idle marker. A different value is left alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

public final class ChannelShutdownTask implements Runnable {

    public final byte mode;
    public final ConfigSelectingChannel owner;

    public ChannelShutdownTask(ConfigSelectingChannel channel, byte mode) {
        this.mode = mode;
        this.owner = channel;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        switch (mode) {
            case 0:
                ConfigSelectingChannel idleChannel = this.owner;

                ManagedChannelCore idleCore = idleChannel.owner;
                AtomicReference<Object> atomicReference = idleChannel.state;
                // While subchannels are still tracked, this mode does nothing, so the shutdown
                // status is not set.
                if (idleCore.subchannels == null) {
                    if (atomicReference.get() == ManagedChannelCore.IDLE_MARKER) {
                        atomicReference.set(null);
                    }
                    idleChannel.owner.holder.setStatus(ManagedChannelCore.SHUTDOWN_STATUS);
                    return;
                }
                return;
            case 1:
                ConfigSelectingChannel shutdownChannel = this.owner;
                AtomicReference<Object> atomicReference2 = shutdownChannel.state;

                if (atomicReference2.get() == ManagedChannelCore.IDLE_MARKER) {
                    atomicReference2.set(null);
                }
                ManagedChannelCore core = shutdownChannel.owner;
                Collection<GearSensor> collection = core.subchannels;
                if (collection != null) {
                    // Each tracked call is cancelled with a fixed message and a null cause before
                    // the forced status is published.
                    for (GearSensor call : collection) {
                        call.cancel("Channel is forcefully shutdown", null);
                    }
                }

                SourceHolder holder = core.holder;
                CallStatus status = ManagedChannelCore.FORCED_STATUS;
                holder.setStatus(status);

                ArrayList listeners;
                // The listeners are copied under the holder's lock so that each one is called
                // outside it. A listener added while the loop runs is not called this time.
                synchronized (holder.lock) {
                    listeners = new ArrayList<>((HashSet) holder.listeners);
                }
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object next = listeners.get(i);
                    i++;
                    ((MediaPlayerControl) next).setTrackSelector(status);
                }
                ((ManagedChannelCore) holder.channel).transport.onStatus(status);
                return;
            default:
                // Any mode other than 0 or 1 ends up here and asks the core to exit idle.
                ConfigSelectingChannel channel = this.owner;
                channel.owner.exitIdle();
                return;
        }
    }
}
