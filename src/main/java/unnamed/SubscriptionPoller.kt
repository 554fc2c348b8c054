/*
 * Polls the owner's subscriptions until a change is seen or the check count passes maxChecks,
 * handing the outcome to j on owner.planState. State 1 means it is waiting on the 10-second delay,
 * and state 2 means it is waiting on loadSubscriptions. Before each suspension the list and count
 * are saved in fields, and they are read back on resume. The loop both reads and sets the shared
 * loadRequested flag, so a poller started while that flag is already true returns at once.
 */
package unnamed

import ua.lormelor.common.models.plans.Subscription

class SubscriptionPoller(
	val owner: SubscriptionRepository,
	maxChecks: Int,
	completion: y60?
) : dq3(2, completion), m41<Any?, Any?, Any?> {
	val maxChecks: Byte = maxChecks.toByte()
	var subscriptions: List<*>? = null
	var checks: Int = 0
	var state: Byte = 0

	override fun create(value: Any?, completion: y60): y60 {
		return SubscriptionPoller(owner, maxChecks.toInt(), completion)
	}

	override fun invoke(scope: Any?, completion: Any?): Any? {
		return (create(scope, completion as y60) as SubscriptionPoller).invokeSuspend(Unit)
	}

	// Reloads the subscriptions every 10 seconds until they differ from the known list
	// or the number of checks passes the limit.
	override fun invokeSuspend(result: Any?): Any? {
		val stateFlow = owner.planState
		val changed = owner.loadRequested
		val label = state.toInt()
		val suspended = v70.COROUTINE_SUSPENDED
		var response: Any?
		var current: List<*>
		var count: Int

		run l1@{
			if (label != 0) {
				if (label != 1) {
					if (label == 2) {
						count = checks
						current = subscriptions!!
						bh4.F(result)
						response = result
						return@l1
					}
					Logger2.log("call to 'resume' before 'invoke' with coroutine")
					return null
				}
				count = checks
				current = subscriptions!!
				bh4.F(result)
			} else {
				bh4.F(result)
				current = owner.subscriptions ?: gp0.a
				count = 0
				if (changed.get()) {
					return Unit
				}
				subscriptions = current
				checks = count
				state = 1
				if (s61.i(10000L, this) == suspended) {
					return suspended
				}
			}
			subscriptions = current
			checks = count
			state = 2
			response = owner.loadSubscriptions(false, this)
			if (response == suspended) {
				return suspended
			}
		}

		do {
			val loaded = response as PlanState
			if (loaded is PlanLoadedState) {
				val fresh = loaded.value as List<*>
				// A non-empty list of a different size counts as a change. Otherwise the entries
				// are compared pairwise by id and planId. For example, two one-item lists that
				// differ only in planId set the flag.
				if (fresh.isNotEmpty() && current.size != fresh.size) {
					changed.set(true)
				} else {
					val size = current.size
					for (i in 0 until size) {
						val previous = current[i] as Subscription
						val latest = fresh[i] as Subscription
						if (previous.id != latest.id || previous.planId != latest.planId) {
							changed.set(true)
						}
					}
				}
				if (changed.get()) {
					stateFlow.j(PlanLoadedState(Changed.INSTANCE))
				}
			}

			// With maxChecks 3, count is 4 on the fifth completed load, which forces the flag and
			// passes Sentinel to the state.
			if (count > maxChecks) {
				changed.set(true)
				stateFlow.j(PlanLoadedState(Sentinel.INSTANCE))
			}
			count++
			if (changed.get()) {
				return Unit
			}
			subscriptions = current
			checks = count
			state = 1
			// A suspended delay leaves the loop and returns the marker. A load that finishes
			// without suspending repeats the checks right away.
			if (s61.i(10000L, this) == suspended) {
				break
			}
			subscriptions = current
			checks = count
			state = 2
			response = owner.loadSubscriptions(false, this)
		} while (response != suspended)

		return suspended
	}
}
