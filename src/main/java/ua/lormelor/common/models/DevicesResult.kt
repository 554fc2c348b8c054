/*
 * Sealed outcome type holding an ApiError, a Limit device list, or a success token.
 */
package ua.lormelor.common.models

sealed class DevicesResult {
    data class Error(val apiError: ApiError) : DevicesResult()
    data class Limit(val devices: List<Device>) : DevicesResult()
    data class Success(val token: String) : DevicesResult()
}
