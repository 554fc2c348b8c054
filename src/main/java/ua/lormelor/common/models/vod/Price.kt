/*
 * Holds one price option of a video, as Gson maps it from JSON by the aliased SerializedName keys,
 * plus a separate formatted store price that stays null until setGooglePrice runs; the companion
 * adds type values and a fixed sample.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * Price of one video.
 */
data class Price(
    @rc3("type")
    val type: String,
    @rc3("title")
    val title: String,
    @rc3("descr")
    val descr: String,
    @rc3("period")
    val period: Int?,
    @rc3("price")
    val price: String,
    @rc3("special")
    val special: String?,
    @rc3("currency")
    var currency: String,
    @rc3("quality")
    val quality: String,
    @rc3("bitrate")
    val bitrate: Int,
    @rc3("google_id")
    val sku: String?,
    @rc3("order")
    val order: PriceOrder,
    @rc3("can_buy")
    val canBuy: Boolean?
) {
    /**
     * Written only through setGooglePrice, so null means no store price was set.
     */
    var priceGoogle: String? = null
        private set

    fun setGooglePrice(priceMicros: Long) {
        // Long division by 10000 drops digits below a hundredth, then 100f gives units: 69990000
        // becomes 6999, then 69.99, formatted "69.99"; a default-locale comma separator becomes a
        // dot.
        priceGoogle = String.format("%.02f", (priceMicros / 10000).toInt() / 100f).replace(",", ".")
    }

    companion object {
        const val TYPE_TVOD = "tvod"
        const val TYPE_DTO = "dto"

        fun getMock(): Price {
            return Price(
                type = TYPE_TVOD,
                title = "HD",
                descr = "Висока якість зображення, ідеально для перегляду на великих екранах.\r\n" +
                        "Після початку перегляду фільм буде доступний 2 дні.\r\n" +
                        "Почати перегляд ви зможете протягом 30 днів після оплати.",
                period = 2,
                price = "69",
                special = "63",
                currency = "UAH",
                quality = "HD",
                bitrate = 1080,
                sku = null,
                order = PriceOrder(10, 10),
                canBuy = true
            )
        }
    }
}
