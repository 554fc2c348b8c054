/*
 * Each mode gives first and second a different role. In mode 0 an upstream flow is followed by a
 * completion action. Mode 1 runs a start action before an upstream. Mode 2 passes upstream
 * failures to a handler. Mode 3 uses stateful collection. Any other mode allows aborting
 * collection.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// One flow type for several operators; mode selects which one.
@Suppress("UNCHECKED_CAST")
class ExceptionHandlingFlow(
    private val first: Any?,
    private val second: Any?,
    private val mode: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0.toByte() -> {
                // Runs the completion action after the upstream finishes or fails
                val action = second as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                try {
                    (first as Flow<Any?>).collect(collector)
                } catch (e: Throwable) {
                    // On failure the action gets the cause through a RethrowingCollector, and the
                    // original exception is rethrown afterwards.
                    runCompletionAction(RethrowingCollector(e), action, e)
                    throw e
                }
                // On normal completion the action gets null and emits through a CheckedCollector
                // bound to the current context. The finally block releases it even if the action
                // throws.
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    checked.action(null)
                } finally {
                    checked.releaseIntercepted()
                }
            }
            1.toByte() -> {
                // Runs the start action before collecting the upstream
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (first as suspend FlowCollector<Any?>.() -> Unit).invoke(checked)
                } finally {
                    checked.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            2.toByte() -> {
                // Hands an upstream failure to the handler
                val cause = catchFrom(first as Flow<Any?>, collector)
                if (cause != null) {
                    (second as suspend FlowCollector<Any?>.(Throwable) -> Unit).invoke(collector, cause)
                }
            }
            3.toByte() -> {
                // A new ValueRef per collect call keeps state apart between separate collections
                // of this flow.
                val ref = ValueRef()
                (first as ExceptionHandlingFlow).collect(StatefulCollector(ref, collector, second as CollectorAction))
            }
            else -> {
                // Stops the upstream early once the collector aborts it
                val upstream = first as ExceptionHandlingFlow
                val aborting = AbortingCollector(second as AbortCheck, collector)
                try {
                    upstream.collect(aborting)
                } catch (e: AbortFlowException) {
                    // An abort raised by a different AbortingCollector belongs to another operator
                    // and must propagate.
                    if (e.owner !== aborting) {
                        throw e
                    }
                    // After its own abort, the flow checks the context is still active and then
                    // returns normally.
                    checkActive(coroutineContext)
                }
            }
        }
    }
}
