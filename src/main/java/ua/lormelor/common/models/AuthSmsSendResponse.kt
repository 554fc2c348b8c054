/*
 * SMS send reply read by Gson: code length and time-to-live.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class AuthSmsSendResponse(
	@SerializedName("codeLength")
	val codeLength : Int,

	@SerializedName("ttl")
	val ttl : Int
)
