/*
 * Static forwarders to setters of android.media.metrics.PlaybackMetrics.Builder. Each one passes
 * its value unchanged and changes the given builder in place without returning it, so callers keep
 * using their own builder reference. The last method tests whether a LogSessionId is the
 * platform's LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsHelper {
    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamSource(value);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamType(value);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) {
        builder.setPlaybackType(value);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long value) {
        builder.setMediaDurationMillis(value);
    }

    /**
     * Uses equals on the argument, so a null id throws NullPointerException instead of returning
     * false.
     */
    public static boolean isLogSessionNone(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
