package unnamed

import ua.lormelor.common.models.DevicesResult

/** The user's registered devices: the device-limit check and deleting a device, with or without a token. */
interface DeviceDataSource {
    suspend fun checkDevices(token: String): DevicesResult

    suspend fun delDevice(token: String, uuid: String)

    suspend fun delDevice(uuid: String)
}
