/*
 * Gson model of support details, where each field is nullable.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class Support(
    @rc3("site")
    val site: String?,
    @rc3("facebook")
    val facebook: String?,
    @rc3("contacts")
    val contacts: List<SupportContact>?
)
