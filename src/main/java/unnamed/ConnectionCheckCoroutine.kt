/*
 * A suspend-lambda state machine whose `kind` byte picks one of five bodies, each entered twice at
 * most. The first entry, with `started` false, does the work. A later entry is a resume after
 * suspending: it rethrows any failure and hands back the delivered result. Kind 0 runs a
 * `withContext` call when an active source holder exists, and kind 1 moves a kind-2 instance onto
 * the io dispatcher. Kind 2 probes a host under 5-second limits, kind 3 waits on an enqueued
 * devices request, and any other kind delegates to `ContextRunner`. `create` builds a fresh
 * instance with the same kind bound to a new completion, and `invoke` starts that instance with
 * Unit.
 */
package unnamed

import android.os.Handler
import android.os.Looper

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Suspend lambda whose body is selected by [kind]; case 2 checks that the
 * static host is reachable within five seconds.
 */
class ConnectionCheckCoroutine(
        arity: Int,
        completion: CoroutineContinuation?,
        @JvmField val kind: Byte
) : LambdaContinuation(arity, completion),
        TwoArgFunction {
    /**
     * Tells a first entry from a resume, so the work in each branch starts at most once per
     * instance.
     */
    @JvmField
    var started = false

    override fun invokeSuspend(result: Any?): Any? {
        // Returning this marker tells the caller that the coroutine has parked and will be resumed
        // through this same object.
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED

        when (kind.toInt()) {
            0 -> {
                val unit = UnitValue.INSTANCE
                if (started) {
                    CoroutineHelpers.throwOnFailure(result)
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    val holder = CoroutineHelpers.activeSource
                    if (holder != null) {
                        started = true
                        // With no active holder nothing runs and Unit is returned at once; if
                        // `withContext` suspends, the resume lands in the `started` branch and
                        // also yields Unit.
                        val outcome = CoroutineLauncher.withContext(this, holder.source, false, true, CacheDbOperation(0))
                        if (outcome === suspended) return suspended
                    }
                }
                return unit
            }

            1 -> {
                if (started) {
                    CoroutineHelpers.throwOnFailure(result)
                    return result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    started = true
                    // The nested kind-2 instance has no completion of its own; the probe's Boolean
                    // reaches the caller through this coroutine's second entry.
                    return DispatcherRunner.runOn(
                        DispatcherPool.io, ConnectionCheckCoroutine(2, null, 2), this
                    )
                }
            }

            2 -> {
                if (started) {
                    CoroutineHelpers.throwOnFailure(result)
                    return result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    started = true
                    val continuation = ResumeOnceContinuation(AppUtils2.interceptContinuation(this))
                    // stays true until the timeout runnable has resumed the continuation itself
                    val pending = BooleanHolder()
                    pending.value = true
                    val handler = Handler(Looper.getMainLooper())
                    // The timer matches the 5000 ms connect and read timeouts, so the continuation
                    // gets a value after about five seconds even if `connect` keeps blocking.
                    handler.postDelayed(DispatchRunnable5(pending, continuation, 8, false), 5000L)
                    var connected = false
                    try {
                        val connection: URLConnection = URL("http://static.streaming.example/").openConnection()
                        connection.setConnectTimeout(5000)
                        connection.setReadTimeout(5000)
                        // Any exception from opening or connecting skips the `connected = true`
                        // step, so the result stays false.
                        connection.connect()
                        LogTree.debug(arrayOf<Any?>())
                        connected = true
                        (connection as? HttpURLConnection)?.disconnect()
                    } catch (e: Exception) {
                        LogTree.error()
                    }

                    // The null token clears every pending callback on this Handler, which holds
                    // only the timeout runnable, so it cannot fire after the probe has finished.
                    handler.removeCallbacksAndMessages(null)
                    // The continuation is resumed here only if the timeout has not already done
                    // so; it then receives true after a successful connect and false after an
                    // exception.
                    if (pending.value) {
                        continuation.resumeWith(connected)
                    }
                    return continuation.getResult()
                }
            }

            3 -> {
                if (started) {
                    CoroutineHelpers.throwOnFailure(result)
                    return result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    started = true
                    val continuation = ResumeOnceContinuation(AppUtils2.interceptContinuation(this))
                    val callback = ResultCallback(continuation, 12)
                    // The request runs asynchronously; the callback holding the continuation
                    // supplies the value later, so this usually returns the suspended marker.
                    ApiClients.service.getDevices().enqueue(callback)
                    return continuation.getResult()
                }
            }

            else -> {
                if (started) {
                    CoroutineHelpers.throwOnFailure(result)
                    return result
                } else {
                    CoroutineHelpers.throwOnFailure(result)
                    started = true
                    return ContextRunner.runInContext(this)
                }
            }
        }
    }

    /**
     * `value` is ignored; each kind maps to a new instance of the same kind with arity 2.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> ConnectionCheckCoroutine(2, completion, 0)
            1 -> ConnectionCheckCoroutine(2, completion, 1)
            2 -> ConnectionCheckCoroutine(2, completion, 2)
            3 -> ConnectionCheckCoroutine(2, completion, 3)
            else -> ConnectionCheckCoroutine(2, completion, 4)
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // `p1` must be a `CoroutineScopeRef` and `p2` a `CoroutineContinuation`, or the casts
        // throw `ClassCastException`.
        return (create(p1 as CoroutineScopeRef, p2 as CoroutineContinuation) as ConnectionCheckCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }
}
