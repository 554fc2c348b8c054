/*
 * Runs several unrelated suspend jobs through one class: the type byte picks the job, and the
 * state byte records which suspension point that job reached, so a later invokeSuspend call
 * carrying the resumed value as obj continues from there. invoke first calls create to get a fresh
 * instance at state 0, then runs invokeSuspend(Unit). A step that gets COROUTINE_SUSPENDED back
 * returns it upward; otherwise it falls through to the next step. The top-level helpers map view
 * model and repository members to the names this body uses.
 */
package unnamed

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity
import ua.lormelor.androidtv.widget.WidgetGraphicBackground
import ua.lormelor.common.models.Device
import ua.lormelor.common.models.User
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.viewmodels.DeviceLimitViewModel
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.suspendCoroutine
import retrofit2.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import ua.lormelor.common.models.ChannelCategory
import unnamed.SubscriptionPaymentViewModel as PlansViewModel
import unnamed.ErrorBase as LoadResult
import unnamed.PlanCache as PlansSourceImpl
import unnamed.ChannelRepository as PlansHolder

// SubscriptionViewModel.purchaseFlow holds one-shot results (CallbackDispatcher2 kind 25 takes them).
private typealias StateLiveData = MutableLiveData<Any?>
private typealias StateEvent = OnceValue<Any?>
/**
 * postValue hands the event to the main thread, so type 4 can post it from whatever thread its
 * polling loop runs on.
 */
private fun StateLiveData.setState(event: StateEvent) = postValue(event)
// Kind 11: the video's playback flow of the background's view model.
private fun VodPlaybackViewModel.observeVideo(id: Long, isMovie: Boolean, episodeId: String?) = createPlaybackFlow(id, isMovie, episodeId)

// Kind 8: the plans screen's load (plans, then channels, subscriptions, prices, offers).
private val PlansViewModel.plansData get() = initialLoadState
private val PlansViewModel.selectedPlanData get() = planState
private val PlansViewModel.planSource get() = paymentGateways
/**
 * Type 8 casts this value to PlansHolder and reads its categories, which setPlans then hands to
 * the payment gateways source.
 */
private val PlansViewModel.cache get() = appRepository.apiClient
private val PlansHolder.plans get() = categories
/**
 * Only forwards the categories to applyChannelCategories.
 */
private fun PlansSourceImpl.setPlans(categories: List<ChannelCategory>) = applyChannelCategories(categories)
private fun MutableLiveData<LoadResult>.update(state: LoadResult) = postValue(state)
private fun PlansViewModel.findPlan(id: Int) = findPlanById(id)
/**
 * paymentGateways.loadPlans(true) gives an ApiSuccess or ApiFailure; success becomes LoadSuccess
 * with the plan data, and failure becomes ErrorResult holding the error both plainly and inside a
 * OnceValue.
 */
private suspend fun PlansViewModel.loadPlans(): LoadResult = when (val result = paymentGateways.loadPlans(true)) {
    is ApiSuccess -> LoadSuccess(result.data)
    is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
}
/**
 * fetchSubscriptions' result is cast to PlanLoadedState before it is wrapped, so any other result
 * type throws ClassCastException here instead of returning an error state.
 */
private suspend fun PlansViewModel.loadSubscriptions(useCache: Boolean): LoadResult =
    (fetchSubscriptions(useCache) as PlanLoadedState).let { LoadSuccess(it.data) }
private suspend fun PlansViewModel.syncState() = refreshSubscriptions()
// Kind 11: a video on a channel loads its program trailer; BackgroundLambda plays the stream a load gives.
private fun FlowBlockLambda(repository: VodRepository, video: Video, continuation: Any?, kind: Int): suspend FlowCollector<Any?>.() -> Unit = {
    emit(LoadingState(true))
    when (val result = repository.fetchVodTrailer(video.id)) {
        is ApiSuccess -> emit(LoadSuccess(result.data))
        is ApiFailure -> emit(ErrorResult(result.error, OnceValue(result.error)))
    }
}
/**
 * Values that are not a LoadSuccess holding a Stream do nothing, so loading and error states
 * emitted by FlowBlockLambda pass through without effect.
 */
private fun BackgroundLambda(background: WidgetGraphicBackground, continuation: Any?, kind: Int) = FlowCollector<Any?> { value ->
    val stream = (value as? LoadSuccess)?.data as? ua.lormelor.common.models.vod.Stream
    if (stream != null) background.prepareMedia(stream.stream)
}

/**
 * Coroutine body shared by several call sites; [type] selects the block that runs
 * and [state] records where a suspended block resumes.
 */
class ActionSuspendLambda(
    data: Any?,
    val argument: Any?,
    continuation: Continuation<Any?>?,
    val type: Byte
) : suspend (Any?) -> Unit {
    /**
     * 0 means not started; every other value names a resume point of the current type. A value
     * that the type does not handle reaches an error branch.
     */
    var state: Byte = 0
    /**
     * Holds the type's main object (view model, screen, collector, file path or video), and also
     * values that must survive a suspension, such as type 4's earlier subscription list or type
     * 8's plans result.
     */
    var data: Any? = data

    /**
     * Leaves data null; create uses it for types 1, 4 and 8, which keep their input in argument.
     */
    constructor(argument: Any?, continuation: Continuation<Any?>?, type: Byte) :
        this(null, argument, continuation, type)

    /**
     * Builds a fresh instance per start, so each run begins with state 0. Type 1 takes the
     * receiver obj as data; the others carry data and argument over unchanged.
     */
    fun create(obj: Any?, continuation: Continuation<Any?>?): ActionSuspendLambda {
        // Every copy starts with state 0, so a resumed state from an earlier run never leaks into
        // a new one.
        when (this.type.toInt()) {
            0 -> return ActionSuspendLambda(this.data, this.argument, continuation, 0)
            1 -> {
                // The receiver passed to invoke becomes data, so for type 1 it is the
                // FlowCollector that receives the loading and result values.
                val actionSuspendLambda = ActionSuspendLambda(this.argument, continuation, 1)
                actionSuspendLambda.data = obj
                return actionSuspendLambda
            }
            3 -> return ActionSuspendLambda(this.data, this.argument, continuation, 3)
            4 -> return ActionSuspendLambda(this.argument, continuation, 4)
            6 -> return ActionSuspendLambda(this.data, this.argument, continuation, 6)
            7 -> return ActionSuspendLambda(this.data, this.argument, continuation, 7)
            8 -> return ActionSuspendLambda(this.argument, continuation, 8)
            10 -> return ActionSuspendLambda(this.data, this.argument, continuation, 10)
            else -> return ActionSuspendLambda(this.data, this.argument, continuation, 11)
        }
    }

    /**
     * The copy gets no continuation and its return value is dropped; the caller sees only
     * completion or a thrown exception.
     */
    override suspend fun invoke(obj: Any?) {
        (create(obj, null) as ActionSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * obj is the value the last suspended call resumed with; on a fresh start it is Unit and is
     * ignored.
     */
    suspend fun invokeSuspend(obj: Any?): Any? {
        when (this.type.toInt()) {
            0 -> {
                val device = this.argument as Device
                val viewModel = this.data as DeviceLimitViewModel
                when (this.state.toInt()) {
                    0 -> {
                        // A non-empty token picks the authorized delete call; an empty one, for
                        // example "", uses the DeviceRequest route instead.
                        val length = viewModel.token.length
                        val repository = viewModel.devicesRepo
                        val factory = ApiResult
                        if (length > 0) {
                            val token = viewModel.token
                            val uuid = device.uuid
                            // The state is set before the call so that a resume with state 1 skips
                            // straight to the device recheck.
                            this.state = 1
                            val api = (repository as DeviceRepository).api
                            // The token travels as an Authorization header value in the "Bearer
                            // <token>" form.
                            val authorization = "Bearer " + token
                            if (factory.safeCall { api.api.delDevice(authorization, uuid) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            val uuid = device.uuid
                            this.state = 2
                            val api = (repository as DeviceRepository).api
                            if (factory.safeCall { DeviceRequest(api, uuid).delete() } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Both delete routes continue the same way, and the result of safeCall is not
                    // inspected, so the recheck runs whether or not the delete succeeded.
                    1, 2 -> {}
                    else -> {
                        // Kotlin's error() throws IllegalStateException, so an unknown state ends
                        // the run.
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The token is read again here, and it picks which device check matches the delete
                // route taken above.
                if (viewModel.token.length > 0) {
                    viewModel.checkDevicesWithToken(viewModel.token)
                } else {
                    viewModel.checkDevices()
                }
                return Unit
            }
            1 -> {
                // Type 1 emits LoadingState, then performs one password-reset request, then emits
                // a single LoadSuccess(Unit) or ErrorResult to this collector.
                val apiClient = this.data as FlowCollector<Any?>
                val response: Any?
                when (this.state.toInt()) {
                    0, 1 -> {
                        if (this.state.toInt() == 0) {
                            val loading = LoadingState(true)
                            // The collector is kept in data so that it is still at hand after a
                            // resume at state 1 or 2.
                            this.data = apiClient
                            this.state = 1
                            if (apiClient.emit(loading) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                        }
                        // argument is the e-mail address, and it is sent as the only "email" entry
                        // of the request body.
                        val argument2 = this.argument as String?
                        val hashMap = HashMap<String, String?>()
                        hashMap.put("email", argument2)
                        this.data = apiClient
                        this.state = 2
                        // suspendCoroutine pauses until TokenCallback resumes it with the Retrofit
                        // outcome, which arrives as an ApiSuccess or ApiFailure.
                        response = suspendCoroutine<Any?> { resumeOnce ->
                        val callback = TokenCallback(resumeOnce, 8)
                        ApiClient.service.getEmailPasswordReset(hashMap).enqueue(callback as Callback<Void>) }
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On a resume the request outcome arrives as obj.
                    2 -> {
                        response = obj
                    }
                    3, 4 -> {
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Any ApiSuccess counts as success; its payload is not read, because the emitted
                // value is always LoadSuccess(Unit).
                if (response is ApiSuccess<*>) {
                    val success = LoadSuccess(Unit)
                    this.data = null
                    this.state = 3
                    if (apiClient.emit(success) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    // An outcome that is neither ApiSuccess nor ApiFailure throws
                    // NoWhenBranchMatchedException instead of emitting anything.
                    if (response !is ApiFailure) {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                    val error = response.error
                    val failure = ErrorResult(error, OnceValue(error))
                    this.data = null
                    this.state = 4
                    if (apiClient.emit(failure) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                // Reached only when the final emit suspended; states 3 and 4 then finish at once
                // on resume.
                return COROUTINE_SUSPENDED
            }
            3 -> {
                // data is the referrer screen and argument is the chosen program; only the
                // program's id is passed to the request flow.
                val screen = this.data as PromoReferrerFragment
                val flow: Any?
                when (this.state.toInt()) {
                    0 -> {
                        val viewModel = screen.viewModel.value as SubscriptionViewModel
                        val program = this.argument as PromoUserReferrerProgram
                        val id = program.id
                        this.state = 1
                        // flow() only wraps the block; the referrer request does not run until the
                        // collect call below.
                        flow = flow(ReferrerRequestLambda(viewModel, id, null, 2))
                    }
                    1 -> {
                        flow = obj
                    }
                    2 -> {
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each value the flow emits goes to the screen through ScreenActionLambda, and the
                // job ends when the flow completes.
                val action = ScreenActionLambda(screen, null, 11)
                this.state = 2
                if ((flow as Flow<Any?>).collect(action) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            4 -> {
                // Type 4 polls the user until a purchase shows up in the subscriptions, then posts
                // a one-shot LoadSuccess(Unit) to purchaseFlow.
                val subscriptionViewModel = this.argument as SubscriptionViewModel
                val purchaseResult = subscriptionViewModel.purchaseFlow
                val userRepository = subscriptionViewModel.userState
                val waitingForSubscription = subscriptionViewModel.running
                val previous: List<*>
                var loaded: Any?
                if (this.state.toInt() == 2) {
                    previous = this.data as List<*>
                    loaded = obj
                } else {
                    if (this.state.toInt() == 1) {
                        previous = this.data as List<*>
                    } else if (this.state.toInt() == 0) {
                        // The running flag is set true here and checked after every poll; the loop
                        // ends as soon as it reads false, whether the flag was cleared by this
                        // loop or by other code.
                        waitingForSubscription.set(true)
                        // A user with no subscriptions, or no user at all, gives an empty baseline
                        // list.
                        previous = userRepository.user?.subscriptions ?: emptyList<Any?>()
                        this.data = previous
                        this.state = 1
                        // The first check waits 10 000 ms before reloading, so the purchase has
                        // time to reach the server.
                        if (delay(10000L) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    this.data = previous
                    this.state = 2
                    // The refreshed user result is compared with the saved baseline in the loop
                    // below.
                    loaded = userRepository.refreshUser()
                    if (loaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reload the user every 10 s until the subscriptions differ from the previous ones.
                do {
                    // A failed refresh gives null here, so the new list is empty and that round
                    // counts as no change.
                    val user = (loaded as ApiResult<*>).getOrNull() as User?
                    val subscriptions: List<*> = user?.subscriptions ?: emptyList<Any?>()
                    // A longer list ends the wait, for example 2 earlier subscriptions against 3
                    // now; a shorter list keeps waiting.
                    if (subscriptions.size > previous.size) {
                        waitingForSubscription.set(false)
                        (purchaseResult.value as StateLiveData).setState(StateEvent(LoadSuccess(Unit)))
                    } else if (!previous.isEmpty() && previous.size == subscriptions.size) {
                        // Lists of equal, non-empty size are compared index by index; two empty
                        // lists never count as a change.
                        var index = 0
                        for (item in previous) {
                            val nextIndex = index + 1
                            if (index < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                                throw NullPointerException()
                            }
                            // Entries are paired by position, so the comparison depends on both
                            // lists keeping the same order.
                            val oldSubscription = item as Subscription
                            // A change of plan id at the same position, or a later expiry date,
                            // counts as a new purchase; for example, the same plan with an expiry
                            // pushed one month later. Each changed entry posts the event again.
                            val newSubscription = subscriptions[index] as Subscription
                            if (newSubscription.planId != oldSubscription.planId
                                || newSubscription.expiresAt.after(oldSubscription.expiresAt)
                            ) {
                                waitingForSubscription.set(false)
                                (purchaseResult.value as StateLiveData).setState(StateEvent(LoadSuccess(Unit)))
                            }
                            index = nextIndex
                        }
                    }
                    // The flag stays true when nothing changed, so the loop waits another 10 s and
                    // reloads.
                    if (!waitingForSubscription.get()) {
                        return Unit
                    }
                    // The baseline is never replaced, so every round compares against the
                    // subscriptions from before the purchase.
                    this.data = previous
                    this.state = 1
                    if (delay(10000L) === COROUTINE_SUSPENDED) {
                        break
                    }
                    this.data = previous
                    this.state = 2
                    loaded = userRepository.refreshUser()
                } while (loaded !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            7 -> {
                // data is the target file path and argument is the source URL.
                val str = this.data as String?
                when (this.state.toInt()) {
                    0 -> {
                        this.state = 1
                        // An existing file at the path is deleted first; a failure while deleting
                        // is only printed and the download still goes ahead.
                        val file = File(str)
                        try {
                            if (file.exists()) {
                                Logger3.d()
                                file.delete()
                            } else {
                                Logger3.d()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // State 1 skips the delete and goes straight to the download.
                    1 -> {}
                    2 -> {
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The state becomes 2 before the download, so a later resume returns Unit without
                // fetching the file again.
                val str2 = this.argument as String?
                this.state = 2
                Logger3.d()
                // The copy runs inline in this call; no dispatcher switch is made here.
                try {
                    // Copies the URL stream into the file at path data. Download or write errors
                    // are printed, the incomplete file is removed and the error is rethrown.
                    URL(str2).openStream().use { input ->
                        FileOutputStream(File(str)).use { fileOutputStream ->
                            input.copyTo(fileOutputStream)
                        }
                    }
                } catch (e: Exception) {
                    Logger3.error()
                    e.printStackTrace()
                    File(str).delete()
                    // Rethrowing lets the caller see the failure even after the partial file is
                    // gone.
                    throw e
                }
                return Unit
            }
            8 -> {
                // Type 8 loads plans, then subscriptions, links prices and subscriptions to plans,
                // refreshes subscriptions, and then posts the results to the view model's LiveData
                // fields.
                val viewModel = this.argument as PlansViewModel
                val subscriptionsData = viewModel.subscriptionsData
                val plansData = viewModel.plansData
                val planSource = viewModel.planSource
                val selectedPlanData = viewModel.selectedPlanData
                val plansResult: LoadResult
                // At state 3 only the final posts remain, and the plans result comes back from
                // data.
                if (this.state.toInt() == 3) {
                    plansResult = this.data as LoadResult
                } else {
                    val subscriptionsLoad: Any?
                    if (this.state.toInt() == 2) {
                        plansResult = this.data as LoadResult
                        subscriptionsLoad = obj
                    } else {
                        val plansLoad: Any?
                        if (this.state.toInt() == 1) {
                            plansLoad = obj
                        } else if (this.state.toInt() == 0) {
                            this.state = 1
                            // The plans result gives the first resume point; state 1 resumes here
                            // with the result in obj.
                            plansLoad = viewModel.loadPlans()
                            if (plansLoad === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        plansResult = plansLoad as LoadResult
                        // A failed plan load leaves an empty plans list instead of the earlier
                        // one.
                        viewModel.plans = if (plansResult is LoadSuccess) plansResult.data as List<Plan> else emptyList()
                        val selectedPlanId = viewModel.selectedPlanId
                        // A selected plan id above 0 is posted at once, before the subscriptions
                        // have loaded.
                        if (selectedPlanId > 0) {
                            val plan = viewModel.findPlan(selectedPlanId)
                            selectedPlanData.update(LoadSuccess(plan))
                        }
                        this.data = plansResult
                        this.state = 2
                        // The plans result is saved in data first, because a resume at state 2
                        // brings only the subscriptions result as obj.
                        subscriptionsLoad = viewModel.loadSubscriptions(true)
                        if (subscriptionsLoad === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val subscriptionsResult = subscriptionsLoad as LoadResult
                    val loaded = subscriptionsResult is LoadSuccess
                    viewModel.subscriptions =
                        if (loaded) (subscriptionsResult as LoadSuccess).data as List<Subscription> else emptyList()
                    // If either load failed, both raw results are posted as they are and no
                    // linking takes place.
                    if (!loaded || plansResult !is LoadSuccess) {
                        plansData.update(plansResult)
                        subscriptionsData.update(subscriptionsResult)
                        return Unit
                    }
                    Logger3.d()
                    val plans = viewModel.plans
                    if (plans != null) {
                        for (plan in plans) {
                            // Each plan works out its own minimum prices and special offer before
                            // any subscription is linked.
                            plan.setMinSpecialValue()
                            plan.setMinValue()
                            plan.setSpecialOffer()
                        }
                    }
                    // Attach to each subscription the price with the same id from the known payment gateways.
                    for (subscription in viewModel.subscriptions ?: emptyList()) {
                        val priceId = subscription.priceId
                        var match: Pair<*, *>? = null
                        // The search stops at the first price whose id matches, taking plans, then
                        // gateways, then prices in order; plans or gateways without lists are
                        // skipped. For example, priceId 12 in a gateway whose prices are 7 and 12
                        // matches the second price.
                        search@ for (sourcePlan in (planSource as PlansSourceImpl).plans) {
                            val paymentGateways = sourcePlan.paymentGateways ?: continue
                            for (gateway in paymentGateways) {
                                val prices = gateway.prices ?: continue
                                for (price in prices) {
                                    Logger3.d()
                                    if (price.id == priceId) {
                                        match = Pair(price, gateway.type)
                                        break@search
                                    }
                                }
                            }
                        }
                        if (match != null) {
                            // Only the price is attached; the gateway type saved in the pair is
                            // not used.
                            subscription.setPrice(match.first as Price)
                        }
                    }
                    Logger3.d()
                    // After the prices are linked, the gateways source gets the channel categories
                    // from the repository held in the view model's cache.
                    val cachedPlans = (viewModel.cache as PlansHolder).plans
                    (planSource as PlansSourceImpl).setPlans(cachedPlans)
                    val subscriptionItems = viewModel.subscriptions ?: emptyList()
                    // Subscriptions are grouped by planId; for example, plans 1 and 2 with
                    // subscriptions on plans 1, 1 and 3 give plan 1 two items, plan 2 an empty
                    // list, and the plan-3 item goes to no plan.
                    for (plan in viewModel.plans!!) {
                        val list = ArrayList<Subscription>()
                        for (item in subscriptionItems) {
                            if (item.planId == plan.id) {
                                list.add(item)
                            }
                        }
                        plan.setSubscriptions(list)
                    }
                    this.data = plansResult
                    this.state = 3
                    // The plans result is saved before the refresh so that a resume at state 3 can
                    // still post it.
                    if (viewModel.syncState() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Subscriptions are posted from the view model's linked list, not from the raw
                // load result.
                plansData.update(plansResult)
                subscriptionsData.update(LoadSuccess(viewModel.subscriptions ?: emptyList<Subscription>()))
                val selectedPlanId = viewModel.selectedPlanId
                // Here a selected id of 0 or above posts its plan.
                if (selectedPlanId >= 0) {
                    val plan = viewModel.findPlan(selectedPlanId)
                    selectedPlanData.update(LoadSuccess(plan))
                }
                return Unit
            }
            10 -> {
                // data is the activity and argument is the category string passed into the flow
                // block.
                val activity = this.data as VideoCategoryActivity
                val flow: Any?
                when (this.state.toInt()) {
                    0 -> {
                        val viewModel = activity.categoryViewModel.value as CategoryViewModel
                        val category = this.argument as String?
                        this.state = 1
                        // The flow is cold, so the request runs only once collect is called below.
                        flow = flow(FlowBlockLambda(viewModel, category, null, 0))
                    }
                    1 -> {
                        flow = obj
                    }
                    2 -> {
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each emitted state goes to the activity through ActivityCollector, and the job
                // ends when the flow completes.
                val collector = ActivityCollector(activity, 4)
                this.state = 2
                if ((flow as Flow<Any?>).collect(collector) !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            else -> {
                // argument is the background widget and data is the video whose media is prepared.
                val background = this.argument as WidgetGraphicBackground
                val video = this.data as Video
                var outcome: Any? = Unit
                if (this.state.toInt() != 0) {
                    if (this.state.toInt() != 1 && this.state.toInt() != 2) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                    }
                } else {
                    val channel = video.channel
                    // A null channel counts as 0, so only a positive channel id loads the program
                    // trailer; for example, channel 5 loads the trailer, while null or 0 uses the
                    // playback flow.
                    if ((channel ?: 0) > 0) {
                        val repository = WidgetGraphicBackground.videoViewModelOf(background).vodRepository
                        val blockFlow = flow(FlowBlockLambda(repository, video, null, 10))
                        // flowOn moves only the trailer request to the IO dispatcher;
                        // BackgroundLambda still receives the values in the collecting context.
                        val flow = blockFlow.flowOn(Dispatchers.IO)
                        val action = BackgroundLambda(background, null, 0)
                        this.state = 1
                        if (flow.collect(action) !== COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    } else {
                        // This path asks the view model's playback flow for the video as a movie
                        // with no episode id.
                        val flow = WidgetGraphicBackground.videoViewModelOf(background).observeVideo(video.id, true, null)
                        val action = BackgroundLambda(background, null, 1)
                        this.state = 2
                        if (flow.collect(action) !== COROUTINE_SUSPENDED) {
                            return outcome
                        }
                    }
                    outcome = COROUTINE_SUSPENDED
                }
                // outcome is Unit when collection ends without suspending, and COROUTINE_SUSPENDED
                // when it suspends; a resume at state 1 or 2 returns Unit.
                return outcome
            }
        }
    }
}
