package ua.lormelor.common.models.vod

import unnamed.JsonName

/**
 * x2 is non-null; Module.images() supplies a fallback when images are missing.
 */
data class ModuleImages(
    @JsonName("x2") val x2: String
)
