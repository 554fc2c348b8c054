/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ActionSuspendLambda that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt

import android.net.Uri

/**
 * Integer-kind suspend lambda: `state` is the resume label and `argument` and `data` hold the
 * captured values. Label 0 means the lambda has not started. Label 1 means it suspended in the
 * first withContext call. Label 2 means it suspended in the second.
 */
class ActionSuspendLambda {
    /**
     * The delegating constructor takes (handler, device) and fixes kind 2. Kind 2 later casts
     * `argument` to Device and `data` to DeviceResultHandler, so the slot order here must stay in
     * step with those casts.
     */
    constructor(device: Device, handler: DeviceResultHandler, continuation: Continuation<Any?>?) :
        this(handler, device, continuation, 2)

    fun create(kind: Int) { when (kind) {
            // A new instance is built for each invocation from the same device and handler, so its
            // label is not shared with this instance.
            2 -> return ActionSuspendLambda(this.argument as Device, this.data as DeviceResultHandler, continuation)
    } }

    fun run(kind: Int) { when (kind) {
            2 -> {
                // Kind 2 runs the device task on the IO dispatcher, then hands the ApiResult to a
                // kind-3 lambda on the Main dispatcher together with the device and the handler.
                val device3 = this.argument as Device
                val response: Any?
                when (this.state.toInt()) {
                    0 -> {
                        val request = DeviceTaskLambda(device3, null, 10)
                        // The label is set before the call, so a resume after suspension enters
                        // branch 1 with the IO result in `obj`.
                        this.state = 1
                        response = withContext(Dispatchers.IO, request)
                        // A suspension marker is passed straight up so the caller suspends. The
                        // rest of this path runs on the next resume.
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        response = obj
                    }
                    2 -> {
                        // Branch 2 is reached only by resuming after the Main step suspended, so
                        // nothing is left to do.
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The response must be an ApiResult; any other type fails this cast before the
                // Main step starts.
                val handler = DeviceResultLambda(this.data as DeviceResultHandler, response as ApiResult<*>, device3, null, 3)
                this.state = 2
                if (withContext(Dispatchers.Main, handler) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            // Kind 6 reads items for the captured Uri with a kind-29 task on IO. It then passes a
            // non-empty list to a kind-28 IO task.
            6 -> {
                val viewModel = this.data as UriImportViewModel
                val items: Any?
                when (this.state.toInt()) {
                    0 -> {
                        val task = TaskLambda(viewModel, this.argument as Uri, null, 29)
                        this.state = 1
                        items = withContext(Dispatchers.IO, task)
                        if (items === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        items = obj
                    }
                    2 -> {
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val collection = items as List<*>
                // An empty list ends the coroutine with Unit and skips the second task, leaving
                // the label at 1.
                if (collection.isEmpty()) {
                    return Unit
                }
                val task = TaskLambda(viewModel, collection, null, 28)
                this.state = 2
                if (withContext(Dispatchers.IO, task) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
} } }
