/*
 * Plan description and splash strings read from JSON, both nullable.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class PlanVod(
    @rc3("description") val description: String?,
    @rc3("splash") val splash: String?
) {

}
