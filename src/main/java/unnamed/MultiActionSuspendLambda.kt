/*
 * MultiActionSuspendLambda is one suspend function whose numeric type picks one of many bodies:
 * deleting payment cards and subscriptions, refreshing plans, OTP verification, payment orders,
 * card and thumbnail loading, Triolan plan purchase and disabling, channel programs, a single flow
 * emission, and video category, detail and player loading. invoke casts its argument to the scope
 * the kind expects and calls create. create builds a fresh instance that carries the same receiver
 * and extra, with label false, and invoke runs invokeSuspend on that instance. invokeSuspend and
 * its helpers treat label as a one-step state: while it is false they start the work and set it to
 * true before the suspending call, and once it is true they take result as that call's outcome.
 * The private extensions and helpers at the top map the members of the screens and view models to
 * the names these bodies use.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import org.json.JSONObject
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.IpayOtpVerificationBody
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.models.triolan.TriolanPrice
import ua.lormelor.common.models.vod.Preview
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ProducerScope as SendScope
import com.google.gson.Gson
import unnamed.AppUtils2 as Extensions
import kotlin.coroutines.suspendCoroutine
import okhttp3.ResponseBody
import unnamed.OutcomeCallback as ContinuationCallback
import unnamed.BackgroundTaskLambda as FlowProducer
import unnamed.PlayerAction as PendingTask
import kotlinx.coroutines.CoroutineScope

// Names of the Triolan screens' members, the follow-up coroutines and kind 19's block as this group calls them.
private typealias PlansRepositoryImpl = PlanCache
/**
 * Kind 9 reads the buy fragment's planRepository through this and casts it to PlanCache to request
 * an order id.
 */
private val TriolanPlanBuyFragment.plansRepo get() = planRepository
/**
 * On the dialog fragment, plansRepo reads prefs, which kind 10 casts to PlanCache before it runs
 * the disable request.
 */
private val TriolanPlanDialogFragment.plansRepo get() = prefs
/**
 * Kind 9 hides this loading view once the order request returns, whatever its outcome.
 */
private val FragmentTriolanPlanBuyBinding.progressBar get() = loading
/**
 * Kind 9 puts the generated QR bitmap into this view.
 */
private val FragmentTriolanPlanBuyBinding.image get() = qrImage
/**
 * Builds the block that kind 9 launches after the QR code is shown; SubscriptionCheckFlow for the
 * fragment runs with the launched scope as its receiver.
 */
private fun CoroutineStartup(fragment: TriolanPlanBuyFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { SubscriptionCheckFlow(fragment)(this) }
/**
 * Wraps the PendingTask so that withContext can run it; the block returns whatever the action
 * returns.
 */
private fun OnceBlock(action: PendingTask, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = { action() }
/**
 * Gives kind 11 a short name for loadFullPrograms on the channel's program store.
 */
private suspend fun ProgramRepository.loadProgram(channelId: Int) = loadFullPrograms(channelId)
// Kind 4: the created order goes once to paymentState, which the subscriptions screen turns into a purchase.
@Suppress("UNCHECKED_CAST")
private val SubscriptionPaymentViewModel.startPaymentEvents get() = paymentState as MutableLiveData<Any?>
/**
 * postValue can be called from a background thread, but the observer gets only the latest value if
 * several are posted before the main thread runs.
 */
private fun MutableLiveData<Any?>.emit(event: Any?) = postValue(event)
// Kind 3: after the OTP check the plan is refreshed, as PlanDetailsAction does after an order.
private fun SubscriptionPaymentViewModel.setState(planId: Int) = refreshPlan(planId)
// Kind 10: the error dialog closes with nothing more to do.
private fun DialogCallback(kind: Int): () -> Unit = {}
// Kind 15: the detail screen loads its video for each value of a flow that never completes (a StateFlow holding one value).
private typealias FlowHolder = kotlinx.coroutines.flow.MutableStateFlow<Any?>
/**
 * Returns the activity itself, so kind 15 reads isActive straight off it.
 */
private fun VideoDetailActivity.getComponentManager() = this
/**
 * Each read creates a new MutableStateFlow holding Unit, so a collector gets that one value and
 * then waits, and kind 15's collection never ends on its own.
 */
private val VideoDetailActivity.isActive: FlowHolder get() = kotlinx.coroutines.flow.MutableStateFlow(Unit)
/**
 * Returns the same state flow, typed for collection.
 */
private fun FlowHolder.flow() = this
// Kinds 16 and 17: the player plays the stream a load gives (as PlaybackEventCollector) and shows a failed load's error.
private fun PlaybackSink(activity: VideoPlayerActivity, kind: Int) = FlowCollector<Any?> { PlaybackEventCollector(activity, null, kind)(it) }
/**
 * Upstream of kind 17: it emits LoadingState(true) first, then fetches the trailer for video.id
 * and emits either LoadSuccess with its data or ErrorResult with the error, also wrapped in
 * OnceValue.
 */
private fun StreamRequestBlock(viewModel: VodPlaybackViewModel, video: Video, continuation: Any?, kind: Int): suspend FlowCollector<Any?>.() -> Unit = {
    emit(LoadingState(true))
    when (val result = viewModel.vodRepository.fetchVodTrailer(video.id)) {
        is ApiSuccess -> emit(LoadSuccess(result.data))
        is ApiFailure -> emit(ErrorResult(result.error, OnceValue(result.error)))
    }
}
/**
 * LoadSuccess data is passed on to PlaybackSink, and ErrorResult shows its message through
 * showError with true; LoadingState and any other value are ignored because this when has no else
 * branch.
 */
private fun ErrorCollector(activity: VideoPlayerActivity, continuation: Any?, kind: Int): suspend (Any?) -> Unit = { state ->
    when (state) {
        is LoadSuccess -> PlaybackSink(activity, kind).emit(state.data)
        is ErrorResult -> activity.showError(state.apiError.message, true)
    }
}

// Suspend lambda shared by several call sites; [type] selects which body runs.
class MultiActionSuspendLambda : suspend (Any?) -> Unit {
    /**
     * State flag: false means the body has not started its suspending call, and true means result
     * holds that call's value; it is set to true just before each call.
     */
    @JvmField
    var label = false

    /**
     * Fixed at construction; create, invoke and invokeSuspend all branch on it.
     */
    @JvmField
    val type: Byte

    /**
     * The object the body acts on: a view model, fragment, activity, collector value or coroutine
     * context, depending on the kind; kind 12 clears it before emitting.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * The body's argument, such as a card, subscription, price, preview or string; kind 2 keeps
     * its CoroutineScope here until the async calls start, and kind 5 keeps cardsState here while
     * it waits for the cards.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Used only for kind 3; it takes the body before the view model, which is why create has a
     * separate branch for kind 3.
     */
    constructor(body: IpayOtpVerificationBody, repo: SubscriptionPaymentViewModel, completion: Continuation<*>?) {
        type = 3
        extra = body
        receiver = repo
    }

    /**
     * Stores its single value in extra and leaves receiver null; kinds 12 and 18 use it, and kind
     * 12 sets receiver afterwards.
     */
    constructor(value: Any?, completion: Continuation<*>?, type: Byte) {
        this.type = type
        extra = value
    }

    /**
     * General form: receiver is what the body acts on and extra is its argument.
     */
    constructor(receiver: Any?, extra: Any?, completion: Continuation<*>?, type: Byte) {
        this.type = type
        this.receiver = receiver
        this.extra = extra
    }

    /**
     * Used for kinds 2 and 5, which need only the view model; kind 2 puts its scope into extra
     * afterwards.
     */
    constructor(repo: SubscriptionPaymentViewModel, completion: Continuation<*>?, type: Byte) {
        this.type = type
        receiver = repo
    }

    /**
     * Casts receiver and extra to the types the kind expects and copies them into a new instance,
     * so a wrong object throws ClassCastException here. Only kinds 2 and 12 read value. Any kind
     * not listed falls into the else branch and needs a CoroutineContext plus a PendingTask.
     */
    fun create(value: Any?, completion: Continuation<*>?): MultiActionSuspendLambda = when (type.toInt()) {
        0 -> MultiActionSuspendLambda(receiver as SubscriptionPaymentViewModel, extra as PaymentCard, completion, 0)
        1 -> MultiActionSuspendLambda(receiver as SubscriptionPaymentViewModel, extra as Subscription, completion, 1)
        // For kind 2, value is the CoroutineScope that invoke received, and refreshAvailablePlans
        // runs its async calls in it.
        2 -> {
            val lambda = MultiActionSuspendLambda(receiver as SubscriptionPaymentViewModel, completion, 2)
            lambda.extra = value
            lambda
        }
        3 -> MultiActionSuspendLambda(extra as IpayOtpVerificationBody, receiver as SubscriptionPaymentViewModel, completion)
        4 -> MultiActionSuspendLambda(receiver as SubscriptionPaymentViewModel, extra as Price, completion, 4)
        5 -> MultiActionSuspendLambda(receiver as SubscriptionPaymentViewModel, completion, 5)
        6 -> MultiActionSuspendLambda(receiver as OnSelectionListener, extra as Preview, completion, 6)
        9 -> MultiActionSuspendLambda(receiver as TriolanPlanBuyFragment, extra as TriolanPrice, completion, 9)
        10 -> MultiActionSuspendLambda(receiver as TriolanPlanDialogFragment, extra as Subscription, completion, 10)
        11 -> MultiActionSuspendLambda(receiver as ChannelViewModel, extra as Channel, completion, 11)
        // For kind 12 the collector stays in extra and value becomes receiver, which is the item
        // to emit.
        12 -> {
            val lambda = MultiActionSuspendLambda(extra as FlowCollector<Any?>, completion, 12)
            lambda.receiver = value
            lambda
        }
        13 -> MultiActionSuspendLambda(receiver as ActionDispatcher, extra as String, completion, 13)
        14 -> MultiActionSuspendLambda(receiver as VideoCategoryActivity, extra as String, completion, 14)
        15 -> MultiActionSuspendLambda(receiver as VideoDetailActivity, extra as String, completion, 15)
        16 -> MultiActionSuspendLambda(receiver as VideoPlayerActivity, extra as String, completion, 16)
        17 -> MultiActionSuspendLambda(receiver as VideoPlayerActivity, extra as Video, completion, 17)
        // Kind 18 keeps only its view model.
        18 -> MultiActionSuspendLambda(extra as VodPlaybackViewModel, completion, 18)
        else -> MultiActionSuspendLambda(receiver as CoroutineContext, extra as PendingTask, completion, 19)
    }

    /**
     * Casts scope to the type the kind needs: kind 7 needs a ProducerScope, kind 12 takes any
     * value as it is, and the rest need a CoroutineScope. Whatever invokeSuspend returns is
     * dropped, so invoke itself returns Unit.
     */
    override suspend fun invoke(scope: Any?) {
        // Reads type once so the dispatch below uses that value.
        val type = this.type
        val unit = Unit
        when (type.toInt()) {
            0 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            1 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            2 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            3 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            4 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            5 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            6 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            7 -> (create(scope as SendScope<*>, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            8 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            9 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            10 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            11 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            12 -> (create(scope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            13 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            14 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            // The body's own return value is discarded here: collecting the SharedFlow never
            // returns.
            15 -> {
                (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
                return
            }
            16 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            17 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            18 -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
            else -> (create(scope as TaskScope, null) as MultiActionSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Kinds 0 to 4 go to private helpers and the rest run inline; kinds with no branch here, for
     * example 7, 8, 13 and 18, run the else body.
     */
    suspend fun invokeSuspend(result: Any?): Any? { return when (type.toInt()) {
        0 -> deleteCard(result)
        1 -> deleteSubscription(result)
        2 -> refreshAvailablePlans(result)
        3 -> submitOtpVerification(result)
        4 -> createPaymentOrder(result)
        // Kind 5 loads the payment cards and posts them to cardsState.
        5 -> {
            if (!label) {
                val repo = receiver as SubscriptionPaymentViewModel
                val field = repo.cardsState
                // Keeps the LiveData in extra, so that when label is true the result can be posted
                // to the same field.
                extra = field
                label = true
                val loaded = repo.fetchPaymentCards()
                if (loaded === COROUTINE_SUSPENDED) return loaded
                // postValue hands the list to the main thread, so observers see it there even when
                // the fetch finished on another thread.
                field.postValue(loaded)
            } else {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Here label is true, extra already holds cardsState, and result is the fetched
                // cards.
                val field = extra as MutableLiveData<Any?>
                field.postValue(result)
            }
            Unit
        }
        // Kind 6 builds thumbnail frames for a Preview: digestToHex gives JSON or null,
        // parseThumbslines gives the lines, loadThumbnails loads them, and buildThumbFrames turns
        // them into listener.thumbs. Any Exception is logged and swallowed, so thumbs keeps its
        // previous value.
        6 -> {
            val preview = extra as Preview
            val listener = receiver as OnSelectionListener
            if (label) {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
            }
            try {
                val loaded: Any?
                if (label) {
                    loaded = result
                } else {
                    // A null JSON object ends the body at once, and thumbs is left unchanged.
                    val json: JSONObject = OnSelectionListener.digestToHex(preview) ?: return Unit
                    json.toString()
                    Logger3.d()
                    val lines = OnSelectionListener.parseThumbslines(json)
                    // label is set before loadThumbnails, so a later resumption takes result as
                    // the loaded list.
                    label = true
                    loaded = listener.loadThumbnails(lines, preview)
                    if (loaded === COROUTINE_SUSPENDED) return loaded
                }
                // A value that is not a List throws ClassCastException, which the catch below
                // logs.
                val frames = OnSelectionListener.buildThumbFrames(loaded as List<*>)
                listener.thumbs = frames
                Logger3.d()
                Unit
            } catch (e: Exception) {
                Logger3.error()
                Unit
            }
        }
        // Kind 9 requests an order id for the Triolan price. On success it shows a 1000 by 1000 QR
        // code of the payment link and then starts the subscription check; on failure it shows the
        // API error.
        9 -> {
            val receiverRef = receiver as TriolanPlanBuyFragment
            val outcome: Any?
            if (label) {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                outcome = result
            } else {
                val repo = receiverRef.plansRepo
                val extraRef = extra as TriolanPrice
                label = true
                outcome = (repo as PlansRepositoryImpl).fetchOrderId(extraRef.id)
                if (outcome === COROUTINE_SUSPENDED) return outcome
            }
            // The progress bar is hidden before branching, so it disappears for both success and
            // failure.
            val binding = receiverRef.binding
            (binding.progressBar as ProgressBar).visibility = View.GONE
            when (outcome) {
                is ApiSuccess<*> -> {
                    // The successful data is a number; its int value selects the link. For
                    // example, 42 gives urlFor(42).
                    val link = PaymentUrls.urlFor((outcome.data as Number).toInt())
                    // Width and height are set before build, so the bitmap comes out at 1000 by
                    // 1000.
                    val encoder = Processor(link)
                    encoder.width = 1000
                    encoder.height = 1000
                    val bitmap: Bitmap = encoder.build()
                    val imageBinding = receiverRef.binding
                    (imageBinding.image as ImageView).setImageBitmap(bitmap)
                    val scopeRef = receiverRef.lifecycleScope
                    // The check runs in the fragment's lifecycleScope, so it is cancelled when the
                    // fragment's lifecycle is destroyed.
                    scopeRef.launch(block = CoroutineStartup(receiverRef, null))
                    Unit
                }
                is ApiFailure -> {
                    Extensions.showApiError(receiverRef, outcome.error)
                    Unit
                }
                else -> {
                    // Any outcome other than ApiSuccess or ApiFailure throws here.
                    throw NoWhenBranchMatchedException()
                    null
                }
            }
        }
        // Kind 10 disables the subscription through PlanRequestBlock on the IO dispatcher, fades
        // the container out, and then shows a success or error dialog.
        10 -> {
            val receiverRef = receiver as TriolanPlanDialogFragment
            val dialog: Any?
            if (label) {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                dialog = result
            } else {
                val repo = receiverRef.plansRepo
                val extraRef = extra as Subscription
                label = true
                val repository = repo as PlansRepositoryImpl
                // withContext runs the request on IO and resumes in the caller's context, so the
                // binding is touched only after the request comes back there.
                dialog = withContext(Dispatchers.IO, PlanRequestBlock(repository, extraRef.id, null, 0))
                if (dialog === COROUTINE_SUSPENDED) return dialog
            }
            val binding = receiverRef.binding
            // The fade-out runs for both outcomes; only the success branch fades the container
            // back in.
            Extensions.fadeOutDefault(binding.container, null, 3)
            when (dialog) {
                is ApiSuccess<*> -> {
                    val container = receiverRef.binding.container
                    // On success the container fades in over 250 ms, kind 7 of FlowProducer is
                    // launched in the fragment's scope, and a confirmation dialog with one OK
                    // button opens.
                    Extensions.fadeIn(container, 250L)
                    val scopeRef = receiverRef.lifecycleScope
                    scopeRef.launch(block = FlowProducer(receiverRef, null, 7))
                    val builder = AlertDialogBuilder3(receiverRef.requireContext())
                    builder.setTitle(R.string.profile_subscriptions_plan_settings_title)
                    builder.setMessage(R.string.profile_subscriptions_plan_disabling_success)
                    builder.setPositiveButton(receiverRef.getString(R.string.button_ok), null)
                    builder.show()
                    Unit
                }
                is ApiFailure -> {
                    // On failure the dialog shows the plan settings title and the server's
                    // message, and closing it does nothing more.
                    Extensions.showDialog(
                        receiverRef,
                        receiverRef.getString(R.string.profile_subscriptions_plan_settings_title),
                        dialog.error.message,
                        false,
                        DialogCallback(19),
                        36
                    )
                    Unit
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                    null
                }
            }
        }
        // Kind 11 loads the full programs for the channel id; invoke drops the value this branch
        // returns.
        11 -> {
            val loaded: Any?
            if (label) {
                if (label) {
                    loaded = result
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    loaded = null
                }
            } else {
                val store = (receiver as ChannelViewModel).programStore
                val channelId = (extra as Channel).id
                label = true
                loaded = store.loadProgram(channelId)
            }
            loaded
        }
        // Kind 12 emits the stored value to the collector once.
        12 -> {
            val value = receiver
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                val collector = extra as FlowCollector<Any?>
                // receiver is cleared before emit, so this instance no longer holds the value
                // while emit suspends.
                receiver = null
                label = true
                val emitted = collector.emit(value)
                if (emitted === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
        // Kind 14 runs VideoCategoryBlock for the activity and string on Dispatchers.Main and
        // returns Unit when it finishes.
        14 -> {
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                val dispatcher = Dispatchers.Main
                val block = VideoCategoryBlock(receiver as VideoCategoryActivity, extra as String, null, 10)
                label = true
                val tmp2 = withContext(dispatcher, block)
                if (tmp2 === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
        // Kind 15 collects with collectLatest, so each new value cancels the DetailCollector run
        // still in progress. The flow never completes, so only cancellation or an exception ends
        // it; if collection returned, the error below would throw IllegalStateException.
        15 -> {
            val selectedReceiver = receiver as VideoDetailActivity
            if (label) {
                if (!label) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                val flow = (selectedReceiver.getComponentManager().isActive as FlowHolder).flow()
                val collector = DetailCollector(selectedReceiver, extra as String, null, 7)
                label = true
                val tmp2 = flow.collectLatest(collector)
                if (tmp2 === COROUTINE_SUSPENDED) return tmp2
            }
            error("SharedFlow never completes, this call should never return.")
            null
        }
        // Kind 16 plays a stream: it builds the playback flow from the stream id, isTrailer and
        // the string in extra, and sends each value to PlaybackSink with kind 5.
        16 -> {
            val selectedReceiver = receiver as VideoPlayerActivity
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                val viewModel = selectedReceiver.viewModel
                // The activity's stream must be set before this kind runs; the !! throws
                // NullPointerException when it is null.
                val stream: Stream = selectedReceiver.stream!!
                val playback = viewModel.createPlaybackFlow(stream.id, selectedReceiver.isTrailer, extra as String)
                // flowOn(Dispatchers.Main) makes the upstream of the playback flow run on the main
                // thread.
                val mainFlow = playback.flowOn(Dispatchers.Main)
                val sink = PlaybackSink(selectedReceiver, 5)
                label = true
                val tmp2 = mainFlow.collect(sink)
                if (tmp2 === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
        // Kind 17 loads the trailer. Its flow first emits a loading state, then success or
        // failure, and ErrorCollector handles each value; collectLatest cancels the handling of
        // one value when the next arrives.
        17 -> {
            val selectedReceiver = receiver as VideoPlayerActivity
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                val viewModel = selectedReceiver.viewModel
                val video = extra as Video
                val block = StreamRequestBlock(viewModel, video, null, 10)
                val streamFlow = flow(block)
                // The fetch runs on IO, while the values reach ErrorCollector in the collecting
                // coroutine's context.
                val ioFlow = streamFlow.flowOn(Dispatchers.IO)
                val collector = ErrorCollector(selectedReceiver, null, 0)
                label = true
                val tmp2 = ioFlow.collectLatest(collector)
                if (tmp2 === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
        else -> {
            // Runs the PendingTask in the coroutine context held in receiver, then returns Unit.
            if (label) {
                if (label) {
                    Unit
                } else {
                    error("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                val dispatcher = receiver as CoroutineContext
                val block = OnceBlock(extra as PendingTask, null, 21)
                label = true
                val awaited = withContext(dispatcher, block)
                if (awaited === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
    } }

    /**
     * Keeps the plans that are not free and starts one async call per plan in the scope held in
     * extra; each call sets plan.videos from fetchPlanCollections. It then waits for all of them
     * and returns their results. Example: plans free A, paid B and paid C start two calls and
     * return a list of two Units. When plans is null, nothing runs and null is returned.
     */
    private suspend fun refreshAvailablePlans(result: Any?): Any? {
        val repo = receiver as SubscriptionPaymentViewModel
        val plans: Any?
        if (label) {
            if (!label) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            plans = result
        } else {
            val allPlans = repo.plans ?: return null
            val destination = ArrayList<Any?>()
            for (element in allPlans) {
                if (!(element as Plan).isFree) destination.add(element)
            }
            val scope = extra as TaskScope
            val deferred = ArrayList<Deferred<Any?>>(destination.size)
            for (plan in destination) {
                // awaitAll below throws if any of these calls fails, so the list is returned only
                // when every plan's collections are assigned.
                deferred.add(scope.async { (plan as Plan).videos = repo.appRepository.vodApi.fetchPlanCollections(plan.id) })
            }
            // extra is cleared once the calls have started, so the scope is no longer held here.
            extra = null
            label = true
            // When no plan is paid, nothing is awaited and an empty list is returned.
            val awaited = if (deferred.isEmpty()) {
                emptyList<Any?>()
            } else {
                deferred.awaitAll()
            }
            if (awaited === COROUTINE_SUSPENDED) return awaited
            plans = awaited
        }

        return plans as List<*>
    }

    /**
     * Deletes the card through a callback-based call bridged to this coroutine, then reloads
     * the cards (as SubscriptionsFragment2 loads them).
     */
    private suspend fun deleteCard(result: Any?): Any? {
        if (label) {
            if (!label) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            // The card's alias identifies the card in the delete request.
            val card = extra as PaymentCard
            label = true
            // The coroutine waits until ContinuationCallback kind 13 resumes it. The value it
            // resumes with is not checked, so the cards are reloaded after any completed delete.
            if (suspendCoroutine<ErrorBase> { continuation ->
            val alias = card.alias
            val callback = ContinuationCallback<Void>(continuation, 13)
            ApiClient.service.delPaymentCard(alias).enqueue(callback)
            } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        (receiver as SubscriptionPaymentViewModel).loadPaymentCards()
        return Unit
    }

    /**
     * Deletes the subscription by id and returns, without checking it, whatever
     * ContinuationCallback kind 14 resumes with.
     */
    private suspend fun deleteSubscription(result: Any?): Any? {
        val resp: Any?
        if (label) {
            if (label) {
                resp = result
            } else {
                error("call to 'resume' before 'invoke' with coroutine")
                resp = null
            }
        } else {
            val subscription = extra as Subscription
            label = true
            resp = suspendCoroutine<ErrorBase> { continuation ->
            val id = subscription.id
            val callback = ContinuationCallback<Void>(continuation, 14)
            ApiClient.service.deleteSubscription(id).enqueue(callback)
            }
        }
        return resp
    }

    /**
     * Serializes the OTP body with Gson and encodes its UTF-8 bytes as Base64 with no line breaks.
     * For example, "{}" becomes "e30=". The encoded string is posted, and the outcome is sent to
     * planState.
     */
    private suspend fun submitOtpVerification(result: Any?): Any? {
        val repo = receiver as SubscriptionPaymentViewModel
        val planState = repo.planState
        val outcome: Any?
        if (label) {
            if (!label) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = result
        } else {
            val request = extra as IpayOtpVerificationBody
            label = true
            outcome = suspendCoroutine<ErrorBase> { continuation ->
            Logger3.d()
            val json = Gson().toJson(request)
            val encoded: String
            // An empty JSON string is sent as an empty string, with no Base64 step.
            if (json.length == 0) {
                encoded = ""
            } else {
                "body: " + json
                Logger3.log()
                val bytes = json.toByteArray(Charsets.UTF_8)
                encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
            // ContinuationCallback kind 2 resumes this coroutine with the server's reply.
            val callback = ContinuationCallback<ResponseBody>(continuation, 2)
            ApiClient.service.postIpayOTPVerification(encoded).enqueue(callback)
            }
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        // PlanLoadedState calls setState(18), which refreshes the plan, then posts
        // PlanLoadedState(OtpVerified.INSTANCE). Error and loading states are posted as they are,
        // and any other value throws.
        return when (outcome) {
            is PlanLoadedState -> {
                repo.setState(18)
                planState.postValue(PlanLoadedState(OtpVerified.INSTANCE))
                Unit
            }
            is ErrorState -> {
                planState.postValue(outcome)
                Unit
            }
            is LoadingState -> {
                planState.postValue(outcome)
                Unit
            }
            else -> {
                throw NoWhenBranchMatchedException()
                null
            }
        }
    }

    /**
     * Asks the view model to create a payment for the price and routes the outcome. A loaded state
     * sends its data, wrapped in OnceValue, to paymentState. Loading and error states go to
     * planState. Any other value throws NoWhenBranchMatchedException.
     */
    private suspend fun createPaymentOrder(result: Any?): Any? {
        val repo = receiver as SubscriptionPaymentViewModel
        val planState = repo.planState
        val outcome: Any?
        if (label) {
            if (!label) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = result
        } else {
            val price = extra as Price
            label = true
            // label is already true here, so if the call suspends and resumes, result is taken as
            // the created order's outcome.
            outcome = repo.createPayment(price)
            if (outcome === COROUTINE_SUSPENDED) return outcome
        }
        return when (outcome) {
            is PlanLoadedState -> {
                repo.startPaymentEvents.emit(OnceValue(outcome.data))
                Unit
            }
            is LoadingState -> {
                planState.postValue(outcome)
                Unit
            }
            is ErrorState -> {
                planState.postValue(outcome)
                Unit
            }
            else -> {
                throw NoWhenBranchMatchedException()
                null
            }
        }
    }
}
