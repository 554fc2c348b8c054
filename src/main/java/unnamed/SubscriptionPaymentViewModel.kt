/*
 * A ViewModel for the subscription purchase screens. It loads plans through the plan cache, the
 * user's subscriptions through the user session, and payment cards from the API plus an optional
 * second gateway, and publishes each result as an ErrorBase state in its own LiveData. Most entry
 * points post LoadingState first, then launch a coroutine in viewModelScope that posts the
 * outcome. The plans field is the shared cache read by findPlanById, selectPlan and
 * loadPaymentCards. currentJob and loadRequested belong to refreshPlan and startPolling: starting
 * either one cancels the running job and resets the flag, and onCleared cancels that job.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.lormelor.common.models.PaymentCard
import unnamed.Logger3 as Logger
import unnamed.PlanLoadedState as LoadedState
import ua.lormelor.common.models.User
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription

class SubscriptionPaymentViewModel(
    @JvmField val appRepository: StartupController,
    @JvmField val userSession: UserRepository,
    val paymentGateways: PlanCache,
    val storage: PrefsHolder,
    val tracker: Analytics
) : ViewModel() {
    /**
     * Stays null until a successful checkGatewayStatus result is stored; while it is null or
     * empty, findPlanById returns null and loadPaymentCards skips the network.
     */
    var plans: List<Plan>? = null
    @JvmField var cardList: List<PaymentCard>? = null
    @JvmField var selectedPrice: Price? = null
    @JvmField var currentJob: Job? = null

    init {
        Logger.d()
    }

    /** The plan cache validates the store's signed orders (PlanVideoLoader). */
    val orderRepository get() = paymentGateways

    @JvmField val initialLoadState = MutableLiveData<ErrorBase>()
    val subscribeResult = MutableLiveData<ErrorBase>()
    @JvmField val cardsState = MutableLiveData<ErrorBase>()
    /**
     * Holds -1 until selectPlan runs.
     */
    var selectedPlanId = -1
    /** The user's subscriptions and their load state, filled by ActionSuspendLambda kind 8. */
    var subscriptions: List<Subscription>? = null
    val subscriptionsData = MutableLiveData<ErrorBase>()
    /**
     * Starts as LoadingState(true), so an observer shows a spinner before selectPlan posts a plan.
     */
    @JvmField val planState = MutableLiveData<ErrorBase>(LoadingState(true))
    @JvmField val orderState = MutableLiveData<ErrorBase>()
    @JvmField val priceState = MutableLiveData<ErrorBase>()
    @JvmField val userState = MutableLiveData<User?>()
    @JvmField val paymentState = MutableLiveData<ErrorBase>()
    @JvmField val renewState = MutableLiveData<ErrorBase>()
    val cancelState = MutableLiveData<ErrorBase>()
    @JvmField val refundState = MutableLiveData<ErrorBase>()
    /**
     * Stop flag for the polling loop: set to true once a change is seen or the check limit is
     * passed, and reset to false by refreshPlan and startPolling.
     */
    @JvmField val loadRequested = AtomicBoolean(false)
    // ActionDispatcher and ActionDispatcher2 read these three through getters.
    fun getCardsState() = cardsState
    fun getOrderState() = orderState
    fun getPriceState() = priceState

    /** ProfileButtonHost's view of the subscriptions' load state and of the subscribe spinner. */
    @JvmField val stateData = subscriptionsData
    @JvmField val eventData = subscribeResult

    /** ProfileButtonHost: loads the user's subscriptions into stateData. */
    fun refresh() {
        // Set synchronously so the spinner appears before the coroutine starts; the result then
        // arrives through postValue.
        subscriptionsData.value = LoadingState(true)
        viewModelScope.launch { subscriptionsData.postValue(fetchSubscriptions(false)) }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.d()
        // Only the refresh or poll job kept in currentJob is cancelled here; the other launches
        // end with viewModelScope itself.
        currentJob?.cancel()
    }

    private suspend fun requestOrder(price: Price): ErrorBase {
        val id = price.id
        // The coroutine stays suspended until the callback of the enqueued call resumes cont with
        // its ErrorBase result.
        return suspendCoroutine { cont ->
            ApiClient.service.putOrder(id).enqueue(OutcomeCallback(cont, 18))
        }
    }

    /** The order for [price] (MultiActionSuspendLambda kind 4). */
    suspend fun createPayment(price: Price): ErrorBase = requestOrder(price)

    fun buildPaymentKey(subscription: Subscription, price: Price, card: PaymentCard): String {
        // For example, subscription 7, price 12 and card alias "abc" give "7_12_abc".
        return subscription.id.toString() + "_" + price.id + "_" + card.alias
    }

    fun refreshPlan(planId: Int) {
        loadRequested.set(false)
        currentJob?.cancel()
        // Replacing currentJob cancels an earlier refresh or poll, so only one of them writes
        // plans and planState at a time.
        currentJob = viewModelScope.launch {
            val result = checkGatewayStatus()
            if (result is LoadedState) {
                plans = result.data as List<Plan>?
            }
            // Runs even when the load failed, and then falls back to the plans already cached.
            selectPlan(planId)
        }
    }

    fun updateSubscription(subscription: Subscription) {
        val state = planState.value
        // Gives -1 when planState holds no loaded plan. In that case subscribeResult carries the
        // spinner and the closing event, and planState is left untouched.
        val planId = ((state as? LoadedState)?.data as Plan?)?.id ?: -1
        if (planId == -1) {
            subscribeResult.postValue(LoadingState(true))
        } else {
            planState.postValue(LoadingState(true))
        }
        viewModelScope.launch {
            // The subscription's autopay is disabled on the server; the result shows in the screen's disabling dialog.
            (refundState as MutableLiveData<Any>).postValue(OnceValue(suspendCoroutine<ErrorBase> { cont -> ApiClient.service.deleteSubscription(subscription.id).enqueue(OutcomeCallback(cont, 13)) }))
            // Reloaded from the server after the deletion, so the cached lists reflect it.
            val fresh = fetchSubscriptions(false)
            subscriptionsData.postValue(fresh)
            val list = (fresh as? LoadedState)?.data as List<Subscription>?
            if (list != null) {
                subscriptions = list
                // Each cached plan gets only its own subscriptions. For example, subscriptions
                // with planIds 1, 1 and 2 give plan 1 two entries and plan 2 one entry.
                plans?.forEach { plan -> plan.subscriptions = list.filter { it.planId == plan.id } }
                ((state as? LoadedState)?.data as Plan?)?.subscriptions = list.filter { it.planId == planId }
            }
            // Reposting the state captured before the launch, whose plan was just updated in
            // place, ends the spinner that was posted to planState.
            if (state is LoadedState && state.data != null) {
                planState.postValue(state)
            } else {
                subscribeResult.postValue(LoadedState(Unit))
            }
        }
    }

    suspend fun fetchPaymentCards(): ErrorBase {
        val requestResult = suspendCoroutine<ErrorBase> { cont ->
            ApiClient.service.getPaymentCards().enqueue(OutcomeCallback(cont, 16))
        }
        // A failed card request ends the method here, so the second gateway is never queried.
        if (requestResult is ErrorState) {
            return requestResult
        }
        val mutableListOf = ArrayList<PaymentCard>()
        // A non-loaded or null result counts as no cards.
        val catch = (requestResult as? LoadedState)?.data as List<PaymentCard>? ?: emptyList()
        var ipayCardList: IpayCardList? = null
        // The second card source is queried only when a gateway of that type exists; if it fails,
        // it adds no cards instead of returning an error.
        if (paymentGateways.hasPaymentGatewayWithType(PaymentGateway.Type.IPAY)) {
            val ipayResult = IpayClient.getCards()
            ipayCardList = (ipayResult as? LoadedState)?.data as IpayCardList?
        }
        val catch2 = ipayCardList?.cards ?: emptyList()
        val isPaymentGateway = paymentGateways.hasPaymentGatewayWithType(PaymentGateway.Type.WEB)
        val isPaymentGateway2 = paymentGateways.hasPaymentGatewayWithType(PaymentGateway.Type.IPAY)
        Logger.d()
        catch.forEach { card ->
            card.type = PaymentCard.CardType.PORTMONE
            // Cards from the first source are active only while a WEB gateway exists.
            card.active = isPaymentGateway
        }
        catch2.forEach { card ->
            card.type = PaymentCard.CardType.IPAY
            // An iPay card is usable only while not expired
            val expired = card.isExpired
            // A null isExpired counts as inactive; only 0 makes the card active.
            card.active = isPaymentGateway2 && expired != null && expired == 0
        }
        mutableListOf.addAll(catch)
        mutableListOf.addAll(catch2)
        if (mutableListOf.size > 1) {
            // Sorting by an enum key follows its declaration order. Because sortWith is stable,
            // cards of the same type keep the order in which they were added.
            mutableListOf.sortWith(compareBy { it.type })
        }
        return LoadedState(mutableListOf)
    }

    fun findPlanById(id: Int): Plan? {
        val list = plans
        // Returns null when plans are not loaded or when no plan has this id.
        return list?.find { it.id == id }
    }

    suspend fun checkGatewayStatus(): ErrorBase {
        return when (val refreshResult = paymentGateways.loadPlans(true)) {
            is ApiSuccess -> {
                // Each plan gets its channels by the loaded channel categories (the plan detail's rows).
                paymentGateways.applyChannelCategories(appRepository.apiClient.categories)
                // Each plan gets the user's subscriptions of its id (as ActionSuspendLambda kind 8 did; nothing launches it).
                val subscriptions = userSession.user?.subscriptions.orEmpty()
                (refreshResult.data as List<Plan>).forEach { plan -> plan.subscriptions = subscriptions.filter { it.planId == plan.id } }
                // Each plan's lowest monthly price, special price and offer flags from its gateways' prices (as the plans sync
                // step of ActionSuspendLambda does): the plan cards' and the plan sheet's price lines read them.
                (refreshResult.data as List<Plan>).forEach { plan -> plan.setMinSpecialValue(); plan.setMinValue(); plan.setSpecialOffer() }
                // The same list, now decorated in place, is returned as the loaded plans.
                LoadedState(refreshResult.data)
            }
            is ApiFailure -> {
                // A failure is mapped to an ErrorState with the error's status and message.
                ErrorState(refreshResult.error.status, refreshResult.error.message)
            }
        }
    }

    suspend fun fetchSubscriptions(useCache: Boolean): ErrorBase {
        // The cache is used only when it holds at least one subscription; an empty cache falls
        // through to the network.
        if (useCache) {
            val subscriptions = userSession.user?.subscriptions
            if (subscriptions != null && !subscriptions.isEmpty()) {
                return LoadedState(userSession.user!!.subscriptions)
            }
        }
        // Without a signed-in user, an empty list is returned and no request is made.
        if (userSession.user == null) {
            return LoadedState(emptyList<Subscription>())
        }
        // A failed refresh falls back to the session's current user, so every path of this method
        // returns a LoadedState.
        val user = when (val userResult = userSession.refreshUser()) {
            is ApiSuccess -> userResult.data as User?
            is ApiFailure -> userSession.user
        }
        return LoadedState(user?.subscriptions ?: emptyList<Subscription>())
    }

    fun filterCardsByType(type: PaymentCard.CardType): List<PaymentCard> {
        val paymentCardsState = cardsState.value
        // Gives an empty list while cards are loading, have failed, or were never requested.
        return ((paymentCardsState as? LoadedState)?.data as List<PaymentCard>?)?.filter { it.type == type } ?: emptyList()
    }

    suspend fun refreshSubscriptions() {
        // Unlike refreshPlan, this only replaces plans and posts nothing.
        coroutineScope {
            val result = checkGatewayStatus()
            if (result is LoadedState) {
                plans = result.data as List<Plan>?
            }
        }
    }

    fun selectPrice(selectedPrice: Price?) {
        // Stored before the launch, so it is visible to code that runs later.
        this.selectedPrice = selectedPrice
        orderState.postValue(LoadingState(true))
        viewModelScope.launch {
            if (selectedPrice != null) {
                // A Play price: its order goes once to paymentState, which the activity turns into a Play purchase.
                MultiActionSuspendLambda(this@SubscriptionPaymentViewModel, selectedPrice, null, 4).invoke(this)
            }
        }
    }

    fun startCardPayment(context: Context?, card: PaymentCard?, order: Price, plan: Subscription?) {
        priceState.postValue(LoadingState(true))
        viewModelScope.launch {
            // Both card and context must be non-null: the !! operators throw inside the coroutine
            // otherwise.
            CardPaymentFlow(card!!, plan, this@SubscriptionPaymentViewModel, order, context!!).invoke(this)
        }
    }

    fun startPayment(order: Price, isApplePay: Boolean) {
        priceState.postValue(LoadingState(true))
        // On success, the order's Int data is wrapped in MessageState or OrderCreatedState; any
        // other result is posted unchanged.
        viewModelScope.launch {
            // The order is paid on its web page: here in a browser (isApplePay) or on a phone through its QR code.
            priceState.postValue(requestOrder(order).let { if (it !is LoadedState) it else LoadedState(if (isApplePay) MessageState(it.data as Int) else OrderCreatedState(it.data as Int)) })
        }
    }

    /**
     * Written from SubscriptionPoller (not in the build, its coroutine internals stand under obfuscated
     * names): every 10 s the user's subscriptions load again until they differ from the known ones, which
     * shows the purchase as done, or more than [maxChecks] loads went by.
     */
    fun startPolling(maxChecks: Int) {
        loadRequested.set(false)
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            // The baseline is the last loaded subscriptions, else the session user's, else an
            // empty list.
            val known = subscriptions ?: userSession.user?.subscriptions.orEmpty()
            var count = 0
            while (!loadRequested.get()) {
                // The first check happens 10 seconds after the poll starts.
                delay(10_000L)
                // The comparison uses the ordered (id, planId) pairs. For example, known [(5,1)]
                // and fresh [(5,1),(9,2)] differ, so the purchase counts as done. An empty or
                // failed reload never counts as a change.
                val fresh = (fetchSubscriptions(false) as? LoadedState)?.data as List<Subscription>?
                if (!fresh.isNullOrEmpty() && fresh.map { it.id to it.planId } != known.map { it.id to it.planId }) {
                    loadRequested.set(true)
                    priceState.postValue(LoadedState(PurchaseDoneState))
                }
                // With maxChecks 3, the loop stops after the fourth load, when count reaches 4;
                // nothing is posted when polling times out this way.
                if (++count > maxChecks) loadRequested.set(true)
            }
        }
    }

    fun loadInitialData() {
        Logger.d()
        initialLoadState.postValue(LoadingState(true))
        subscribeResult.postValue(LoadingState(true))
        // The session user is published at once, before the plans load.
        userState.postValue(userSession.user)
        viewModelScope.launch {
            when (val result = checkGatewayStatus()) {
                is LoadedState -> {
                    plans = result.data as List<Plan>?
                    initialLoadState.postValue(result)
                }
                is ErrorState -> initialLoadState.postValue(result)
                else -> {}
            }
            // The subscribe spinner is cleared whether the plan load succeeded or failed.
            subscribeResult.postValue(LoadedState(Unit))
        }
    }

    fun loadPaymentCards() {
        val user = userSession.user
        // Cards are fetched only for a signed-in user with at least one cached plan; otherwise an
        // empty loaded list is set without a request.
        if (user != null && !(plans ?: emptyList<Plan>()).isEmpty()) {
            Logger.d()
            cardsState.value = LoadingState(true)
            viewModelScope.launch {
                cardsState.postValue(fetchPaymentCards())
            }
            return
        }
        cardsState.value = LoadedState(emptyList<PaymentCard>())
    }

    fun selectPlan(planId: Int) {
        Logger.d()
        selectedPlanId = planId
        val planById = findPlanById(planId)
        if (planById != null) {
            val videos = planById.videos
            // A plan without videos triggers a reload of the plans. If the reload fails or no
            // longer contains the id, the cached plan object is posted instead.
            if (videos == null || videos.isEmpty()) {
                planState.postValue(LoadingState(true))
                viewModelScope.launch {
                    val result = checkGatewayStatus()
                    if (result is LoadedState) {
                        plans = result.data as List<Plan>?
                    }
                    planState.postValue(LoadedState(findPlanById(planId) ?: planById))
                }
                return
            }
        }
        // When the id is unknown, this posts LoadedState with null data.
        planState.postValue(LoadedState(findPlanById(planId)))
    }
}
