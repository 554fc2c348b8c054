/*
 * A buffered flow that also carries a ChannelScope. create makes reconfigured copies that keep the
 * same scope and upstream flow. flowCollect runs collection through AppUtils2.executeInScope using
 * a FlowCollectContinuation2.
 */
package unnamed;

public final class CollectingChannelFlow extends BufferedFlow {
    public final ChannelScope scope;

    public CollectingChannelFlow(ChannelScope channelScope, CoroutineContext2 flow, ContextSet set, int capacity, BufferOverflow overflow) {
        super(flow, set, capacity, overflow);
        this.scope = channelScope;
    }

    @Override
    public final ChannelFlow create(ContextSet request, int capacity, BufferOverflow onBufferOverflow) {
        return new CollectingChannelFlow(this.scope, this.flow, request, capacity, onBufferOverflow);
    }

    @Override
    public final Object flowCollect(Request2 flowCollector, Continuation2 continuation) {
        // The COROUTINE_SUSPENDED marker must be passed back unchanged so the caller suspends; any
        // other result means collection has finished, and that is reported as Unit.
        Object obj = AppUtils2.executeInScope(new FlowCollectContinuation2(this, flowCollector, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (obj == coroutineSingletons) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
