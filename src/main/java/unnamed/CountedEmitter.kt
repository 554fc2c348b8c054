package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips values until [counter] reaches [limit], counting each skipped one,
 * and forwards every later value to [upstream].
 */
class CountedEmitter(
    val counter: Ref.IntRef,
    val limit: Int,
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * With a limit of zero or less every value is forwarded; otherwise exactly limit values are
     * dropped first.
     */
    override suspend fun emit(value: Any?) {
        if (counter.element >= limit) {
            upstream.emit(value)
            return
        }
        counter.element++
    }
}
