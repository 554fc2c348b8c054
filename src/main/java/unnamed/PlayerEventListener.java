package unnamed;

import androidx.media3.common.PlaybackException;

import java.io.IOException;

/**
 * Player callbacks for state, errors and load statistics. No method has a default, so implementers
 * must supply every one.
 */
public interface PlayerEventListener {
    void onSourceChanged(g74 videoSize);

    void onRepeatModeChanged(int repeatMode);

    void onPlayerError(PlaybackException error);

    void onLoadingChanged(boolean isLoading);

    void onPlayingChanged(boolean isPlaying);

    void onPositionChanged(long offset);

    void onCompleted();

    void onLoadError(
        PlaybackPositionKey playbackPositionKey,
        tq1 loadEventInfo,
        TrackSample trackSample,
        IOException cause);

    void onBandwidthSample(
        String url,
        long totalLoadTimeMs,
        long totalBytesLoaded,
        long bitrateEstimate,
        long offset);
}
