/*
 * Sends a message-read flag through the repository on the IO dispatcher, then posts either a
 * loaded state with the returned data or an error state built from the API error to the view
 * model's state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.ApiError

/** Sends the flag on the IO dispatcher and posts the loaded or error state. */
fun applyFlagTask(viewModel: FlagUpdateViewModel, messageRead: Boolean): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.update(messageRead)
    }
    when (result) {
        is ApiSuccess -> {
            val state = viewModel.state()
            state.post(LoadedState(result.data))
        }
        is ApiFailure -> {
            val state = viewModel.state()
            val error: ApiError = result.error
            state.post(ErrorState(error, ErrorMessage(error)))
        }
    }
}
