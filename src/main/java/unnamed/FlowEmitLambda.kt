/*
 * Wraps each PagedGeneration passed in as value into a PagedResult. The result holds its
 * snapshot's events and a PagedReceiver bound to the holder, the snapshot and the holder's
 * trigger, and is then emitted.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitLambda(
    val holder: PagedSource,
) : suspend (FlowCollector<PagedResult>, Any?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<PagedResult>,
        value: Any?,
    ) {
        val generation = value as PagedGeneration
        val events = generation.snapshot.events
        val snapshot = generation.snapshot
        val receiver = PagedReceiver(holder, snapshot, holder.trigger)
        val result = PagedResult(events, receiver)
        collector.emit(result)
    }
}
