/*
 * Routes Media3 analytics events to one of two targets picked by the kind byte given at
 * construction. Kind 0 treats the target as a VideoPlayer: it builds the video, audio and subtitle
 * choice lists from track changes, can apply a height-based track override, forwards playback
 * events to its PlayerEventListener and shows or hides the WidgetGraphicBackground surface. Any
 * other kind treats the target as a TestPlaybackActivity: it turns events into diagnostic lines,
 * bumps its counters, tracks buffering stalls, compares successive formats and segment timestamps,
 * and can trigger a resync to live. Each handled callback reads and writes fields on the shared
 * target directly. Some steps depend on flags set elsewhere, such as sourceChanged and
 * selectedHeight on the player side and playlistReady, lastResyncMs and stallReason on the
 * activity side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.SurfaceView;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.R;

/**
 * Overrides only some AnalyticsListener callbacks. The rest keep the interface's default empty
 * bodies, so adding a reaction to another event means overriding it here and branching on kind in
 * the same way.
 */
public final class PlaybackEventHandler implements AnalyticsListener {
    /**
     * Acts as a mode switch. 0 selects the VideoPlayer branch in every callback, and any other
     * value selects the TestPlaybackActivity branch, because each switch has only case 0 and
     * default.
     */
    public final byte kind;
    /**
     * Is never checked when the handler is built. The cast in a callback throws ClassCastException
     * on the first event if the object does not match kind.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Getting the pairing wrong compiles but fails at
     * runtime on the first cast.
     */
    public PlaybackEventHandler(Object shared, byte kind) {
        this.kind = kind;
        this.target = shared;
    }

    @Override
    public final void onPositionDiscontinuity(AnalyticsListener.EventTime key, Player.PositionInfo old, Player.PositionInfo nw, int reason) {
        // Kind 0 ignores discontinuities. Only the diagnostic side counts and reports them.
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.jumpCount++;
                // Every discontinuity is counted, but lastAdMarkerMs moves only for reasons other
                // than 1 (SEEK).
                if (reason != 1) activity.lastAdMarkerMs = SystemClock.elapsedRealtime();
                // The reported delta is new minus old. For example, old 10000 and new 12500 print
                // "2500ms (10000→12500", and a backward jump prints a negative number.
                long newPosition = nw.positionMs;
                long oldPosition = old.positionMs;
                String name;
                switch (reason) {
                    case 0: name = "AUTO_TRANSITION"; break;
                    case 1: name = "SEEK"; break;
                    case 2: name = "SEEK_ADJUSTMENT"; break;
                    case 3: name = "SKIP"; break;
                    case 4: name = "REMOVE"; break;
                    case 5: name = "INTERNAL"; break;
                    default: name = String.valueOf(reason);
                }
                // jumpCount is incremented before the message is built, so the first discontinuity
                // reads as #1.
                activity.recordEvent("⚠ JUMP #" + activity.jumpCount + " " + (newPosition - oldPosition) + "ms (" + oldPosition + "→" + newPosition + ", reason=" + name + ")");
                break;
            }
        }
    }

    // Not handled by either listener kind.
    @Override
    public final void onDownstreamFormatChanged(AnalyticsListener.EventTime key, MediaLoadData loadEventInfo) {
    }

    /**
     * The CueGroup passed in is not read. Kind 0 asks the player for its current cues instead, so
     * when the player is null the bitmap list stays empty.
     */
    @Override
    public final void onCues(AnalyticsListener.EventTime key, CueGroup meta) {
        switch (this.kind) {
            case 0: {
                meta.getClass();
                ArrayList<Bitmap> arrayList = new ArrayList<>();
                // Only cues that carry a bitmap are collected. Text cues, whose bitmap field is
                // null, are skipped.
                ExoPlayer player = ((VideoPlayer) this.target).player;
                if (player != null) {
                    CueGroup current = player.getCurrentCues();
                    if (current != null) {
                        ImmutableList<Cue> entries = current.cues;
                        if (entries != null) {
                            int count = entries.size();
                            for (int i = 0; i < count; i++) {
                                Bitmap bitmap = entries.get(i).bitmap;
                                if (bitmap != null) arrayList.add(bitmap);
                            }
                        }
                    }
                }
                arrayList.size();
                Logger3.d(new Object[0]);
                Bitmap first = (Bitmap) CollectionsKt.firstOrNull(arrayList);
                // The stacking runs only when the list is non-empty and its first bitmap reports a
                // config. An empty list yields null from firstOrNull, which skips the block.
                if ((first != null ? first.getConfig() : null) != null) {
                    // The canvas is as wide as the widest bitmap and as tall as all heights added
                    // together. For example, bitmaps of 100x20 and 80x30 give 100x50.
                    int width = 0;
                    int sum = 0;
                    for (Bitmap it : arrayList) {
                        if (it.getWidth() > width) {
                            width = it.getWidth();
                        }
                        sum += it.getHeight();
                    }
                    Bitmap.Config config = ((Bitmap) CollectionsKt.last(arrayList)).getConfig();
                    config.getClass();
                    Bitmap bmp = Bitmap.createBitmap(width, sum, config);
                    bmp.getClass();
                    Canvas canvas = new Canvas(bmp);
                    float f = 0.0f;
                    // Each bitmap is drawn at x 0 and at a y offset equal to the heights drawn
                    // before it. In the example above, the second bitmap starts at y 20.
                    for (Bitmap it2 : arrayList) {
                        canvas.drawBitmap(it2, 0.0f, f, null);
                        f += (float) it2.getHeight();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onLoadCanceled(AnalyticsListener.EventTime key, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Only the diagnostic kind reports cancelled loads. It names the load by its last path
        // segment and falls back to the whole URI when the path has no segment.
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                Uri uri = loadEventInfo.uri;
                uri.getClass();
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = uri.toString();
                }
                activity.recordEvent("завантаження скасовано: " + lastPathSegment);
                break;
            }
        }
    }

    @Override
    public final void onTracksChanged(AnalyticsListener.EventTime key, Tracks state) {
        // Reads state before branching, so a null Tracks fails in both kinds alike.
        state.getClass();
        switch (this.kind) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // These fields are reset on every track change before being rebuilt. A track list
                // with no groups therefore leaves playWhenReady false, playbackState 0 and
                // util_track_selector null.
                videoPlayer.playWhenReady = false;
                videoPlayer.playbackState = 0;
                videoPlayer.util_track_selector = null;
                ArrayList<VideoItem> arrayList = new ArrayList<>();
                ArrayList<AudioItem> arrayList2 = new ArrayList<>();
                ArrayList<SubtitleItem> arrayList3 = new ArrayList<>();
                // The full group list is stored in the subtitles field. The loop below iterates
                // over that stored list rather than the local copy.
                List groups = state.getGroups();
                videoPlayer.subtitles = groups;
                if (!groups.isEmpty()) {
                    // -1 marks "not found" for both indices. selectedVideoTrackIndex wants an
                    // exact height match, and autoSelectedVideoTrackIndex wants a track lower than
                    // the requested height.
                    int selectedVideoTrackIndex = -1;
                    int autoSelectedVideoTrackIndex = -1;
                    for (Tracks.Group trackGroupInfo : (List<Tracks.Group>) videoPlayer.subtitles) {
                        boolean hasType = trackGroupInfo.isSupported();
                        // Groups without a track of support 4 (FORMAT_HANDLED) are skipped entirely.
                        if (!hasType) continue;
                        TrackGroup group = trackGroupInfo.getMediaTrackGroup();
                        // j is the track index inside the current group, which is the index that
                        // TrackSelectionOverride and SubtitleItem use later.
                        int length = trackGroupInfo.length;
                        for (int j = 0; j < length; j++) {
                            boolean selected = trackGroupInfo.isTrackSelected(j);
                            Format format = group.getFormat(j);
                            int bitrate = format.bitrate;
                            String str = format.language;
                            int height = format.height;
                            int type = group.type;
                            // Type 1 is the audio branch. The raw language tag becomes a display
                            // name here, and the raw tag is also kept as the item code.
                            if (type == 1) {
                                String language = str == null ? "" : str;
                                Context context = videoPlayer.context;
                                // Four fixed tags map to app string resources. Any other non-empty
                                // tag except "und" goes through Locale's display name in the
                                // default locale with the first letter upper-cased. Under an
                                // English default, "fr" becomes "French". An empty or "und" tag is
                                // shown unchanged.
                                if (language.equals("en")) {
                                    context.getClass();
                                    language = context.getString(R.string.language_en);
                                    language.getClass();
                                } else if (language.equals("uk")) {
                                    context.getClass();
                                    language = context.getString(R.string.language_uk);
                                    language.getClass();
                                } else if (language.equals("ru")) {
                                    context.getClass();
                                    language = context.getString(R.string.language_ru);
                                    language.getClass();
                                } else if (language.equals("org")) {
                                    context.getClass();
                                    language = context.getString(R.string.language_org);
                                    language.getClass();
                                } else if (language.length() != 0 && !"und".equals(language)) {
                                    language = Locale.forLanguageTag(language).getDisplayName();
                                    language.getClass();
                                    if (language.length() > 0) {
                                        String first = String.valueOf(language.charAt(0));
                                        String upperCase = first.toUpperCase(Locale.ROOT);
                                        upperCase.getClass();
                                        language = upperCase + language.substring(1);
                                    }
                                }
                                // A null tag is stored as an empty code, so audio items never
                                // carry a null code.
                                String code = str == null ? "" : str;
                                arrayList2.add(new AudioItem(language, code, selected));
                                Logger3.d(new Object[0]);
                            } else if (type == 2) {
                                videoPlayer.util_track_selector = trackGroupInfo;
                                // Only the first track of each height is added, so the item's
                                // single index is that first track's j.
                                VideoItem existing = null;
                                for (VideoItem item : arrayList) {
                                    if (item.height == height) {
                                        existing = item;
                                        break;
                                    }
                                }
                                if (existing == null) {
                                    arrayList.add(new VideoItem(height + "p", selected, height, CollectionsKt.listOf(j)));
                                    Logger3.d(new Object[0]);
                                    // Both index checks run only for a height's first track. An
                                    // exact match with selectedHeight sets the selected index.
                                    Integer num = videoPlayer.selectedHeight;
                                    if (num != null && num.intValue() == height) {
                                        selectedVideoTrackIndex = j;
                                    }
                                    Integer num2 = videoPlayer.selectedHeight;
                                    // With no selectedHeight the comparison is height < height,
                                    // which is false, so the auto index stays -1. With 720
                                    // requested and heights 1080, 720, 480 and 360 in that order,
                                    // the auto index ends at 360's j, because the last lower
                                    // height seen wins.
                                    if (height < (num2 != null ? num2.intValue() : height)) {
                                        autoSelectedVideoTrackIndex = j;
                                    }
                                    // playbackState holds the lowest bitrate among the first track
                                    // of each height, and 0 means none has been recorded yet. A
                                    // NO_VALUE bitrate of -1 sets it to -1, and no later track is
                                    // lower than that.
                                    int minBitrate = videoPlayer.playbackState;
                                    if (minBitrate == 0 || bitrate < minBitrate) {
                                        videoPlayer.playbackState = bitrate;
                                    }
                                }
                            } else if (type == 3) {
                                if (str != null) {
                                    // The empty and "und" tags skip the Locale lookup but still
                                    // reach the capitalisation, so "und" is listed as "Und".
                                    if (str.length() != 0 && !"und".equals(str)) {
                                        str = Locale.forLanguageTag(str).getDisplayName();
                                    }
                                    str.getClass();
                                    if (str.length() > 0) {
                                        String first = String.valueOf(str.charAt(0));
                                        String upperCase2 = first.toUpperCase(Locale.ROOT);
                                        upperCase2.getClass();
                                        str = upperCase2 + str.substring(1);
                                    }
                                    // The stored index is the position within its group only, so
                                    // subtitles from two different groups can carry the same
                                    // index.
                                    arrayList3.add(new SubtitleItem(j, str, selected));
                                }
                                Logger3.d(new Object[0]);
                            }
                        }
                    }
                    // The flag is true when the viewer has a choice: more than one video height,
                    // more than one audio entry, or at least one subtitle. Audio is counted before
                    // the name de-duplication below, so two tracks that share a display name still
                    // count as two.
                    videoPlayer.playWhenReady = arrayList.size() > 1 || arrayList2.size() > 1 || !arrayList3.isEmpty();
                    // Removes repeated heights, keeping the first item of each. The video list
                    // already holds one entry per height, so this pass keeps every item.
                    HashSet<Object> selectedKeys = new HashSet<>();
                    ArrayList<VideoItem> videos = new ArrayList<>();
                    for (VideoItem it4 : arrayList) {
                        if (selectedKeys.add(it4.height)) {
                            videos.add(it4);
                        }
                    }
                    // Removes audio entries with a repeated display name, keeping the first. A
                    // later track with the same name is dropped even if it is the selected one.
                    HashSet<Object> selectedKeys2 = new HashSet<>();
                    ArrayList<AudioItem> audios = new ArrayList<>();
                    for (AudioItem it5 : arrayList2) {
                        if (selectedKeys2.add(it5.name)) {
                            audios.add(it5);
                        }
                    }
                    // The three finished lists are published together as one TrackItems object in
                    // drmSessionManager.
                    videoPlayer.drmSessionManager = new TrackItems(videos, audios, arrayList3);
                    Logger3.d(new Object[0]);
                    // The override is applied only on the first non-empty track change after
                    // sourceChanged is set. The flag is cleared only when a player exists, and an
                    // event with no groups never reaches this point, so the flag stays set until a
                    // later event with tracks arrives.
                    if (videoPlayer.sourceChanged) {
                        ExoPlayer player = videoPlayer.player;
                        if (player != null) {
                            videoPlayer.sourceChanged = false;
                            TrackSelectionParameters config2 = player.getTrackSelectionParameters();
                            TrackSelectionParameters.Builder trackParams = config2.buildUpon();
                            // The lower-height index is used only when no exact height match was
                            // found.
                            if (autoSelectedVideoTrackIndex >= 0 && selectedVideoTrackIndex == -1) {
                                selectedVideoTrackIndex = autoSelectedVideoTrackIndex;
                            }
                            Integer num3 = videoPlayer.selectedHeight;
                            // The lowest-height fallback needs a non-zero selectedHeight that
                            // matched neither exactly nor lower. A null or 0 selectedHeight skips
                            // it, and with a null height no override happens at all.
                            if (num3 != null && num3.intValue() != 0 && selectedVideoTrackIndex == -1) {
                                // Falls back to the entry with the lowest height.
                                VideoItem lowest = null;
                                // Each pass of the outer loop recomputes the minimum height over
                                // the whole list. The first item whose height equals that minimum
                                // is taken.
                                for (VideoItem item : arrayList) {
                                    Iterator<VideoItem> iterator = arrayList.iterator();
                                    if (!iterator.hasNext()) {
                                        throw new java.util.NoSuchElementException();
                                    }
                                    int minHeight = iterator.next().height;
                                    while (iterator.hasNext()) {
                                        int nextHeight = iterator.next().height;
                                        if (minHeight > nextHeight) {
                                            minHeight = nextHeight;
                                        }
                                    }
                                    if (item.height == minHeight) {
                                        lowest = item;
                                        break;
                                    }
                                }
                                // With no exact or lower-height match, the fallback takes the
                                // track index j kept with the lowest-height item. If arrayList is
                                // empty, lowest stays null, the index stays -1, and no override is
                                // applied.
                                selectedVideoTrackIndex = lowest == null ? -1 : (Integer) lowest.indices.get(0);
                            }
                            // An override needs both a valid index and a video group. Without
                            // either, the player's track parameters are left untouched.
                            boolean isOverrideActive = selectedVideoTrackIndex >= 0 && videoPlayer.util_track_selector != null;
                            if (isOverrideActive) {
                                Logger3.d(new Object[0]);
                                Tracks.Group selector = videoPlayer.util_track_selector;
                                TrackGroup trackGroup = selector.getMediaTrackGroup();
                                // The override fixes one track in the video group. Media3's
                                // Builder.addOverride replaces any earlier override for the same
                                // TrackGroup, while overrides for other groups stay in place.
                                List<Integer> indices = ImmutableList.of(selectedVideoTrackIndex);
                                TrackSelectionOverride trackOverride = new TrackSelectionOverride(trackGroup, indices);
                                trackParams.addOverride(trackOverride);
                            }
                            // setTrackSelectionParameters is called only when an override was
                            // added. Otherwise the copied builder is discarded.
                            if (isOverrideActive) {
                                ExoPlayer player2 = videoPlayer.player;
                                player2.setTrackSelectionParameters(trackParams.build());
                            }
                        }
                    }
                }
                // The listener is told on every track change, including changes with no groups, in
                // which case it receives false.
                PlayerEventListener listener = videoPlayer.playerEventListener;
                if (listener != null) listener.onLoadingChanged(videoPlayer.playWhenReady);
                return;
            }
            default: {
                // Counts the groups that have at least one selected track. The inner loop stops at
                // the first selected track, so a group adds at most 1. For example, three groups
                // with video and audio selected report 2.
                List<Tracks.Group> groups = state.getGroups();
                int selected = 0;
                if (!groups.isEmpty()) {
                    int size = groups.size();
                    for (int g = 0; g < size; g++) {
                        Tracks.Group group = groups.get(g);
                        for (int t = 0; t < group.length; t++) {
                            if (group.isTrackSelected(t)) {
                                // Keeps a count-overflow guard that throws ArithmeticException if
                                // the counter ever goes negative.
                                if (++selected < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                                break;
                            }
                        }
                    }
                }
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                String message = "tracks changed: груп=" + groups.size() + ", вибрано=" + selected;
                activity.recordEvent(message);
                return;
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(AnalyticsListener.EventTime key, boolean playWhenReady, int reason) {
        switch (this.kind) {
            case 0: {
                // Kind 0 forwards the new playWhenReady value to the listener and ignores the
                // reason.
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                PlayerEventListener listener = videoPlayer.playerEventListener;
                if (listener != null) listener.onPlayingChanged(playWhenReady);
                MultiCallbackAdapter loadControl = videoPlayer.loadControl;
                // Pausing hides the surface by setting its alpha to 0. Resuming does not show it
                // again here; onPlaybackStateChanged sets alpha on READY.
                if (loadControl != null && !playWhenReady) {
                    ((SurfaceView) ((WidgetGraphicBackground) loadControl.target).views.surfaceView).setAlpha(0.0F);
                }
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Goes through log rather than recordEvent, and reports the reason as its raw
                // integer.
                activity.log("playWhenReady -> " + playWhenReady + " (reason=" + reason + ")");
                return;
            }
        }
    }

    @Override
    public final void onAudioTrackInitialized(AnalyticsListener.EventTime key, AudioSink.AudioTrackConfig af) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // channelConfig is printed as its raw integer value, not decoded into a channel
                // count.
                String message = "AudioTrack init: " + af.sampleRate + "Hz channels=" + af.channelConfig + " buf=" + af.bufferSize;
                activity.recordEvent(message);
                break;
            }
        }
    }

    @Override
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime key, String name, long init) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                name.getClass();
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // The counter is pre-incremented, so the first initialization reads as #1. The
                // number in brackets is the third callback argument.
                activity.recordEvent("video decoder init #" + ++activity.videoDecoderInits + ": " + name + " (" + init + "ms)");
                break;
            }
        }
    }

    @Override
    public final void onAudioUnderrun(AnalyticsListener.EventTime key, int bufferBytes, long bufferSize, long elapsedSinceFeed) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                String message = "⚠ AUDIO UNDERRUN bufMs=" + bufferSize + " sinceFeed=" + elapsedSinceFeed + "ms";
                activity.recordEvent(message);
                break;
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(AnalyticsListener.EventTime key, boolean isPlaying) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Only the diagnostic kind logs changes to isPlaying.
                activity.log("isPlaying -> " + isPlaying);
                break;
            }
        }
    }

    @Override
    public final void onAudioCodecError(AnalyticsListener.EventTime key, Exception error) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("‼ AUDIO CODEC ERROR: " + error.getMessage());
                break;
            }
        }
    }

    @Override
    public final void onAudioSinkError(AnalyticsListener.EventTime key, Exception error) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Errors other than UnexpectedDiscontinuityException are recorded with their
                // message and nothing else.
                AudioSink.UnexpectedDiscontinuityException d = error instanceof AudioSink.UnexpectedDiscontinuityException ? (AudioSink.UnexpectedDiscontinuityException) error : null;
                if (d == null) {
                    activity.recordEvent("‼ AUDIO SINK ERROR: " + error.getMessage());
                    break;
                }
                long expectedUs = d.expectedPresentationTimeUs;
                long actualUs = d.actualPresentationTimeUs;
                // The difference is actual minus expected, in microseconds, then divided by 1000
                // with truncation toward zero. Expected 10,000,000 and actual 9,500,000 give -500.
                // A 999 µs gap gives 0, which is labelled as forward.
                long diffMs = (actualUs - expectedUs) / 1000L;
                // Only the discontinuity case moves lastAdMarkerMs and triggers a resync. Other sink
                // errors are just recorded.
                activity.lastAdMarkerMs = SystemClock.elapsedRealtime();
                String str = diffMs < 0L ? "НАЗАД — контент після склейки у минулому" : "вперед";
                activity.recordEvent("‼ АУДІО-ЧАС СТРИБНУВ " + diffMs + "ms (" + str + ")");
                // "%+d" always prints a sign, so the report shows "+500" or "-500".
                String format = String.format("%+d", Arrays.copyOf(new Object[]{Long.valueOf(diffMs)}, 1));
                String direction = diffMs < 0L ? "  BACKWARD" : "";
                activity.report(new StringBuilder("AUDIO PTS JUMP expected=").append(expectedUs).append("us actual=").append(actualUs).append("us delta=").append(format)
                        .append("ms").append(direction).toString());
                // The resync runs after both the event line and the report line have been written,
                // and passes the rounded millisecond difference in its reason text.
                TestPlaybackActivity.resyncToLive(activity, "розрив аудіо-часу " + diffMs + "ms", 6);
                break;
            }
        }
    }

    // Not handled by either listener kind.
    @Override
    public final void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {
    }

    @Override
    public final void onAudioDecoderReleased(AnalyticsListener.EventTime key, String name) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                // Reads name before the cast, so a null decoder name fails before any event is
                // recorded.
                name.getClass();
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("audio decoder released: " + name);
                break;
            }
        }
    }

    @Override
    public final void onPlaybackParametersChanged(AnalyticsListener.EventTime key, PlaybackParameters params) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                params.getClass();
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // String.format without a Locale uses the default locale. A speed of 1.02 prints
                // as "1.020", or with a comma separator under some locales.
                String str = "⚠ speed -> " + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(params.speed)}, 1)) + " (підлаштування під live-край)";
                activity.recordEvent(str);
                break;
            }
        }
    }

    @Override
    public final void onLoadError(AnalyticsListener.EventTime key, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        // Reads error before branching, so a null exception fails in both kinds before anything is
        // forwarded.
        error.getClass();
        switch (this.kind) {
            case 0: {
                PlayerEventListener listener = ((VideoPlayer) this.target).playerEventListener;
                // The wasCanceled flag is not passed to the listener, only the event time, the
                // load info, the media data and the exception.
                if (listener != null) listener.onLoadError(key, loadEventInfo, mediaLoadData, error);
                error.getMessage();
                Logger3.d(new Object[0]);
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // The pre-increment numbers the first load error as #1, and the same value appears
                // in the message.
                int count = ++activity.loadErrorCount;
                Uri uri = loadEventInfo.uri;
                uri.getClass();
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    lastPathSegment = uri.toString();
                }
                activity.recordEvent("⚠ LOAD ERROR #" + count + " canceled=" + wasCanceled + " " + lastPathSegment + ": " + error.getMessage());
                return;
            }
        }
    }

    @Override
    public final void onMetadata(AnalyticsListener.EventTime key, Metadata metadata) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                metadata.getClass();
                // Joins every metadata entry's string form with ", ". The negative limit means no
                // truncation, so the "..." suffix is never added. Metadata with no entries gives
                // an empty list text.
                String entries = kotlin.collections.CollectionsKt.joinToString(kotlin.ranges.RangesKt.until(0, metadata.length()), ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1<Integer, CharSequence>) i -> String.valueOf(metadata.get(i)));
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("metadata у потоці: " + entries);
                break;
            }
        }
    }

    // Not handled by either listener kind.
    @Override
    public final void onCues(AnalyticsListener.EventTime key, List<Cue> cues) {
    }

    @Override
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime key, int state) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes the raw state integer to the listener's onRepeatModeChanged.
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                PlayerEventListener listener = videoPlayer.playerEventListener;
                if (listener != null) listener.onRepeatModeChanged(state);
                MultiCallbackAdapter loadControl = videoPlayer.loadControl;
                if (loadControl != null) {
                    WidgetGraphicBackground background = (WidgetGraphicBackground) loadControl.target;
                    GraphicBackgroundViews binding = background.views;
                    // READY shows the surface only while background.mediaPrepared is false. ENDED
                    // always hides it, and IDLE and BUFFERING leave the alpha as it was.
                    if (state == 3) {
                        ((SurfaceView) binding.surfaceView).setAlpha(!background.mediaPrepared ? 1.0F : 0.0F);
                    } else if (state == 4) {
                        ((SurfaceView) binding.surfaceView).setAlpha(0.0F);
                    }
                }
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Maps 1 to 4 to their names. Any other value is printed as its number.
                String str = state != 1 ? state != 2 ? state != 3 ? state != 4 ? String.valueOf(state) : "ENDED" : "READY" : "BUFFERING" : "IDLE";
                activity.log("state -> " + str);
                // Counts a rebuffer only after the player has reached READY at least once, because
                // playlistReady is set only on state 3. The first buffering before playback is
                // therefore not counted.
                if (state == 2 && activity.playlistReady) {
                    activity.rebufferCount++;
                    long now = SystemClock.elapsedRealtime();
                    // Buffering that starts less than 3000 ms after the last resync gets the
                    // post-resync label. For example, a resync at 10,000 ms and buffering at
                    // 12,000 ms differ by 2000 ms, so the buffering is tied to the resync.
                    String str2 = (now - activity.lastResyncMs < 3000L) ? "після RESYNC" : "даних не вистачає";
                    activity.beginStall(now, "BUFFERING #" + activity.rebufferCount + " — " + str2);
                }
                if (state == 3) {
                    // READY closes only a stall whose reason starts with "BUFFERING". Stalls
                    // opened with other reasons stay open here.
                    if (activity.stalled && StringsKt.startsWith(activity.stallReason, "BUFFERING", false)) {
                        activity.endStall(SystemClock.elapsedRealtime(), "плеєр повернувся у READY");
                    }
                    // playlistReady is set after the stall check, so the first READY never ends a
                    // stall.
                    activity.playlistReady = true;
                }
                return;
            }
        }
    }

    @Override
    public final void onAudioInputFormatChanged(AnalyticsListener.EventTime key, Format format, DecoderReuseEvaluation disc) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                // Reads format before the cast, so a null format fails before the stored audio
                // format changes.
                format.getClass();
                String mime = format.sampleMimeType;
                int channels = format.channelCount;
                int sampleRate = format.sampleRate;
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // The previous format is swapped out before comparing. The first audio format has
                // no previous format and is never flagged as a change.
                Format prev = activity.audioFormat;
                activity.audioFormat = format;
                // A change is flagged when the sample rate, the channel count or the MIME type
                // differs. areEqual treats two null MIME types as equal.
                boolean v = prev != null && (prev.sampleRate != sampleRate || prev.channelCount != channels || !Intrinsics.areEqual(prev.sampleMimeType, mime));
                String marker = v ? "⚑ " : "";
                String reuse = TestPlaybackActivity.getInlineClassValuePropName(disc);
                activity.recordEvent(new StringBuilder(marker).append("AUDIO format -> ").append(mime).append(" ").append(sampleRate).append("Hz ")
                        .append(channels).append("ch  ").append(reuse).toString());
                if (v && prev != null) {
                    String str2 = new StringBuilder("зміна аудіоформату ").append(prev.sampleMimeType).append(" ").append(prev.sampleRate).append("Hz/").append(prev.channelCount).append("ch → ").append(mime).append(" ").append(sampleRate).append("Hz/").append(channels).append("ch").toString();
                    // Only a flagged change marks an ad boundary. The message describes the old
                    // and new MIME type, rate and channel count.
                    activity.markAdBoundary(str2);
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime key, Format format, DecoderReuseEvaluation disc) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                format.getClass();
                float fps = format.frameRate;
                String codec = format.codecs;
                int h = format.height;
                int w = format.width;
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                Format prev = activity.videoFormat;
                activity.videoFormat = format;
                // Width, height, codec string and frame rate are compared. Frame rates are
                // compared as exact floats, so two NO_VALUE rates of -1 count as equal.
                boolean v = prev != null && (prev.width != w || prev.height != h || !Intrinsics.areEqual(prev.codecs, codec) || prev.frameRate != fps);
                String marker = v ? "⚑ " : "";
                // Integer division gives whole kbps. 2,500,000 becomes 2500, and a NO_VALUE
                // bitrate of -1 becomes 0.
                int kbps = format.bitrate / 1000;
                String str = TestPlaybackActivity.getInlineClassValuePropName(disc);
                activity.recordEvent(new StringBuilder(marker).append("VIDEO format -> ").append(w).append("x").append(h)
                        .append("@").append(fps).append(" ").append(kbps).append("kbps codec=").append(codec).append("  ").append(str).toString());
                if (v && prev != null) {
                    StringBuilder builder = new StringBuilder("зміна відеоформату ").append(prev.width).append("x").append(prev.height).append("@");
                    builder.append(prev.frameRate);
                    builder.append(" ");
                    builder.append(prev.codecs);
                    builder.append(" → ");
                    builder.append(w).append("x").append(h).append("@");
                    // The boundary text runs from the old width, height, frame rate and codec to
                    // the new ones, and is sent only for a flagged change.
                    activity.markAdBoundary(builder.append(fps).append(" ").append(codec).toString());
                }
                break;
            }
        }
    }

    @Override
    public final void onLoadStarted(AnalyticsListener.EventTime key, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int attempt) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Attempt 0 is the first try and stays silent. Only retries, numbered by attempt,
                // are recorded.
                if (attempt > 0) {
                    TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                    Uri uri = loadEventInfo.uri;
                    uri.getClass();
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        lastPathSegment = uri.toString();
                    }
                    activity.recordEvent("⚠ повтор завантаження #" + attempt + ": " + lastPathSegment);
                }
                break;
        }
    }

    @Override
    public final void onRendererReadyChanged(AnalyticsListener.EventTime key, int rendererIndex, int type, boolean ready) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Names renderer types 0 to 3. Any other type is shown as "type" followed by its
                // number.
                String name = type != 0 ? type != 1 ? type != 2 ? type != 3 ? "type" + type : "text" : "video" : "audio" : "muxed";
                // A renderer becoming ready goes to log, while one going not-ready goes to
                // recordEvent with a warning.
                if (ready) {
                    activity.log("renderer " + name + " ready");
                } else {
                    activity.recordEvent("⚠ renderer " + name + " NOT ready — саме він блокує відтворення");
                }
                break;
            }
        }
    }

    @Override
    public final void onVideoCodecError(AnalyticsListener.EventTime key, Exception error) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("‼ VIDEO CODEC ERROR: " + error.getMessage());
                break;
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(AnalyticsListener.EventTime key, VideoSize size) {
        // Reads size before branching, so a null VideoSize fails in both kinds.
        size.getClass();
        switch (this.kind) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                PlayerEventListener listener = videoPlayer.playerEventListener;
                // The listener is notified before videoSize is stored. A listener that reads
                // videoPlayer.videoSize during this call still sees the previous size.
                if (listener != null) listener.onSourceChanged(size);
                videoPlayer.videoSize = size;
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.log("videoSize -> " + size.width + "x" + size.height);
                return;
            }
        }
    }

    @Override
    public final void onTimelineChanged(AnalyticsListener.EventTime key, int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Only reason 0 is logged. Other timeline-change reasons pass without output.
                if (reason == 0) {
                    TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                    activity.log("timeline -> PLAYLIST_CHANGED");
                }
                break;
        }
    }

    @Override
    public final void onAudioPositionAdvancing(AnalyticsListener.EventTime key, long playoutStartSystemTimeMs) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // The system playout start time argument is not part of the message.
                activity.log("audio почав відтворення (після паузи/переривання)");
                break;
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame(AnalyticsListener.EventTime key, Object surface, long init) {
        // Reads surface before branching, so a null output object fails in both kinds.
        surface.getClass();
        switch (this.kind) {
            case 0: {
                PlayerEventListener listener = ((VideoPlayer) this.target).playerEventListener;
                // Kind 0 signals the first rendered frame through the listener's onCompleted.
                if (listener != null) listener.onCompleted();
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Prints the third callback argument, which Media3 supplies as the render time in
                // milliseconds.
                String str = "перший кадр намальовано (" + init + "ms)";
                activity.recordEvent(str);
                return;
            }
        }
    }

    @Override
    public final void onVideoDecoderReleased(AnalyticsListener.EventTime key, String name) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                name.getClass();
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("video decoder released: " + name);
                break;
            }
        }
    }

    @Override
    public final void onAudioDecoderInitialized(AnalyticsListener.EventTime key, String name, long init) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                name.getClass();
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("audio decoder init #" + ++activity.audioDecoderInits + ": " + name + " (" + init + "ms)");
                break;
            }
        }
    }

    @Override
    public final void onDroppedVideoFrames(AnalyticsListener.EventTime key, int count, long elapsedMs) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // Every dropped-frame batch adds to the running total, but only batches of 25
                // frames or more are reported.
                activity.droppedFrames += count;
                if (count >= 25) {
                    Format format = activity.videoFormat;
                    float fps;
                    if (format != null) {
                        float frameRate = format.frameRate;
                        // The frame rate falls back to 25 when no video format is known or its
                        // rate is 0 or negative, for example NO_VALUE -1.
                        Float f = frameRate > 0.0F ? Float.valueOf(frameRate) : null;
                        fps = f != null ? f.floatValue() : 25.0F;
                    } else {
                        fps = 25.0F;
                    }
                    Locale locale = Locale.US;
                    // Locale.US forces a dot separator. With 30 frames at 25 fps, seconds is "1.2"
                    // and rate is "25".
                    String seconds = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(count / fps)}, 1));
                    String rate = String.format(locale, "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(fps)}, 1));
                    activity.report("DROPPED " + count + " frames (= " + seconds + "s of video @ " + rate + "fps)");
                    activity.recordEvent("⚠ dropped " + count + " кадрів за " + elapsedMs + "ms");
                }
                break;
            }
        }
    }

    @Override
    public final void onLoadCompleted(AnalyticsListener.EventTime key, LoadEventInfo loadEventInfo, MediaLoadData progress) {
        switch (this.kind) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // Only media loads, data type 1, produce a bandwidth sample. Manifest and other
                // loads are ignored in kind 0.
                if (progress.dataType == 1) {
                    String name = "";
                    try {
                        // Looks up the exact "Content-Disposition" key in the response header map.
                        // Any exception while parsing is printed, and whatever name was set up to
                        // that point is kept.
                        List cdn = (List) loadEventInfo.responseHeaders.get("Content-Disposition");
                        if (cdn != null) {
                            Iterator it = cdn.iterator();
                            // Keeps the file name of the last header only if that header matches.
                            while (it.hasNext()) {
                                String header = (String) it.next();
                                Pattern pattern = Pattern.compile("filename=\"([^\"]+)\"");
                                header.getClass();
                                Matcher matcher = pattern.matcher(header);
                                if (!matcher.find(0)) {
                                    name = "";
                                    continue;
                                }
                                String group = matcher.group(1);
                                if (group == null) {
                                    name = "";
                                    continue;
                                }
                                name = group;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With no file name from the headers, the chunk is looked up in the current
                    // HLS media playlist by its start time. Non-HLS manifests leave the name
                    // empty.
                    if (name.length() == 0) {
                        ExoPlayer player = videoPlayer.player;
                        Object currentManifest = player != null ? player.getCurrentManifest() : null;
                        HlsManifest holder = currentManifest instanceof HlsManifest ? (HlsManifest) currentManifest : null;
                        if (holder != null) {
                            HlsMediaPlaylist playlist = holder.mediaPlaylist;
                            Collection segments = playlist.segments;
                            if (!segments.isEmpty()) {
                                List<HlsMediaPlaylist.Segment> segmentList = playlist.segments;
                                int size = segmentList.size();
                                HlsMediaPlaylist.Segment found = null;
                                for (int i = 0; i < size; i++) {
                                    HlsMediaPlaylist.Segment segment = segmentList.get(i);
                                    // progress.mediaStartTimeMs is multiplied by 1000 before it is compared
                                    // with segment start times, so only an exact match selects a
                                    // segment.
                                    if (segment.relativeStartTimeUs == progress.mediaStartTimeMs * 1000L) {
                                        found = segment;
                                        break;
                                    }
                                }
                                HlsMediaPlaylist.Segment segment = found;
                                if (segment != null) {
                                    String id = segment.url;
                                    id.getClass();
                                    // Takes the 16 characters before ".ts" plus the extension. For
                                    // example, an id ending in "/0123456789abcdef.ts" gives
                                    // "0123456789abcdef.ts". start must be 0 or more, so at least 16
                                    // characters must come before ".ts". A name shorter than that
                                    // leaves the result empty.
                                    int index = StringsKt.indexOf(id, ".ts", 0, false);
                                    // When ".ts" is missing, indexOf returns -1, so end is 2 and
                                    // start is -17, and no name is taken. Only the first ".ts" in
                                    // the URL is considered.
                                    int end = index + 3;
                                    if (end > 0) {
                                        int start = index - 16;
                                        if (start >= 0) {
                                            name = id.substring(start, end);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A chunk that could not be named is reported with the fixed name
                    // "chunk_name".
                    String chunkName = name.length() == 0 ? "chunk_name" : name;
                    PlayerEventListener listener = videoPlayer.playerEventListener;
                    if (listener != null) {
                        // Reports the chunk name, the media start and end times, the bytes loaded
                        // and the load duration, all taken from the completed load.
                        listener.onBandwidthSample(chunkName, progress.mediaStartTimeMs, progress.mediaEndTimeMs, loadEventInfo.bytesLoaded, loadEventInfo.loadDurationMs);
                    }
                }
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                // segmentInfo maps each track type to the media end time of its last reported
                // segment, and serves as the expected start of the next segment on that track.
                HashMap extras = activity.segmentInfo;
                Uri uri = loadEventInfo.uri;
                int trackIndex = progress.trackType;
                if (progress.dataType != 1) {
                    long dur = loadEventInfo.loadDurationMs;
                    // Non-media loads such as playlists are reported only when they take more than
                    // 1000 ms.
                    if (dur > 1000L) {
                        String str = "⚠ playlist/manifest вантажився " + dur + "ms";
                        activity.log(str);
                    }
                } else {
                    activity.segmentCount++;
                    long mediaStart = progress.mediaStartTimeMs;
                    long mediaEnd = progress.mediaEndTimeMs;
                    // The previous end is read before the map is updated, so the shift compares
                    // this segment with the one before it. -9223372036854775807 is Media3's
                    // C.TIME_UNSET, and an unset end does not overwrite the stored value.
                    Long previousEnd = (Long) extras.get(trackIndex);
                    if (mediaEnd != -9223372036854775807L) {
                        extras.put(trackIndex, mediaEnd);
                    }
                    uri.getClass();
                    String path = uri.getPath();
                    String source;
                    // A segment counts as AD when its path contains "ott-creative", ignoring case,
                    // or its last path segment starts with "acv", matching case. Everything else
                    // is CONTENT.
                    if (!StringsKt.contains(path == null ? "" : path, "ott-creative", true)) {
                        String lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment == null || !StringsKt.startsWith(lastPathSegment, "acv", false)) {
                            source = "CONTENT";
                        } else {
                            source = "AD";
                        }
                    } else {
                        source = "AD";
                    }
                    // The duration is printed only when both times are set, otherwise as "n/a".
                    String mediaDur = mediaStart != -9223372036854775807L && mediaEnd != -9223372036854775807L ? String.valueOf(mediaEnd - mediaStart) : "n/a";
                    String expectedStr;
                    if (previousEnd != null && mediaStart != -9223372036854775807L) {
                        // Drift is the start minus the previous end. A previous end of 60000 and a
                        // start of 59960 give "SHIFT=-40ms BACKWARD", and a drift of 0 adds no
                        // label.
                        long drift = mediaStart - previousEnd;
                        String str2 = drift < 0L ? "  BACKWARD (segment starts before the previous one ended)" : drift > 0L ? "  FORWARD (gap in the timeline)" : "";
                        String str3 = String.format("%+d", Arrays.copyOf(new Object[]{Long.valueOf(drift)}, 1));
                        expectedStr = "expected=" + previousEnd + " SHIFT=" + str3 + "ms" + str2;
                    } else {
                        expectedStr = "expected=n/a";
                    }
                    String name = uri.getLastPathSegment();
                    if (name == null) {
                        name = uri.toString();
                    }
                    ExoPlayer player = activity.player;
                    Object currentManifest = player != null ? player.getCurrentManifest() : null;
                    HlsManifest it = currentManifest instanceof HlsManifest ? (HlsManifest) currentManifest : null;
                    HlsMediaPlaylist playlist;
                    int dsq;
                    // dsq is the discontinuity sequence of the current HLS media playlist, or -1
                    // when the manifest is not HLS or the player is null.
                    if (it != null && (playlist = it.mediaPlaylist) != null) {
                        dsq = playlist.discontinuitySequence;
                    } else {
                        dsq = -1;
                    }
                    activity.report(new StringBuilder("SEG ").append(name).append(" src=").append(source).append(" dsq=").append(dsq).append(" media=[")
                            .append(mediaStart).append("..").append(mediaEnd).append("] dur=").append(mediaDur).append(" ").append(expectedStr)
                            .toString());
                }
                return;
            }
        }
    }

    @Override
    public final void onPlayerError(AnalyticsListener.EventTime key, PlaybackException error) {
        // Reads error before branching, so a null exception fails in both kinds.
        error.getClass();
        switch (this.kind) {
            case 0: {
                error.getMessage();
                Logger3.d(new Object[0]);
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                PlayerEventListener listener = videoPlayer.playerEventListener;
                // The listener hears about the error before the surface is hidden.
                if (listener != null) listener.onPlayerError(error);
                MultiCallbackAdapter loadControl = videoPlayer.loadControl;
                if (loadControl != null) {
                    error.toString();
                    Logger3.d();
                    WidgetGraphicBackground background = (WidgetGraphicBackground) loadControl.target;
                    ((SurfaceView) background.views.surfaceView).setAlpha(0.0F);
                    // After hiding the surface, a DelayedTask of kind 3 is posted on the
                    // background's handler to run 1000 ms later.
                    background.handler.postDelayed(new DelayedTask(background, (byte) 3), 1000L);
                }
                return;
            }
            default: {
                TestPlaybackActivity activity = (TestPlaybackActivity) this.target;
                activity.recordEvent("‼ PLAYER ERROR " + error.getErrorCodeName() + ": " + error.getMessage());
                return;
            }
        }
    }

    @Override
    public final void onBandwidthEstimate(AnalyticsListener.EventTime key, int elapsedMs, long bytes, long bitrateEstimate) {
        switch (this.kind) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // Kind 0 stores the bitrate estimate, which Media3 gives in bits per second, in
                // seekPosition and forwards the same value to onPositionChanged. The elapsed time
                // and byte count are not used.
                videoPlayer.seekPosition = bitrateEstimate;
                PlayerEventListener listener = videoPlayer.playerEventListener;
                if (listener != null) listener.onPositionChanged(bitrateEstimate);
                return;
            }
            default:
                return;
        }
    }
}
