/*
 * Wraps an upstream flow in a buffered channel flow that create() can rebuild with new settings.
 */
package unnamed;

public final class BufferedChannelFlow extends AbstractChannelFlow {
    /**
     * Each set mask bit overrides one argument: 2 swaps in EmptyContext.INSTANCE, 4 forces
     * capacity -3, and 8 forces SUSPEND.
     */
    public BufferedChannelFlow(UpstreamFlow flow, FlowContext context, int capacity, OverflowPolicy onBufferOverflow, int mask) {
        super(flow, (mask & 2) != 0 ? EmptyContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? OverflowPolicy.SUSPEND : onBufferOverflow);
    }

    @Override
    public final BaseChannelFlow create(FlowContext newContext, int newCapacity, OverflowPolicy newOnBufferOverflow) {
        return new BufferedChannelFlow(this.flow, newContext, newCapacity, newOnBufferOverflow);
    }

    public BufferedChannelFlow(UpstreamFlow flow, FlowContext context, int capacity, OverflowPolicy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
