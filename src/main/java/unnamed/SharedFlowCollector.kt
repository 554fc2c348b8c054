/*
 * Collects one flow from the PlaybackHolder behind owner.state and hands each value to a
 * FlowCollectAction built with the same mode. Mode 0 uses channelState, mode 1 uses getState() and
 * any other mode uses secondaryState.
 */
package unnamed

class SharedFlowCollector(
	val owner: ContentViewModel,
	completion: y60?,
	val mode: Byte
) : dq3(2, completion), m41<Any?, Any?, Any?> {

	var resumed: Boolean = false

	override fun create(value: Any?, completion: y60): y60 {
		return when (mode.toInt()) {
			0 -> SharedFlowCollector(owner, completion, 0)
			1 -> SharedFlowCollector(owner, completion, 1)
			else -> SharedFlowCollector(owner, completion, 2)
		}
	}

	override fun invoke(scope: Any?, completion: Any?): Any? {
		// Collecting a shared flow never finishes, so the caller always sees a suspension.
		(create(scope, completion as y60) as SharedFlowCollector).invokeSuspend(Unit)
		return v70.COROUTINE_SUSPENDED
	}

	override fun invokeSuspend(result: Any?): Any? {
		if (resumed) {
			bh4.F(result)
		} else {
			bh4.F(result)
			val playback = owner.state as PlaybackHolder

			val flow: qk3 = when (mode.toInt()) {
				0 -> playback.channelState.value as qk3
				1 -> playback.getState()
				else -> playback.secondaryState.value as qk3
			}
			val action = FlowCollectAction(owner, null, mode)
			// The flag is set before collecting, so any resume goes straight to the log-and-null
			// path at the end.
			resumed = true
			if (we.e(flow, action, this) == v70.COROUTINE_SUSPENDED) {
				return v70.COROUTINE_SUSPENDED
			}
		}

		Logger2.log("SharedFlow never completes, this call should never return.")
		return null
	}
}
