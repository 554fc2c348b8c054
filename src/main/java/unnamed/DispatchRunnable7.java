/*
 * Packages one deferred action as a Runnable. A constructor stores up to three arguments and a
 * kind byte, and run() later switches on that byte, casts the arguments to the types that case
 * expects and performs the action, so callers can post many unrelated actions through one class.
 * Nothing checks that kind and argument types match when the object is built; a mismatch surfaces
 * as a ClassCastException only when run() executes. The actions cover player analytics events,
 * media source callbacks, audio track release, billing results, UI animations, fragment
 * transitions and Firestore and Crashlytics forwarding, and any byte without its own case goes to
 * the default branch.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class DispatchRunnable7 implements Runnable {
    // Selects which action run() performs with the three stored arguments.
    public final byte kind;
    /**
     * The three arguments in constructor order; their types depend on kind and are only cast
     * inside run().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The byte comes last in the parameters but is stored as kind; the objects go to first, second
     * and third in order.
     */
    public DispatchRunnable7(Object object, Object object2, Object object3, byte by2) {
        this.kind = by2;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    /**
     * Builds the kind 20 action from a visibility flag holder, the profile button to fade in and
     * the view to scale.
     */
    public DispatchRunnable7(BooleanHolder booleanHolder, WidgetProfileButton widgetProfileButton, View view, SubscriptionAdapter subscriptionAdapter) {
        this.kind = (byte)20;
        this.first = booleanHolder;
        this.second = widgetProfileButton;
        this.third = view;
    }

    /**
     * Starts emoji font loading on the given pool and reports the outcome through mediaUtils.
     */
    private void initEmojiCompat() {
        EmojiFontLoader fontLoader = (EmojiFontLoader)this.first;
        MediaUtils mediaUtils = (MediaUtils)this.second;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.third;
        try {
            // A null config means no emoji font provider exists; the exception thrown here is
            // caught below like any other failure.
            StateHolder2 initCallback = ActivityResult2.createFontConfig(fontLoader.context);
            if (initCallback == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader metadataLoader = (FontMetadataLoader)initCallback.callback;
            // The pool is stored under the loader's own lock before load is called with a callback
            // that also holds the same pool.
            synchronized (metadataLoader.lock) {
                metadataLoader.executor = threadPoolExecutor;
            }
            initCallback.callback.load(new EmojiLoadCallback(mediaUtils, threadPoolExecutor));
            return;
        }
        catch (Throwable throwable) {
            // Any failure, including a missing provider, is logged through mediaUtils and the pool
            // is shut down so it takes no new tasks.
            mediaUtils.logError(throwable);
            threadPoolExecutor.shutdown();
            return;
        }
    }

    /**
     * Creates a playback metrics session, registers its logger with the player's analytics and
     * records the session id on the player identity.
     */
    private void createMediaMetricsSession() {
        Context context = (Context)this.first;
        PlayerImpl player = (PlayerImpl)this.second;
        PlayerIdentity playerIdentity = (PlayerIdentity)this.third;
        MediaMetricsManager metricsManager = (MediaMetricsManager)context.getSystemService("media_metrics");
        MediaMetricsLogger metricsLogger;
        // Without the media metrics system service no logger is made; the method stops after a
        // warning, so analytics gets no listener and the stored id stays as it was.
        if (metricsManager == null) {
            metricsLogger = null;
        } else {
            metricsLogger = new MediaMetricsLogger(context, metricsManager.createPlaybackSession());
        }
        if (metricsLogger == null) {
            AppHelper.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return;
        }
        PlaybackAnalytics analytics = player.analytics;
        analytics.getClass();
        analytics.listeners.add(metricsLogger);
        LogSessionId logSessionId = metricsLogger.playbackSession.getSessionId();
        // The id is swapped in under the identity's monitor, and the check requires that the
        // previously held id is the none id, so a second registration on the same identity fails
        // it.
        synchronized (playerIdentity) {
            ChildFocusListener sessionHolder = playerIdentity.sessionHolder;
            sessionHolder.getClass();
            LogSessionId previousSessionId = (LogSessionId)sessionHolder.value;
            LogSessionId noneSessionId = LogSessionId.LOG_SESSION_ID_NONE;
            Checks.checkState(LogSessionIds.isNone(previousSessionId));
            sessionHolder.value = logSessionId;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Any kind without its own case, such as 21 or a negative byte, lands here and reports
            // a format change as event 1017 with flag 0; case 3 is the same action with event 1009
            // and flag 1.
            default: {
                RendererEventDispatcher dispatcher = (RendererEventDispatcher)this.first;
                androidx.media3.common.b format = (androidx.media3.common.b)this.second;
                CodecReuseResult reuseResult = (CodecReuseResult)this.third;
                PlayerComponentListener componentListener = dispatcher.listener;
                int timeValue = Time.value;
                PlaybackAnalytics analytics = componentListener.player.analytics;
                // One event time is created and used both as the send key and inside the event.
                PlaybackPositionKey playbackPositionKey = analytics.createEventTime();
                analytics.sendEvent(playbackPositionKey, 1017, new FormatChangedEvent(playbackPositionKey, format, reuseResult, (byte)0));
                return;
            }
            case 20: {
                BooleanHolder booleanHolder = (BooleanHolder)this.first;
                WidgetProfileButton widgetProfileButton = (WidgetProfileButton)this.second;
                View view = (View)this.third;
                // The button fades in over 250 ms only when the holder flag is true, while the
                // view is scaled to 105% over 200 ms either way.
                if (booleanHolder.value) {
                    AppUtils2.fadeIn(widgetProfileButton, 250L);
                }
                view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(200L).start();
                return;
            }
            case 19: {
                SyncTarget syncTarget = (SyncTarget)this.first;
                // The pair carries the window index first and the period id second; case 18 reads
                // it the same way for load info.
                Pair pair = (Pair)this.second;
                Exception exception = (Exception)this.third;
                syncTarget.owner.eventListener.onError((Integer)pair.first, (q12)pair.second, exception);
                return;
            }
            case 18: {
                SyncTarget syncTarget = (SyncTarget)this.first;
                Pair pair = (Pair)this.second;
                LoadInfo loadInfo = (LoadInfo)this.third;
                syncTarget.owner.eventListener.onLoadInfo((Integer)pair.first, (q12)pair.second, loadInfo);
                return;
            }
            case 17: {
                PlayerQueueBinding queueBinding = (PlayerQueueBinding)this.first;
                ImmutableListBuilder listBuilder = (ImmutableListBuilder)this.second;
                q12 readingPeriod = (q12)this.third;
                PlaybackAnalytics analytics = queueBinding.analytics;
                // The built list becomes the tracker's queue; its first element is taken as the
                // playing period, and the reading period is null-checked and stored only when the
                // list is not empty.
                EmptyOrSingletonList periods = listBuilder.build();
                CodecConfig periodTracker = analytics.periodTracker;
                vk2 player = analytics.player;
                player.getClass();
                periodTracker.queue = ie1.m(periods);
                if (!periods.isEmpty()) {
                    periodTracker.playingPeriod = (q12)periods.get(0);
                    readingPeriod.getClass();
                    periodTracker.readingPeriod = readingPeriod;
                }
                // The current period is resolved only when none is set yet, from the player, the
                // new queue, the playing period and the stored period.
                if ((q12)periodTracker.currentPeriod == null) {
                    periodTracker.currentPeriod = CodecConfig.resolveCurrentPeriod(player, (ie1)periodTracker.queue, (q12)periodTracker.playingPeriod, (TimelineWindow)periodTracker.period);
                }
                // The tracker is updated against the player's timeline last, after every field
                // above is set.
                periodTracker.update(((PlayerImpl)player).getTimeline());
                return;
            }
            case 16: {
                ((MainTabFragment)this.first).selectTab((CardTabs)this.second, (TabItem)this.third, true);
                return;
            }
            // Cases 13 to 15 pass the stored arguments unchanged to static FirestoreClient
            // helpers.
            case 15: {
                FirestoreClient.i((FirestoreClient)this.first, (String)this.second, (TaskCompletionSource)this.third);
                return;
            }
            case 14: {
                FirestoreClient.e((FirestoreClient)this.first, (List)this.second, (TaskCompletionSource)this.third);
                return;
            }
            case 13: {
                FirestoreClient.c((FirestoreClient)this.first, (BundleReader)this.second, (LoadBundleTask)this.third);
                return;
            }
            case 12: {
                this.createMediaMetricsSession();
                return;
            }
            case 11: {
                this.initEmojiCompat();
                return;
            }
            case 10: {
                // Window index and period id come from the format set; the listener gets the load
                // info here and the exception in case 9.
                MediaFormatSet formatSet = (MediaFormatSet)this.first;
                SourceEventListener eventListener = (SourceEventListener)this.second;
                LoadInfo loadInfo = (LoadInfo)this.third;
                eventListener.onLoadInfo(formatSet.windowIndex, formatSet.periodId, loadInfo);
                return;
            }
            case 9: {
                MediaFormatSet formatSet = (MediaFormatSet)this.first;
                SourceEventListener eventListener = (SourceEventListener)this.second;
                Exception exception = (Exception)this.third;
                eventListener.onError(formatSet.windowIndex, formatSet.periodId, exception);
                return;
            }
            case 8: {
                androidx.fragment.app.g0 firstOperation = (androidx.fragment.app.g0)this.first;
                androidx.fragment.app.g0 secondOperation = (androidx.fragment.app.g0)this.second;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g)this.third;
                androidx.fragment.app.p firstFragment = firstOperation.c;
                androidx.fragment.app.p secondFragment = secondOperation.c;
                // The reversed flag chooses whose enter transition callback is read: the second
                // operation's fragment when reversed, otherwise the first's.
                boolean reversed = transitionInfo.o;
                TransitionHelper transitionHelper = TransitionSupport.platformImpl;
                if (reversed) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 7: {
                ViewGroup viewGroup = (ViewGroup)this.first;
                View view = (View)this.second;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c)this.third;
                // The view transition on the container is ended before the animation info is
                // handed on.
                viewGroup.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                return;
            }
            case 6: {
                CrashlyticsCore.i((CrashlyticsCore)this.first, (Throwable)this.second, (Map)this.third);
                return;
            }
            case 5: {
                Result3 result = (Result3)this.first;
                List purchases = (List)this.second;
                AuthViews authViews = (AuthViews)this.third;
                // The response code picks the listener call: 0 reports matching purchases, 1 is a
                // cancel, 2 to 8 map to named errors (7 gives ITEM_ALREADY_OWNED) and any other
                // code gives UNKNOWN_ERROR. With a null listener the result is only logged.
                switch (result.responseCode) {
                    default: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("UNKNOWN_ERROR");
                        }
                        break;
                    }
                    case 8: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("ITEM_NOT_OWNED");
                        }
                        break;
                    }
                    case 7: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("ITEM_ALREADY_OWNED");
                        }
                        break;
                    }
                    case 6: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("ERROR");
                        }
                        break;
                    }
                    case 5: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("DEVELOPER_ERROR");
                        }
                        break;
                    }
                    case 4: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("ITEM_UNAVAILABLE");
                        }
                        break;
                    }
                    case 3: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("BILLING_UNAVAILABLE");
                        }
                        break;
                    }
                    case 2: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onError("SERVICE_UNAVAILABLE");
                        }
                        break;
                    }
                    case 1: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        BillingListener listener = authViews.billingListener;
                        if (listener != null) {
                            listener.onCancel();
                        }
                        break;
                    }
                    case 0: {
                        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
                        Object[] args = new Object[0];
                        logger.getClass();
                        Logger3.d(args);
                        // With code 0 but a null or empty purchase list, the listener hears
                        // nothing.
                        if (purchases != null && !purchases.isEmpty()) {
                            // Each product id of each purchase is checked, so a purchase is
                            // reported once for every matching id it lists.
                            for (fy2 purchase : (List<fy2>)purchases) {
                                ArrayList productIds = purchase.b();
                                int size = productIds.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = productIds.get(index);
                                    index++;
                                    String productId = (String)item;
                                    Logger3 itemLogger = ListenerRegistry.EMPTY_INSTANCE;
                                    Object[] itemArgs = new Object[0];
                                    itemLogger.getClass();
                                    Logger3.d(itemArgs);
                                    // Only purchases of the awaited product are reported.
                                    if (vh1.c(productId, (String)authViews.productId)) {
                                        Logger3.d();
                                        BillingListener listener = authViews.billingListener;
                                        if (listener != null) {
                                            listener.onPurchased(purchase);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
                return;
            }
            case 4: {
                AudioTrack audioTrack = (AudioTrack)this.first;
                Handler handler = (Handler)this.second;
                ReleaseListener releaseListener = (ReleaseListener)this.third;
                try {
                    // Flush and release run first; the finally block still notifies and counts
                    // down even if either throws.
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // The release listener is notified on the handler's thread only while that
                    // thread is alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new DispatchRunnable3(releaseListener, (byte)9));
                    }
                    synchronized (AudioTrackReleaser.releaseLock) {
                        // The shared release executor is shut down after the last pending release.
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            // With two pending releases the count goes 2 to 1 and the executor
                            // stays; the next run takes it to 0, shuts it down and clears the
                            // field.
                            ExecutorService executorService = AudioTrackReleaser.releaseExecutor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            case 3: {
                RendererEventDispatcher dispatcher = (RendererEventDispatcher)this.first;
                androidx.media3.common.b format = (androidx.media3.common.b)this.second;
                CodecReuseResult reuseResult = (CodecReuseResult)this.third;
                PlayerComponentListener componentListener = dispatcher.listener;
                int timeValue = Time.value;
                PlaybackAnalytics analytics = componentListener.player.analytics;
                PlaybackPositionKey playbackPositionKey = analytics.createEventTime();
                analytics.sendEvent(playbackPositionKey, 1009, new FormatChangedEvent(playbackPositionKey, format, reuseResult, (byte)1));
                return;
            }
            // Cases 0 to 2 hand the stored arguments unchanged to static helpers of AsyncQueue and
            // AsyncEventListener.
            case 2: {
                AsyncQueue.c((Callable)this.first, (Executor)this.second, (TaskCompletionSource)this.third);
                return;
            }
            case 1: {
                AsyncQueue.b((Runnable)this.first, (Throwable[])this.second, (Semaphore)this.third);
                return;
            }
            case 0: {
                AsyncEventListener.a((AsyncEventListener)this.first, this.second, (FirebaseFirestoreException)this.third);
                return;
            }
        }
    }
}
