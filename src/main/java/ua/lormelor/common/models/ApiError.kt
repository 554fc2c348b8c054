/*
 * Holds an API error body read by Gson: a status code, a message and an optional map of field
 * errors. getErrorMessage prefers the joined map values and falls back to message.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("status_code")
    val status: Int,

    @SerializedName("message")
    val message: String
) {
    var errors: Map<String, String>? = null

    /**
     * Joins the map values with ". " in the map's key order, so
     * {"phone":"Invalid","code":"Expired"} gives "Invalid. Expired"; a null or empty map returns
     * message.
     */
    fun getErrorMessage(): String {
        var firstError = ""
        errors?.keys?.forEach {
            errors!!.get(it).let { error ->
                firstError = if (firstError.isEmpty()) {
                    error ?: ""
                } else {
                    "$firstError. $error"
                }
            }
        }

        return if (firstError.isEmpty()) message else firstError
    }
}
