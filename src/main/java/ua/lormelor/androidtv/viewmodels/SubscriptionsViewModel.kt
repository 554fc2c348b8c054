/*
 * A ViewModel that loads plans, subscriptions, payment cards and plan videos, and runs several
 * payment flows: card orders, iPay, web or QR orders, receipt email and in-app purchase
 * confirmation. Each callback-based ApiClient call is wrapped in suspendCoroutine, so the flows
 * run as coroutines in viewModelScope and publish their results to LiveData the UI observes.
 * refresh() is the central load: plans, then channels, subscriptions, prices, per-plan assignment,
 * offers and paid-plan videos, each step reading fields set by the earlier ones. The fields plans,
 * subscriptions, selectedPlanId and selectedPrice hold state between calls and back the lookup and
 * filter methods. After a payment, startPolling re-reads subscriptions until they change or a pass
 * limit is reached, and stopPolling or onCleared ends it.
 */
package ua.lormelor.androidtv.viewmodels

import repository.AppRepository
import repository.PlanVideoRepository
import repository.UserRepository
import repository.PlansRepository
import repository.ChannelsRepository
import util.Event
import util.RepoResult
import api.ApiClient
import ipay.IpayOtpVerifier
import logging.AppLog
import prefs.Prefs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.atomic.AtomicBoolean
import ua.lormelor.common.ApiResult
import ua.lormelor.common.Features
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.IpayOtpVerificationBody
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.User
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription

/**
 * The fields plans and subscriptions stay null until refresh succeeds, so lookups made before then
 * return null or empty lists.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class SubscriptionsViewModel(
    private val appRepo: AppRepository,
    private val userRepo: UserRepository,
    private val plansRepo: PlansRepository,
    private val channelsRepo: ChannelsRepository,
    private val vodRepo: PlanVideoRepository,
) : ViewModel() {

    /**
     * These are carried as Success payloads of paymentStatus; Web and QR hold the order id
     * returned by createOrder, and Completed, TimedOut and ReceiptSent are posted by polling and
     * the receipt flow.
     */
    sealed class PaymentEvent {
        object Completed : PaymentEvent()
        object IpaySuccess : PaymentEvent()
        object Pending : PaymentEvent()
        data class Ipay3DSVerification(val orderId: Int, val url: String) : PaymentEvent()
        data class IpayOTPVerification(val orderId: Int, val token: String) : PaymentEvent()
        object ReceiptSent : PaymentEvent()
        data class Web(val orderId: Int) : PaymentEvent()
        data class QR(val orderId: Int) : PaymentEvent()
        object TimedOut : PaymentEvent()
    }

    private fun isIpayAvailable() = plansRepo.isAvailable(PaymentGateway.Type.IPAY)

    private fun isWebAvailable() = plansRepo.isAvailable(PaymentGateway.Type.WEB)

    // Loads the videos of all paid plans in parallel.
    private suspend fun loadPaidPlans() {
        // coroutineScope returns only when every async child has finished, so refresh continues
        // only after all paid plans have their videos; if one fetch throws, the others are
        // cancelled and the exception propagates.
        coroutineScope {
            // With no plans loaded nothing is fetched, and the null returned from the scope is
            // discarded.
            val p = plans ?: return@coroutineScope null
            // Free plans are skipped, and each paid plan's videos field is overwritten with its
            // fetch result.
            p.filter { !it.isFree }
                .map { plan -> async { plan.videos = vodRepo.fetchVideos(plan.id) } }
                .awaitAll()
        }
    }

    /**
     * The continuation goes to the callback, which must resume it exactly once; if it never
     * resumes, the coroutine stays suspended, and resuming twice throws.
     */
    private suspend fun payOrder(orderId: Int, card: PaymentCard): ApiResult<*> =
        suspendCoroutine { c -> ApiClient.payOrder(orderId, card.alias, OrderPaymentCallback(c)) }

    /**
     * Called from refresh after prices and subscriptions are attached, so each plan recomputes its
     * offer values from that data, in this order.
     */
    private fun updatePlanOffers() {
        plans?.forEach { plan ->
            plan.setMinSpecialValue()
            plan.setMinValue()
            plan.setSpecialOffer()
        }
    }

    private fun extractChannels() {
        AppLog.d("extractChannels")
        // Channels are copied from channelsRepo into plansRepo on every successful plan load.
        plansRepo.setChannels(channelsRepo.getChannels())
    }

    private fun applySubscriptionPrices() {
        (subscriptions ?: emptyList()).forEach { subscription ->
            val priceEntry = plansRepo.findPrice(subscription.priceId)
            // findPrice returns a pair of which only the first element is used; subscriptions
            // whose priceId is not found keep their previous price.
            if (priceEntry != null) {
                subscription.price = priceEntry.first
            }
        }
    }

    private fun assignSubscriptionsToPlans() {
        val allSubscriptions = subscriptions ?: emptyList()
        // plans!! throws if plans is null; refresh calls this only after setting plans. Example:
        // subscriptions with planIds 3, 3 and 5 give plan 3 two entries, plan 5 one entry, and
        // every other plan an empty list.
        plans!!.forEach { plan ->
            plan.subscriptions = allSubscriptions.filter { it.planId == plan.id }
        }
    }

    /**
     * Used by payWithPortmone when there is no subscription, so the order is created directly from
     * the price and card alias.
     */
    private suspend fun payWithCard(price: Price, card: PaymentCard): ApiResult<*> =
        suspendCoroutine { c -> ApiClient.createCardOrder(price.id, card.alias, CardOrderCallback(c)) }

    private suspend fun fetchVideoPage(planId: Int, page: Int): ApiResult<*> =
        suspendCoroutine { c ->
            ApiClient.getVideos(planId, page, PlanVideosCallback(c))
        }

    // Merges Portmone cards with iPay cards; iPay cards are active only when iPay is available and not expired.
    private suspend fun loadPaymentCards(): ApiResult<List<PaymentCard>> {
        // Portmone cards are fetched first, and an error here ends the whole load before iPay is
        // queried.
        val portmoneResult = suspendCoroutine<ApiResult<List<PaymentCard>?>> { c ->
            ApiClient.getPaymentCards(PaymentCardsCallback(c))
        }
        if (portmoneResult is ApiResult.Error) return portmoneResult
        val cards = ArrayList<PaymentCard>()
        // A Success with a null value, or a non-error result that is not Success, becomes an empty
        // list.
        val portmoneCards: List<PaymentCard> = when (portmoneResult) {
            is ApiResult.Success -> portmoneResult.value ?: emptyList()
            else -> emptyList()
        }
        // iPay cards are requested only when that gateway is available, and an iPay failure
        // quietly yields no iPay cards instead of an error.
        val ipayCards: List<PaymentCard> = if (isIpayAvailable()) {
            val ipayResult = IpayOtpVerifier.getCards()
            (if (ipayResult is ApiResult.Success) ipayResult.value?.cards else null) ?: emptyList()
        } else {
            emptyList()
        }
        val webAvailable = isWebAvailable()
        val ipayAvailable = isIpayAvailable()
        AppLog.d("hasIpay $ipayAvailable")
        portmoneCards.forEach {
            it.type = PaymentCard.CardType.PORTMONE
            // Every Portmone card's active flag follows web-gateway availability.
            it.isActive = webAvailable
        }
        ipayCards.forEach {
            it.type = PaymentCard.CardType.IPAY
            // An iPay card is active only when iPay is available and isExpired() returns exactly
            // 0; any other value marks it inactive.
            it.isActive = ipayAvailable && it.isExpired() == 0
        }
        cards.addAll(portmoneCards)
        cards.addAll(ipayCards)
        // Sorting is skipped for zero or one card because the order cannot change.
        if (cards.size > 1) cards.sortWith(ActiveCardComparator())
        return ApiResult.success(cards)
    }

    private var plans: List<Plan>? = null
    /**
     * -1 means no plan is selected; refresh republishes planDetails only when this is set.
     */
    private var selectedPlanId: Int = -1
    private var subscriptions: List<Subscription>? = null

    /**
     * Holds the result of the last plan load. refresh sets it to loading and then posts the
     * outcome.
     */
    private val loading = MutableLiveData<ApiResult<List<Plan>>>()
    private val subscriptionsLoading = MutableLiveData<ApiResult<List<Subscription>>>()
    private val cardsLoading = MutableLiveData<ApiResult<List<PaymentCard>>>()
    private val fallbackLiveData = MutableLiveData<ApiResult<Boolean>>()
    private val videosLoading = MutableLiveData<ApiResult<*>>()

    private val paidPlanVideos = MutableLiveData<List<Any>>()
    private val user = MutableLiveData<User?>()
    private val plansLiveData = MutableLiveData<ApiResult<List<Plan>>>()

    /**
     * startIpayPayment sets this to the order id created for the chosen price.
     */
    private val ipayState = MutableLiveData<Event<Int>>()
    /**
     * Shared between the polling loop, which reads it at each pass, and stopPolling, which sets it
     * to end the loop.
     */
    private var cancelled = AtomicBoolean(false)
    private var selectedPrice: Price? = null

    private val cancelResult = MutableLiveData<Event<ApiResult<Unit>>>()
    private val subscriptionResult = MutableLiveData<Event<ApiResult<*>>>()
    /**
     * Starts in the loading state, so observers see loading until a plan is selected or refresh
     * posts one.
     */
    private val planDetails = MutableLiveData<ApiResult<Plan?>>(ApiResult.loading(true))
    /**
     * One channel shared by all payment flows for loading, error and PaymentEvent results;
     * clearPaymentStatus resets it to null.
     */
    private val paymentStatus = MutableLiveData<ApiResult<*>>()

    /**
     * The current polling coroutine, cancelled before a new one starts and when the ViewModel is
     * cleared.
     */
    private var job: Job? = null

    init {
        AppLog.d("init")
    }

    fun getSubscriptionsOrEmpty(): List<Subscription> =
        subscriptions ?: emptyList()

    fun clearVideosLoading() {
        videosLoading.value = null
    }

    fun clearPaymentStatus() {
        paymentStatus.value = null
    }

    fun isLoggedIn(): Boolean = userRepo.getCachedUser() != null

    fun loadIpayOtp(body: IpayOtpVerificationBody) {
        paymentStatus.postValue(ApiResult.loading(true))
        viewModelScope.launch {
            // The verifier's result is posted unchanged, whether it succeeds or fails.
            val r = suspendCoroutine<ApiResult<*>> { c -> IpayOtpVerifier.verify(body, OtpVerificationCallback(c)) }
            paymentStatus.postValue(r)
        }
    }

    /**
     * Stores the selected price, creates an order for it and posts the order id to ipayState.
     */
    fun startIpayPayment(price: Price) {
        // Kept so getSelectedPrice can return it later in the iPay flow.
        selectedPrice = price
        paymentStatus.value = ApiResult.loading(true)
        viewModelScope.launch {
            // On success only ipayState gets the order id; paymentStatus keeps its loading value
            // here, while Loading or Error results are posted to it.
            when (val r = checkPrice(price)) {
                is ApiResult.Success -> ipayState.value = Event(r.value)
                is ApiResult.Loading -> paymentStatus.postValue(r)
                is ApiResult.Error -> paymentStatus.postValue(r)
            }
        }
    }

    fun payWithPortmone(
        context: Context,
        paymentCard: PaymentCard,
        price: Price,
        subscription: Subscription?,
    ) {
        paymentStatus.value = ApiResult.loading(true)
        viewModelScope.launch {
            // With a subscription, an order is looked up or created for that subscription, price
            // and card and then paid; any non-success order result is posted unchanged.
            val result: ApiResult<*> = if (subscription != null) {
                when (val orderResult = getCachedOrderId(context, subscription, price, paymentCard)) {
                    is ApiResult.Success -> payOrder(orderResult.value, paymentCard)
                    else -> orderResult
                }
            } else {
                payWithCard(price, paymentCard)
            }
            paymentStatus.postValue(result)
        }
    }

    /**
     * Example: subscription 12, price 3 and card alias "abc" give the key "12_3_abc".
     */
    private fun buildCacheKey(sub: Subscription, price: Price, card: PaymentCard): String =
        "${sub.id}_${price.id}_${card.alias}"

    /**
     * Returns the order id cached in SharedPreferences, otherwise requests a new one.
     */
    private suspend fun getCachedOrderId(
        context: Context,
        subscription: Subscription,
        price: Price,
        card: PaymentCard,
    ): ApiResult<Int> = suspendCoroutine { c ->
        val prefs = Prefs.get(context)
        val key = buildCacheKey(subscription, price, card)
        // -1 is the default for a missing key, so only stored ids of 0 or above are reused.
        val cached = prefs.getInt(key, -1)
        if (cached >= 0) {
            c.resume(ApiResult.success(cached))
        } else {
            // With no cached id a new order is requested, and the callback receives the prefs and
            // key along with the continuation.
            ApiClient.createSubscriptionOrder(subscription.id, price.id, card.alias, OrderIdPrefsCallback(prefs, key, c))
        }
    }

    fun purchasePlan(price: Price, isWeb: Boolean) {
        paymentStatus.value = ApiResult.loading(true)
        viewModelScope.launch {
            when (val r = checkPrice(price)) {
                is ApiResult.Success -> {
                    AppLog.d("orderSuccess")
                    // The same order id is wrapped as a Web or a QR event depending on isWeb.
                    paymentStatus.postValue(
                        ApiResult.success(if (isWeb) PaymentEvent.Web(r.value) else PaymentEvent.QR(r.value))
                    )
                }
                is ApiResult.Loading -> paymentStatus.postValue(r)
                is ApiResult.Error -> paymentStatus.postValue(r)
            }
        }
    }

    /**
     * Reloads plans and subscriptions.
     */
    fun refresh() {
        AppLog.d("refresh")
        loading.value = ApiResult.loading(true)
        subscriptionsLoading.value = ApiResult.loading(true)
        // The cached user is shown right away, before any network request.
        user.value = userRepo.getCachedUser() // show cached user immediately
        viewModelScope.launch {
            // The body runs on the main thread, so the field writes and the later steps that read
            // them happen in sequence on one thread.
            withContext(Dispatchers.Main) {
                val plansResult = loadPlans()
                if (plansResult is ApiResult.Success) {
                    // Plans are replaced only on success; on failure the old plans stay and only
                    // loading receives the error.
                    plans = plansResult.value
                    extractChannels()
                    val subscriptionsResult = loadSubscriptions(true)
                    if (subscriptionsResult is ApiResult.Success) {
                        // subscriptions are replaced only on success, otherwise the earlier list
                        // is kept.
                        subscriptions = subscriptionsResult.value
                    }
                    // Prices, then per-plan assignment, then offers, then videos: each step reads
                    // what the one before it set.
                    applySubscriptionPrices()
                    assignSubscriptionsToPlans()
                    updatePlanOffers()
                    loadPaidPlans()
                    if (selectedPlanId != -1) {
                        // Republishes the selected plan from the new list, which can be success
                        // with a null plan if that id is no longer present.
                        planDetails.postValue(ApiResult.success(findPlanById(selectedPlanId)))
                    }
                    // Posted only when plans loaded, so after a plan failure subscriptionsLoading
                    // stays in its loading state.
                    subscriptionsLoading.postValue(subscriptionsResult)
                }
                loading.postValue(plansResult)
            }
        }
    }

    fun getAppRepo(): AppRepository = appRepo

    /**
     * Reloads payment cards when a user is logged in and plans are loaded.
     */
    fun refreshCards() {
        // Without a cached user or loaded plans, an empty success is posted and no request is
        // made.
        if (userRepo.getCachedUser() != null && getPlansOrEmpty().isNotEmpty()) {
            AppLog.d("refreshCards")
            cardsLoading.postValue(ApiResult.loading(true))
            viewModelScope.launch {
                // loadPaymentCards runs on the IO dispatcher, which is why postValue is used to
                // publish its result.
                withContext(Dispatchers.IO) { cardsLoading.postValue(loadPaymentCards()) }
            }
            return
        }
        cardsLoading.postValue(ApiResult.success(emptyList()))
    }

    fun stopPolling() {
        job?.cancel()
        // Setting the flag also stops a loop that is between checks when its job is cancelled.
        cancelled.set(true)
    }

    fun sendReceiptByEmail(email: String, price: Price) {
        paymentStatus.value = ApiResult.loading(true)
        viewModelScope.launch {
            when (val orderResult = checkPrice(price)) {
                is ApiResult.Success -> {
                    // The email goes in a map under the key "email" together with the new order
                    // id.
                    val result = suspendCoroutine<ApiResult<*>> {
                        ApiClient.sendReceipt(HashMap<String, String>().apply {
                            put(
                                "email",
                                email
                            )
                        }, orderResult.value, SubscriptionsViewModelApiCallback(it))
                    }
                    // Only Success and Error are posted here; a Loading result from the order step
                    // is ignored.
                    if (result is ApiResult.Success)
                        paymentStatus.postValue(
                            ApiResult.success(PaymentEvent.ReceiptSent)
                        )
                    else if (result is ApiResult.Error)
                        paymentStatus.postValue(result)
                }
                is ApiResult.Error -> paymentStatus.postValue(orderResult)
                else -> Unit
            }
        }
    }

    /**
     * intervalSeconds is compared with the pass count, not with seconds: each pass waits 10 s, so
     * with 18 the timeout check first passes when retry is 19, on the 20th pass, about 200 s in.
     */
    fun startPolling(intervalSeconds: Int = 18) {
        cancelled.set(false)
        job?.cancel()
        job = viewModelScope.launch {
            // A snapshot taken once, so every pass compares against the subscriptions as they were
            // at the start, not against the previous poll.
            val oldSubscriptions = subscriptions ?: emptyList()
            var retry = 0
            while (!cancelled.get()) {
                delay(10000)
                val newResult: ApiResult<List<Subscription>> = loadSubscriptions(false)
                if (newResult is ApiResult.Success) {
                    val new = newResult.value
                    // A size change counts as completion only when the new list is not empty; for
                    // example, going from 1 to 2 subscriptions completes, but going from 1 to 0
                    // does not.
                    if (new.isNotEmpty() && oldSubscriptions.size != new.size) {
                        cancelled.set(true)
                    } else if (oldSubscriptions.size == new.size) {
                        // With equal sizes, entries are compared position by position on id and
                        // planId, and any mismatch counts as completion.
                        oldSubscriptions.indices.forEach {
                            val oldSubscription = oldSubscriptions[it]
                            val newSubscription = new[it]
                            if (oldSubscription.id != newSubscription.id
                                || oldSubscription.planId != newSubscription.planId
                            )
                                cancelled.set(true)
                        }
                    }
                    // Completed is posted in the same pass in which completion was detected.
                    if (cancelled.get()) paymentStatus.postValue(
                        ApiResult.success(PaymentEvent.Completed)
                    )
                }
                // This check is skipped when completion was set in the same pass. The loop only
                // exits at the next while check.
                if (!cancelled.get() && retry > intervalSeconds) {
                    cancelled.set(true)
                    // TimedOut is posted once, and setting the flag ends the loop at the next
                    // check.
                    paymentStatus.postValue(ApiResult.success(PaymentEvent.TimedOut))
                }
                retry++
            }
        }
    }

    fun selectPlan(planId: Int) {
        AppLog.d("setPlan $planId")
        selectedPlanId = planId
        val plan = findPlanById(planId)
        // A plan with no videos yet shows loading while they are fetched; otherwise the result is
        // posted at once, which is success with null if the id is unknown.
        if (plan != null && plan.videos.isNullOrEmpty()) {
            planDetails.value = ApiResult.loading(true)
            viewModelScope.launch {
                plan.videos = vodRepo.fetchVideos(planId)
                planDetails.value = ApiResult.success(plan)
            }
            return
        }
        planDetails.value = ApiResult.success(findPlanById(planId))
    }

    fun loadVideoPage(planId: Int, page: Int) {
        videosLoading.value = ApiResult.loading(true)
        viewModelScope.launch {
            // The raw page result is posted; clearVideosLoading resets it to null afterwards.
            videosLoading.postValue(fetchVideoPage(planId, page))
        }
    }

    fun confirmPurchase(planId: Int, purchase: Purchase) {
        paymentStatus.value = ApiResult.loading(true)
        viewModelScope.launch {
            val result = plansRepo.confirm(planId, purchase)
            // Success is reported through cancelResult, while a failure goes to paymentStatus with
            // the repository's status and message.
            if (result is RepoResult.Success)
                cancelResult.value = Event(ApiResult.success(Unit))
            else if (result is RepoResult.Failure)
                paymentStatus.value = ApiResult.error(result.error.status, result.error.message)
        }
    }

    fun removeCard(card: PaymentCard) {
        cardsLoading.value = ApiResult.loading(true)
        viewModelScope.launch {
            // The delete result is ignored, and cards are reloaded whether or not it succeeded.
            suspendCoroutine<Any?> { c -> ApiClient.deleteCard(card.alias, UnitCallback(c)) }
            refreshCards()
        }
    }

    fun subscribe(subscription: Subscription) {
        // The current planDetails and subscriptionsLoading values are kept so they can be restored
        // if the request fails.
        val planDetailsResult = planDetails.value
        val planId = when (planDetailsResult) {
            is ApiResult.Success -> planDetailsResult.value?.id ?: -1
            else -> -1
        }
        val subscriptionsLoadingResult = subscriptionsLoading.value ?: ApiResult.success(getSubscriptionsOrEmpty())
        // The loading state goes to planDetails when a plan is shown, otherwise to
        // subscriptionsLoading.
        if (planId == -1) subscriptionsLoading.value =
            ApiResult.loading(true) else planDetails.value = ApiResult.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { cancelSubscription(subscription) }
            if (result is ApiResult.Success) {
                // After a 2 s pause, success is reported, subscriptions are reloaded without the
                // cache, and refresh reloads everything.
                delay(2000)
                subscriptionResult.postValue(Event(ApiResult.success(Unit)))
                subscriptionsLoading.postValue(loadSubscriptions(false))
                refresh()
            } else if (result is ApiResult.Error) {
                // Restores the values saved before the request and then reports the error through
                // subscriptionResult.
                planDetails.postValue(planDetailsResult!!)
                if (planId == -1) subscriptionsLoading.postValue(subscriptionsLoadingResult)
                subscriptionResult.postValue(Event(result))
            }
        }

    }

    fun findPlan(planId: Int): Plan? = findPlanById(planId)
    fun getCardsLoading() = cardsLoading
    fun getVideosLoading() = videosLoading
    fun getPlanVideos() = paidPlanVideos
    /**
     * Linear search over channelsRepo; null when no channel has the id.
     */
    fun findChannel(channelId: Int): Channel? =
        channelsRepo.all().find { channel -> channel.id == channelId }
    fun getIpayState() = ipayState
    fun getCancelResult() = cancelResult

    /**
     * Creates an order for the price; the success value is the order id used by the iPay, web or
     * QR and receipt flows.
     */
    private suspend fun checkPrice(price: Price): ApiResult<Int> =
        suspendCoroutine { c -> ApiClient.createOrder(price.id, PriceCallback(c)) }

    fun getPaymentStatus() = paymentStatus
    fun getSelectedPrice() = selectedPrice
    fun getPlanDetails() = planDetails
    fun getPlansOrEmpty() = plans ?: emptyList()

    /**
     * Converts the repository result into an ApiResult, carrying a failure's status and message
     * over.
     */
    private suspend fun loadPlans(): ApiResult<List<Plan>> =
        when (val result = plansRepo.load(true)) {
            is RepoResult.Success -> ApiResult.success(result.value)
            is RepoResult.Failure -> ApiResult.error(result.error.status, result.error.message)
        }

    /**
     * Null when plans are not loaded or when no plan has the id.
     */
    private fun findPlanById(planId: Int) = plans?.find { plan -> plan.id == planId }

    fun findSubscription(subscriptionId: Int): Subscription? =
        subscriptions?.find { subscription -> subscription.id == subscriptionId }

    private suspend fun cancelSubscription(subscription: Subscription): ApiResult<*> =
        suspendCoroutine { c -> ApiClient.cancelSubscription(subscription.id, CancelSubscriptionCallback(c)) }

    /**
     * Returns the cached user's subscriptions when allowed and present, otherwise reloads the user.
     */
    private suspend fun loadSubscriptions(useCache: Boolean): ApiResult<List<Subscription>> {
        // The cache is used only when allowed and the cached list is not empty, so an empty cached
        // list still triggers a reload.
        if (useCache) {
            val cachedSubscriptions = userRepo.getCachedUser()?.subscriptions
            if (!cachedSubscriptions.isNullOrEmpty()) {
                return ApiResult.success(userRepo.getCachedUser()!!.subscriptions!!)
            }
        }
        // With no cached user, an empty list is returned without a request.
        if (userRepo.getCachedUser() == null) {
            return ApiResult.success(emptyList())
        }
        // A failed reload falls back to the cached user, so this method reports success in every
        // path shown.
        val loadedUser = when (val result = userRepo.getUser()) {
            is RepoResult.Success -> result.value
            is RepoResult.Failure -> userRepo.getCachedUser()
        }
        return ApiResult.success(loadedUser!!.subscriptions)
    }

    fun getSubscriptionResult() = subscriptionResult
    fun getUserLiveData() = user
    fun getUser() = userRepo.getCachedUser()

    /**
     * Returns the loaded payment cards of the given type.
     */
    fun filterCardsByType(type: PaymentCard.CardType): List<PaymentCard> {
        // Reads only the current value, so while cards are loading or after an error the result is
        // empty.
        val cardsLoadingValue = getCardsLoading().value
        return if (cardsLoadingValue is ApiResult.Success) {
            cardsLoadingValue.value.filter { card -> card.type == type }
        } else {
            emptyList()
        }
    }

    fun getFilteredPlan(
        plans: List<Plan>,
        channelId: Int,
        bangeRequired: String?
    ): List<Plan> {
        AppLog.d("getFilteredPlan: channelId $channelId, bangeRequired $bangeRequired")
        // A positive channelId takes precedence over bangeRequired, and plans with null channels
        // never match it.
        return when {
            channelId > 0 -> plans.filter { plan -> plan.channels?.any { it == channelId } ?: false }
            // Which plan ids each level keeps depends on Features.isEnabled(); an unknown level
            // yields no plans, and a null level with no channel returns all plans.
            bangeRequired != null -> when (bangeRequired) {
                "medium" -> if (Features.isEnabled()) plans.filter { plan -> plan.id == 4 || plan.id == 17 || plan.id == 19 } else plans.filter { plan -> plan.id == 25 }
                "maximum" -> if (Features.isEnabled()) plans.filter { plan -> plan.id == 17 || plan.id == 19 } else emptyList()
                "basic" -> plans.filter { plan -> plan.id != 0 }
                else -> emptyList()
            }
            else -> plans
        }
    }

    fun getLoading() = loading
    fun getSubscriptionsLoading() = subscriptionsLoading

    /**
     * Stops polling explicitly; viewModelScope cancels its other coroutines when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        AppLog.d("onCleared")
        job?.cancel()
        super.onCleared()
    }

}
