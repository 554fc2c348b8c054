/*
 * Immutable holder for one sample's flags, track index, format, reason, payload object, time and
 * duration.
 */
package unnamed;

public final class TrackSample {
    public final byte flags;
    public final int trackIndex;
    public final androidx.media3.common.b format;
    public final int reason;
    public final Object data;
    public final long timeUs;
    public final long durationUs;

    public TrackSample(int flags, int trackIndex, androidx.media3.common.b format, int reason, Object data, long timeUs, long durationUs) {
        // Only the low 8 bits of flags are kept; for example 511 becomes -1.
        this.flags = (byte) flags;
        this.trackIndex = trackIndex;
        this.format = format;
        this.reason = reason;
        this.data = data;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }
}
