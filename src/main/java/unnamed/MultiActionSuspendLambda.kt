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
import java.util.ArrayList

// Suspend lambda shared by several call sites; [type] selects which body runs.
class MultiActionSuspendLambda : BaseSuspendLambda, TwoArgFunction {
    /**
     * False until the body has issued its suspending call. It is set to true just before that
     * call, so a resume takes the branch that reads the delivered result instead of starting the
     * work again.
     */
    @JvmField
    var label = false

    /**
     * Selects both the body that invokeSuspend runs and the casts that create applies to receiver
     * and extra. A value from 19 upward falls into the last branch everywhere.
     */
    @JvmField
    val type: Byte

    /**
     * Its runtime class depends on type. Types 5, 7, 12 and 18 also use it as scratch storage
     * while the body runs.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Its runtime class depends on type. Types 2 and 5 overwrite it during the run, so its
     * constructor value is only valid before the first step.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Always type 3. Argument order is body first, then repository, unlike the other constructors.
     */
    constructor(body: IpayOtpVerificationBody, repo: SubscriptionRepository, completion: CoroutineContinuation?) : super(2, completion) {
        type = 3
        extra = body
        receiver = repo
    }

    constructor(value: Any?, completion: CoroutineContinuation?, type: Byte) : super(2, completion) {
        this.type = type
        extra = value
    }

    constructor(receiver: Any?, extra: Any?, completion: CoroutineContinuation?, type: Byte) : super(2, completion) {
        this.type = type
        this.receiver = receiver
        this.extra = extra
    }

    constructor(repo: SubscriptionRepository, completion: CoroutineContinuation?, type: Byte) : super(2, completion) {
        this.type = type
        receiver = repo
    }

    /**
     * Builds a fresh instance per invocation carrying receiver and extra over. label and the
     * scratch fields mutate while running, so one instance cannot be reused for a second run.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation = when (type.toInt()) {
        0 -> MultiActionSuspendLambda(receiver as SubscriptionRepository, extra as PaymentCard, completion, 0)
        1 -> MultiActionSuspendLambda(receiver as SubscriptionRepository, extra as Subscription, completion, 1)
        // Type 2 stores the incoming scope in extra. The async plan tasks are launched in that
        // scope.
        2 -> {
            val lambda = MultiActionSuspendLambda(receiver as SubscriptionRepository, completion, 2)
            lambda.extra = value
            lambda
        }
        3 -> MultiActionSuspendLambda(extra as IpayOtpVerificationBody, receiver as SubscriptionRepository, completion)
        4 -> MultiActionSuspendLambda(receiver as SubscriptionRepository, extra as Price, completion, 4)
        5 -> MultiActionSuspendLambda(receiver as SubscriptionRepository, completion, 5)
        6 -> MultiActionSuspendLambda(receiver as OnSelectionListener, extra as Preview, completion, 6)
        // Type 7 keeps the incoming SendScope in receiver, with the store moved to extra.
        7 -> {
            val lambda = MultiActionSuspendLambda(extra as PaymentGatewayStore, completion, 7)
            lambda.receiver = value
            lambda
        }
        8 -> MultiActionSuspendLambda(receiver as PaymentGatewayStore, extra as NoArgFunction, completion, 8)
        9 -> MultiActionSuspendLambda(receiver as TriolanPlanBuyFragment, extra as TriolanPrice, completion, 9)
        10 -> MultiActionSuspendLambda(receiver as TriolanPlanDialogFragment, extra as Subscription, completion, 10)
        11 -> MultiActionSuspendLambda(receiver as ChannelViewModel, extra as Channel, completion, 11)
        // Type 12 keeps the emitted value in receiver and the collector in extra.
        12 -> {
            val lambda = MultiActionSuspendLambda(extra as ValueCollector, completion, 12)
            lambda.receiver = value
            lambda
        }
        13 -> MultiActionSuspendLambda(receiver as ActionDispatcher, extra as String, completion, 13)
        14 -> MultiActionSuspendLambda(receiver as VideoCategoryActivity, extra as String, completion, 14)
        15 -> MultiActionSuspendLambda(receiver as VideoDetailActivity, extra as String, completion, 15)
        16 -> MultiActionSuspendLambda(receiver as VideoPlayerActivity, extra as String, completion, 16)
        17 -> MultiActionSuspendLambda(receiver as VideoPlayerActivity, extra as Video, completion, 17)
        18 -> MultiActionSuspendLambda(extra as VodPlaybackViewModel, completion, 18)
        else -> MultiActionSuspendLambda(receiver as DispatcherContext, extra as PendingTask, completion, 19)
    }

    /**
     * Starts a run on a fresh copy with Unit as the first result. The scope must be a TaskScope
     * except for type 7, which needs a SendScope, and type 12, which accepts any value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val type = this.type
        val unit = UnitValue.INSTANCE
        when (type.toInt()) {
            0 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            1 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            2 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            3 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            4 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            5 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            6 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            7 -> return (create(scope as SendScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            8 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            9 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            10 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            11 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            12 -> return (create(scope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            13 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            14 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            // The body's own return value is discarded here. The caller is always told the call
            // suspended, matching the rule that collecting the SharedFlow never returns.
            15 -> {
                (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            16 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            17 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            18 -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
            else -> return (create(scope as TaskScope, completion as CoroutineContinuation) as MultiActionSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (type.toInt()) {
        0 -> deleteCard(result)
        1 -> deleteSubscription(result)
        2 -> refreshAvailablePlans(result)
        3 -> submitOtpVerification(result)
        4 -> createPaymentOrder(result)
        5 -> {
            if (!label) {
                ResultChecks.throwOnFailure(result)
                val repo = receiver as SubscriptionRepository
                // The target state is kept in extra across the suspension, so a resume updates the
                // same state with the loaded cards.
                val field = repo.cardsState
                extra = field
                label = true
                val loaded = repo.fetchPaymentCards(this)
                if (loaded === SuspendMarker.COROUTINE_SUSPENDED) return loaded
                field.update(loaded)
            } else {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val field = extra as MutableState<Any?>
                ResultChecks.throwOnFailure(result)
                field.update(result)
            }
            UnitValue.INSTANCE
        }
        6 -> {
            val preview = extra as Preview
            val listener = receiver as OnSelectionListener
            if (label) {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
            // A failure from parsing, from loading, or from the resumed result lands in the catch.
            // It is logged, and thumbs keeps its previous value.
            try {
                val loaded: Any?
                if (label) {
                    // Rethrows a failed thumbnail load inside the try, so the catch below handles
                    // it too.
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    // A null result from digestToHex ends the run without touching thumbs.
                    val json: JSONObject = OnSelectionListener.digestToHex(preview) ?: return UnitValue.INSTANCE
                    json.toString()
                    Logger3.debug()
                    val lines = OnSelectionListener.parseThumbslines(json)
                    label = true
                    loaded = listener.loadThumbnails(lines, preview, this)
                    if (loaded === SuspendMarker.COROUTINE_SUSPENDED) return loaded
                }
                val frames = OnSelectionListener.buildThumbFrames(loaded as List<*>)
                listener.thumbs = frames
                Logger3.debug()
                UnitValue.INSTANCE
            } catch (e: Exception) {
                Logger3.error()
                UnitValue.INSTANCE
            }
        }
        7 -> {
            val outcome: Any?
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val scope = receiver as SendScope
                val store = extra as PaymentGatewayStore
                label = true
                // The gateway result, or the suspension marker, is returned as is.
                outcome = store.selectPaymentGateway(scope, this)
            }
            outcome
        }
        8 -> {
            // The pending action runs once loading has finished or failed.
            val onDone = extra as NoArgFunction
            var loaded: Any? = null
            if (label) {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } catch (t: Throwable) {
                    onDone.invoke()
                    throw t
                }
            } else {
                ResultChecks.throwOnFailure(result)
                try {
                    val store = receiver as PaymentGatewayStore
                    label = true
                    loaded = store.emitAction(this)
                    if (loaded === SuspendMarker.COROUTINE_SUSPENDED) return loaded
                } catch (t: Throwable) {
                    onDone.invoke()
                    throw t
                }
            }
            try {
                // Only checks that the result is a Set; its contents are not used.
                loaded as Set<*>
            } catch (t: Throwable) {
                onDone.invoke()
                throw t
            }
            onDone.invoke()
            UnitValue.INSTANCE
        }
        9 -> {
            val receiverRef = receiver as TriolanPlanBuyFragment
            val outcome: Any?
            if (label) {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                outcome = result
            } else {
                ResultChecks.throwOnFailure(result)
                val repo = receiverRef.plansRepo
                val extraRef = extra as TriolanPrice
                label = true
                outcome = (repo as PlansRepositoryImpl).fetchOrderId(extraRef.id, this)
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) return outcome
            }
            // The progress bar is hidden before the outcome is examined, so it goes away on both
            // success and failure.
            val binding = receiverRef.binding
            (binding.progressBar as ProgressBar).visibility = View.GONE
            when (outcome) {
                is ApiSuccess -> {
                    // The order id in the success body is turned into a payment link and drawn as
                    // a 1000 by 1000 pixel QR bitmap.
                    val link = Api.paymentLink((outcome.body as Number).toInt())
                    val encoder = QrCodeEncoder(link)
                    encoder.width = 1000
                    encoder.height = 1000
                    val bitmap: Bitmap = encoder.encode()
                    val imageBinding = receiverRef.binding
                    (imageBinding.image as ImageView).setImageBitmap(bitmap)
                    val scopeRef = CoroutineScope2.scopeOf(receiverRef)
                    // After the QR image is shown, a follow-up coroutine is started in the
                    // fragment's scope.
                    CoroutineLauncher.launch(scopeRef, null, CoroutineStartup(receiverRef, null), 3)
                    UnitValue.INSTANCE
                }
                is ApiFailure -> {
                    Extensions.showApiError(receiverRef, outcome.error)
                    UnitValue.INSTANCE
                }
                else -> {
                    Errors.noWhenBranchMatched()
                    null
                }
            }
        }
        10 -> {
            val receiverRef = receiver as TriolanPlanDialogFragment
            val dialog: Any?
            if (label) {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                dialog = result
            } else {
                ResultChecks.throwOnFailure(result)
                val repo = receiverRef.plansRepo
                val extraRef = extra as Subscription
                label = true
                val repository = repo as PlansRepositoryImpl
                // The plan request runs on the io dispatcher. This body resumes on its original
                // dispatcher before touching views.
                dialog = CoroutineLauncher.withContext(DispatcherPool.io, PlanRequestBlock(repository, extraRef.id, null, 0), this)
                if (dialog === SuspendMarker.COROUTINE_SUSPENDED) return dialog
            }
            val binding = receiverRef.binding
            // The container is faded out for every outcome, and only the success branch fades it
            // back in over 250 ms.
            Extensions.fadeOut(binding.container, null, 3)
            when (dialog) {
                is ApiSuccess -> {
                    val container = receiverRef.binding.container
                    Extensions.fadeIn(container, 250L)
                    val scopeRef = CoroutineScope2.scopeOf(receiverRef)
                    // Starts a follow-up coroutine in the fragment's scope before the confirmation
                    // dialog is shown.
                    CoroutineLauncher.launch(scopeRef, null, FlowProducer(receiverRef, null, 7), 3)
                    val builder = AlertDialogBuilder3(receiverRef.requireContext())
                    builder.setTitle(R.string.profile_subscriptions_plan_settings_title)
                    builder.setMessage(R.string.profile_subscriptions_plan_disabling_success)
                    builder.setPositiveButton(R.string.button_ok, null)
                    builder.show()
                    UnitValue.INSTANCE
                }
                is ApiFailure -> {
                    Extensions.showDialog(
                        receiverRef,
                        receiverRef.getString(R.string.profile_subscriptions_plan_settings_title),
                        dialog.error.message,
                        false,
                        DialogCallback(19),
                        36
                    )
                    UnitValue.INSTANCE
                }
                else -> {
                    Errors.noWhenBranchMatched()
                    null
                }
            }
        }
        11 -> {
            val loaded: Any?
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    loaded = null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val store = (receiver as ChannelViewModel).programStore
                val channelId = (extra as Channel).id
                label = true
                // The program data, or the suspension marker, is returned directly.
                loaded = store.loadProgram(channelId, this)
            }
            loaded
        }
        12 -> {
            // Read before receiver is cleared, so the value survives only in this local while the
            // emit is pending.
            val value = receiver
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val collector = extra as ValueCollector
                // Dropping the reference means this instance does not keep the emitted value
                // reachable while suspended.
                receiver = null
                label = true
                val emitted = collector.emit(value, this)
                if (emitted === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
        13 -> {
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val clientRef = (receiver as ActionDispatcher).client
                val fnArg = extra as String
                label = true
                // Only whether runAction suspended matters here; its result is discarded.
                val ran = clientRef.runAction(fnArg, this)
                if (ran === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
        14 -> {
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                // The category block runs on the main dispatcher.
                val dispatcher = MainDispatcherHolder.dispatcher
                val block = VideoCategoryBlock(receiver as VideoCategoryActivity, extra as String, null, 10)
                label = true
                val tmp2 = CoroutineLauncher.withContext(dispatcher, block, this)
                if (tmp2 === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
        15 -> {
            val selectedReceiver = receiver as VideoDetailActivity
            if (label) {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                val flow = (selectedReceiver.getComponentManager().isActive as FlowHolder).flow()
                val collector = DetailCollector(selectedReceiver, extra as String, null, 7)
                label = true
                // If collectLatest ever returns without suspending, the state-error check below is
                // reached.
                val tmp2 = FlowOps.collectLatest(flow, collector, this)
                if (tmp2 === SuspendMarker.COROUTINE_SUSPENDED) return tmp2
            }
            Checks.illegalState("SharedFlow never completes, this call should never return.")
            null
        }
        16 -> {
            val selectedReceiver = receiver as VideoPlayerActivity
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val viewModel = selectedReceiver.getViewModel()
                val stream: Stream = selectedReceiver.stream
                val playback = viewModel.createPlaybackFlow(stream.id, selectedReceiver.isTrailer, extra as String)
                // The playback flow runs on the main dispatcher and is collected into
                // PlaybackSink.
                val mainFlow = Extensions.flowOn(playback, MainDispatcherHolder.dispatcher)
                val sink = PlaybackSink(selectedReceiver, 5)
                label = true
                val tmp2 = mainFlow.collect(sink, this)
                if (tmp2 === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
        17 -> {
            val selectedReceiver = receiver as VideoPlayerActivity
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val viewModel = selectedReceiver.getViewModel()
                val video = extra as Video
                val block = StreamRequestBlock(viewModel, video, null, 10)
                val streamFlow = LambdaFlow(block, 5)
                // The stream request runs on the io dispatcher. collectLatest cancels handling of
                // an earlier emission when a newer one arrives.
                val ioFlow = Extensions.flowOn(streamFlow, DispatcherPool.io)
                val collector = ErrorCollector(selectedReceiver, null, 0)
                label = true
                val tmp2 = FlowOps.collectLatest(ioFlow, collector, this)
                if (tmp2 === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
        18 -> {
            if (!label) {
                ResultChecks.throwOnFailure(result)
                // Same pattern as type 5, but the target state is held in receiver across the
                // suspension.
                val field = (extra as VodPlaybackViewModel).statusState.value as MutableState<Any?>
                receiver = field
                label = true
                val startup = StartupController.takeStartupPopups(this)
                if (startup === SuspendMarker.COROUTINE_SUSPENDED) return startup
                field.update(startup)
            } else {
                if (!label) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val field = receiver as MutableState<Any?>
                ResultChecks.throwOnFailure(result)
                field.update(result)
            }
            UnitValue.INSTANCE
        }
        else -> {
            if (label) {
                if (label) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue.INSTANCE
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val dispatcher = receiver as DispatcherContext
                // OnceBlock runs in the dispatcher supplied as receiver.
                val block = OnceBlock(extra as PendingTask, null, 21)
                label = true
                val awaited = CoroutineLauncher.withContext(dispatcher, block, this)
                if (awaited === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else UnitValue.INSTANCE
            }
        }
    }

    /**
     * Deletes the card through a callback-based call bridged to this coroutine, then reloads
     * subscriptions. A failed delete throws at throwOnFailure, which skips the reload.
     */
    private fun deleteCard(result: Any?): Any? {
        if (label) {
            if (!label) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val card = extra as PaymentCard
            label = true
            // If the callback has already resumed the continuation by the time getOrThrow runs,
            // the result comes back directly and the body continues without suspending.
            val continuation = SafeContinuationWrapper(Extensions.intercepted(this))
            val alias = card.alias
            val callback = ContinuationCallback(continuation, 13)
            Api.service.delPaymentCard(alias).enqueue(callback)
            if (continuation.getOrThrow() === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }

        (receiver as SubscriptionRepository).reloadSubscriptions()
        return UnitValue.INSTANCE
    }

    /**
     * Returns the raw delete response, or the suspension marker, without inspecting it.
     */
    private fun deleteSubscription(result: Any?): Any? {
        val resp: Any?
        if (label) {
            if (label) {
                ResultChecks.throwOnFailure(result)
                resp = result
            } else {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                resp = null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val subscription = extra as Subscription
            label = true
            val continuation = SafeContinuationWrapper(Extensions.intercepted(this))
            val id = subscription.id
            val callback = ContinuationCallback(continuation, 14)
            Api.service.deleteSubscription(id).enqueue(callback)
            resp = continuation.getOrThrow()
        }
        return resp
    }

    /**
     * Loads every non-free plan concurrently and returns the combined results as a List. If
     * repo.plans is null it returns null without starting anything. Example: with 5 plans of which
     * 2 are free, 3 async tasks are started and awaited together.
     */
    private fun refreshAvailablePlans(result: Any?): Any? {
        val repo = receiver as SubscriptionRepository
        val plans: Any?
        if (label) {
            if (!label) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            plans = result
        } else {
            ResultChecks.throwOnFailure(result)
            val allPlans = repo.plans ?: return null
            val destination = ArrayList<Any?>()
            for (element in allPlans) {
                if (!(element as Plan).isFree) destination.add(element)
            }
            val scope = extra as TaskScope
            // The capacity is the number of paid plans, since destination is a list of known size.
            val deferred = ArrayList<DeferredResult>(CollectionUtils.sizeOrDefault(destination, 10))
            for (plan in destination) {
                deferred.add(CoroutineLauncher.async(scope, ChannelPlaybackTask(plan as Plan, repo, null, 16)))
            }
            // Releases the scope reference before suspending; the deferred tasks are already
            // running in it.
            extra = null
            label = true
            // With no paid plans nothing is awaited and an empty result is returned.
            val awaited = if (deferred.isEmpty()) {
                EmptyItems.INSTANCE
            } else {
                DeferredList(deferred.toTypedArray()).awaitAll(this)
            }
            if (awaited === SuspendMarker.COROUTINE_SUSPENDED) return awaited
            plans = awaited
        }

        return plans as List<*>
    }

    /**
     * Posts the OTP body and maps the reply onto planState. On success planState is replaced by an
     * OtpVerified state. Error and loading replies are stored unchanged.
     */
    private fun submitOtpVerification(result: Any?): Any? {
        val repo = receiver as SubscriptionRepository
        val planState = repo.planState
        val outcome: Any?
        if (label) {
            if (!label) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            outcome = result
        } else {
            ResultChecks.throwOnFailure(result)
            val request = extra as IpayOtpVerificationBody
            label = true
            val continuation = SafeContinuationWrapper(Extensions.intercepted(this))
            Logger3.debug()
            val json = JsonUtil.toJson(request)
            val encoded: String
            // An empty JSON string is sent as an empty string rather than being encoded.
            if (json.length == 0) {
                encoded = ""
            } else {
                "body: " + json
                Logger3.logMessage()
                val bytes = json.toByteArray(TextCharsets.UTF_8)
                // NO_WRAP yields a single Base64 line with no line breaks.
                encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
            val callback = ContinuationCallback(continuation, 2)
            Api.service.postIpayOTPVerification(encoded).enqueue(callback)
            outcome = continuation.getOrThrow()
            if (outcome === SuspendMarker.COROUTINE_SUSPENDED) return outcome
        }
        return when (outcome) {
            is PlanUiState -> {
                repo.setState(18)
                planState.update(PlanUiState(OtpVerified.INSTANCE))
                UnitValue.INSTANCE
            }
            is ErrorState -> {
                planState.update(outcome)
                UnitValue.INSTANCE
            }
            is LoadingState2 -> {
                planState.update(outcome)
                UnitValue.INSTANCE
            }
            else -> {
                Errors.noWhenBranchMatched()
                null
            }
        }
    }

    /**
     * Creates the payment for price. On success the value goes out once through startPaymentEvents
     * instead of into planState. Loading and error states are stored in planState.
     */
    private fun createPaymentOrder(result: Any?): Any? {
        val repo = receiver as SubscriptionRepository
        val planState = repo.planState
        val outcome: Any?
        if (label) {
            if (!label) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
            outcome = result
        } else {
            ResultChecks.throwOnFailure(result)
            val price = extra as Price
            label = true
            outcome = SubscriptionRepository.createPayment(price, this)
            if (outcome === SuspendMarker.COROUTINE_SUSPENDED) return outcome
        }
        return when (outcome) {
            is PlanUiState -> {
                // Wrapped in OnceValue before being emitted on startPaymentEvents; planState is
                // left unchanged on this path.
                repo.startPaymentEvents.emit(OnceValue(outcome.value))
                UnitValue.INSTANCE
            }
            is LoadingState2 -> {
                planState.update(outcome)
                UnitValue.INSTANCE
            }
            is ErrorState -> {
                planState.update(outcome)
                UnitValue.INSTANCE
            }
            else -> {
                Errors.noWhenBranchMatched()
                null
            }
        }
    }
}
