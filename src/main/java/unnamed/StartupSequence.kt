/*
 * Runs the startup steps of a StartupRepository as a resumable coroutine. The state byte records
 * the step to continue from after a suspension. Mode 0 runs StartupTask and then owner.finish. Any
 * other mode first sets owner.connected to 100, then runs StartupPrepareTask, StartupTask and
 * owner.finish in that order. Before each call the next label is stored, so a resume skips the
 * steps already done.
 */
package unnamed

class StartupSequence(
	val owner: StartupRepository,
	completion: y60?,
	val mode: Byte
) : dq3(2, completion), m41<Any?, Any?, Any?> {

	var state: Byte = 0

	override fun create(value: Any?, completion: y60): y60 {
		return when (mode.toInt()) {
			0 -> StartupSequence(owner, completion, 0)
			else -> StartupSequence(owner, completion, 1)
		}
	}

	override fun invoke(scope: Any?, completion: Any?): Any? {
		return (create(scope, completion as y60) as StartupSequence).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val suspended = v70.COROUTINE_SUSPENDED
		val label = state.toInt()
		when (mode.toInt()) {
			0 -> {
				if (label != 0) {
					if (label != 1) {
						if (label == 2) {
							bh4.F(result)
							return Unit
						}
						Logger2.log("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					bh4.F(result)
				} else {
					bh4.F(result)
					state = 1
					// On resume, label 1 falls through to finish, and label 2 means finish has
					// already completed.
					if (v61.K(dv1.a, StartupTask(owner, null, 3), this) == suspended) {
						return suspended
					}
				}
				state = 2
				if (owner.finish(this) == suspended) {
					return suspended
				}
				return Unit
			}
			else -> {
				// Inside this block, label 1 goes on to StartupTask, while label 2 leaves the
				// block early and goes straight to the finish step at state 3.
				run l1@{
					if (label != 0) {
						if (label != 1) {
							if (label != 2) {
								if (label == 3) {
									bh4.F(result)
									return Unit
								}
								Logger2.log("call to 'resume' before 'invoke' with coroutine")
								return null
							}
							bh4.F(result)
							return@l1
						}
						bh4.F(result)
					} else {
						bh4.F(result)
						owner.connected.set(100)
						state = 1
						if (v61.K(dv1.a, StartupPrepareTask(owner, null, 2), this) == suspended) {
							return suspended
						}
					}
					state = 2
					if (v61.K(dv1.a, StartupTask(owner, null, 3), this) == suspended) {
						return suspended
					}
				}
				state = 3
				if (owner.finish(this) == suspended) {
					return suspended
				}
				return Unit
			}
		}
	}
}
