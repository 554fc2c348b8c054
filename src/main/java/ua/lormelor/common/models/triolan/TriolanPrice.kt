/*
 * Describes one price option read by Gson, with snake_case JSON keys mapped onto camelCase
 * properties.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * id, canBuy, isTopSales and periodInDays are the only non-null properties; every other one is
 * declared nullable.
 */
data class TriolanPrice(
    @JsonKey("id") val id: Int,
    @JsonKey("next_price_id") val nextPriceId: Int?,
    @JsonKey("type") val type: String?,
    @JsonKey("can_buy") val canBuy: Boolean,
    @JsonKey("value") val value: String?,
    @JsonKey("special_value") val specialValue: String?,
    @JsonKey("is_top_sales") val isTopSales: Boolean,
    @JsonKey("currency_code") val currencyCode: String?,
    @JsonKey("currency_display") val currencyDisplay: String?,
    @JsonKey("period_display") val periodDisplay: String?,
    @JsonKey("period_display_short") val periodDisplayShort: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("pg_price_id") val pgPriceId: String?,
    @JsonKey("period_in_days") val periodInDays: Int,
)
