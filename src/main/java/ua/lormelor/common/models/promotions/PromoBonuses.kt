/*
 * Pairs the list of bonus plans with the list of promo offers.
 */
package ua.lormelor.common.models.promotions

data class PromoBonuses(
    val plans: List<PromoBonusPlan>,
    val offers: List<PromoOffer>
)
