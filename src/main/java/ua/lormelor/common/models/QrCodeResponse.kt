/*
 * Wraps the single QrCode that Gson reads from the JSON "data" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(@SerializedName("data") val data: QrCode)
