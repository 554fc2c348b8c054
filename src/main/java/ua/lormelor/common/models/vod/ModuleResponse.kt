/*
 * Response envelope read from JSON, holding result and code alongside one Module payload.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class ModuleResponse(
    @rc3("result") val result: String,
    @rc3("code") val code: Int,
    @rc3("data") val data: Module
)
