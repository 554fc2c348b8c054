/*
 * Gson model of one support contact as a type string and its value.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class SupportContact(
    @rc3("type")
    val type: String,
    @rc3("value")
    val value: String
)
