/*
 * Holds the single token string read from the JSON key token.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("token") val token: String
)
