/*
 * Holds one bonus plan: its base priceBonus and priceUah, per-period prices, the wrapped Plan and
 * an optional current Subscription. The fullPrice property adds the two price parts, and getMock
 * builds a fixed instance with placeholder values.
 */
package ua.lormelor.common.models.promotions

import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.PromotionImages
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.models.vod.PlanVod

data class PromoBonusPlan(
    val id: Int,
    val name: String,
    val splash: String,
    val priceBonus: Int,
    val priceUah: Int,
    val singlePrice: Boolean,
    val plan: Plan,
    val prices: List<PromoBonusPrice>,
    val subscription: Subscription?,
    val canBuy: Boolean,
    val channelsCount: String,
    val videoCount: String
) {
    /**
     * Recomputed on each read as priceBonus + priceUah, so the mock gives 10 + 10 = 20; the Int
     * sum is not checked for overflow.
     */
    val fullPrice get() = priceBonus + priceUah

    companion object {
        /**
         * Returns a new instance on each call, with empty prices, a null subscription and canBuy
         * true. The Plan is built from positional arguments, so their order must match Plan's
         * constructor.
         */
        fun getMock(): PromoBonusPlan {
            return PromoBonusPlan(
                0, "Plan name", "", 10, 10, false, Plan(0,
                    "Plan",
                    "Subtitle",
                    "Description",
                    true,
                    "Button",
                    ArrayList(),
                    ArrayList(),
                    "footer",
                    0,
                    "100 uah",
                    "",
                    "100+",
                    "100+",
                    "1000+",
                    "",
                    PlanVod("Plan Vod", ""),
                    "Benefits",
                    "",
                    PromotionImages(""),
                    "subscription.id"
                ),
                listOf(), subscription = null, true, "100+", "1000+")
        }
    }

}
