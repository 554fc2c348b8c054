/*
 * Collects source as a flow in a way picked by the type code: 0, 1 and 4 delegate through a
 * ResultCollector, 2 emits each array element, and 3 emits source once.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowAdapter(
    val source: Any,
    val type: Byte
) : CoroutineContext2 {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // type selects how source is collected
        when (type.toInt()) {
            0 -> (source as EventChannel).collect(
                ResultCollector(collector, 0)
            )

            1 -> (source as ExceptionHandlingFlow).collect(
                ResultCollector(collector, 1)
            )

            2 -> for (it in source as Array<*>) collector.emit(it)

            3 -> collector.emit(source)

            4 -> (source as CoroutineContext2).collect(
                ResultCollector(collector, 2)
            )

            else -> {
                // Any other code runs source as a suspend function on a collector bound to the
                // current coroutine context, and releases that collector even if the call throws.
                val f = ScopeCollector(collector, coroutineContext)
                try {
                    (source as SuspendFunction2)(f)
                } finally {
                    f.releaseIntercepted()
                }
            }
        }
    }
}
