package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike Module's collections, this list is non-null and needs no null check.
 */
data class MainCollections(
    @JsonName("collections") val collections: List<Collection>
)
