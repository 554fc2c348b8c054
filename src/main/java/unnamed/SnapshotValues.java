/*
 * Copies the position, peak amplitude and duration out of a playback state into an immutable value
 * that compares field by field.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotValues {
    public final long timestamp;
    public final float scale;
    public final long duration;

    public SnapshotValues(PlaybackState playbackState) {
        this.timestamp = playbackState.positionUs;
        this.scale = playbackState.peakAmplitude;
        this.duration = playbackState.durationUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotValues)) {
            return false;
        }
        SnapshotValues snapshotValues = (SnapshotValues) obj;
        // The float is compared with ==, so a NaN scale never matches another snapshot, while 0.0
        // and -0.0 do match.
        return this.timestamp == snapshotValues.timestamp && this.scale == snapshotValues.scale && this.duration == snapshotValues.duration;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.timestamp), Float.valueOf(this.scale), Long.valueOf(this.duration));
    }
}
