/*
 * Base for channel-backed flows configured by a context, a buffer capacity and an overflow policy.
 * fuse merges requested settings with its own, returns the same instance when nothing changes, and
 * otherwise asks the subclass's create for a copy. produceImpl starts a coroutine, with the ATOMIC
 * start mode, that runs a block against a channel built from these settings. collect runs a
 * coroutine in scope that pairs the collector with this flow. Subclasses supply collectTo and
 * create.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements Flow {
    public final ContextSet context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(final ContextSet context, final int capacity,
                       final BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public final CoroutineContext2 fuse(ContextSet context, int capacity, BufferOverflow onBufferOverflow) {
        final ContextSet combined = context.plus(this.context);
        BufferOverflow ownOverflow = this.onBufferOverflow;
        int capacityVar = this.capacity;
        // Capacities combine only when SUSPEND is requested; otherwise the requested capacity and
        // overflow replace this flow's own. When combining, a -3 on either side yields the other
        // side's value, and a -2 on this flow keeps the requested value. A requested -2 takes this
        // flow's capacity, and any other pair is summed: 5 and 7 give 12, while a sum past
        // Integer.MAX_VALUE wraps negative and is capped at MAX_VALUE.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            if (capacityVar != -3) {
                if (capacity == -3) {
                    capacity = capacityVar;
                } else if (capacityVar != -2) {
                    if (capacity == -2) {
                        capacity = capacityVar;
                    } else {
                        capacity += capacityVar;
                        if (capacity < 0) {
                            capacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }

            // Under SUSPEND the flow's own overflow policy is kept.
            onBufferOverflow = ownOverflow;
        }

        // Returns this instance when context, capacity and overflow all match, so fusing with
        // unchanged settings allocates nothing.
        return Intrinsics.areEqual(combined, this.context)
            && capacity == capacityVar
                && onBufferOverflow == ownOverflow ? this : this.create(combined,
                                                                 capacity,
                                                                 onBufferOverflow);
    }

    public String getName() {
        return null;
    }

    public abstract Object collectTo(FileWatchScope scope, Continuation2 continuation);

    @Override
    public Object collect(FlowCollector collector, Continuation2 continuation) {
        Object result = AppUtils2.executeInScope(new TvDataCoroutine(
			collector, this, (Continuation2) null, (byte) 2), continuation);
        // A suspension marker is passed straight back to the caller; otherwise the collection has
        // finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public abstract ChannelFlow create(ContextSet context,
                                          int capacity,
                                          BufferOverflow onBufferOverflow);

    public JobSupervisor produceImpl(CoroutineScope scope) {
        int capacityVar = this.capacity;
        // A capacity of -3 is turned into -2 before the channel is created.
        if (capacityVar == -3) {
            capacityVar = -2;
        }

        SuspendBlock block = new SuspendBlock(this, (Continuation2) null, (byte) 5);
        JobState channel = Preconditions.createChannel(capacityVar, 4, this.onBufferOverflow);
        ContextSet coroutineContext = FloatProperty.newCoroutineContext(scope, this.context);
        JobCompletionHandler coroutine = new JobCompletionHandler(coroutineContext, channel);
        coroutine.start(StartMode.ATOMIC, coroutine, block);
        return coroutine;
    }

    @Override
    public String toString() {
        // Leaves out the context when it is EmptyContext, the capacity when it is -3 and the
        // overflow when it is SUSPEND, so a flow with only capacity 2 prints as Name[capacity=2].
        ArrayList parts = new ArrayList(4);
        String name = this.getName();
        if (name != null) {
            parts.add(name);
        }

        EmptyContext emptyContext = EmptyContext.INSTANCE;
        ContextSet currentContext = this.context;
        if (currentContext != emptyContext) {
            parts.add("context=" + currentContext);
        }

        int currentCapacity = this.capacity;
        if (currentCapacity != -3) {
            parts.add("capacity=" + currentCapacity);
        }

        BufferOverflow overflow = this.onBufferOverflow;
        if (overflow != BufferOverflow.SUSPEND) {
            parts.add("onBufferOverflow=" + overflow);
        }

        StringBuilder sb = (new StringBuilder())
            .append(this.getClass().getSimpleName()).append('[')
            .append(CollectionUtils.joinToString(parts, ", ", null, null, null, 62)).append(']');

        return sb.toString();
    }
}
