/*
 * Implements a two-argument suspend lambda as a hand-written state machine. create copies the
 * lambda with a fresh completion, and invoke builds that copy and runs invokeSuspend on it.
 * invokeSuspend makes one delegated call and returns COROUTINE_SUSPENDED when that call suspends.
 * The started flag separates the first run from a later resume, where only the delegated call's
 * result is checked for failure.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body shared by two flow lambdas of [CollectingChannelFlow]; [mode] selects which one runs:
 * 0 hands the stored value to the holder's block, 1 collects the holder's upstream flow.
 */
class FlowCollectContinuation2 : LambdaContinuation, SuspendFunction2 {
    /**
     * Set just before the delegated call. A resume with it set only rethrows a failed result and
     * returns Unit.
     */
    var started: Boolean = false
    val mode: Byte
    val holder: CollectingChannelFlow
    val collector: ValueCollector
    var value: Any? = null

    constructor(holder: CollectingChannelFlow, collector: ValueCollector, value: Any?, completion: Continuation2?) : super(2, completion) {
        this.mode = 0
        this.holder = holder
        this.collector = collector
        this.value = value
    }

    constructor(holder: CollectingChannelFlow, collector: ValueCollector, completion: Continuation2?) : super(2, completion) {
        this.mode = 1
        this.holder = holder
        this.collector = collector
    }

    /**
     * Mode 0 keeps the captured value and ignores the argument. Mode 1 stores the argument, a
     * TaskScope, in value for invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        when (this.mode) {
            0.toByte() -> {
                return FlowCollectContinuation2(this.holder, this.collector, this.value, completion)
            }
            else -> {
                val continuation = FlowCollectContinuation2(this.holder, this.collector, completion)
                continuation.value = value
                return continuation
            }
        }
    }

    /**
     * The first argument must be a TaskScope and the second a Continuation2, or the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Unit = Unit
        val lambda = this.create(p1 as TaskScope, p2 as Continuation2) as FlowCollectContinuation2
        return lambda.invokeSuspend(unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.mode) {
            0.toByte() -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = this.holder.scope
                    val value = this.value
                    this.started = true
                    // Passing this as the continuation makes the block resume this object once it
                    // completes after suspending.
                    if (block.invoke(this.collector, value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // value holds the scope stored by create. It is cleared before collecting, so this
                // object keeps no reference to it while suspended.
                val scope = this.value as TaskScope
                val started = this.started
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val holderRef = ColorHolder()
                    val upstream = this.holder.upstream
                    // Each collect run gets a new ColorHolder, shared only with this
                    // CollectAction.
                    val action = CollectAction(holderRef, scope, this.holder, this.collector)
                    this.value = null
                    this.started = true
                    if (upstream.collect(action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
