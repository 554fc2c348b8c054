/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.MultiActionSuspendLambda that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt

import ua.lormelor.common.models.plans.Plan
import java.util.ArrayList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Integer-kind suspend lambda whose `label` is a Boolean. False means the first step has not run
 * yet; true means that step was entered once and the next call is a resume that reads `result`.
 */
class MultiActionSuspendLambda {
    fun create(kind: Int) = when (kind) {
        7 -> {
            // Kind 7 receives its incoming value after construction and keeps it in `receiver`,
            // which run later casts to SendScope.
            val lambda = MultiActionSuspendLambda(extra as PaymentGatewayStore, completion, 7)
            lambda.receiver = value
            lambda
        }
        // Kind 8 keeps the store in `receiver` and the completion callback in `extra`, the reverse
        // of kind 7's slots.
        8 -> MultiActionSuspendLambda(receiver as PaymentGatewayStore, extra as () -> Unit, completion, 8)
    }

    fun run(kind: Int) { when (kind) {
        7 -> {
            // Kind 7 returns whatever selectPaymentGateway returns, a suspension marker included.
            // After a resume it returns the delivered `result` instead.
            val outcome: Any?
            if (label) {
                if (label) {
                    outcome = result
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                val scope = receiver as SendScope<*>
                val store = extra as PaymentGatewayStore
                label = true
                outcome = store.selectPaymentGateway(scope)
            }
            outcome
        }
        8 -> {
            // The pending action runs once loading has finished or failed.
            val onDone = extra as () -> Unit
            // Every path through the try blocks calls onDone before it rethrows or finishes. The
            // only exception is the suspension return, which defers onDone to the resume call.
            var loaded: Any? = null
            if (label) {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    loaded = result
                } catch (t: Throwable) {
                    onDone.invoke()
                    throw t
                }
            } else {
                try {
                    val store = receiver as PaymentGatewayStore
                    label = true
                    // The label is set before emitAction, so a suspension followed by a resume
                    // takes the first branch and reads `result`.
                    loaded = store.emitAction()
                    if (loaded === COROUTINE_SUSPENDED) return loaded
                } catch (t: Throwable) {
                    onDone.invoke()
                    throw t
                }
            }
            try {
                // The loaded value must be a Set. A failing cast also runs onDone before the
                // exception propagates.
                loaded as Set<*>
            } catch (t: Throwable) {
                onDone.invoke()
                throw t
            }
            onDone.invoke()
            Unit
        }
        13 -> {
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                // Kind 13 runs the named action on the dispatcher's client with the string
                // argument. It yields Unit on completion and after a resume.
                val clientRef = (receiver as ActionDispatcher).client
                val fnArg = extra as String
                label = true
                val ran = clientRef.runAction(fnArg)
                if (ran === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
        18 -> {
            if (!label) {
                val field = (extra as VodPlaybackViewModel).statusState.value as MutableLiveData<Any?>
                // The LiveData is stored in `receiver` before the suspending call, so the resume
                // branch can post the delivered popups to the same target.
                receiver = field
                label = true
                val startup = StartupController.takeStartupPopups()
                if (startup === COROUTINE_SUSPENDED) return startup
                // postValue is the LiveData setter usable from a non-main thread, so this works
                // whichever dispatcher resumes the coroutine.
                field.postValue(startup)
            } else {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val field = receiver as MutableLiveData<Any?>
                field.postValue(result)
            }
            Unit
        }
    } }

}
