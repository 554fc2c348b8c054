package unnamed

import ua.lormelor.common.models.DevicesResult

class DeviceRepository(private val api: RemoteApiHolder) : DeviceDataSource {
    override suspend fun fetchDevices(token: String): DevicesResult {
        // The request needs the token in Bearer form; results keep the raw token.
        val authToken = "Bearer ${token}"

        val apiResult = ApiResult.safeCall {
            DeviceRequest(api, authToken)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                val data = apiResult.value
                // More than 10 registered devices is reported as the device limit
                if (data.data.size > 10) {
                    DevicesResult.Limit(data.data)
                } else {
                    // Ten or fewer devices counts as success, which carries the token rather than
                    // the device list.
                    DevicesResult.Success(token)
                }
            }

            is ApiResult.Failure -> {
                DevicesResult.Error(apiResult.error)
            }
        }
    }
}
