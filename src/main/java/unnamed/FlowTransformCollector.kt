/*
 * Forwards each value of a flow to a downstream collector after one of several transforms, chosen
 * by a kind fixed at construction. Kinds 0 and 1 fold each value into the current field of a
 * shared LoaderHolder and emit the running result. Kind 2 drops leading values while a predicate
 * returns true, then passes everything through, and records the switch in CoroutineHolder.started.
 * Kind 3, and any other kind, hands each value with the context to Checks.runUndispatched. target,
 * transform and collector are untyped, so each branch casts them, and a kind that does not match
 * the constructor used throws ClassCastException.
 */
package unnamed

class FlowTransformCollector : FlowCollector<Any?> {
    val kind: Byte
    val target: Any?
    val collector: Any?
    val transform: Any?

    constructor(collector: FlowCollector<Any?>, context: ContextSet) {
        // Kind 3 wraps the downstream collector in a StateMachineStep, because the else branch of
        // emit casts collector to that type.
        this.kind = 3
        this.target = context
        this.transform = ViewModelFactories.contextElements(context)
        this.collector = StateMachineStep(collector, null, 12)
    }

    constructor(holder: LoaderHolder<*>, transform: LambdaContinuation, collector: FlowCollector<Any?>, kind: Byte) {
        this.kind = kind
        this.target = holder
        this.transform = transform
        this.collector = collector
    }

    constructor(holder: CoroutineHolder, collector: FlowCollector<Any?>, transform: UiStateCoroutine) {
        this.kind = 2
        this.target = holder
        this.collector = collector
        this.transform = transform
    }

    override suspend fun emit(value: Any?) {
        when (this.kind.toInt()) {
            0 -> {
                // Accumulate, taking the first value as it is.
                val holder = this.target as LoaderHolder<Any?>
                // UNSET means no value yet, so the first value becomes the seed without calling
                // transform; with addition as transform, inputs 2, 3, 4 emit 2, 5, 9.
                holder.current = if (holder.current !== Checks.UNSET) {
                    (this.transform as suspend (Any?, Any?) -> Any?).invoke(holder.current, value)
                } else {
                    value
                }
                (this.collector as FlowCollector<Any?>).emit((this.target as LoaderHolder<Any?>).current)
            }
            1 -> {
                // Accumulate starting from the holder's initial value.
                val holder = this.target as LoaderHolder<Any?>
                // Unlike kind 0, the first value is combined with whatever current already held;
                // with current 10 and addition, inputs 2, 3 emit 12, 15.
                holder.current = (this.transform as suspend (Any?, Any?) -> Any?).invoke(holder.current, value)
                (this.collector as FlowCollector<Any?>).emit((this.target as LoaderHolder<Any?>).current)
            }
            2 -> {
                // Drop values while the predicate holds, then pass everything through.
                val holder = this.target as CoroutineHolder
                if (holder.started) {
                    (this.collector as FlowCollector<Any?>).emit(value)
                    return
                }
                val skip = (this.transform as suspend (Any?) -> Any?).invoke(value) as Boolean
                if (skip) {
                    return
                }
                // started is never reset here, so later values skip the predicate even if it would
                // return true again.
                holder.started = true
                (this.collector as FlowCollector<Any?>).emit(value)
            }
            else -> {
                Checks.runUndispatched(this.target as ContextSet, value, this.transform, this.collector as StateMachineStep)
            }
        }
    }
}
