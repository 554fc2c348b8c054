/*
 * Pairs a Gson-read video payload with a moduleId that carries no JSON name annotation.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Digest(
    var moduleId: Int = 0,
    @rc3("video") val video: Videos
)
