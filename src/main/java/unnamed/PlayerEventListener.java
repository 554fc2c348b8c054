/*
 * Callback contract through which a media3-based player reports state changes, playback errors,
 * position and completion, along with per-load errors and bandwidth samples that carry load time,
 * byte counts and a bitrate estimate. It has no default methods, so every implementer must handle
 * all nine callbacks.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public interface PlayerEventListener {
    void onSourceChanged(VideoSize videoSize);

    void onRepeatModeChanged(int repeatMode);

    void onPlayerError(PlaybackException error);

    void onLoadingChanged(boolean isLoading);

    void onPlayingChanged(boolean isPlaying);

    void onPositionChanged(long offset);

    void onCompleted();

    void onLoadError(
        AnalyticsListener.EventTime playbackPositionKey,
        LoadEventInfo loadEventInfo,
        MediaLoadData trackSample,
        IOException cause);

    void onBandwidthSample(
        String url,
        long totalLoadTimeMs,
        long totalBytesLoaded,
        long bitrateEstimate,
        long offset);
}
