/*
 * Loads promotion, bonus, referral and payment-card data from PromotionsRepository for the
 * screens, and watches the user's subscriptions after a purchase. Each request runs on
 * Dispatchers.IO, and its ApiResult Success or Error becomes a Resource success or error after a
 * loading value. Ongoing data lives in plain Resource LiveData. Results of one-off actions (apply,
 * activate, purchase, email) are wrapped in Event. A few reads are cold flows that restart on each
 * collection. After a successful purchase, startSubscriptionWatch polls UserRepository until the
 * subscriptions change, and stopSubscriptionWatch ends that polling through the shared job and
 * subscriptionFlag.
 */
package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.AppRepository
import repositories.ChannelsRepository
import repositories.PromotionsRepository
import repositories.UserRepository
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoBonuses
import utils.ApiResult
import utils.Event
import utils.Resource

class PromotionsViewModel(
    private val promotionsRepo: PromotionsRepository,
    val appRepo: AppRepository,
    val channelsRepo: ChannelsRepository,
    val userRepo: UserRepository
) : ViewModel() {

    var selectedPlan: PromoBonusPlan? = null

    fun getBonusReport() = promotionsRepo.getCachedBonusReport()
    fun getPromotions() = promotionsRepo.getCachedPromotions()
    fun getBonusPlans() = promotionsRepo.getCachedBonusPlans()

    val promotionsState by lazy { MutableLiveData<Resource<PromoBonuses>>() }
    val bonusesState by lazy { MutableLiveData<Resource<Any?>>() }
    val bonusActionsState by lazy { MutableLiveData<Resource<Any?>>() }
    val referralsState by lazy { MutableLiveData<Resource<Any?>>() }
    val referralCodeState by lazy { MutableLiveData<Resource<String>>() }
    val userReferralsState by lazy { MutableLiveData<Resource<Any?>>() }
    val paymentCardsState by lazy { MutableLiveData<Resource<Any?>>() }

    /**
     * These action states are set to loading on every call with no in-flight guard, so a repeated
     * call starts a second request and the observer sees both results.
     */
    val promotionState by lazy { MutableLiveData<Event<Resource<Any?>>>() }
    val purchaseState by lazy { MutableLiveData<Event<Resource<Unit>>>() }
    val activationState by lazy { MutableLiveData<Event<Resource<Any?>>>() }
    val emailState by lazy { MutableLiveData<Event<Resource<Unit>>>() }

    /**
     * True while the subscription watch should keep polling. It is cleared either when a change is
     * detected or by stopSubscriptionWatch.
     */
    private val subscriptionFlag = AtomicBoolean(false)
    /**
     * Holds the job of the current watch's polling block. It is replaced on each start so that
     * only the latest watch can be cancelled.
     */
    private var job: Job = Job()

    /**
     * Cold flow, so nothing is requested until it is collected, and each collection sends a fresh
     * request: loading first, then success or error.
     */
    suspend fun observePromotion(id: Int) = flow {
        emit(Resource.loading(true))
        val result = withContext(Dispatchers.IO) {
            promotionsRepo.getPromotion(id)
        }

        if (result is ApiResult.Success) {
            emit(Resource.success(result.data))
        } else if (result is ApiResult.Error) {
            emit(Resource.error(result.data))
        }
    }

    suspend fun observeUserReferrals(id: Int) = flow {
        emit(Resource.loading(true))
        val result = withContext(Dispatchers.IO) {
            promotionsRepo.getUserReferrals(id)
        }

        if (result is ApiResult.Success) {
            emit(Resource.success(result.data))
        } else if (result is ApiResult.Error) {
            emit(Resource.error(result.data))
        }
    }

    fun loadReferralCode() {
        // Returns early on Success or Loading, so the code is fetched once per ViewModel. After an
        // Error, the next call retries.
        if (referralCodeState.value is Resource.Success || referralCodeState.value is Resource.Loading) return
        // Set synchronously with value before launching, so a second call made right away already
        // sees Loading and returns. Later results come from the coroutine through postValue.
        referralCodeState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.getReffererCode() }

            if (result is ApiResult.Success) {
                referralCodeState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                referralCodeState.postValue(Resource.error(result.data))
            }
        }
    }

    fun loadBonusActions() {
        if (bonusActionsState.value is Resource.Success || bonusActionsState.value is Resource.Loading) return
        bonusActionsState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.getBonusActions() }

            if (result is ApiResult.Success) {
                bonusActionsState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                bonusActionsState.postValue(Resource.error(result.data))
            }
        }
    }

    fun refreshPromotions(refresh: Boolean) {
        // Skips while Loading, and also skips when refresh is true and data already succeeded. For
        // example, refresh=false with an existing Success still reloads, and refresh=true after an
        // Error reloads.
        if ((refresh && promotionsState.value is Resource.Success) || promotionsState.value is Resource.Loading) return
        promotionsState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.loadPromoBonuses() }

            if (result is ApiResult.Success) {
                promotionsState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                promotionsState.postValue(Resource.error(result.data))
            }
        }
    }

    fun loadPaymentCards() {
        // Has no guard, so every call reloads, even while an earlier request is in flight.
        paymentCardsState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.getPaymentCards() }

            if (result is ApiResult.Success) {
                paymentCardsState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                paymentCardsState.postValue(Resource.error(result.data))
            }
        }
    }

    fun loadBonuses(refresh: Boolean) {
        // Only an in-flight load is blocked. A previous Success does not stop a reload, and
        // refresh is passed on to the repository.
        if (bonusesState.value?.isLoading == true) return
        bonusesState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.loadBonuses(refresh) }

            if (result is ApiResult.Success) {
                bonusesState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                bonusesState.postValue(Resource.error(result.data))
            }
        }
    }

    fun loadReferrals() {
        if (referralsState.value is Resource.Success || referralsState.value is Resource.Loading) return
        referralsState.value = Resource.loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.getReferrals() }

            if (result is ApiResult.Success) {
                referralsState.postValue(Resource.success(result.data))
            } else if (result is ApiResult.Error) {
                referralsState.postValue(Resource.error(result.data))
            }
        }
    }

    fun sendEmailVerification(email: String) {
        emailState.value = Event(Resource.loading(true))
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.sendEmail(email) }

            if (result is ApiResult.Success) {
                // Success carries only Unit, so any data in the response is not exposed.
                emailState.postValue(Event(Resource.success(Unit)))
            } else if (result is ApiResult.Error) {
                emailState.postValue(Event(Resource.error(result.data)))
            }
        }
    }

    fun clearCache() {
        promotionsRepo.clearCache()
    }

    fun activatePromotion(id: Int, code: String) {
        activationState.value = Event(Resource.loading(true))
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.activatePromotion(id, code) }
            if (result is ApiResult.Success) {
                activationState.postValue(Event(Resource.success(result.data)))
            } else if (result is ApiResult.Error) {
                activationState.postValue(Event(Resource.error(result.data)))
            }
        }
    }

    /**
     * A successful purchase does not post success here. purchaseState stays at loading until the
     * subscription watch sees the change, while errors are posted at once.
     */
    fun purchasePromotion(id: Int, isBonus: Boolean, promoCode: String) {
        purchaseState.value = Event(Resource.loading(true))
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.purchasePromotion(id, isBonus, promoCode) }

            if (result is ApiResult.Success) {
                startSubscriptionWatch()
            } else if (result is ApiResult.Error) {
                purchaseState.postValue(Event(Resource.error(result.data)))
            }
        }
    }

    /**
     * Cancelling job ends the polling block started by startSubscriptionWatch. Clearing the flag
     * also stops the loop if it is between checks.
     */
    fun stopSubscriptionWatch() {
        job.cancel()
        subscriptionFlag.set(false)
    }

    // Polls the user every 10 seconds until a subscription was added or changed
    // compared to the subscriptions known when the watch started.
    fun startSubscriptionWatch() {
        // Cancels any earlier watch first, so only one polling block runs at a time.
        job.cancel()
        // The new job is a child of the viewModelScope job, so clearing the ViewModel also cancels
        // the watch.
        job = Job(viewModelScope.coroutineContext[Job])
        viewModelScope.launch {
            withContext(Dispatchers.IO + job) {
                subscriptionFlag.set(true)

                // Baseline taken from the cached current user. With no user, it is an empty list.
                val oldList = userRepo.getCurrentUser()?.subscriptions ?: listOf()

                delay(10000L)
                // A failed fetch gives null through getOrNull, which becomes an empty list. An
                // empty list never counts as a change, so polling continues.
                var apiResult = userRepo.getUser()
                var user = apiResult.getOrNull()
                var newList = user?.subscriptions ?: listOf()

                // More subscriptions than the baseline counts as a purchase, for example 2 before
                // and 3 now. Fewer subscriptions is not a change.
                if (newList.size > oldList.size) {
                    subscriptionFlag.set(false)
                    purchaseState.postValue(Event(Resource.success(Unit)))
                } else if (oldList.isNotEmpty() && oldList.size == newList.size) {
                    // The loop continues after a match, so each differing index posts its own
                    // success event.
                    oldList.forEachIndexed { index, subscription ->
                        val newSubscription = newList[index]
                        if (newSubscription.planId != subscription.planId || newSubscription.expiresAt.after(
                                subscription.expiresAt
                            )
                        ) {
                            subscriptionFlag.set(false)
                            purchaseState.postValue(Event(Resource.success(Unit)))
                        }
                    }
                }
                // Repeats the same check every 10 seconds with no timeout. It runs until a change
                // clears the flag, stopSubscriptionWatch is called, or the ViewModel is cleared.
                while (subscriptionFlag.get()) {
                    delay(10000L)
                    apiResult = userRepo.getUser()
                    user = apiResult.getOrNull()
                    newList = user?.subscriptions ?: listOf()

                    if (newList.size > oldList.size) {
                        subscriptionFlag.set(false)
                        purchaseState.postValue(Event(Resource.success(Unit)))
                    } else if (oldList.isNotEmpty() && oldList.size == newList.size) {
                        oldList.forEachIndexed { index, subscription ->
                            val newSubscription = newList[index]
                            if (newSubscription.planId != subscription.planId || newSubscription.expiresAt.after(
                                    subscription.expiresAt
                                )
                            ) {
                                subscriptionFlag.set(false)
                                purchaseState.postValue(Event(Resource.success(Unit)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Searches only the cached current user. Returns null when there is no user, no subscriptions,
     * or no matching planId.
     */
    fun findSubscription(id: Int) = userRepo.getCurrentUser()?.subscriptions?.find { it.planId == id }

    /**
     * Cold flow, so a new report request runs on each collection.
     */
    suspend fun loadBonusReport(id: Int) = flow {
        emit(Resource.loading(true))
        val result = withContext(Dispatchers.IO) {
            promotionsRepo.loadBonusReport(id)
        }
        if (result is ApiResult.Success) {
            emit(Resource.success(result.data))
        } else if (result is ApiResult.Error) {
            emit(Resource.error(result.data))
        }
    }

    /**
     * Shares its shape with activatePromotion but calls applyPromotion and posts to
     * promotionState.
     */
    fun applyPromotion(id: Int, code: String) {
        promotionState.value = Event(Resource.loading(true))
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { promotionsRepo.applyPromotion(id, code) }

            if (result is ApiResult.Success) {
                promotionState.postValue(Event(Resource.success(result.data)))
            } else if (result is ApiResult.Error) {
                promotionState.postValue(Event(Resource.error(result.data)))
            }
        }
    }

    /**
     * Bonuses are loaded first without refresh. If that fails, only the error is emitted and
     * promotions are never requested. If the promotions load then fails, success is still emitted
     * with the bonuses and an empty plan list.
     */
    fun observeProfile() = flow {
        emit(Resource.loading(true))
        val bonusesResult = withContext(Dispatchers.IO) { promotionsRepo.loadBonuses(false) }
        if (bonusesResult !is ApiResult.Success) {
            if (bonusesResult is ApiResult.Error) {
                emit(Resource.error(bonusesResult.data))
            }
            return@flow
        }
        val promotionsResult = withContext(Dispatchers.IO) { promotionsRepo.loadPromoBonuses() }
        if (promotionsResult is ApiResult.Success) {
            emit(Resource.success(PromoProfileItem(bonusesResult.data, promotionsResult.data.plans)))
        } else if (promotionsResult is ApiResult.Error) {
            emit(Resource.success(PromoProfileItem(bonusesResult.data, listOf())))
        }
    }

    /**
     * observeProfile fills promotions with the bonuses result and bonuses with the promotion
     * plans.
     */
    data class PromoProfileItem(val promotions: List<Any?>, val bonuses: List<PromoBonusPlan>)
}
