/*
 * Sort criteria read by Gson from same-named JSON keys; any key absent from the JSON leaves its
 * field null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class FilterSort(
    @JsonName("date") val date: String?,
    @JsonName("year") val year: String?,
    @JsonName("like") val like: String?,
    @JsonName("view") val view: String?,
    @JsonName("title") val title: String?,
    @JsonName("imdb") val imdb: String?,
    @JsonName("kinopoisk") val kinopoisk: String?
)
