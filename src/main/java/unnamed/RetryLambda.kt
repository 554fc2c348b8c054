/*
 * Wraps one of two suspending calls as a three-argument lambda. Each invoke builds a fresh
 * instance, uses the third argument as its completion, and starts it at once. The started flag
 * acts as a two-step state machine: the first invokeSuspend makes the call, and a resumption after
 * a suspension skips it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryLambda : LambdaContinuation, Invokable3<Any?, Any?, Any?, Any?> {
    val variant: Byte
    var payload: Any?
    var started: Boolean = false

    constructor(repository: PromoRepository, completion: Continuation2<Unit>?) : super(3, completion) {
        variant = 0
        payload = repository
    }

    constructor(arity: Int, completion: Continuation2<Unit>?) : super(arity, completion) {
        variant = 1
        payload = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val completion = third as Continuation2<Unit>
        return when (variant) {
            // Variant 0 reuses this instance's repository and ignores the first and second
            // arguments.
            0.toByte() -> RetryLambda(payload as PromoRepository, completion).invokeSuspend(Unit)
            else -> {
                val instance = RetryLambda(3, completion)
                // Variant 1 takes its file source from the first argument. It is set after
                // construction because that constructor leaves payload null.
                instance.payload = first as FileReaderSource
                instance.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return if (variant.toInt() == 0) {
            if (!started) {
                started = true
                val repository = payload as PromoRepository
                // If refresh completes without suspending, its return value is dropped and Unit is
                // returned.
                if (repository.refresh(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            Unit
        } else {
            if (!started) {
                started = true
                val source = payload as FileReaderSource
                return FileReaderSource.readFile(source, this)
            } else {
                return result
            }
        }
    }
}
