/*
 * Gson overlay model whose every field has a default value.
 */
package ua.lormelor.common.models.ssai

import com.google.gson.annotations.SerializedName as rc3

data class SsaiOverlay(
    @rc3("uri")
    val uri: String? = null,
    @rc3("duration")
    val duration: Int = 0,
    @rc3("tracking")
    val tracking: List<String> = emptyList(),
    @rc3("click_url")
    val clickUrl: String? = null
) {
    /**
     * Widens to Long before multiplying, so the product cannot overflow Int; 5 gives 5000.
     */
    val durationMs: Long get() = duration.toLong() * 1000L
    /**
     * A null, empty or whitespace-only uri counts as empty.
     */
    val isEmpty: Boolean get() = uri.isNullOrBlank()
}
