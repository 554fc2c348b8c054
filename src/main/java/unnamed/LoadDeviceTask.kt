package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.Device

/** Deletes [device] from the user's devices, then loads the list again (FragmentTask kind 4). */
class LoadDeviceTask(private val device: Device, private val fragment: ProfileDevicesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModelDelegate.value as AuthViewModel
        ApiResult.safeCall { viewModel.repository.api.api.delDevice(device.uuid) }
        FragmentTask(fragment, null, 4).invoke(scope)
    }
}
