package unnamed

/**
 * Both calls take the same deviceId and return the raw API response.
 */
class DeviceRequest(private val holder: RemoteApiHolder, private val deviceId: String) {
	suspend fun delete(): Any? = holder.api.delDevice(deviceId)
	suspend fun fetch(): Any? = holder.api.getDevices(deviceId)
}
