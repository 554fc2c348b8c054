/*
 * Loads VOD filters through the store's repository and publishes the outcome as store state. run
 * chooses the context: mode 0 stays on the caller's dispatcher, so both the repository call and
 * the state update run there. refresh passes force straight to getFilters and sets store.started
 * before it pushes LoadSuccess or ErrorResult. On failure the error also goes into an Event.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateRefreshTask(
    private val mode: Byte,
    private val store: VodStore,
    private val force: Boolean
) {
    suspend fun run() {
        // Any mode other than 0 runs the refresh on the IO dispatcher
        when (mode) {
            0.toByte() -> refresh()
            else -> withContext(Dispatchers.IO) {
                refresh()
            }
        }
    }

    private suspend fun refresh() {
        when (val result = store.repository.getFilters(force)) {
            is ApiResult.Success -> {
                ft3.d()
                store.started = true
                store.state.j(LoadSuccess(result.value))
            }

            is ApiResult.Failure -> {
                store.started = false
                val error = result.error
                ft3.d()
                store.state.j(ErrorResult(error, Event(error)))
            }
        }
    }
}
