/*
 * Runs the bonus and promo purchase flow over the remote Api: it fetches the user's bonus report,
 * promo offers, plans and payment cards, and keeps several of them in fields with a ten-minute
 * expiry. Prices are split between bonus and money using the stored bonus report's balance, so
 * fetchBonusReport has to run before applyBonus or buildPromoBonusPlan for a real split to be
 * made. A purchase first creates an order, either in purchaseOrder or through the per-key order
 * cache in fetchOrderId. It then pays that order by card, promo code or bonus, and on success
 * calls clearCache so the next fetches reload from the server. Every request goes through
 * ApiResult.safeCall, and a failure is handed up as ApiFailure carrying the server's error.
 */
package unnamed

import kotlinx.coroutines.delay
import ua.lormelor.common.remote.Api
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoBonusPrice
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoOfferCodeResponse
import ua.lormelor.common.models.promotions.PromoReferral
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.promotions.Promotion

class BonusViewModel(
    private val api: ChildFocusListener,
    private val analytics: PlanCache,
    private val userRepo: UserRepository,
    private val httpClient: ChannelRepository,
    private val vodRepo: VodRepository2
) {
    /**
     * Read again on every use instead of being stored, so each request below goes to whatever
     * api.api holds at that moment.
     */
    private val service get() = api.api as Api

    /**
     * Public, and also read by applyBonus and buildPromoBonusPlan, so the report stored here
     * decides every bonus/money split; clearCache sets it back to null.
     */
    @JvmField var bonusReport: BonusReport? = null
    /**
     * Each expiry holds System.currentTimeMillis() + 600_000 from load time, and its value is
     * reused only while now is below it; loaded at 1_000_000, it is served until 1_599_999.
     */
    private var bonusReportExpiry: Long = 0L
    private var paymentCards: List<PaymentCard>? = null
    private var paymentCardsExpiry: Long = 0L
    private var promoPlans: List<PromoBonusPlan>? = null
    private var promoPlansExpiry: Long = 0L
    private var bonusPlans: List<PromoBonusPlan>? = null
    private var bonusPlansExpiry: Long = 0L
    private var planOffers: List<PromoOffer>? = null
    private var planOffersExpiry: Long = 0L
    /**
     * Set by purchaseOrder and exposed through order; it is 0 when the server returned no order
     * id.
     */
    private var orderId: Int = 0
    private var subscriptionPlans: List<Plan> = emptyList()
    /**
     * Maps "planId:promoCode" to the order id from getPromoPlanOrder; entries stay until
     * clearCache empties the map.
     */
    private val orderCache = LinkedHashMap<String, Int>()
    /** The user's referrer programmes and promo purchases (PromotionsFragment's tabs), set by SubscriptionTask kind 4. */
    @JvmField var referrerPrograms: List<PromoUserReferrerProgram> = emptyList()
    @JvmField var purchases: List<*>? = null
    /** The promo order made last, and the API it was made with (CreateOrderTask pays it). */
    val order: Int get() = orderId
    val orderApi: Api get() = service

    /**
     * Creates a promo offer order and records its id. With a promo code it pays by card and polls
     * for the result; without one it pays from the bonus balance.
     */
    suspend fun purchaseOrder(planId: Int, promoCode: String?): ApiResult<PromoOfferCodeResponse> {
        val orderResult = ApiResult.safeCall { service.getPromoOfferOrder(planId) }
        if (orderResult is ApiFailure) return ApiFailure(orderResult.error)
        // A missing order id becomes 0, and 0 is still passed to the payment call that follows.
        val newOrderId = orderResult.getOrNull()?.orderId ?: 0
        orderId = newOrderId

        if (promoCode != null) {
            val applyResult = ApiResult.safeCall { service.buyPromoOfferWithCard(newOrderId, promoCode) }
            if (applyResult is ApiFailure) return ApiFailure(applyResult.error)
            // Applying the code yields the order whose result is polled below
            val promoOrderId = applyResult.getOrNull()?.orderId ?: 0

            // Polls every 5 s for at most 20 attempts, roughly 100 s of waiting plus request time,
            // and stops at the first success that carries non-null data.
            var attempts = 0
            var offerError: ApiError? = null
            var offerResponse: PromoOfferCodeResponse? = null
            while (true) {
                // The delay comes before each request, so the first check happens 5 s after the
                // code is applied.
                delay(5000)
                val offerResult = ApiResult.safeCall { service.getPromoOfferWithCard(promoOrderId) }
                when (offerResult) {
                    is ApiSuccess -> {
                        offerResponse = offerResult.data.data
                        // A success with null data clears an earlier error. If attempt 19 failed
                        // and attempt 20 returned null data, the generic error below is returned.
                        offerError = null
                    }
                    is ApiFailure -> {
                        offerError = offerResult.error
                    }
                }
                attempts++
                if (attempts >= 20 || offerResponse != null) break
            }
            // Data received leads to clearCache and success. An error from the last failed attempt
            // is returned as is. Anything else becomes ApiFailure(ApiError(0, "")).
            return if (offerError != null && offerResponse == null) {
                ApiFailure(offerError)
            } else if (offerResponse != null) {
                clearCache()
                ApiSuccess(offerResponse)
            } else {
                ApiFailure(ApiError(0, ""))
            }
        }

        val offerResult = ApiResult.safeCall { service.buyPromoOfferWithBonus(newOrderId) }
        return when (offerResult) {
            is ApiSuccess -> {
                clearCache()
                ApiSuccess(offerResult.data.data)
            }
            is ApiFailure -> ApiFailure(offerResult.error)
        }
    }

    /**
     * Gets the order id through fetchOrderId, so repeated calls for the same plan and code pay the
     * same order. It pays by card or bonus and returns the payment result unchanged.
     */
    suspend fun payWithOrder(planId: Int, useBonus: Boolean, promoCode: String?): ApiResult<*> {
        val orderIdResult = fetchOrderId(planId, promoCode)
        return when (orderIdResult) {
            is ApiSuccess -> {
                val newOrderId = orderIdResult.data
                val payResult = if (!useBonus) {
                    ApiResult.safeCall { service.buyPromoPlanWithCard(newOrderId) }
                } else {
                    ApiResult.safeCall { service.buyPromoPlanWithBonus(newOrderId) }
                }
                if (payResult is ApiSuccess<*>) {
                    // clearCache also empties orderCache, so after a successful payment the next
                    // call for this plan creates a fresh order.
                    clearCache()
                }
                payResult
            }
            is ApiFailure -> ApiFailure(orderIdResult.error)
        }
    }

    /**
     * Nulling each value is enough to force a reload, because every cache check below needs a
     * non-null value as well as an unexpired time.
     */
    fun clearCache() {
        Logger3.d("clearCache")
        bonusReport = null
        paymentCards = null
        paymentCardsExpiry = 0L
        bonusPlans = null
        planOffers = null
        promoPlans = null
        planOffersExpiry = 0L
        subscriptionPlans = emptyList()
        orderCache.clear()
    }

    /**
     * Not cached, unlike fetchNormalPlans, which hits the same endpoint.
     */
    suspend fun fetchPromoOffers(): ApiResult<List<*>> {
        val result = ApiResult.safeCall { service.getPromoOffers() }
        return when (result) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /** The server's promotions (PromotionsFragment's first tab, PromoListFragment). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPromotions() = ApiResult.safeCall(ApiCoroutine(api, 5) as suspend () -> retrofit2.Response<DataResponse<List<Promotion>>>)

    /** The friends who joined with the user's code (user/referrals; PromotionsFragment's friends tab, DefaultTabFragment). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchReferrals() = ApiResult.safeCall(ApiCoroutine(api, 6) as suspend () -> retrofit2.Response<DataResponse<List<PromoReferral>>>)

    suspend fun fetchBonusReport(): ApiResult<BonusReport> {
        // With no user, an empty report is returned but not stored, so bonusReport keeps its
        // earlier value.
        if (userRepo.user == null) return ApiSuccess(BonusReport.getEmpty())
        if (bonusReport != null && System.currentTimeMillis() < bonusReportExpiry) {
            return ApiSuccess(bonusReport!!)
        }
        val result = ApiResult.safeCall { service.getBonusReport() }
        return when (result) {
            is ApiSuccess -> {
                bonusReport = result.data.data
                Logger3.d(bonusReport?.balance.toString())
                bonusReportExpiry = System.currentTimeMillis() + 600_000L
                ApiSuccess(result.data.data)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * The fetched offer goes through applyBonus, so its prices reflect whatever bonus report is
     * stored at that moment.
     */
    suspend fun fetchPromoOffer(offerId: Int): ApiResult<PromoOffer> {
        val result = ApiResult.safeCall { service.getPromoOffer(offerId) }
        return when (result) {
            is ApiSuccess -> ApiSuccess(applyBonus(result.data.data))
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchUserReferrals(programId: Int): ApiResult<List<Long>> {
        val result = ApiResult.safeCall { service.getUserReferrals(programId) }
        return when (result) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * Changes the offer in place and returns the same object. With no report, the whole price
     * counts as bonus and the money part is 0.
     */
    fun applyBonus(offer: PromoOffer): PromoOffer {
        val report = bonusReport
        if (report == null) {
            offer.priceBonus = offer.price
            offer.priceUah = 0
            return offer
        }
        // Price 100 with balance 120.5 is paid fully in bonus; price 300 with the same balance
        // gives priceUah 180 and priceBonus 120.
        if (offer.price.toFloat() <= report.balance) {
            offer.priceUah = 0
            offer.priceBonus = offer.price
        } else {
            // toInt drops the fractional part of the balance, so the two parts always add up to
            // price.
            offer.priceUah = (offer.price - report.balance.toInt())
            offer.priceBonus = report.balance.toInt()
        }
        return offer
    }

    suspend fun fetchBonusPlans(): ApiResult<List<*>> {
        if (bonusPlans != null && System.currentTimeMillis() < bonusPlansExpiry) {
            return ApiSuccess(bonusPlans!!)
        }
        val result = ApiResult.safeCall { service.getPromoPlans() }
        return when (result) {
            is ApiSuccess -> {
                // Stored with an unchecked cast, although the result is returned in its original
                // type.
                bonusPlans = result.data.data as List<PromoBonusPlan>
                bonusPlansExpiry = System.currentTimeMillis() + 600_000L
                ApiSuccess(result.data.data)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * Builds each plan with buildPromoBonusPlan, which fetches plan collections from vodRepo, so
     * one load makes one such fetch per plan.
     */
    suspend fun fetchPromoBonusPlans(): ApiResult<List<PromoBonusPlan>> {
        if (promoPlans != null && System.currentTimeMillis() < promoPlansExpiry) {
            return ApiSuccess(promoPlans!!)
        }
        val result = ApiResult.safeCall { service.getPlans() }
        return when (result) {
            is ApiSuccess -> {
                val list = mutableListOf<PromoBonusPlan>()
                for (plan in result.data.data) {
                    list.add(buildPromoBonusPlan(plan))
                }
                promoPlans = list
                Logger3.d("promoPlans loaded")
                for (promoBonusPlan in list) {
                    Logger3.d("${promoBonusPlan.name} ${promoBonusPlan.priceUah} ${promoBonusPlan.priceBonus} ${promoBonusPlan.subscription}")
                }
                promoPlansExpiry = System.currentTimeMillis() + 600_000L
                ApiSuccess(list)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchPlanBonusInfo(id: Int): ApiResult<*> {
        val result = ApiResult.safeCall { service.getPromotion(id) }
        return when (result) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * Order matters: a failed bonus report stops everything, then offers and subscription plans
     * are loaded with their results ignored, and only then cards. Passing false for useCache
     * forces the cards to be fetched again.
     */
    suspend fun fetchCardsAfterBonus(useCache: Boolean): ApiResult<List<*>> {
        val reportResult = fetchBonusReport()
        if (reportResult is ApiFailure) return ApiFailure(reportResult.error)
        fetchNormalPlans()
        fetchSubscriptionPlans()
        // The earlier loads run even when the cards end up coming from the cache.
        if (useCache && paymentCards != null && System.currentTimeMillis() < paymentCardsExpiry) {
            return ApiSuccess(paymentCards!!)
        }
        val result = ApiResult.safeCall { service.getCards() }
        return when (result) {
            is ApiSuccess -> {
                paymentCards = result.data.data
                paymentCardsExpiry = System.currentTimeMillis() + 600_000L
                ApiSuccess(result.data.data)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchBonusHistory(): ApiResult<*> {
        val result = ApiResult.safeCall { service.getUserOffersOrders() }
        return when (result) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchBonusSettings(): ApiResult<*> {
        val result = ApiResult.safeCall { service.getBonusActions() }
        return when (result) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchNormalPlans(): ApiResult<List<PromoOffer>> {
        // With no user, an empty list is returned and nothing is stored.
        if (userRepo.user == null) return ApiSuccess(emptyList())
        if (planOffers != null && System.currentTimeMillis() < planOffersExpiry) {
            return ApiSuccess(planOffers!!)
        }
        val result = ApiResult.safeCall { service.getPromoOffers() }
        return when (result) {
            is ApiSuccess -> {
                planOffers = result.data.data
                planOffersExpiry = System.currentTimeMillis() + 600_000L
                ApiSuccess(result.data.data)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun fetchSubscriptionPlans(): ApiResult<List<Plan>> {
        // Not cached here; a failure also empties subscriptionPlans.
        val result = analytics.loadPlans(true)
        return when (result) {
            is ApiSuccess -> {
                subscriptionPlans = result.data
                result
            }
            is ApiFailure -> {
                subscriptionPlans = emptyList()
                result
            }
        }
    }

    suspend fun fetchOrderId(planId: Int, promoCode: String?): ApiResult<Int> {
        // Plan 7 with no code gives the key "7:null" through string concatenation.
        val key = planId.toString() + ":" + promoCode
        // The key holds the plan id and the promoCode, so a later call with the same pair reuses the
        // order made earlier until clearCache empties orderCache.
        if (orderCache.containsKey(key)) {
            return ApiSuccess(orderCache[key]!!)
        }
        val result = ApiResult.safeCall { service.getPromoPlanOrder(planId, promoCode) }
        return when (result) {
            is ApiSuccess -> {
                // Only successes are stored, so a failed request is sent to the server again on
                // the next call.
                orderCache[key] = result.data.orderId
                ApiSuccess(result.data.orderId)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * Not cached, unlike getCards in fetchCardsAfterBonus. Every returned card is marked PORTMONE
     * and active before it is handed back.
     */
    suspend fun fetchPaymentCards(): ApiResult<List<PaymentCard>> {
        val result = ApiResult.safeCall { service.getPaymentCards() }
        return when (result) {
            is ApiSuccess -> {
                for (paymentCard in result.data.data) {
                    paymentCard.type = PaymentCard.CardType.PORTMONE
                    paymentCard.active = true
                }
                ApiSuccess(result.data.data)
            }
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    suspend fun buildPromoBonusPlan(plan: Plan): PromoBonusPlan {
        // The matching plan from analytics supplies the categories copied further down; there are
        // none when no plan matches.
        val existingPlan = analytics.plans.find { it.id == plan.id }
        var subscription: Subscription? = null
        // Picks the user's first subscription with this plan id; it stays null when there is no
        // user or no match.
        val subscriptions = userRepo.user?.subscriptions
        if (subscriptions != null) {
            for (sub in subscriptions) {
                if (sub.planId == plan.id) {
                    subscription = sub
                    break
                }
            }
        }
        Logger3.d("plan ${plan.name}")
        // Changes the passed plan, refetching its videos each time a plan is built.
        plan.videos = vodRepo.fetchPlanCollections(plan.id)
        val prices = mutableListOf<PromoBonusPrice>()
        // Only the first payment gateway's prices are used; with no gateway, the price list stays
        // empty.
        val inPrices = plan.paymentGateways.firstOrNull()?.prices
        if (inPrices != null) {
            for (price in inPrices) {
                var bonus = 0
                if (price != null && bonusReport != null) {
                    // Here bonus holds the money remainder. Price 300 with balance 120.9 gives
                    // bonus 180 and 120 as the first amount, while price 100 gives bonus 0 and 100
                    // as the first amount.
                    bonus = if (price.valueInt.toFloat() > bonusReport!!.balance) {
                        price.valueInt - bonusReport!!.balance.toInt()
                    } else {
                        0
                    }
                }
                Logger3.d("bonusPrice " + price)
                prices.add(PromoBonusPrice(
                    price.id,
                    if (bonus > 0) bonusReport?.balance?.toInt() ?: 0 else price.valueInt,
                    bonus,
                    price.periodDisplay,
                    price.periodInMonth
                ))
            }
        }
        analytics.applyChannelCategories(httpClient.categories)
        // The categories come from the plan held by analytics, not from the fetched plan.
        plan.categories = existingPlan?.categories ?: emptyList()
        // The first price supplies the headline amounts, or 0 when there are no prices. The flag
        // after them is true only when there is exactly one price.
        return PromoBonusPlan(
            plan.id,
            plan.name,
            plan.bonusSplash,
            prices.firstOrNull()?.priceBonus ?: 0,
            prices.firstOrNull()?.priceUah ?: 0,
            prices.size == 1,
            plan,
            prices,
            subscription,
            plan.canBuy,
            plan.channelsCount,
            plan.videosCount
        )
    }
}
