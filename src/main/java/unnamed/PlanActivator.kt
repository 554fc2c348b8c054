/*
 * Validates a purchase through PlanVideoLoader variant 0 on the IO dispatcher and reports to the
 * callback: null on success, the error message on failure.
 */
package unnamed

class PlanActivator(private val callback: ActionDispatcher2, private val viewModel: ContentViewModel, private val id: Int, private val purchase: Purchase) {
	suspend fun activate() {
		val loader = PlanVideoLoader(viewModel, id, purchase, 0)
		val result = CoroutineLauncher.withDispatcher(IoDispatcher.instance) { loader.load() }
		if (result is ApiSuccess) {
			callback.invoke(null)
		} else if (result is ApiFailure) {
			callback.invoke(result.error.message)
		} else {
			Errors.unreachable()
		}
	}
}
