/*
 * Wraps one device id so its delete and fetch calls reach holder.api.
 */
package unnamed

class DeviceRequest(private val holder: RemoteApiHolder, private val deviceId: String) {
	suspend fun delete() = holder.api.delDevice(deviceId)
	suspend fun fetch() = holder.api.getDevices(deviceId)
}
