/*
 * Two thin suspend wrappers: RunnerTask hands its token and block to TaskRunner.run.
 * DeleteDeviceTask returns the API's delDevice result.
 */
package unnamed

class RunnerTask(
    private val runner: TaskRunner,
    private val token: TaskToken,
    private val block: suspend (Any?) -> Any?,
) {
    suspend operator fun invoke(): Any? = runner.run(token, block)
}

class DeleteDeviceTask(
    private val client: RemoteApiHolder,
    private val deviceId: String?,
    private val deviceName: String?,
) {
    suspend operator fun invoke() = client.api.delDevice(deviceId, deviceName)
}
