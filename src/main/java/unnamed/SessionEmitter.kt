/*
 * Provides two FlowCollectors that send each emitted value to the forwarding context's mapper.
 * SessionEmitter lets every send failure propagate. SessionEventEmitter drops values sent after
 * the channel has closed.
 */
package unnamed

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector

class SessionEmitter(
    private val forwardingContext: ForwardingContext,
) : FlowCollector<ChannelState> {
    override suspend fun emit(value: ChannelState) {
        forwardingContext.mapper.send(value)
    }
}

class SessionEventEmitter(
    private val forwardingContext: ForwardingContext,
) : FlowCollector<SessionEvent> {
    override suspend fun emit(value: SessionEvent) {
        try {
            // Other exceptions still propagate, and only a closed-channel send is swallowed.
            forwardingContext.mapper.send(value)
        } catch (e: ClosedSendChannelException) {
            // The channel is already closed; the value is dropped
        }
    }
}
