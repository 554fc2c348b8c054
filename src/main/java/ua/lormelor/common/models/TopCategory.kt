/*
 * Groups channels under a named category. id has no annotation, so Gson matches it by its field
 * name.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TopCategory(
    var id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("channels") var channels: ArrayList<Channel>
)
