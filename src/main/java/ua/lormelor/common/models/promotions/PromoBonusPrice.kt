/*
 * One price option for a bonus plan over a period, split into a bonus part and a priceUah part.
 * The fullPrice function adds the two parts, and the mock gives 100 + 50 = 150 for periodInMonth
 * 3.
 */
package ua.lormelor.common.models.promotions

data class PromoBonusPrice(
    val id: Int,
    val priceBonus: Int,
    val priceUah: Int,
    val period: String,
    val periodInMonth: Int
) {
    fun fullPrice() = priceBonus + priceUah

    companion object {
        fun getMock(): PromoBonusPrice {
            return PromoBonusPrice(
                id = 0,
                priceBonus = 100,
                priceUah = 50,
                period = "3 months",
                periodInMonth = 3
            )
        }
    }
}
