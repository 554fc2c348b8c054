/*
 * Gson-mapped envelope for API replies: status code, optional message, typed optional payload,
 * result text and expiry date.
 */
package ua.lormelor.common.models.vod

import java.util.Date
import com.google.gson.annotations.SerializedName as rc3

data class VodResponse<T>(
    @rc3("code") val code: Int,
    @rc3("message") val message: String?,
    @rc3("data") val data: T?,
    @rc3("result") val result: String,
    @rc3("ttl") val ttl: Date
)
