/*
 * Checks and removes devices through the remote API, with each call wrapped in ApiResult.safeCall.
 * checkDevices sends the token as a Bearer header through DeviceRequest and turns the reply's
 * device list into one of three DevicesResult outcomes. Both delDevice overloads discard the
 * call's result, so callers get nothing back either way.
 */
package unnamed

import ua.lormelor.common.models.DevicesResult

class DeviceRepository(val api: RemoteApiHolder) : DeviceDataSource {
    override suspend fun checkDevices(token: String): DevicesResult {
        val authToken = "Bearer ${token}"

        val apiResult = ApiResult.safeCall {
            DeviceRequest(api, authToken).fetch()
        }

        return when (apiResult) {
            is ApiSuccess -> {
                val data = apiResult.data
                // More than 10 registered devices is reported as the device limit
                if (data.data.size > 10) {
                    DevicesResult.Limit(data.data)
                } else {
                    // Success carries the token as it was passed in, without the Bearer prefix;
                    // for example, exactly 10 devices still lands here.
                    DevicesResult.Success(token)
                }
            }

            is ApiFailure -> {
                DevicesResult.Error(apiResult.error)
            }
        }
    }

    override suspend fun delDevice(token: String, uuid: String) {
        ApiResult.safeCall { api.api.delDevice("Bearer $token", uuid) }
    }

    override suspend fun delDevice(uuid: String) {
        ApiResult.safeCall { DeviceRequest(api, uuid).delete() }
    }
}
