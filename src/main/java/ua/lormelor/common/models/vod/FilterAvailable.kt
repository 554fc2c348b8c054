/*
 * Filter options a category offers, each null when the JSON omits it; genre, country, audio and
 * subtitle hold value lists, year holds plain integers.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class FilterAvailable(
    @rc3("genre") val genre: List<FilterValue>?,
    @rc3("country") val country: List<FilterValue>?,
    @rc3("year") val year: List<Int>?,
    @rc3("audio") val audio: List<FilterValue>?,
    @rc3("subtitle") val subtitle: List<FilterValue>?,
    @rc3("typhlo") val typhlo: FilterValueAvailable?,
    @rc3("sign") val sign: FilterValueAvailable?,
    @rc3("adult") val adult: FilterValueAvailable?,
    @rc3("sorting") val sorting: FilterSorting?
)
