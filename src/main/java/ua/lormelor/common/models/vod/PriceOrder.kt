package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * Price order.
 */
data class PriceOrder(
    @rc3("movie_id")
    val movieId: Long,
    @rc3("price_id")
    val priceId: Int
)
