/*
 * Gson-mapped poster holder whose wide image may be absent from JSON.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class CategoryPoster(
    @rc3("wide") val wide: String?
) {
}
