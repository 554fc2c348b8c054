/*
 * Plays one channel's HLS stream in an Android TV activity and turns playback into a diagnostic
 * overlay: a status block read from the player, followed by a capped, timestamped log. onCreate
 * finds the channel from the intent extra, logs it and starts a ProgramLoader with a
 * MultiCallbackAdapter bound to this activity. restartPlayer feeds ExoPlayer a fresh source from
 * createHlsSource. Stall bookkeeping runs as beginStall then endStall, and a stall that starts
 * soon after markAdBoundary makes beginStall call resyncToLive to jump back to the live edge.
 * Remote keys restart, resync or flip the autoResync flag that gates the automatic paths, and the
 * log and event helpers move their work to the main thread before touching buffers or views.
 */
package ua.lormelor.androidtv.playback;

import unnamed.ViewModelFactoryProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;

import unnamed.ProgramLoader;
import unnamed.ChannelViewModel;
import unnamed.GeneratedComponentManager;
import unnamed.ActivityComponentHolder;
import unnamed.ContextReadyListener;
import unnamed.DelayedRunnable;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask2;
import unnamed.EventRecord;
import unnamed.Logger3;
import unnamed.MultiCallbackAdapter;
import unnamed.MultiRoleHandler;
import unnamed.PlaybackEventHandler;
import unnamed.StatusRunnable;
import unnamed.ActivityTestPlaybackBinding;
import unnamed.VideoTimeFunction;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderSource;

/**
 * Acts as a GeneratedComponentManager by forwarding generatedComponent to the single holder that
 * getPlayerComponent creates for this activity.
 */
public final class TestPlaybackActivity extends FragmentActivity implements GeneratedComponentManager {
    public static final int DEFAULT_FLAGS;
    /**
     * True between beginStall and endStall; both check it, so a second begin is ignored and an end
     * without a begin does nothing.
     */
    public boolean stalled;
    public long lastPositionMs;
    public int targetDuration;
    public boolean debugEnabled;
    public boolean buffering;
    /**
     * elapsedRealtime at which the current stall began; endStall subtracts it to get the stall
     * length, and the status block uses it for the running duration.
     */
    public long stallStartMs;
    public int stallCount;
    /**
     * Longest and summed stall lengths in milliseconds, updated only in endStall and shown in the
     * status block and the onDestroy summary.
     */
    public long maxStallMs;
    public long totalStallMs;
    public int adMarkerCount;
    public long lastAdMarkerMs;
    /**
     * Set by markAdBoundary to the marker time and never cleared; beginStall auto-resyncs only
     * when a stall starts within resyncWindowMs of it, and 0 means no marker yet.
     */
    public long resyncAnchorMs;
    public int resyncCount;
    public int restartCount;
    /**
     * elapsedRealtime of the last resync that went through, compared against resyncCooldownMs for
     * automatic resyncs.
     */
    public long lastResyncMs;
    public int stallProbeCount;
    public long stallProbeMs;
    public boolean checkPending;
    /**
     * Source URL that restartPlayer rebuilds from; while it is null a restart does nothing.
     */
    public String streamUrl;
    public int rebufferCount;
    public int loadErrorCount;
    public int jumpCount;
    public int videoDecoderInits;
    public int audioDecoderInits;
    /**
     * Volatile so the double-checked locking in getPlayerComponent sees a fully built holder from
     * any thread.
     */
    public volatile ActivityComponentHolder playerComponent;
    public int droppedFrames;
    public int segmentCount;
    /**
     * Current loader; onCreate cancels any previous one before replacing it, and onDestroy cancels
     * it.
     */
    public ProgramLoader sourceLoader;
    public int frameCount;
    /**
     * Set in onCreate once both views are found; refreshDebugText throws if it runs before that.
     */
    public ActivityTestPlaybackBinding binding;
    public int fps;
    public long fpsSampleMs;
    public int fpsSampleFrames;
    public long targetDurationMs;
    public long playlistUpdatedMs;
    public boolean playlistReady;
    public boolean spliceInWindow;
    public ExoPlayer player;
    public boolean surfaceReady;
    /**
     * Latest video and audio formats shown in the status block; a null one prints as a dash.
     */
    public Format videoFormat;
    public Format audioFormat;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    /**
     * Bound to the main looper so log and recordEvent can move work there from other threads;
     * onDestroy clears every pending post on it.
     */
    public final Handler handler;
    public final SimpleDateFormat dateFormat;
    /**
     * Lines shown under the status block, oldest first, trimmed to maxLogLines entries.
     */
    public final ArrayDeque<String> logLines;
    public final short maxLogLines;
    /**
     * Newest maxRecentEvents events with their times, used by beginStall as context for a stall.
     */
    public final ArrayDeque<EventRecord> recentEvents;
    public final byte maxRecentEvents;
    /**
     * Set by beginStall; endStall picks its description from the first of NO FRAMES, POSITION
     * STUCK or BUFFERING found in it.
     */
    public String stallReason;
    public String lastAdMarker;
    /**
     * Flipped by the OK-type keys; while false, automatic resyncs and non-manual restarts are
     * skipped and logged instead, but DPAD right and DPAD down still act.
     */
    public boolean autoResync;
    /**
     * Automatic resyncs closer together than this are skipped; resyncs from DPAD right ignore it.
     */
    public final short resyncCooldownMs;
    /**
     * A stall triggers an automatic resync only if it begins within this many milliseconds of
     * resyncAnchorMs.
     */
    public final short resyncWindowMs;
    public final long timestampLimit;
    public final AtomicInteger eventCounter;
    public final AtomicLong eventTimestamp;
    /**
     * Playlist fields start at -1 and are printed as they are, so -1 in the status block means
     * they still hold their initial value.
     */
    public long mediaSequence;
    public int playlistSegments;
    public int discontinuitySequence;
    public int lastMediaSequence;
    public final HashMap segmentInfo;
    public final DispatchRunnable playlistTask;
    /**
     * Analytics listener that onDestroy removes from the player before releasing it.
     */
    public final PlaybackEventHandler playerListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The values set here fix the limits used elsewhere: 150 log lines, 12 recent events, a 3000
     * ms resync cooldown and a 20000 ms window after an ad boundary. The ChannelViewModel is only
     * created on the first getValue call, which onCreate makes.
     */
    public TestPlaybackActivity() {
        addOnContextAvailableListener(new ContextReadyListener(this, (byte) 9));
        ViewModelProviderSource ownerAccessor = new ViewModelProviderSource(this, (byte) 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChannelViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                ownerAccessor,
                new ViewModelProviderSource(this, (byte) 2));
        this.handler = new Handler(Looper.getMainLooper());
        // Time of day with milliseconds, e.g. 14:03:07.250, prefixed to each log line; log formats
        // with it only after its main-thread check, so it is never used from two threads.
        this.dateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        this.logLines = new ArrayDeque<>();
        this.maxLogLines = 150;
        this.recentEvents = new ArrayDeque<>();
        this.maxRecentEvents = 12;
        this.stallReason = "";
        this.lastAdMarker = "—";
        this.autoResync = true;
        this.resyncCooldownMs = 3000;
        this.resyncWindowMs = 20000;
        this.timestampLimit = 100000000000L;
        this.eventCounter = new AtomicInteger(0);
        this.eventTimestamp = new AtomicLong(0L);
        this.mediaSequence = -1L;
        this.playlistSegments = -1;
        this.discontinuitySequence = -1;
        this.lastMediaSequence = -1;
        this.segmentInfo = new HashMap();
        this.playlistTask = new DispatchRunnable(this, (byte) 6);
        Pattern.compile("^\\d+$");
        Pattern.compile("^tracks-[a-z0-9]+$", 66);
        this.playerListener = new PlaybackEventHandler(this, (byte) 1);
    }

    /**
     * Adds name when any bit of mask is set in flags; getInlineClassValuePropName passes
     * single-bit masks in ascending order, so names come out lowest bit first.
     */
    public static final void addIfSet(int flags, int mask, String name, ArrayList list) {
        if ((flags & mask) != 0) {
            list.add(name);
        }
    }

    // flag 2 applies the OK toggle and, together with flag 4, the cooldown
    public static void resyncToLive(TestPlaybackActivity activity, String reason, int flags) {
        // DPAD right passes flags 4, which leaves manual true, so both the OK toggle and the
        // cooldown are skipped; beginStall passes flags 6, making it automatic with the cooldown.
        // Without a player nothing happens, not even a log line.
        boolean manual = true;
        if ((flags & 2) != 0) {
            manual = false;
        }
        // True when flag 4 is clear; the cooldown check below runs only when it is false, that is,
        // when flag 4 is set.
        boolean bypassCooldown = (flags & 4) == 0;
        ExoPlayer exoPlayer = activity.player;

        if (exoPlayer != null) {
            long now = SystemClock.elapsedRealtime();
            String str;
            if (!manual) {
                if (!activity.autoResync) {
                    activity.log("↻ resync пропущено (вимкнено кнопкою OK): " + reason);
                    return;
                }
                if (!bypassCooldown) {
                    // Example: last resync at 10000 ms and now 11500 ms give sinceLast 1500, below
                    // 3000, so this attempt is skipped and lastResyncMs is left unchanged.
                    long sinceLast = now - activity.lastResyncMs;
                    if (sinceLast < activity.resyncCooldownMs) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("↻ resync пропущено (cooldown, минуло ");
                        sb.append(sinceLast);
                        sb.append("ms): ");
                        sb.append(reason);
                        activity.log(sb.toString());
                        return;
                    }
                }
            }
            // Only resyncs that pass the checks update the timestamp and counter, so a skipped
            // attempt does not restart the cooldown.
            activity.lastResyncMs = now;
            activity.resyncCount++;
            long liveOffset = exoPlayer.getCurrentLiveOffset();
            // -9223372036854775807L is Media3's C.TIME_UNSET, returned when the live offset is
            // unknown; it is shown as a dash.
            if (liveOffset == -9223372036854775807L) {
                str = "—";
            } else {
                str = liveOffset + "ms";
            }
            StringBuilder sb2 = new StringBuilder("↻ RESYNC #");
            sb2.append(activity.resyncCount);
            sb2.append(" → live-край (тригер: ");
            sb2.append(reason);
            sb2.append("; pos=");
            sb2.append(exoPlayer.getCurrentPosition());
            sb2.append(" liveOffset=");
            sb2.append(str);
            sb2.append(")");
            // recordEvent both stores the resync for later stall context and logs it.
            activity.recordEvent(sb2.toString());
            // Seeking to C.TIME_UNSET moves to the current item's default position, which for a
            // live window is its live edge, without changing the media item.
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), -9223372036854775807L);
        }
    }

    /**
     * Renders a DecoderReuseEvaluation as one log line, and a null input gives a fixed
     * placeholder. Example: result 0 with discardReasons 8 | 512 = 520 gives the NO label followed
     * by (MIME_CHANGED, RESOLUTION_CHANGED).
     */
    public static String getInlineClassValuePropName(DecoderReuseEvaluation codecReuseResult) {
        String str;
        if (codecReuseResult == null) {
            return "decoder REUSE=? (немає даних)";
        }
        // result is the code 0–3, and discardReasons
        // the reason bit mask. Any code outside 0–3 is printed as its number.
        int result = codecReuseResult.result;
        if (result == 0) {
            str = "NO ⚠ ПЕРЕСТВОРЕННЯ ДЕКОДЕРА";
        } else if (result == 1) {
            str = "YES+FLUSH";
        } else if (result == 2) {
            str = "YES+RECONFIG";
        } else if (result == 3) {
            str = "YES";
        } else {
            str = String.valueOf(result);
        }
        // Each set bit of the Media3 discard-reason mask adds its label; set bits above 32768 are
        // not listed.
        int reasons = codecReuseResult.discardReasons;
        String reasonList = "";
        if (reasons != 0) {
            ArrayList arrayList = new ArrayList();
            addIfSet(reasons, 1, "REUSE_NOT_IMPLEMENTED", arrayList);
            addIfSet(reasons, 2, "WORKAROUND", arrayList);
            addIfSet(reasons, 4, "APP_OVERRIDE", arrayList);
            addIfSet(reasons, 8, "MIME_CHANGED", arrayList);
            addIfSet(reasons, 16, "OPERATING_RATE", arrayList);
            addIfSet(reasons, 32, "INIT_DATA_CHANGED", arrayList);
            addIfSet(reasons, 64, "MAX_INPUT_SIZE", arrayList);
            addIfSet(reasons, 128, "DRM_CHANGED", arrayList);
            addIfSet(reasons, 256, "MAX_RESOLUTION", arrayList);
            addIfSet(reasons, 512, "RESOLUTION_CHANGED", arrayList);
            addIfSet(reasons, 1024, "ROTATION_CHANGED", arrayList);
            addIfSet(reasons, 2048, "COLOR_INFO_CHANGED", arrayList);
            addIfSet(reasons, 4096, "CHANNELS_CHANGED", arrayList);
            addIfSet(reasons, 8192, "SAMPLE_RATE_CHANGED", arrayList);
            addIfSet(reasons, 16384, "ENCODING_CHANGED", arrayList);
            addIfSet(reasons, 32768, "BYPASS_POSSIBLE", arrayList);
            // A limit of -1 means no truncation, so every matched label is joined with commas.
            reasonList = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
        StringBuilder sb = new StringBuilder("decoder REUSE=");
        sb.append(str);
        // str is reused for the bracketed suffix; with no reasons, nothing follows the result
        // label.
        if (reasonList.length() != 0) {
            str = " (" + reasonList + ")";
        } else {
            str = "";
        }
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getPlayerComponent, so the first call creates the holder.
        return getPlayerComponent().generatedComponent();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Acts only on the first key-down of a press: action 0 is ACTION_DOWN and auto-repeats
        // have a nonzero repeat count, so holding a key fires once. Key-ups and repeats go to the
        // default handling.
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            int keyCode = keyEvent.getKeyCode();
            // 20 is DPAD_DOWN (manual restart) and 22 is DPAD_RIGHT (manual resync with flags 4).
            // 23, 66, 96 and 160 (DPAD_CENTER, ENTER, BUTTON_A, NUMPAD_ENTER) fall through to the
            // toggle below, and any other key goes to the superclass.
            if (keyCode != 20) {
                if (keyCode == 22) {
                    resyncToLive(this, "вручну (DPAD →)", 4);
                    return true;
                } else if (keyCode != 23 && keyCode != 66 && keyCode != 96 && keyCode != 160) {
                    return super.dispatchKeyEvent(keyEvent);
                }
            } else {
                restartPlayer("вручну (DPAD ↓)", true);
                return true;
            }
            // Flipping autoResync affects only the automatic paths; the toast reads the field
            // after the flip, so it shows the new state.
            boolean enabled = !this.autoResync;
            this.autoResync = enabled;
            log("авто-ресинк на стику: " + (enabled ? "УВІМК" : "ВИМК"));
            showToast("Авто-ресинк");
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds a new HLS source on each call; restartPlayer calls it every time, so each restart
     * gets a fresh data source factory.
     */
    public final MediaSource createHlsSource(String url) {
        String userAgent = Util.getUserAgent(this, "lormelor-test-playback");
        DefaultHttpDataSource.Factory multiRoleHandler = new DefaultHttpDataSource.Factory();
        multiRoleHandler.setUserAgent(userAgent);
        // Allows redirects that switch between http and https, which the default HTTP data source
        // otherwise refuses.
        multiRoleHandler.setAllowCrossProtocolRedirects(true);
        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(multiRoleHandler);
        // Chunkless preparation lets the player prepare from the formats declared in the
        // multivariant playlist without first downloading media chunks.
        factory.setAllowChunklessPreparation(true);
        // A null URL gives a null Uri rather than a parse exception.
        Uri uri = url != null ? Uri.parse(url) : null;
        return factory.createMediaSource(new MediaItem.Builder().setMediaId("").setUri(uri).build());
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path, and the second read inside
     * the lock stops two threads that both saw null from building two holders.
     */
    public final ActivityComponentHolder getPlayerComponent() {
        if (this.playerComponent == null) {
            synchronized (componentLock) {
                if (this.playerComponent == null) {
                    this.playerComponent = new ActivityComponentHolder(this);
                }
            }
        }
        return this.playerComponent;
    }

    /**
     * Example: stallStartMs 5000 and timeMs 7300 give a duration of 2300, which raises maxStallMs
     * if it was lower and adds 2300 to totalStallMs. cause appears only in the log line; the
     * report text comes from stallReason.
     */
    public final void endStall(long timeMs, String cause) {
        if (this.stalled) {
            this.stalled = false;
            long duration = timeMs - this.stallStartMs;
            if (duration > this.maxStallMs) {
                this.maxStallMs = duration;
            }
            this.totalStallMs += duration;
            String description;
            // Checks are case-sensitive and ordered, so a reason containing both NO FRAMES and
            // BUFFERING gets the NO FRAMES description.
            if (StringsKt.contains(this.stallReason, "NO FRAMES", false)) {
                description = "no frames rendered while state=READY";
            } else if (StringsKt.contains(this.stallReason, "POSITION STUCK", false)) {
                description = "playback position not advancing";
            } else if (StringsKt.contains(this.stallReason, "BUFFERING", false)) {
                description = "player re-buffering";
            } else {
                description = "playback stalled";
            }
            report("STALL " + duration + "ms — " + description);
            log("✅ STALL #" + this.stallCount + " END: тривало " + duration + "ms (" + cause + "; причина була: " + this.stallReason + ")");
        }
    }

    /**
     * Callable from any thread: off the main thread it posts a DelayedRunnable carrying str to the
     * main handler and returns, so the buffer and the TextView are only touched on the main
     * thread.
     */
    public final void log(String str) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            DelayedRunnable delayedRunnable = new DelayedRunnable(this, str, (byte) 27);
            handler.post(delayedRunnable);
            return;
        }
        String line = this.dateFormat.format(new Date()) + "  " + str;
        Object[] array = new Object[0];
        Logger3.d(array);
        ArrayDeque<String> lines = this.logLines;
        lines.addLast(line);
        // Drops the oldest lines first, keeping at most 150.
        while (lines.size() > maxLogLines) {
            lines.removeFirst();
        }
        // Every log line rebuilds the whole overlay, so the status block refreshes whenever
        // anything is logged.
        refreshDebugText();
    }

    /**
     * The time is taken before any thread hop, so an event posted from another thread keeps the
     * moment it was recorded, not the moment the main thread runs it.
     */
    public final void recordEvent(String str) {
        long now = SystemClock.elapsedRealtime();
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            DispatchTask2 dispatchTask2 = new DispatchTask2(this, now, str, (byte) 1);
            handler.post(dispatchTask2);
        } else {
            EventRecord event = new EventRecord(now, str);
            ArrayDeque<EventRecord> events = this.recentEvents;
            events.addLast(event);
            // Keeps only the 12 newest events with the oldest at the head, which beginStall relies
            // on when it takes the last ones.
            while (events.size() > maxRecentEvents) {
                events.removeFirst();
            }
        }
        // log does its own thread check, so the event text is logged on both paths.
        log(str);
    }

    /**
     * Each boundary increments the counter and sets resyncAnchorMs and lastAdMarkerMs to the same
     * time; the anchor opens the window in which beginStall resyncs automatically, and
     * lastAdMarkerMs feeds the seconds-ago texts.
     */
    public final void markAdBoundary(String str) {
        this.adMarkerCount++;
        long now = SystemClock.elapsedRealtime();
        String message = "⚑ МЕЖА ВСТАВКИ #" + this.adMarkerCount + ": " + str;
        this.resyncAnchorMs = now;
        this.lastAdMarkerMs = now;
        this.lastAdMarker = str;
        recordEvent(message);
    }

    /**
     * super.onCreate runs before the holder is told the activity was created; onCreate calls this
     * before inflating anything.
     */
    public final void initCore(Bundle bundle) {
        super.onCreate(bundle);
        getPlayerComponent().onActivityCreated();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initCore(bundle);
        // Inflated without a parent, then both children are looked up by id; if either is missing,
        // control falls through to the exception below.
        View view = getLayoutInflater().inflate(R.layout.activity_test_playback, null, false);
        int viewId = R.id.log_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            viewId = R.id.surface_view;
            SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, viewId);
            if (surfaceView != null) {
                this.binding = new ActivityTestPlaybackBinding((LinearLayout) view, textView, surfaceView);
                setContentView((LinearLayout) view);
                ActivityTestPlaybackBinding supportDatabase = this.binding;
                if (supportDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) supportDatabase.logView).setMovementMethod(new ScrollingMovementMethod());
                log("Activity created (авто-ресинк: " + (this.autoResync ? "УВІМК" : "ВИМК") + ")");
                showToast("Авто-ресинк на старті");
                Intent intent = getIntent();
                // A missing intent or extra gives id 0, which is then looked up like any other id.
                int channelId = intent != null ? intent.getIntExtra("channel_id", 0) : 0;
                Channel channel = ((ChannelViewModel) viewModel.getValue()).findChannelById(channelId);
                // Without a channel the activity stays open with only the error in the log, and no
                // loader is started.
                if (channel == null) {
                    log("ERROR: channel " + channelId + " not found");
                    return;
                }
                log("Channel: " + channel.getName() + " (id=" + channelId + ")");
                String url = channel.getSource().stream.getUrl();
                StringBuilder sb2 = new StringBuilder("initializeCas: url ");
                sb2.append(url);
                Object[] array = new Object[0];
                Logger3.d(array);
                log("CAS request: ".concat(url));
                // Cancels the previous loader, if any, before the field is overwritten and the new
                // one starts loading.
                ProgramLoader previousSession = this.sourceLoader;
                if (previousSession != null) {
                    previousSession.cancel();
                }
                ProgramLoader casSession = new ProgramLoader(url, null);
                this.sourceLoader = casSession;
                // Results come back through the MultiCallbackAdapter bound to this activity, not
                // as a return value.
                casSession.load(new MultiCallbackAdapter(this, false));
                return;
            }
        }
        // viewId still holds the id of the lookup that failed, so the message names the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy and the holder's teardown run first; the summary log after them still
        // updates the TextView because binding is not cleared.
        destroyCore();
        int stalls = this.stallCount;
        long maxStall = this.maxStallMs;
        long totalStall = this.totalStallMs;
        int markers = this.adMarkerCount;
        int resyncs = this.resyncCount;
        int restarts = this.restartCount;
        String str = this.autoResync ? "увімк" : "вимк";
        int rebuffers = this.rebufferCount;
        int videoInits = this.videoDecoderInits;
        int audioInits = this.audioDecoderInits;
        int loadErrors = this.loadErrorCount;
        StringBuilder sb = new StringBuilder("ПІДСУМОК: зависань=");
        sb.append(stalls);
        sb.append(" (max=");
        sb.append(maxStall);
        sb.append("ms, сумарно=");
        sb.append(totalStall);
        sb.append("ms), маркерів вставки=");
        sb.append(markers);
        sb.append(", ресинків=");
        sb.append(resyncs);
        sb.append(", перезапусків=");
        sb.append(restarts);
        sb.append(" (авто=");
        sb.append(str);
        sb.append("), rebuf=");
        sb.append(rebuffers);
        sb.append(", decInit=v");
        sb.append(videoInits);
        sb.append("/a");
        sb.append(audioInits);
        sb.append(", loadErr=");
        sb.append(loadErrors);
        log(sb.toString());
        // Drops every pending post on the handler, including log and event deliveries queued from
        // other threads, so none of them runs after teardown.
        this.handler.removeCallbacksAndMessages(null);
        ProgramLoader casSession = this.sourceLoader;
        if (casSession != null) {
            casSession.cancel();
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            PlaybackEventHandler listener = this.playerListener;
            // The listener is detached before release, and the field is then nulled, so
            // refreshDebugText, resyncToLive and restartPlayer all see no player.
            exoPlayer.removeAnalyticsListener(listener);
        }
        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            exoPlayer2.release();
        }
        this.player = null;
    }

    @Override
    public final void onStop() {
        // Only pauses; the player keeps its source and is released in onDestroy.
        super.onStop();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    public final void destroyCore() {
        super.onDestroy();
        getPlayerComponent().onActivityDestroyed();
    }

    /**
     * Rebuilds the whole overlay: the status block (or "player: null"), a separator line, then
     * every stored log line, set as the TextView's text.
     */
    public final void refreshDebugText() {
        StringBuilder sb = new StringBuilder();
        ExoPlayer exoPlayer = this.player;
        String status;
        if (exoPlayer == null) {
            status = "player: null";
        } else {
            long position = exoPlayer.getCurrentPosition();
            // Buffer ahead is bufferedPosition minus position, clamped to 0; e.g. 12000 buffered
            // at position 9500 shows 2500ms.
            long buffered = exoPlayer.getBufferedPosition() - position;
            if (buffered < 0L) {
                buffered = 0L;
            }
            long liveOffset = exoPlayer.getCurrentLiveOffset();
            String liveOffsetText;
            if (liveOffset == -9223372036854775807L) {
                liveOffsetText = "—";
            } else {
                liveOffsetText = liveOffset + "ms";
            }
            Format video = this.videoFormat;
            Format audio = this.audioFormat;
            String videoText;
            if (video != null) {
                int width = video.width;
                int height = video.height;
                Object[] objArr = {Float.valueOf(video.frameRate)};
                String frameRate = String.format("%.0f", Arrays.copyOf(objArr, 1));
                String codecs = video.codecs;
                // Example: 1920x1080 at 25.0 fps with codecs avc1.64002A prints 1920x1080@25
                // avc1.64002A; without a codecs string the sample MIME type is used.
                videoText = width + "x" + height + "@" + frameRate + " " + (codecs == null ? video.sampleMimeType : codecs);
            } else {
                videoText = "—";
            }
            String audioText;
            if (audio != null) {
                String mimeType = audio.sampleMimeType;
                if (mimeType != null) {
                    // Keeps only the part after the first slash, so audio/mp4a-latm at 48000 Hz
                    // stereo prints mp4a-latm 48000Hz 2ch; a null MIME type prints as null.
                    int slash = mimeType.indexOf('/');
                    if (slash != -1) {
                        mimeType = mimeType.substring(slash + 1, mimeType.length());
                    }
                }
                audioText = mimeType + " " + audio.sampleRate + "Hz " + audio.channelCount + "ch";
            } else {
                audioText = "—";
            }
            String stallText;
            if (this.stalled) {
                stallText = "⛔ ЗАВИСАННЯ ЗАРАЗ: " + (SystemClock.elapsedRealtime() - this.stallStartMs) + "ms — " + this.stallReason;
            } else {
                stallText = "stalls=" + this.stallCount + "  max=" + this.maxStallMs + "ms  сумарно=" + this.totalStallMs + "ms";
            }
            // 0 until playlistUpdatedMs is first set, otherwise the milliseconds since the last
            // playlist update.
            long playlistAge = this.playlistUpdatedMs > 0L ? SystemClock.elapsedRealtime() - this.playlistUpdatedMs : 0L;
            String markerText;
            if (this.adMarkerCount > 0) {
                // Seconds since the last marker with one decimal, e.g. 12500 ms prints 12.5;
                // String.format without a locale uses the default one, so the separator may be a
                // comma.
                Object[] objArr2 = {Double.valueOf((SystemClock.elapsedRealtime() - this.lastAdMarkerMs) / 1000.0)};
                markerText = "маркер вставки #" + this.adMarkerCount + " " + String.format("%.1f", Arrays.copyOf(objArr2, 1)) + "с тому: " + this.lastAdMarker;
            } else {
                markerText = "маркерів вставки не було";
            }
            int state = exoPlayer.getPlaybackState();
            String stateText;
            // 1 to 4 are Media3's STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED; any
            // other value prints as its number.
            if (state == 1) {
                stateText = "IDLE";
            } else if (state == 2) {
                stateText = "BUFFERING";
            } else if (state == 3) {
                stateText = "READY";
            } else if (state == 4) {
                stateText = "ENDED";
            } else {
                stateText = String.valueOf(state);
            }
            StringBuilder sb3 = new StringBuilder("state=" + stateText + "  playWhenReady=" + exoPlayer.getPlayWhenReady() + "  ");
            boolean playing = exoPlayer.isPlaying();
            Object[] objArr3 = {Float.valueOf(exoPlayer.getPlaybackParameters().speed)};
            sb3.append("isPlaying=" + playing + "  speed=" + String.format("%.2f", Arrays.copyOf(objArr3, 1)) + "\n");
            sb3.append(stallText + "\n");
            sb3.append("fps=" + this.fps + "  buffer=" + buffered + "ms  pos=" + position + "  liveOffset=" + liveOffsetText + "\n");
            sb3.append("video=" + videoText + "\naudio=" + audioText + "\n");
            sb3.append("playlist: msq=" + this.mediaSequence + " dsq=" + this.discontinuitySequence + " seg=" + this.playlistSegments + " ");
            sb3.append("target=" + this.targetDurationMs + "ms вік=" + playlistAge + "ms");
            sb3.append(this.spliceInWindow ? "  ◀ склейка у вікні\n" : "\n");
            sb3.append(markerText + "\n");
            sb3.append("авто-ресинк: " + (this.autoResync ? "УВІМК" : "ВИМК") + " (OK)  ");
            sb3.append("ресинків=" + this.resyncCount + " (DPAD →)  перезапусків=" + this.restartCount + " (DPAD ↓)\n");
            StringBuilder sb4 = new StringBuilder("rebuf=");
            sb4.append(this.rebufferCount);
            sb4.append(" jumps=");
            sb4.append(this.jumpCount);
            sb4.append(" loadErr=");
            sb4.append(this.loadErrorCount);
            sb4.append(" decInit=v");
            sb4.append(this.videoDecoderInits);
            sb4.append("/a");
            sb4.append(this.audioDecoderInits);
            sb4.append(" dropped=");
            sb4.append(this.droppedFrames);
            sb4.append(" seg=");
            sb4.append(this.segmentCount);
            sb3.append(sb4.toString());
            status = sb3.toString();
        }
        sb.append(status);
        sb.append("\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        Iterator it = this.logLines.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append('\n');
        }
        ActivityTestPlaybackBinding supportDatabase = this.binding;
        if (supportDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) supportDatabase.logView).setText(sb.toString());
        // A StatusRunnable is then posted to the log view, so it runs on a later turn of the main
        // loop, after this text is in place.
        ActivityTestPlaybackBinding supportDatabase2 = this.binding;
        if (supportDatabase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) supportDatabase2.logView).post(new StatusRunnable(this, (byte) 14));
    }

    /**
     * Reports are ordinary events with a [REPORT] prefix, so they also enter recentEvents and the
     * log.
     */
    public final void report(String event) {
        recordEvent("[REPORT] ".concat(event));
    }

    /**
     * Needs both a player and streamUrl and otherwise returns silently. Manual restarts ignore
     * autoResync; automatic ones are skipped while it is off.
     */
    public final void restartPlayer(String trigger, boolean isManual) {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            String url = this.streamUrl;
            if (url != null) {
                if (!isManual && !this.autoResync) {
                    log("↻↻ перезапуск пропущено (вимкнено кнопкою OK): " + trigger);
                    return;
                }
                // The counter is bumped before the event, so the log shows this restart's number.
                int restartNumber = this.restartCount + 1;
                this.restartCount = restartNumber;
                recordEvent("↻↻ ПЕРЕЗАПУСК ДЖЕРЕЛА #" + restartNumber + " (тригер: " + trigger + ")");
                // Replaces the source with a newly built one and prepares again with playWhenReady
                // set, so playback starts over on the new source.
                exoPlayer.setMediaSource(createHlsSource(url));
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.prepare();
            }
        }
    }

    /**
     * Appends the current autoResync state to the given prefix; duration 1 is Toast.LENGTH_LONG.
     */
    public final void showToast(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(": ");
        sb.append(this.autoResync ? "УВІМКНЕНО" : "ВИМКНЕНО");
        sb.append(" (OK — перемкнути)");
        Toast.makeText(this, sb.toString(), 1).show();
    }

    /**
     * timeMs is compared with stored marker, anchor and event times, so it must come from the same
     * elapsedRealtime clock.
     */
    public final void beginStall(long timeMs, String reason) {
        // Only the first start of overlapping stalls counts; later calls keep the original reason
        // and start time.
        if (this.stalled) {
            return;
        }
        this.stalled = true;
        this.stallReason = reason;
        this.stallStartMs = timeMs;
        this.stallCount++;
        // The probe counters restart for each new stall.
        this.stallProbeCount = 0;
        this.stallProbeMs = 0L;

        long markerTime = this.lastAdMarkerMs;
        String suffix;
        // Example: a marker at 40000 and a stall at 43200 give 3.2 s after the marker.
        if (markerTime > 0L) {
            Object[] objArr = {Double.valueOf((timeMs - markerTime) / 1000.0)};
            suffix = "  [після маркера реклами " + String.format("%.1f", Arrays.copyOf(objArr, 1)) + "с: " + this.lastAdMarker + "]";
        } else {
            suffix = "  [маркерів реклами ще не було]";
        }
        log("⛔ STALL #" + this.stallCount + " START: " + reason + suffix);

        // Events from the last 20 seconds give context for the stall
        ArrayList recent = new ArrayList();
        for (EventRecord event : this.recentEvents) {
            // Events exactly 20000 ms old are still included, and events timed after timeMs give
            // negative ages and also pass.
            if (timeMs - event.timeMs <= 20000L) {
                recent.add(event);
            }
        }
        // recentEvents is oldest first, so takeLast keeps the four newest matching events; each is
        // formatted by a VideoTimeFunction given the stall time.
        List lastEvents = CollectionsKt.takeLast(recent, 4);
        log("    " + (lastEvents.isEmpty() ? "контекст: —"
                : CollectionsKt.joinToString(lastEvents, "; ", "контекст: ", "", -1, "...",
                        new VideoTimeFunction(timeMs, (byte) 1))));

        long anchor = this.resyncAnchorMs;
        // 0 means no ad boundary yet, so there is no automatic resync. Example: anchor 100000 and
        // a stall at 112500 give 12.5 s, within the 20000 ms window, so resyncToLive runs with
        // flags 6 and still faces the OK toggle and the 3000 ms cooldown. The anchor is not
        // cleared, so every stall inside the window tries again.
        if (anchor > 0L) {
            long sinceAnchor = timeMs - anchor;
            if (sinceAnchor <= this.resyncWindowMs) {
                Object[] objArr2 = {Double.valueOf(sinceAnchor / 1000.0)};
                resyncToLive(this, "зависання за " + String.format("%.1f", Arrays.copyOf(objArr2, 1)) + "с після стику", 6);
            }
        }
    }
}
