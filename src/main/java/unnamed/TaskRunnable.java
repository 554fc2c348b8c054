/*
 * Packages one deferred action as a Runnable so it can be posted to handlers, queues and
 * executors. In run(), kind selects the action, target is the object acted on, and argument is the
 * value given to it. Most kinds cast both operands and make a single call. Others carry their own
 * logic: audio routing updates re-posted through a handler, reducer state updates, session
 * creation, and a playback state update driven by a pending-operation count. Each kind must be
 * paired with operands of the types its case casts to, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.ExponentialBackoff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ua.lormelor.common.models.ChannelCategory;

/**
 * Runnable whose action is selected by {@code kind}; {@code target} and {@code argument} are its operands.
 */
public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 2: run adds the future to the owner.
     */
    public TaskRunnable(FutureOwner owner, int index, ListenableFuture future) {
        this.kind = 2;
        this.target = owner;
        this.argument = future;
    }

    /**
     * Shortcut for kind 22: run passes the view and rect to TransitionHelper.getBoundsOnScreen.
     */
    public TaskRunnable(TransitionHelper helper, View view, Rect rect) {
        this.kind = 22;
        this.target = view;
        this.argument = rect;
    }

    @Override
    public final void run() {
        // z starts true and is changed only by kind 27, where it records whether the position
        // jumped. i is the loop index used by kind 23.
        boolean z = true;
        int i = 0;
        switch (this.kind) {
            case 0:
                ActivityScope.a((androidx.fragment.app.u) this.target, (Runnable) this.argument);
                return;
            case 1:
                ActivityScope.b((Activity) this.target, (Runnable) this.argument);
                return;
            case 2:
                ((FutureOwner) this.target).addFuture((ListenableFuture) this.argument);
                return;
            case 3:
                ((FutureOwner) this.target).addCollection((ImmutableCollectionBase) this.argument);
                return;
            case 4:
                Guard guardVar = (Guard) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The guard is released in finally, so it is freed even when the runnable throws;
                // the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    guardVar.release();
                }
            case 5:
                AsyncQueue.e((AsyncQueue) this.target, (AsyncQueue.TimerId) this.argument);
                return;
            case 6:
                QueueOwner queueOwner = (QueueOwner) this.target;
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.argument;
                // The queue is flushed before the lock is taken. Draining the state and running
                // the delayed runnable then happen together under state.lock, so no other holder
                // of that lock sees the state between the two steps.
                queueOwner.queue.flush();
                synchronized (queueOwner.state.lock) {
                    queueOwner.state.drain();
                    delayedRunnable.run();
                }
                return;
            case 7:
                Context context = (Context) this.target;
                AudioSession audioSession = (AudioSession) this.argument;
                // The audio manager is stored in a static ErrorReporter field before the session
                // is activated.
                ErrorReporter.audioManager = (AudioManager) context.getSystemService("audio");
                audioSession.activate();
                return;
            case 8:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                String str = (String) this.argument;
                CallbackHolder callbackHolder = serviceHolder.callbacks;
                int i2 = Time.TICK;
                PlayerEngine playerEngine = callbackHolder.owner.engine;
                // The command is dispatched at the engine's current position key with code 1012
                // and carries the string argument.
                PlaybackPositionKey currentPositionKey = playerEngine.currentPositionKey();
                playerEngine.dispatch(currentPositionKey, 1012, new PlayerCommand(currentPositionKey, str, (byte) 1));
                return;
            case 9:
                ServiceHolder serviceHolder2 = (ServiceHolder) this.target;
                PlayerEvent playerEvent = (PlayerEvent) this.argument;
                CallbackHolder callbackHolder2 = serviceHolder2.callbacks;
                int i3 = Time.TICK;
                // The event is passed straight to the owner's event sink.
                callbackHolder2.owner.eventSink.onEvent(playerEvent);
                return;
            case 10:
                SourceHolder sourceHolder = (SourceHolder) this.target;
                // Reads the currently routed device. If there is one, it is posted to the source's
                // handler as kind 11, so the update runs on that handler's thread. A null device
                // is dropped.
                AudioDeviceInfo routedDevice = ((AudioRouting) this.argument).getRoutedDevice();
                if (routedDevice != null) {
                    ((Handler) sourceHolder.handler).post(new TaskRunnable(sourceHolder, routedDevice, (byte) 11));
                    return;
                }
                return;
            case 11:
                SourceHolder sourceHolder2 = (SourceHolder) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;
                // Acts only when settings exist, an HDMI state is present and the routed device
                // differs from the stored one, so repeated reports of the same device cause no
                // work.
                if ((SettingsHolder) sourceHolder2.settings != null) {
                    ServiceState serviceState = (ServiceState) ((MultiTagHolder) sourceHolder2.payload).value;
                    HdmiState hdmiState = serviceState.hdmi;
                    if (hdmiState != null && !audioDeviceInfo.equals(hdmiState.device)) {
                        hdmiState.device = audioDeviceInfo;
                        Context context2 = hdmiState.context;
                        AudioAttributesWrapper audioAttributesWrapper = hdmiState.attributes;
                        List list = hdmiState.list();
                        LookupTable defaults = AudioCapabilitiesResolver.DEFAULTS;
                        // registerReceiver with a null receiver only returns the current sticky
                        // HDMI audio plug intent, or null, without registering anything. That
                        // intent is resolved together with the attributes, the new device and the
                        // list into fresh capabilities.
                        hdmiState.updateCapabilities(AudioCapabilitiesResolver.resolve(context2,
                                context2.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                audioAttributesWrapper, audioDeviceInfo, list));
                    }
                }
                return;
            case 12:
                BackgroundQueue.a((BackgroundQueue) this.target, (Runnable) this.argument);
                return;
            case 13:
                ReducerHolder reducerHolder = (ReducerHolder) this.target;
                // The transform maps the current value to the next one, which is stored first. The
                // ReducerAction is posted only if the handler's looper thread is still alive;
                // otherwise the new value stays but nothing is posted.
                Object apply = ((Transform) this.argument).apply(reducerHolder.value);
                reducerHolder.value = apply;
                ReducerAction reducerAction = new ReducerAction(reducerHolder, apply, (byte) 1);
                HandlerMessagePool handlerMessagePool = (HandlerMessagePool) reducerHolder.pool;
                if (handlerMessagePool.handler.getLooper().getThread().isAlive()) {
                    handlerMessagePool.post(reducerAction);
                }
                return;
            case 14:
                AuthViews authViews = (AuthViews) this.target;
                Result3 result3 = (Result3) this.argument;
                Object obj = authViews.listener;
                // The result reaches the listener only if one is set; otherwise it is dropped.
                // Kind 15 does the same for the item list.
                if (obj != null) {
                    ((AuthListener) obj).onResult(result3.value);
                }
                return;
            case 15:
                AuthViews authViews2 = (AuthViews) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                Object obj2 = authViews2.listener;
                if (obj2 != null) {
                    ((AuthListener) obj2).onItems(arrayList);
                }
                return;
            case 16:
                LifecycleHost lifecycleHost = (LifecycleHost) this.target;
                ToggleState toggleState = (ToggleState) this.argument;
                lifecycleHost.getLifecycle().a(new LifecycleToggleObserver(toggleState, lifecycleHost, (byte) 0));
                return;
            case 17:
                CrashlyticsCore.h((CrashlyticsCore) this.target, (Map) this.argument);
                return;
            case 18:
                CrashlyticsCore.c((CrashlyticsCore) this.target, (Throwable) this.argument);
                return;
            case 19:
                CrashlyticsCore.d((CrashlyticsCore) this.target, (String) this.argument);
                return;
            case 20:
                PendingSession pendingSession = (PendingSession) this.target;
                androidx.media3.common.b bVar = (androidx.media3.common.b) this.argument;
                DrmSessionRegistry sessionManager = pendingSession.manager;
                // Does nothing when the manager's count is zero or the pending session was
                // released before this ran. Otherwise the session is created on the manager's
                // looper and added to the manager's pending set.
                if (sessionManager.count == 0 || pendingSession.released) {
                    return;
                }
                Looper looper = sessionManager.looper;
                looper.getClass();
                pendingSession.session = sessionManager.createSession(looper, pendingSession.id, bVar, false);
                sessionManager.pending.add(pendingSession);
                return;
            case 21:
                UriLoader uriLoader = (UriLoader) this.target;
                Uri uri = (Uri) this.argument;
                // Clears the waiting flag first. It then loads the argument URI only if the
                // loader's uri still equals the owner's current URI or the load is forced, so a
                // stale request is dropped.
                uriLoader.waiting = false;
                if (uriLoader.uri.equals(uriLoader.owner.currentUri) || uriLoader.forced) {
                    uriLoader.load(uri);
                    return;
                }
                return;
            case 22:
                TransitionHelper.getBoundsOnScreen((View) this.target, (Rect) this.argument);
                return;
            case 23:
                androidx.fragment.app.g gVar = (androidx.fragment.app.g) this.target;
                ViewGroup viewGroup = (ViewGroup) this.argument;
                ArrayList arr = gVar.c;
                int size = arr.size();
                // Walks every transition record in order, skipping records whose view is null and
                // passing each remaining view together with the container.
                while (i < size) {
                    Object item = arr.get(i);
                    i++;
                    androidx.fragment.app.g0 operation = ((TransitionRecord) item).operation;
                    View view = operation.c.getView();
                    if (view != null) {
                        operation.a.a(view, viewGroup);
                    }
                }
                return;
            case 24:
                RendererOwner rendererOwner = (RendererOwner) this.target;
                FrameSize frameSize = (FrameSize) this.argument;
                ((SizeSink) rendererOwner.sink).listener.onFrameSizeChanged(frameSize);
                return;
            case 25:
                RunnableQueue runnableQueue = (RunnableQueue) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                // offer fails when the queue is full. In that case the runnable is dropped with a
                // warning and never run; on success, drain processes the queue.
                if (runnableQueue.queue.offer(runnable2)) {
                    runnableQueue.drain();
                    return;
                } else {
                    Logger2.warn("cannot enqueue any more runnables");
                    return;
                }
            case 26:
                ActivityFragment activityFragment = (ActivityFragment) this.target;
                ChannelCategory channelCategory = (ChannelCategory) this.argument;
                AuthViews authViews3 = activityFragment.binding;
                authViews3.getClass();
                // Fades the grid out over 100 ms, giving fadeOut an ActionDispatcher of kind 2
                // that carries the category.
                AppUtils2.fadeOut((VerticalGridView) authViews3.gridView, 100L, new ActionDispatcher(activityFragment, channelCategory, (byte) 2));
                return;
            case 27:
                PlaybackController playbackController = (PlaybackController) this.target;
                AnchorInfo anchorInfo = (AnchorInfo) this.argument;
                // Subtracts the operation count carried by the anchor from pendingOps, and the
                // update below runs only when the total reaches zero. For example, 3 pending minus
                // 2 leaves 1 and returns; a later anchor carrying 1 brings it to 0. A valid anchor
                // records its coordinate as the pending position even while the update is
                // deferred.
                int i4 = playbackController.pendingOps - anchorInfo.position;
                playbackController.pendingOps = i4;
                if (anchorInfo.valid) {
                    playbackController.pendingPositionUs = anchorInfo.coordinate;
                    playbackController.hasPendingPosition = true;
                }
                if (i4 == 0) {
                    PlaybackTimeline timeline = ((ChannelState) anchorInfo.orientationHelper).timeline;
                    // When the timeline goes from non-empty to empty, the window index is reset to
                    // -1 and the position to 0.
                    if (!playbackController.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playbackController.currentWindowIndex = -1;
                        playbackController.currentPositionUs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // Copies each period's new timeline into the PeriodEntry at the same
                        // index. checkState requires the two lists to have equal size.
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).periods);
                        Checks.checkState(asList.size() == playbackController.periods.size());
                        for (int i5 = 0; i5 < asList.size(); i5++) {
                            PeriodEntry periodEntry = (PeriodEntry) playbackController.periods.get(i5);
                            periodEntry.timeline = (PlaybackTimeline) asList.get(i5);
                        }
                    }
                    // j and i6 keep these initial values unless a position jump is found below.
                    long j = -9223372036854775807L;
                    int i6 = -1;
                    if (playbackController.hasPendingPosition) {
                        boolean z2 = ((ChannelState) anchorInfo.orientationHelper).timeline.isEmpty() && playbackController.playbackInfo.timeline.isEmpty();
                        boolean b = ((ChannelState) anchorInfo.orientationHelper).periodId.matches(playbackController.playbackInfo.periodId);
                        boolean z3 = ((ChannelState) anchorInfo.orientationHelper).positionUs == playbackController.playbackInfo.positionUs;
                        // A jump is assumed unless both timelines are empty, or the period id
                        // matches and the position is unchanged. Without a pending position there
                        // is no jump.
                        if (z2 || b && z3) {
                            z = false;
                        }
                        if (z) {
                            i6 = playbackController.getCurrentWindowIndex();
                            // For an empty timeline or a relative period id, the reported position
                            // is used as it is. Otherwise the offset of the period found by uid is
                            // added, so 5000 with an offset of 2000 gives 7000.
                            if (timeline.isEmpty() || ((ChannelState) anchorInfo.orientationHelper).periodId.isRelative()) {
                                j = ((ChannelState) anchorInfo.orientationHelper).positionUs;
                            } else {
                                ChannelState channelState = (ChannelState) anchorInfo.orientationHelper;
                                Object obj5 = channelState.periodId.uid;
                                PeriodInfo window = playbackController.window;
                                timeline.getPeriodByUid(obj5, window);
                                j = channelState.positionUs + window.positionUs;
                            }
                        }
                    } else {
                        z = false;
                    }
                    // The pending flag is cleared before the update, so the next batch of
                    // operations starts without a stale pending position.
                    playbackController.hasPendingPosition = false;
                    playbackController.updatePlaybackInfo((ChannelState) anchorInfo.orientationHelper, 1, z, playbackController.pendingPositionUs, j, i6);
                    return;
                }
                return;
            case 28:
                ExponentialBackoff.a((ExponentialBackoff) this.target, (Runnable) this.argument);
                return;
            // Every kind without its own case, meaning negative values or 29 and above, ends up
            // here.
            default:
                FirebaseFirestore.a((FirebaseFirestore) this.target, (TaskCompletionSource) this.argument);
                return;

        }
    }
}
