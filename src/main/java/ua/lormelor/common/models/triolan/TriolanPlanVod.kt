/*
 * Holds a plan's video-on-demand details as parsed by Gson, each property bound to the snake_case
 * JSON key named in its annotation.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName as JsonKey

data class TriolanPlanVod(
    @JsonKey("videos") val videos: Int?,
    @JsonKey("description_en") val descriptionEn: String?,
    @JsonKey("description_ru") val descriptionRu: String?,
    @JsonKey("description_uk") val descriptionUk: String?,
    @JsonKey("splash") val splash: String?,
    @JsonKey("can_paid") val canPaid: Boolean,
    @JsonKey("has_viasat") val hasViasat: Boolean,
    @JsonKey("has_catchup") val hasCatchup: Boolean,
)
