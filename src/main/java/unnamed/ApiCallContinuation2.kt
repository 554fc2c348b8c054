/*
 * Wraps one of two suspending API calls as a restartable lambda continuation, with kind choosing
 * the call: 0 asks ProgramsRepo's api for getProgramAdd, any other kind sends putTvodOrder through
 * TypedDelegate's target cast to Api. invoke runs a fresh copy made by create for the given
 * completion, so the stored receiver and ids are reused on every run.
 */
package unnamed

import ua.lormelor.common.remote.Api

class ApiCallContinuation2 private constructor(
    private val kind: Byte,
    private val receiver: Any,
    private val programId: Int,
    private val orderId: Long,
    c: Continuation2<*>?
) : LambdaContinuation(1, c), Function1<Continuation2<*>, Any> {
    constructor(receiver: ProgramsRepo, programId: Int, orderId: Long, completion: Continuation2<*>?) : this(
        0, receiver, programId, orderId, completion
    )

    /**
     * Takes orderId before programId, unlike the other constructor, but stores both in the same
     * fields.
     */
    constructor(receiver: TypedDelegate, orderId: Long, programId: Int, completion: Continuation2<*>?) : this(
        1, receiver, programId, orderId, completion
    )

    override operator fun invoke(p1: Continuation2<*>): Any {
        return (create(p1) as ApiCallContinuation2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        when(kind.toInt()) {
            0 -> {
                return (receiver as ProgramsRepo).api.getProgramAdd(programId, orderId, this)
            }
            else -> {
                return ((receiver as TypedDelegate).target as Api).putTvodOrder(orderId, programId, this)
            }
        }

    }

    override fun create(completion: Continuation2<*>): Continuation2<*> {
        return when(kind.toInt()) {
            0 -> ApiCallContinuation2(receiver as ProgramsRepo, programId, orderId, completion)
            else -> ApiCallContinuation2(receiver as TypedDelegate, orderId, programId, completion)
        }
    }
}
