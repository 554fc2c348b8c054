/*
 * Runs device checks for the current session and reports them to the UI. Each check sets
 * loadingLiveData to true on the calling thread, queries the repository on the IO dispatcher, then
 * posts the result wrapped in an Event and posts loading false. The stored token selects the path
 * for refreshDevices and deleteDevice: when it is empty they use the tokenless check and delete,
 * otherwise the token-based ones.
 */
package ua.lormelor.common.viewmodels

import unnamed.DeviceDataSource as DevicesRepository
import ua.lormelor.common.models.DevicesResult as ApiResult
import unnamed.OnceValue as Event
import unnamed.Logger3 as Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Device

class DeviceLimitViewModel(
    val devicesRepo: DevicesRepository
) : ViewModel() {
    /**
     * Set by checkDevicesWithToken and cleared by checkDevices, so it records which kind of check
     * ran last.
     */
    var token = ""
        private set

    val resultLiveData: MutableLiveData<Event<ApiResult>> by lazy { MutableLiveData<Event<ApiResult>>() }
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /** Seconds to wait before the SMS code may be sent again (the SMS code screen's resend button). */
    @JvmField val resendTimerState = lazy { MutableLiveData<Int>() }

    fun checkDevices() {
        Logger.log("checkDevices")
        token = ""
        // This is a setValue call, so the caller must be on the main thread; the matching false is
        // posted later from the IO coroutine.
        loadingLiveData.value = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = devicesRepo.checkDevices(token)
                resultLiveData.postValue(Event(result))
                loadingLiveData.postValue(false)
            }
        }
    }

    fun checkDevicesWithToken(token: String) {
        this.token = token
        loadingLiveData.value = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = devicesRepo.checkDevices(token)
                resultLiveData.postValue(Event(result))
                loadingLiveData.postValue(false)
            }
        }
    }

    /** A sign-in's token: its devices are checked before it is kept. */
    fun updateToken(token: String) = checkDevicesWithToken(token)

    /**
     * Uses the given token, leaves the stored one untouched and does not reload the device list.
     */
    fun removeDevice(token: String, uuid: String) {
        viewModelScope.launch {
            devicesRepo.delDevice(token, uuid)
        }
    }

    fun deleteDevice(device: Device) {
        viewModelScope.launch {
            if (token.isNotEmpty()) {
                devicesRepo.delDevice(token, device.uuid)
            } else {
                devicesRepo.delDevice(device.uuid)
            }

            // Runs only after the delete call returns, so the reload uses the same token path that
            // was used for the delete.
            refreshDevices()
        }
    }

    fun refreshDevices() {
        if (token.isNotEmpty()) {
            checkDevicesWithToken(token)
        } else {
            checkDevices()
        }
    }
}
