/*
 * Runs one timed request of a RequestRepository as a coroutine body, passing durationMs and key to
 * either service.send or service.api.fetch. The resumed flag records that the call was already
 * made. On resume, mode 0 returns Unit and any other mode returns the delivered result.
 */
package unnamed

class TimedRequest(
	val service: RequestRepository,
	val durationMs: Long,
	val key: String,
	completion: y60?,
	val mode: Byte
) : dq3(2, completion), m41<Any?, Any?, Any?> {

	var resumed: Boolean = false

	override fun create(value: Any?, completion: y60): y60 {
		return when (mode.toInt()) {
			0 -> TimedRequest(service, durationMs, key, completion, 0)
			else -> TimedRequest(service, durationMs, key, completion, 1)
		}
	}

	override fun invoke(scope: Any?, completion: Any?): Any? {
		return (create(scope, completion as y60) as TimedRequest).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		var resul: Any? = result
		// Mode 0 awaits service.send and then returns Unit, dropping its result. Any other mode
		// returns the value from api.fetch.
		if (mode.toInt() == 0) {
			if (resumed) {
				bh4.F(result)
			} else {
				bh4.F(result)
				resumed = true
				val resul2 = service.send(durationMs, key, this)
				if (resul2 == v70.COROUTINE_SUSPENDED) {
					return v70.COROUTINE_SUSPENDED
				}
			}

			return Unit
		} else {
			if (resumed) {
				bh4.F(result)
			} else {
				bh4.F(result)
				val api = service.api
				resumed = true

				val r = api.fetch(durationMs, key, this)
				if (r == v70.COROUTINE_SUSPENDED) {
					return v70.COROUTINE_SUSPENDED
				}
				// This is reached only when fetch finishes without suspending. After a suspension,
				// the incoming result is returned as is.
				resul = r
			}
			return resul
		}
	}
}
