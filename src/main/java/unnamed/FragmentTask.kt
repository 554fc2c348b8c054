package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ProfileDevicesFragment's device list (kind 4): loads the user's devices into the grid; a click on one goes to CallbackDispatcher2 kind 18. */
class FragmentTask(private val fragment: ProfileDevicesFragment, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModelDelegate.value as AuthViewModel
        val result = ApiResult.safeCall { viewModel.repository.api.api.getDevices() }
        fragment.hideProgress()
        when (result) {
            is ApiSuccess -> {
                fragment.devices.clear()
                fragment.devices.addAll(result.data.data)
                fragment.binding.grid.adapter = ContentAdapter(fragment.devices, CallbackDispatcher2(fragment, 18.toByte()))
            }
            is ApiFailure -> AppUtils2.showApiError(fragment, result.error)
        }
    }
}
